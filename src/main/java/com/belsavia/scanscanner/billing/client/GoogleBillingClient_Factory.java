/*
 * Supplies GoogleBillingClient objects to Dagger from five providers: Context, BillingCacheClient,
 * ResponseHandler, HmacEncoder and SignInCache. The constructor only keeps the providers. Each
 * get() call resolves all five in that fixed order and passes the results to the client's
 * constructor. create() builds the factory from providers, while newInstance() takes the five
 * dependencies directly, for callers that already hold them.
 */
package com.belsavia.scanscanner.billing.client;

import android.content.Context;

import com.belsavia.scanscanner.billing.cache.BillingCacheClient;
import com.belsavia.scanscanner.billing.security.HmacEncoder;
import com.belsavia.scanscanner.network.ResponseHandler;
import com.belsavia.scanscanner.signin.SignInCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleBillingClient_Factory implements Factory<GoogleBillingClient> {
  private final Provider<Context> contextProvider;

  private final Provider<BillingCacheClient> cacheClientProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<HmacEncoder> hmacEncoderProvider;

  private final Provider<SignInCache> signInCacheProvider;

  /**
   * No provider is read here, so a dependency that fails to build shows up only when get() is
   * called.
   */
  public GoogleBillingClient_Factory(Provider<Context> contextProvider,
      Provider<BillingCacheClient> cacheClientProvider,
      Provider<ResponseHandler> responseHandlerProvider, Provider<HmacEncoder> hmacEncoderProvider,
      Provider<SignInCache> signInCacheProvider) {
    this.contextProvider = contextProvider;
    this.cacheClientProvider = cacheClientProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.hmacEncoderProvider = hmacEncoderProvider;
    this.signInCacheProvider = signInCacheProvider;
  }

  /**
   * Each call produces a new client and asks every provider again. Whether the cache client or
   * sign-in cache is shared between clients therefore depends on the providers' scoping.
   */
  @Override
  public GoogleBillingClient get() {
    return new GoogleBillingClient(
        contextProvider.get(),
        cacheClientProvider.get(),
        responseHandlerProvider.get(),
        hmacEncoderProvider.get(),
        signInCacheProvider.get());
  }

  public static GoogleBillingClient_Factory create(
      Provider<Context> contextProvider,
      Provider<BillingCacheClient> cacheClientProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<HmacEncoder> hmacEncoderProvider,
      Provider<SignInCache> signInCacheProvider) {
    return new GoogleBillingClient_Factory(
        contextProvider,
        cacheClientProvider,
        responseHandlerProvider,
        hmacEncoderProvider,
        signInCacheProvider);
  }

  /**
   * The parameter order matches the constructor call in get(), so both ways of building a client
   * pass the same arguments in the same positions.
   */
  public static GoogleBillingClient newInstance(
      Context context,
      BillingCacheClient billingCacheClient,
      ResponseHandler responseHandler,
      HmacEncoder hmacEncoder,
      SignInCache signInCache) {
    return new GoogleBillingClient(
        context, billingCacheClient, responseHandler, hmacEncoder, signInCache);
  }
}
