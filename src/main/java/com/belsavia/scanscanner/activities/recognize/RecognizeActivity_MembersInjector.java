/*
 * Sets a RecognizeActivity's shareUtils field from a Provider; injectMembers calls get once per
 * injection and writes the result straight into the non-private field.
 */
package com.belsavia.scanscanner.activities.recognize;

import com.belsavia.scanscanner.utils.ShareUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecognizeActivity_MembersInjector implements MembersInjector<RecognizeActivity> {
  private final Provider<ShareUtils> shareUtilsProvider;

  public RecognizeActivity_MembersInjector(Provider<ShareUtils> shareUtilsProvider) {
    this.shareUtilsProvider = shareUtilsProvider;
  }

  public static MembersInjector<RecognizeActivity> create(Provider<ShareUtils> shareUtilsProvider) {
    return new RecognizeActivity_MembersInjector(shareUtilsProvider);
  }

  @Override
  public void injectMembers(RecognizeActivity instance) {
    injectShareUtils(instance, shareUtilsProvider.get());
  }

  /**
   * Static setter assigns a given ShareUtils with no Provider involved, overwriting any value
   * already in the field.
   */
  public static void injectShareUtils(RecognizeActivity instance, ShareUtils shareUtils) {
    instance.shareUtils = shareUtils;
  }
}
