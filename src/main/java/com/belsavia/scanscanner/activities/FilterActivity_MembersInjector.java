/*
 * Assigns a FilterActivity's billing repository from a provider kept since construction.
 * injectMembers fetches the value only when called, and the static setter writes the field
 * directly, so that field must stay visible to this package.
 */
package com.belsavia.scanscanner.activities;

import com.belsavia.scanscanner.billing.BillingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  public FilterActivity_MembersInjector(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new FilterActivity_MembersInjector(billingRepositoryProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    injectBillingRepository(instance, billingRepositoryProvider.get());
  }

  public static void injectBillingRepository(FilterActivity instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }
}
