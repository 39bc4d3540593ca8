/*
 * Builds BillingRepository objects from seven providers, one per constructor dependency. The
 * constructor only stores the providers; get() resolves all seven and newInstance passes them to
 * the BillingRepository constructor. Because Factory extends Provider, this factory can serve as
 * the BillingRepository provider taken by AdsRepository_Factory and
 * PremiumFeaturesVerifier_Factory. If it is passed there directly, every ads repository or
 * verifier they build gets its own BillingRepository.
 */
package com.belsavia.scanscanner.billing;

import android.content.Context;

import com.belsavia.scanscanner.billing.backend.BillingRequestsHandler;
import com.belsavia.scanscanner.billing.cache.BillingCacheClient;
import com.belsavia.scanscanner.billing.client.GoogleBillingClient;
import com.belsavia.scanscanner.network.NetworkConnexionManager;
import com.belsavia.scanscanner.signin.SignInCache;
import com.belsavia.scanscanner.utils.FlurryEventUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRepository_Factory implements Factory<BillingRepository> {
  /**
   * Fields are final and never reassigned, so the set of providers is fixed for the factory's
   * lifetime; none of them is checked for null here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BillingRequestsHandler> billingRequestsHandlerProvider;

  private final Provider<GoogleBillingClient> googleBillingClientProvider;

  private final Provider<BillingCacheClient> billingCacheClientProvider;

  private final Provider<SignInCache> signInCacheProvider;

  private final Provider<NetworkConnexionManager> networkConnexionManagerProvider;

  private final Provider<FlurryEventUtils> flurryEventUtilsProvider;

  public BillingRepository_Factory(Provider<Context> contextProvider,
      Provider<BillingRequestsHandler> billingRequestsHandlerProvider,
      Provider<GoogleBillingClient> googleBillingClientProvider,
      Provider<BillingCacheClient> billingCacheClientProvider,
      Provider<SignInCache> signInCacheProvider,
      Provider<NetworkConnexionManager> networkConnexionManagerProvider,
      Provider<FlurryEventUtils> flurryEventUtilsProvider) {
    this.contextProvider = contextProvider;
    this.billingRequestsHandlerProvider = billingRequestsHandlerProvider;
    this.googleBillingClientProvider = googleBillingClientProvider;
    this.billingCacheClientProvider = billingCacheClientProvider;
    this.signInCacheProvider = signInCacheProvider;
    this.networkConnexionManagerProvider = networkConnexionManagerProvider;
    this.flurryEventUtilsProvider = flurryEventUtilsProvider;
  }

  /**
   * Providers are queried left to right, Context first and event helper last, and the result is
   * always a newly constructed BillingRepository, since newInstance calls new.
   */
  @Override
  public BillingRepository get() {
    return newInstance(contextProvider.get(), billingRequestsHandlerProvider.get(), googleBillingClientProvider.get(), billingCacheClientProvider.get(), signInCacheProvider.get(), networkConnexionManagerProvider.get(), flurryEventUtilsProvider.get());
  }

  public static BillingRepository_Factory create(Provider<Context> contextProvider,
      Provider<BillingRequestsHandler> billingRequestsHandlerProvider,
      Provider<GoogleBillingClient> googleBillingClientProvider,
      Provider<BillingCacheClient> billingCacheClientProvider,
      Provider<SignInCache> signInCacheProvider,
      Provider<NetworkConnexionManager> networkConnexionManagerProvider,
      Provider<FlurryEventUtils> flurryEventUtilsProvider) {
    return new BillingRepository_Factory(contextProvider, billingRequestsHandlerProvider, googleBillingClientProvider, billingCacheClientProvider, signInCacheProvider, networkConnexionManagerProvider, flurryEventUtilsProvider);
  }

  /**
   * Parameter order mirrors the BillingRepository constructor; every type is distinct, so a
   * mismatch shows up as a compile error rather than as swapped dependencies.
   */
  public static BillingRepository newInstance(Context context,
      BillingRequestsHandler billingRequestsHandler, GoogleBillingClient googleBillingClient,
      BillingCacheClient billingCacheClient, SignInCache signInCache,
      NetworkConnexionManager networkConnexionManager, FlurryEventUtils flurryEventUtils) {
    return new BillingRepository(context, billingRequestsHandler, googleBillingClient, billingCacheClient, signInCache, networkConnexionManager, flurryEventUtils);
  }
}
