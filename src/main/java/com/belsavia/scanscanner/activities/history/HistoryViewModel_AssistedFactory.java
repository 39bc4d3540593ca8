/*
 * Builds a HistoryViewModel from seven dependencies held as Providers. The Providers are stored
 * when this factory is injected but resolved only inside create, so the dependencies are obtained
 * when a ViewModel is actually requested, not when the factory itself is built.
 */
package com.belsavia.scanscanner.activities.history;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belsavia.scanscanner.ads.AdsRepository;
import com.belsavia.scanscanner.billing.BillingRepository;
import com.belsavia.scanscanner.utils.BiometricPhoneAuthClient;
import com.belsavia.scanscanner.utils.StringResourceProvider;
import com.belsavia.scanscanner.utils.dbutils.DatabaseRepository;
import com.belsavia.scanscanner.utils.settingsutils.SettingsCacheClient;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HistoryViewModel_AssistedFactory implements ViewModelAssistedFactory<HistoryViewModel> {
  /**
   * Fields hold Providers rather than instances, so each create call pulls its values from the
   * Providers at that moment.
   */
  private final Provider<DatabaseRepository> databaseRepository;

  private final Provider<StringResourceProvider> stringResourceProvider;

  private final Provider<HistoryCache> historyCache;

  private final Provider<BiometricPhoneAuthClient> biometricPhoneAuthClient;

  private final Provider<SettingsCacheClient> settingsCacheClient;

  private final Provider<AdsRepository> adsRepository;

  private final Provider<BillingRepository> billingRepository;

  @Inject
  HistoryViewModel_AssistedFactory(Provider<DatabaseRepository> databaseRepository,
      Provider<StringResourceProvider> stringResourceProvider, Provider<HistoryCache> historyCache,
      Provider<BiometricPhoneAuthClient> biometricPhoneAuthClient,
      Provider<SettingsCacheClient> settingsCacheClient, Provider<AdsRepository> adsRepository,
      Provider<BillingRepository> billingRepository) {
    this.databaseRepository = databaseRepository;
    this.stringResourceProvider = stringResourceProvider;
    this.historyCache = historyCache;
    this.biometricPhoneAuthClient = biometricPhoneAuthClient;
    this.settingsCacheClient = settingsCacheClient;
    this.adsRepository = adsRepository;
    this.billingRepository = billingRepository;
  }

  @Override
  public HistoryViewModel create(SavedStateHandle handle) {
    // Arguments must follow HistoryViewModel's constructor order: database, strings, history
    // cache, biometric auth client, settings cache, ads, billing; each is fetched with one get
    // call per ViewModel.
    return new HistoryViewModel(databaseRepository.get(), stringResourceProvider.get(), historyCache.get(), biometricPhoneAuthClient.get(), settingsCacheClient.get(), adsRepository.get(), billingRepository.get());
  }
}
