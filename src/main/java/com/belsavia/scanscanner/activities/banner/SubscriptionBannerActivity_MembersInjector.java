/*
 * Injects a sign-in handler and an ads repository into a SubscriptionBannerActivity. The two
 * providers are fixed at construction. injectMembers pulls one value from each and passes it to a
 * static setter that writes the field directly. Because the setters assign fields by name, both
 * fields must stay non-private and visible from this package.
 */
package com.belsavia.scanscanner.activities.banner;

import com.belsavia.scanscanner.ads.AdsRepository;
import com.belsavia.scanscanner.signin.SignInHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class SubscriptionBannerActivity_MembersInjector implements MembersInjector<SubscriptionBannerActivity> {
  private final Provider<SignInHandler> signInHandlerProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public SubscriptionBannerActivity_MembersInjector(
      Provider<SignInHandler> signInHandlerProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.signInHandlerProvider = signInHandlerProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  public static MembersInjector<SubscriptionBannerActivity> create(
      Provider<SignInHandler> signInHandlerProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new SubscriptionBannerActivity_MembersInjector(signInHandlerProvider, adsRepositoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionBannerActivity instance) {
    // Each call fetches fresh values from both providers. The public static setters can also be
    // called alone to set a single field.
    injectSignInHandler(instance, signInHandlerProvider.get());
    injectAdsRepository(instance, adsRepositoryProvider.get());
  }

  public static void injectSignInHandler(SubscriptionBannerActivity instance,
      SignInHandler signInHandler) {
    instance.signInHandler = signInHandler;
  }

  public static void injectAdsRepository(SubscriptionBannerActivity instance,
      AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }
}
