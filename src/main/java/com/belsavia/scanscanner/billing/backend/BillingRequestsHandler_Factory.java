/*
 * Supplies BillingRequestsHandler objects to Dagger. get() asks each of the three stored providers
 * for a ResponseHandler, an HmacEncoder and a BillingApi, then passes them to the constructor in
 * that order. create() wraps providers in a new factory, and newInstance() builds a handler
 * directly from dependencies the caller already holds.
 */
package com.belsavia.scanscanner.billing.backend;

import com.belsavia.scanscanner.billing.backend.api.BillingApi;
import com.belsavia.scanscanner.billing.security.HmacEncoder;
import com.belsavia.scanscanner.network.ResponseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRequestsHandler_Factory implements Factory<BillingRequestsHandler> {
  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<HmacEncoder> hmacEncoderProvider;

  private final Provider<BillingApi> billingApiProvider;

  /**
   * The constructor only stores the providers. None of them is read until get() runs.
   */
  public BillingRequestsHandler_Factory(Provider<ResponseHandler> responseHandlerProvider,
      Provider<HmacEncoder> hmacEncoderProvider, Provider<BillingApi> billingApiProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
    this.hmacEncoderProvider = hmacEncoderProvider;
    this.billingApiProvider = billingApiProvider;
  }

  /**
   * Every call asks all three providers again, so whether handlers share dependencies depends on
   * how those providers are scoped, not on this factory.
   */
  @Override
  public BillingRequestsHandler get() {
    return new BillingRequestsHandler(
        responseHandlerProvider.get(), hmacEncoderProvider.get(), billingApiProvider.get());
  }

  public static BillingRequestsHandler_Factory create(
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<HmacEncoder> hmacEncoderProvider,
      Provider<BillingApi> billingApiProvider) {
    return new BillingRequestsHandler_Factory(
        responseHandlerProvider, hmacEncoderProvider, billingApiProvider);
  }

  /**
   * The arguments go straight to the BillingRequestsHandler constructor, so their order has to
   * match it.
   */
  public static BillingRequestsHandler newInstance(
      ResponseHandler responseHandler, HmacEncoder hmacEncoder, BillingApi billingApi) {
    return new BillingRequestsHandler(responseHandler, hmacEncoder, billingApi);
  }
}
