/*
 * Supplies PremiumFeaturesVerifier objects built around a BillingRepository: get() resolves the
 * single provider and newInstance calls the constructor, so each call returns a new verifier.
 * Whether verifiers share one BillingRepository depends entirely on what that provider returns.
 */
package com.belsavia.scanscanner.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumFeaturesVerifier_Factory implements Factory<PremiumFeaturesVerifier> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  public PremiumFeaturesVerifier_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PremiumFeaturesVerifier get() {
    return newInstance(billingRepositoryProvider.get());
  }

  public static PremiumFeaturesVerifier_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new PremiumFeaturesVerifier_Factory(billingRepositoryProvider);
  }

  public static PremiumFeaturesVerifier newInstance(BillingRepository billingRepository) {
    return new PremiumFeaturesVerifier(billingRepository);
  }
}
