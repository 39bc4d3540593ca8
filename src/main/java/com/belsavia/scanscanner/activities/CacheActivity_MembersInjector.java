/*
 * Fills the billing and ads repository fields of a CacheActivity from two providers kept since
 * construction. injectMembers asks each provider for a value only when injection runs. It then
 * assigns the values through the static setters, which other code can also call directly with an
 * instance it already holds.
 */
package com.belsavia.scanscanner.activities;

import com.belsavia.scanscanner.ads.AdsRepository;
import com.belsavia.scanscanner.billing.BillingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheActivity_MembersInjector implements MembersInjector<CacheActivity> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public CacheActivity_MembersInjector(Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  public static MembersInjector<CacheActivity> create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new CacheActivity_MembersInjector(billingRepositoryProvider, adsRepositoryProvider);
  }

  @Override
  public void injectMembers(CacheActivity instance) {
    // Billing is assigned before ads, and each get() happens at injection time, not when the
    // injector is built.
    injectBillingRepository(instance, billingRepositoryProvider.get());
    injectAdsRepository(instance, adsRepositoryProvider.get());
  }

  public static void injectBillingRepository(CacheActivity instance,
      BillingRepository billingRepository) {
    // Writes the field directly, so the field in CacheActivity must stay visible to this package.
    instance.billingRepository = billingRepository;
  }

  public static void injectAdsRepository(CacheActivity instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }
}
