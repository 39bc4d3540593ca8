/*
 * Supplies SubscriptionBannerViewModel_AssistedFactory objects to the dependency graph. It keeps
 * the two providers it was built with, and get forwards the providers themselves, not values taken
 * from them. The assisted factory therefore resolves the billing repository and string provider
 * only when a ViewModel is actually created.
 */
package com.belsavia.scanscanner.activities.banner;

import com.belsavia.scanscanner.billing.BillingRepository;
import com.belsavia.scanscanner.utils.StringResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionBannerViewModel_AssistedFactory_Factory implements Factory<SubscriptionBannerViewModel_AssistedFactory> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  public SubscriptionBannerViewModel_AssistedFactory_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public SubscriptionBannerViewModel_AssistedFactory get() {
    // Every get builds a new assisted factory, and nothing is cached here.
    return newInstance(billingRepositoryProvider, stringResourceProvider);
  }

  // Builds this wrapper around the providers, while newInstance builds the assisted factory
  // itself.
  public static SubscriptionBannerViewModel_AssistedFactory_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    return new SubscriptionBannerViewModel_AssistedFactory_Factory(billingRepositoryProvider, stringResourceProvider);
  }

  // Static, so code that already holds the providers can build the assisted factory without
  // creating this wrapper first.
  public static SubscriptionBannerViewModel_AssistedFactory newInstance(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    return new SubscriptionBannerViewModel_AssistedFactory(billingRepositoryProvider, stringResourceProvider);
  }
}
