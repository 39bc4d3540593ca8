/*
 * Creates CcpaRequestHandler objects from a UserAdsZoneTypeApi provider and a ResponseHandler
 * provider. Nothing is resolved at construction time; get() asks both providers, API first, and
 * newInstance passes the two values to the constructor, giving a new handler on every call.
 */
package com.belsavia.scanscanner.ads.zonetype.backend;

import com.belsavia.scanscanner.ads.zonetype.backend.api.UserAdsZoneTypeApi;
import com.belsavia.scanscanner.network.ResponseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CcpaRequestHandler_Factory implements Factory<CcpaRequestHandler> {
  private final Provider<UserAdsZoneTypeApi> userAdsZoneTypeApiProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public CcpaRequestHandler_Factory(Provider<UserAdsZoneTypeApi> userAdsZoneTypeApiProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.userAdsZoneTypeApiProvider = userAdsZoneTypeApiProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public CcpaRequestHandler get() {
    return newInstance(userAdsZoneTypeApiProvider.get(), responseHandlerProvider.get());
  }

  public static CcpaRequestHandler_Factory create(
      Provider<UserAdsZoneTypeApi> userAdsZoneTypeApiProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new CcpaRequestHandler_Factory(userAdsZoneTypeApiProvider, responseHandlerProvider);
  }

  /**
   * Can be called directly with an existing API and response handler when no providers are
   * involved; the two parameters have different types, so passing them swapped fails to compile.
   */
  public static CcpaRequestHandler newInstance(UserAdsZoneTypeApi userAdsZoneTypeApi,
      ResponseHandler responseHandler) {
    return new CcpaRequestHandler(userAdsZoneTypeApi, responseHandler);
  }
}
