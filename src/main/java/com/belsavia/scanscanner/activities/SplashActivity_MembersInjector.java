/*
 * Fills SplashActivity's billingRepository field through Dagger's MembersInjector contract. create
 * wraps a provider, and injectMembers asks it for a value on every call. That value goes to a
 * static setter that assigns the field directly, so the field cannot be private.
 */
package com.belsavia.scanscanner.activities;

import com.belsavia.scanscanner.billing.BillingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new SplashActivity_MembersInjector(billingRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // get() runs on every injection, so whether activities share one repository depends on how the
    // provider is scoped.
    injectBillingRepository(instance, billingRepositoryProvider.get());
  }

  public static void injectBillingRepository(SplashActivity instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }
}
