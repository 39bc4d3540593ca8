/*
 * Fills ReorderActivity's premiumFeaturesVerifier field from a provider. injectMembers asks the
 * provider for an instance on every call and writes it through the static helper, which the static
 * create factory's callers or other code can also use directly.
 */
package com.belsavia.scanscanner.activities.reorder;

import com.belsavia.scanscanner.billing.PremiumFeaturesVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReorderActivity_MembersInjector implements MembersInjector<ReorderActivity> {
  private final Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider;

  public ReorderActivity_MembersInjector(
      Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider) {
    this.premiumFeaturesVerifierProvider = premiumFeaturesVerifierProvider;
  }

  public static MembersInjector<ReorderActivity> create(
      Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider) {
    return new ReorderActivity_MembersInjector(premiumFeaturesVerifierProvider);
  }

  @Override
  public void injectMembers(ReorderActivity instance) {
    // The provider is queried on each call, so whether repeated injections share one verifier
    // depends on the provider's scope.
    injectPremiumFeaturesVerifier(instance, premiumFeaturesVerifierProvider.get());
  }

  public static void injectPremiumFeaturesVerifier(ReorderActivity instance,
      PremiumFeaturesVerifier premiumFeaturesVerifier) {
    // Writes the field directly, so it must stay visible to this class's package.
    instance.premiumFeaturesVerifier = premiumFeaturesVerifier;
  }
}
