/*
 * Builds AdsRepository objects for Dagger injection from eight providers, one per constructor
 * dependency. The constructor only stores the providers, so no dependency is built until a
 * repository is requested through get(). get() resolves all eight and hands the values to
 * newInstance, which calls the AdsRepository constructor. create is a static route to the same
 * constructor, and newInstance can be called directly when the dependencies already exist.
 */
package com.belsavia.scanscanner.ads;

import android.content.Context;

import com.belsavia.scanscanner.ads.cache.AdsSharedPreferences;
import com.belsavia.scanscanner.ads.gdpr.GdprAlert;
import com.belsavia.scanscanner.ads.loaders.AdsHandler;
import com.belsavia.scanscanner.ads.zonetype.AdsZoneTypeRepository;
import com.belsavia.scanscanner.billing.BillingRepository;
import com.belsavia.scanscanner.network.NetworkConnexionManager;
import com.belsavia.scanscanner.utils.FlurryEventUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsRepository_Factory implements Factory<AdsRepository> {
  /**
   * Provider fields are final and assigned once; the constructor does no null check, so a null
   * provider shows up as a NullPointerException only when get() runs.
   */
  private final Provider<Context> activityContextProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<AdsZoneTypeRepository> adsZoneTypeRepositoryProvider;

  private final Provider<AdsSharedPreferences> adsSharedPreferencesProvider;

  private final Provider<GdprAlert> gdprAlertProvider;

  private final Provider<FlurryEventUtils> flurryEventUtilsProvider;

  private final Provider<NetworkConnexionManager> networkConnexionManagerProvider;

  private final Provider<AdsHandler> adsHandlerProvider;

  public AdsRepository_Factory(Provider<Context> activityContextProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsZoneTypeRepository> adsZoneTypeRepositoryProvider,
      Provider<AdsSharedPreferences> adsSharedPreferencesProvider,
      Provider<GdprAlert> gdprAlertProvider, Provider<FlurryEventUtils> flurryEventUtilsProvider,
      Provider<NetworkConnexionManager> networkConnexionManagerProvider,
      Provider<AdsHandler> adsHandlerProvider) {
    this.activityContextProvider = activityContextProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.adsZoneTypeRepositoryProvider = adsZoneTypeRepositoryProvider;
    this.adsSharedPreferencesProvider = adsSharedPreferencesProvider;
    this.gdprAlertProvider = gdprAlertProvider;
    this.flurryEventUtilsProvider = flurryEventUtilsProvider;
    this.networkConnexionManagerProvider = networkConnexionManagerProvider;
    this.adsHandlerProvider = adsHandlerProvider;
  }

  /**
   * Each call resolves every provider afresh and calls new, so two calls give two distinct
   * AdsRepository objects; whether they share a BillingRepository or any other dependency depends
   * on what each provider returns. Java evaluates the arguments left to right, so the providers
   * are queried in the listed order, context first and ads handler last.
   */
  @Override
  public AdsRepository get() {
    return newInstance(activityContextProvider.get(), billingRepositoryProvider.get(), adsZoneTypeRepositoryProvider.get(), adsSharedPreferencesProvider.get(), gdprAlertProvider.get(), flurryEventUtilsProvider.get(), networkConnexionManagerProvider.get(), adsHandlerProvider.get());
  }

  public static AdsRepository_Factory create(Provider<Context> activityContextProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsZoneTypeRepository> adsZoneTypeRepositoryProvider,
      Provider<AdsSharedPreferences> adsSharedPreferencesProvider,
      Provider<GdprAlert> gdprAlertProvider, Provider<FlurryEventUtils> flurryEventUtilsProvider,
      Provider<NetworkConnexionManager> networkConnexionManagerProvider,
      Provider<AdsHandler> adsHandlerProvider) {
    return new AdsRepository_Factory(activityContextProvider, billingRepositoryProvider, adsZoneTypeRepositoryProvider, adsSharedPreferencesProvider, gdprAlertProvider, flurryEventUtilsProvider, networkConnexionManagerProvider, adsHandlerProvider);
  }

  /**
   * Arguments go to the AdsRepository constructor by position; all eight types differ, so a change
   * in that constructor's parameter order stops compilation here until this list is updated to
   * match.
   */
  public static AdsRepository newInstance(Context activityContext,
      BillingRepository billingRepository, AdsZoneTypeRepository adsZoneTypeRepository,
      AdsSharedPreferences adsSharedPreferences, GdprAlert gdprAlert,
      FlurryEventUtils flurryEventUtils, NetworkConnexionManager networkConnexionManager,
      AdsHandler adsHandler) {
    return new AdsRepository(activityContext, billingRepository, adsZoneTypeRepository, adsSharedPreferences, gdprAlert, flurryEventUtils, networkConnexionManager, adsHandler);
  }
}
