/*
 * Sets five dependencies on a HistoryActivity. Each instance holds one Provider per dependency.
 * injectMembers asks each provider for a value and assigns it to the matching activity field
 * through the static helpers. Those helpers can also be called directly with ready-made values,
 * bypassing the providers. create is a static factory that is equivalent to calling the
 * constructor.
 */
package com.belsavia.scanscanner.activities;

import com.belsavia.scanscanner.ads.AdsRepository;
import com.belsavia.scanscanner.billing.BillingRepository;
import com.belsavia.scanscanner.billing.PremiumFeaturesVerifier;
import com.belsavia.scanscanner.signin.SignInHandler;
import com.belsavia.scanscanner.utils.BiometricPhoneAuthClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  /**
   * Providers are kept instead of values, so values are obtained only when injectMembers runs;
   * whether repeated calls yield the same object depends on each provider.
   */
  private final Provider<BiometricPhoneAuthClient> biometricPhoneAuthClientProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider;

  private final Provider<SignInHandler> signInHandlerProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public HistoryActivity_MembersInjector(
      Provider<BiometricPhoneAuthClient> biometricPhoneAuthClientProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider,
      Provider<SignInHandler> signInHandlerProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.biometricPhoneAuthClientProvider = biometricPhoneAuthClientProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.premiumFeaturesVerifierProvider = premiumFeaturesVerifierProvider;
    this.signInHandlerProvider = signInHandlerProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<BiometricPhoneAuthClient> biometricPhoneAuthClientProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<PremiumFeaturesVerifier> premiumFeaturesVerifierProvider,
      Provider<SignInHandler> signInHandlerProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new HistoryActivity_MembersInjector(biometricPhoneAuthClientProvider, billingRepositoryProvider, premiumFeaturesVerifierProvider, signInHandlerProvider, adsRepositoryProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    // Values are fetched and assigned in a fixed order: biometric client, billing repository,
    // verifier, sign-in handler, ads repository. If one get() throws, the earlier fields stay set
    // and the later ones stay unset.
    injectBiometricPhoneAuthClient(instance, biometricPhoneAuthClientProvider.get());
    injectBillingRepository(instance, billingRepositoryProvider.get());
    injectPremiumFeaturesVerifier(instance, premiumFeaturesVerifierProvider.get());
    injectSignInHandler(instance, signInHandlerProvider.get());
    injectAdsRepository(instance, adsRepositoryProvider.get());
  }

  /**
   * Each helper writes the activity field directly, so the field must be visible from this
   * package. No null check is made, so a null argument is stored as it is.
   */
  public static void injectBiometricPhoneAuthClient(HistoryActivity instance,
      BiometricPhoneAuthClient biometricPhoneAuthClient) {
    instance.biometricPhoneAuthClient = biometricPhoneAuthClient;
  }

  public static void injectBillingRepository(HistoryActivity instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectPremiumFeaturesVerifier(HistoryActivity instance,
      PremiumFeaturesVerifier premiumFeaturesVerifier) {
    instance.premiumFeaturesVerifier = premiumFeaturesVerifier;
  }

  public static void injectSignInHandler(HistoryActivity instance, SignInHandler signInHandler) {
    instance.signInHandler = signInHandler;
  }

  public static void injectAdsRepository(HistoryActivity instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }
}
