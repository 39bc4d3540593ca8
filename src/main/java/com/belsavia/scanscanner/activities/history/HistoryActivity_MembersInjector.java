/*
 * Fills a HistoryActivity's shareUtils and signInHandler fields from two Providers. injectMembers
 * takes one value from each Provider per call and assigns it directly, so both fields must be
 * non-private and are set only once this runs.
 */
package com.belsavia.scanscanner.activities.history;

import com.belsavia.scanscanner.signin.SignInHandler;
import com.belsavia.scanscanner.utils.ShareUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<ShareUtils> shareUtilsProvider;

  private final Provider<SignInHandler> signInHandlerProvider;

  public HistoryActivity_MembersInjector(Provider<ShareUtils> shareUtilsProvider,
      Provider<SignInHandler> signInHandlerProvider) {
    this.shareUtilsProvider = shareUtilsProvider;
    this.signInHandlerProvider = signInHandlerProvider;
  }

  public static MembersInjector<HistoryActivity> create(Provider<ShareUtils> shareUtilsProvider,
      Provider<SignInHandler> signInHandlerProvider) {
    return new HistoryActivity_MembersInjector(shareUtilsProvider, signInHandlerProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    // Share utilities are assigned before the sign-in handler; whether get returns a fresh or a
    // shared object depends on the scope bound to each Provider.
    injectShareUtils(instance, shareUtilsProvider.get());
    injectSignInHandler(instance, signInHandlerProvider.get());
  }

  /**
   * Static setters assign a given value with no Provider involved, overwriting whatever the field
   * held.
   */
  public static void injectShareUtils(HistoryActivity instance, ShareUtils shareUtils) {
    instance.shareUtils = shareUtils;
  }

  public static void injectSignInHandler(HistoryActivity instance, SignInHandler signInHandler) {
    instance.signInHandler = signInHandler;
  }
}
