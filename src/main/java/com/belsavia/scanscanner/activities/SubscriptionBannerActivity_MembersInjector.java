/*
 * Sets the billing repository and sign-in handler on a SubscriptionBannerActivity. Each value is
 * taken from its Provider inside injectMembers and assigned through the matching static helper.
 * create simply wraps the constructor.
 */
package com.belsavia.scanscanner.activities;

import com.belsavia.scanscanner.billing.BillingRepository;
import com.belsavia.scanscanner.signin.SignInHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionBannerActivity_MembersInjector implements MembersInjector<SubscriptionBannerActivity> {
  /**
   * One provider per field, queried only when injectMembers runs.
   */
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<SignInHandler> signInHandlerProvider;

  public SubscriptionBannerActivity_MembersInjector(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SignInHandler> signInHandlerProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.signInHandlerProvider = signInHandlerProvider;
  }

  public static MembersInjector<SubscriptionBannerActivity> create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SignInHandler> signInHandlerProvider) {
    return new SubscriptionBannerActivity_MembersInjector(billingRepositoryProvider, signInHandlerProvider);
  }

  @Override
  public void injectMembers(SubscriptionBannerActivity instance) {
    // The billing repository is assigned first, so a failure in the sign-in provider leaves
    // billingRepository already set.
    injectBillingRepository(instance, billingRepositoryProvider.get());
    injectSignInHandler(instance, signInHandlerProvider.get());
  }

  /**
   * The helpers write the field directly with no null check, which lets callers set values without
   * any provider.
   */
  public static void injectBillingRepository(SubscriptionBannerActivity instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectSignInHandler(SubscriptionBannerActivity instance,
      SignInHandler signInHandler) {
    instance.signInHandler = signInHandler;
  }
}
