/*
 * Supplies UpdateAlertUtils to Dagger: each get() call asks the provider for a Context and
 * constructs a new instance from it.
 */
package com.belsavia.scanscanner.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAlertUtils_Factory implements Factory<UpdateAlertUtils> {
  private final Provider<Context> contextProvider;

  public UpdateAlertUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateAlertUtils get() {
    return newInstance(contextProvider.get());
  }

  public static UpdateAlertUtils_Factory create(Provider<Context> contextProvider) {
    return new UpdateAlertUtils_Factory(contextProvider);
  }

  /**
   * Builds an instance directly from a Context, bypassing the provider.
   */
  public static UpdateAlertUtils newInstance(Context context) {
    return new UpdateAlertUtils(context);
  }
}
