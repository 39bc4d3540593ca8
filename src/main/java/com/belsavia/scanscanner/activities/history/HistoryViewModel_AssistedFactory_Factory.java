/*
 * Produces HistoryViewModel_AssistedFactory objects for Dagger. It holds the same seven Providers
 * the assisted factory needs and hands them along unresolved, so no dependency is created when get
 * runs; they are resolved later inside the assisted factory's create. Each get call returns a new
 * assisted factory sharing these Provider objects.
 */
package com.belsavia.scanscanner.activities.history;

import com.belsavia.scanscanner.ads.AdsRepository;
import com.belsavia.scanscanner.billing.BillingRepository;
import com.belsavia.scanscanner.utils.BiometricPhoneAuthClient;
import com.belsavia.scanscanner.utils.StringResourceProvider;
import com.belsavia.scanscanner.utils.dbutils.DatabaseRepository;
import com.belsavia.scanscanner.utils.settingsutils.SettingsCacheClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryViewModel_AssistedFactory_Factory implements Factory<HistoryViewModel_AssistedFactory> {
  /**
   * These Provider fields mirror the seven constructor parameters of
   * HistoryViewModel_AssistedFactory in the same order; adding a dependency means adding it here,
   * in the constructor, in get and in both static methods.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  private final Provider<HistoryCache> historyCacheProvider;

  private final Provider<BiometricPhoneAuthClient> biometricPhoneAuthClientProvider;

  private final Provider<SettingsCacheClient> settingsCacheClientProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public HistoryViewModel_AssistedFactory_Factory(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<HistoryCache> historyCacheProvider,
      Provider<BiometricPhoneAuthClient> biometricPhoneAuthClientProvider,
      Provider<SettingsCacheClient> settingsCacheClientProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.historyCacheProvider = historyCacheProvider;
    this.biometricPhoneAuthClientProvider = biometricPhoneAuthClientProvider;
    this.settingsCacheClientProvider = settingsCacheClientProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public HistoryViewModel_AssistedFactory get() {
    // Passes the Providers themselves, not their get results, because the assisted factory's
    // constructor expects Provider parameters.
    return newInstance(databaseRepositoryProvider, stringResourceProvider, historyCacheProvider, biometricPhoneAuthClientProvider, settingsCacheClientProvider, adsRepositoryProvider, billingRepositoryProvider);
  }

  /**
   * Static entry point returning a new Factory around the seven Providers; each call makes a
   * separate object.
   */
  public static HistoryViewModel_AssistedFactory_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<HistoryCache> historyCacheProvider,
      Provider<BiometricPhoneAuthClient> biometricPhoneAuthClientProvider,
      Provider<SettingsCacheClient> settingsCacheClientProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new HistoryViewModel_AssistedFactory_Factory(databaseRepositoryProvider, stringResourceProvider, historyCacheProvider, biometricPhoneAuthClientProvider, settingsCacheClientProvider, adsRepositoryProvider, billingRepositoryProvider);
  }

  /**
   * Builds the assisted factory straight from Providers without going through a Factory object;
   * argument order must match HistoryViewModel_AssistedFactory's constructor, and a swap fails to
   * compile because each Provider has a distinct type argument.
   */
  public static HistoryViewModel_AssistedFactory newInstance(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<HistoryCache> historyCacheProvider,
      Provider<BiometricPhoneAuthClient> biometricPhoneAuthClientProvider,
      Provider<SettingsCacheClient> settingsCacheClientProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new HistoryViewModel_AssistedFactory(databaseRepositoryProvider, stringResourceProvider, historyCacheProvider, biometricPhoneAuthClientProvider, settingsCacheClientProvider, adsRepositoryProvider, billingRepositoryProvider);
  }
}
