/*
 * Fills the four dependency fields of a MainActivity by assigning them directly, so those fields
 * must be non-private and visible from this package. The four providers are held from
 * construction. Each injectMembers call asks every provider for a value with get() and hands it to
 * the matching static setter. The static setters also let a single field be set on its own,
 * without a provider.
 */
package com.belsavia.scanscanner.activities;

import com.belsavia.scanscanner.ads.AdsRepository;
import com.belsavia.scanscanner.billing.BillingRepository;
import com.belsavia.scanscanner.billing.PremiumFeaturesVerifier;
import com.belsavia.scanscanner.utils.UpdateAlertUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are queried at injection time rather than when the injector is built, so each
   * injectMembers call gets whatever instance the provider returns at that moment.
   */
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<UpdateAlertUtils> updateAlertUtilsProvider;

  public MainActivity_MembersInjector(Provider<BillingRepository> billingRepositoryProvider,
      Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<UpdateAlertUtils> updateAlertUtilsProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.premiumFeaturesVerifierProvider = premiumFeaturesVerifierProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.updateAlertUtilsProvider = updateAlertUtilsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<UpdateAlertUtils> updateAlertUtilsProvider) {
    return new MainActivity_MembersInjector(billingRepositoryProvider, premiumFeaturesVerifierProvider, adsRepositoryProvider, updateAlertUtilsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Lookups run in this fixed order, so a provider that throws leaves the fields after it unset.
    injectBillingRepository(instance, billingRepositoryProvider.get());
    injectPremiumFeaturesVerifier(instance, premiumFeaturesVerifierProvider.get());
    injectAdsRepository(instance, adsRepositoryProvider.get());
    injectUpdateAlertUtils(instance, updateAlertUtilsProvider.get());
  }

  public static void injectBillingRepository(MainActivity instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectPremiumFeaturesVerifier(MainActivity instance,
      PremiumFeaturesVerifier premiumFeaturesVerifier) {
    instance.premiumFeaturesVerifier = premiumFeaturesVerifier;
  }

  public static void injectAdsRepository(MainActivity instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }

  public static void injectUpdateAlertUtils(MainActivity instance,
      UpdateAlertUtils updateAlertUtils) {
    instance.updateAlertUtils = updateAlertUtils;
  }
}
