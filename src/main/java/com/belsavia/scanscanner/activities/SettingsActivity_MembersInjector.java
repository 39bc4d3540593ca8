/*
 * Copies one value from each of three providers into package-visible fields of a SettingsActivity.
 * injectMembers calls get() on each provider once per call, in the order billing, sign-in, ads,
 * and passes each value to a static setter that writes the field directly. The static setters can
 * also be called on their own to fill a single field.
 */
package com.belsavia.scanscanner.activities;

import com.belsavia.scanscanner.ads.AdsRepository;
import com.belsavia.scanscanner.billing.BillingRepository;
import com.belsavia.scanscanner.signin.SignInHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SettingsActivity's billing, sign-in and ads fields from their providers.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<SignInHandler> signInHandlerProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  /**
   * Keeps the providers without calling them, so nothing is fetched until injectMembers runs.
   */
  public SettingsActivity_MembersInjector(Provider<BillingRepository> billingRepositoryProvider,
      Provider<SignInHandler> signInHandlerProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.signInHandlerProvider = signInHandlerProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  /**
   * Static factory with the same arguments as the constructor; it returns the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SignInHandler> signInHandlerProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new SettingsActivity_MembersInjector(billingRepositoryProvider, signInHandlerProvider, adsRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each injection calls get() again, so whether two activities share an instance depends on the
    // provider, not on this class.
    injectBillingRepository(instance, billingRepositoryProvider.get());
    injectSignInHandler(instance, signInHandlerProvider.get());
    injectAdsRepository(instance, adsRepositoryProvider.get());
  }

  public static void injectBillingRepository(SettingsActivity instance,
      BillingRepository billingRepository) {
    // Writes the field directly, so the field on SettingsActivity must not be private.
    instance.billingRepository = billingRepository;
  }

  public static void injectSignInHandler(SettingsActivity instance, SignInHandler signInHandler) {
    instance.signInHandler = signInHandler;
  }

  public static void injectAdsRepository(SettingsActivity instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }
}
