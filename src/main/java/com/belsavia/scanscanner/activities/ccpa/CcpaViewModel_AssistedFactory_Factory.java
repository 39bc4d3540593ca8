/*
 * Supplies CcpaViewModel_AssistedFactory objects to the graph. get passes the stored provider
 * itself to the assisted factory, so the ads repository is resolved only when a CcpaViewModel is
 * created.
 */
package com.belsavia.scanscanner.activities.ccpa;

import com.belsavia.scanscanner.ads.AdsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class CcpaViewModel_AssistedFactory_Factory implements Factory<CcpaViewModel_AssistedFactory> {
  private final Provider<AdsRepository> adsRepositoryProvider;

  public CcpaViewModel_AssistedFactory_Factory(Provider<AdsRepository> adsRepositoryProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  @Override
  public CcpaViewModel_AssistedFactory get() {
    // A new assisted factory is built on every get.
    return newInstance(adsRepositoryProvider);
  }

  public static CcpaViewModel_AssistedFactory_Factory create(
      Provider<AdsRepository> adsRepositoryProvider) {
    return new CcpaViewModel_AssistedFactory_Factory(adsRepositoryProvider);
  }

  public static CcpaViewModel_AssistedFactory newInstance(Provider<AdsRepository> adsRepositoryProvider) {
    return new CcpaViewModel_AssistedFactory(adsRepositoryProvider);
  }
}
