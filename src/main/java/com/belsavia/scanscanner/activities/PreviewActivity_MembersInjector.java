/*
 * Holds one provider for each of PreviewActivity's two injected dependencies. Each injectMembers
 * call takes a value from each provider and stores it through the static setters. The static
 * injectX methods can also set one field without an instance of this class, and create() only
 * wraps the constructor.
 */
package com.belsavia.scanscanner.activities;

import com.belsavia.scanscanner.billing.PremiumFeaturesVerifier;
import com.belsavia.scanscanner.utils.ShareUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PreviewActivity's verifier and share helper by assigning its fields directly.
 */
public final class PreviewActivity_MembersInjector implements MembersInjector<PreviewActivity> {
  private final Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider;

  private final Provider<ShareUtils> shareUtilsProvider;

  public PreviewActivity_MembersInjector(
      Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider,
      Provider<ShareUtils> shareUtilsProvider) {
    this.premiumFeaturesVerifierProvider = premiumFeaturesVerifierProvider;
    this.shareUtilsProvider = shareUtilsProvider;
  }

  public static MembersInjector<PreviewActivity> create(
      Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider,
      Provider<ShareUtils> shareUtilsProvider) {
    return new PreviewActivity_MembersInjector(premiumFeaturesVerifierProvider, shareUtilsProvider);
  }

  @Override
  public void injectMembers(PreviewActivity instance) {
    // Each call takes what the provider gives at that moment; whether that is a shared or a new
    // instance depends on the binding's scope.
    injectPremiumFeaturesVerifier(instance, premiumFeaturesVerifierProvider.get());
    injectShareUtils(instance, shareUtilsProvider.get());
  }

  public static void injectPremiumFeaturesVerifier(PreviewActivity instance,
      PremiumFeaturesVerifier premiumFeaturesVerifier) {
    // Direct assignment works because a Kotlin lateinit property exposes its backing field with
    // the property's own visibility, which is public here.
    instance.premiumFeaturesVerifier = premiumFeaturesVerifier;
  }

  public static void injectShareUtils(PreviewActivity instance, ShareUtils shareUtils) {
    instance.shareUtils = shareUtils;
  }
}
