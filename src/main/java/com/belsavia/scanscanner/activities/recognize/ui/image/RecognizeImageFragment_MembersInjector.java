/*
 * Fills the fragment's premiumFeaturesVerifier field from a Dagger provider. The static create
 * wraps the provider. injectMembers fetches one verifier per call and hands it to the static
 * setter, which writes the field directly.
 */
package com.belsavia.scanscanner.activities.recognize.ui.image;

import com.belsavia.scanscanner.billing.PremiumFeaturesVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecognizeImageFragment_MembersInjector implements MembersInjector<RecognizeImageFragment> {
  private final Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider;

  public RecognizeImageFragment_MembersInjector(
      Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider) {
    this.premiumFeaturesVerifierProvider = premiumFeaturesVerifierProvider;
  }

  public static MembersInjector<RecognizeImageFragment> create(
      Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider) {
    return new RecognizeImageFragment_MembersInjector(premiumFeaturesVerifierProvider);
  }

  @Override
  public void injectMembers(RecognizeImageFragment instance) {
    // A fresh get() on each call means this class does not decide whether the verifier is shared;
    // the provider does.
    injectPremiumFeaturesVerifier(instance, premiumFeaturesVerifierProvider.get());
  }

  public static void injectPremiumFeaturesVerifier(RecognizeImageFragment instance,
      PremiumFeaturesVerifier premiumFeaturesVerifier) {
    // Writing the field directly requires it to be non-private and visible within this package.
    instance.premiumFeaturesVerifier = premiumFeaturesVerifier;
  }
}
