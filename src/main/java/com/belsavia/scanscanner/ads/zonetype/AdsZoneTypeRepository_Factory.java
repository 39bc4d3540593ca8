/*
 * Creates AdsZoneTypeRepository from four providers, one per constructor dependency. The providers
 * are held untouched until get(), which resolves them and passes the values to newInstance for
 * construction. Because Factory extends Provider, a CcpaRequestHandler_Factory or
 * AdsSharedPreferences_Factory instance fits the matching provider argument here, and each
 * repository then gets its own freshly built handler or preferences object.
 */
package com.belsavia.scanscanner.ads.zonetype;

import android.content.Context;

import com.belsavia.scanscanner.ads.cache.AdsSharedPreferences;
import com.belsavia.scanscanner.ads.zonetype.backend.CcpaRequestHandler;
import com.belsavia.scanscanner.utils.FlurryEventUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsZoneTypeRepository_Factory implements Factory<AdsZoneTypeRepository> {
  private final Provider<CcpaRequestHandler> ccpaRequestHandlerProvider;

  private final Provider<AdsSharedPreferences> adsSharedPreferencesProvider;

  private final Provider<FlurryEventUtils> eventUtilsProvider;

  private final Provider<Context> contextProvider;

  public AdsZoneTypeRepository_Factory(Provider<CcpaRequestHandler> ccpaRequestHandlerProvider,
      Provider<AdsSharedPreferences> adsSharedPreferencesProvider,
      Provider<FlurryEventUtils> eventUtilsProvider, Provider<Context> contextProvider) {
    this.ccpaRequestHandlerProvider = ccpaRequestHandlerProvider;
    this.adsSharedPreferencesProvider = adsSharedPreferencesProvider;
    this.eventUtilsProvider = eventUtilsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Arguments are evaluated left to right, so the CcpaRequestHandler provider runs first and the
   * Context provider last, the reverse of AdsRepository_Factory, where the Context is resolved
   * first; every call constructs a new repository.
   */
  @Override
  public AdsZoneTypeRepository get() {
    return newInstance(ccpaRequestHandlerProvider.get(), adsSharedPreferencesProvider.get(), eventUtilsProvider.get(), contextProvider.get());
  }

  public static AdsZoneTypeRepository_Factory create(
      Provider<CcpaRequestHandler> ccpaRequestHandlerProvider,
      Provider<AdsSharedPreferences> adsSharedPreferencesProvider,
      Provider<FlurryEventUtils> eventUtilsProvider, Provider<Context> contextProvider) {
    return new AdsZoneTypeRepository_Factory(ccpaRequestHandlerProvider, adsSharedPreferencesProvider, eventUtilsProvider, contextProvider);
  }

  public static AdsZoneTypeRepository newInstance(CcpaRequestHandler ccpaRequestHandler,
      AdsSharedPreferences adsSharedPreferences, FlurryEventUtils eventUtils, Context context) {
    return new AdsZoneTypeRepository(ccpaRequestHandler, adsSharedPreferences, eventUtils, context);
  }
}
