/*
 * Supplies AdsHandler instances: get() pulls a Context from the held provider and passes it to
 * newInstance, which calls the constructor, so every get() produces a separate AdsHandler rather
 * than a shared one.
 */
package com.belsavia.scanscanner.ads.loaders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsHandler_Factory implements Factory<AdsHandler> {
  private final Provider<Context> contextProvider;

  public AdsHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdsHandler get() {
    return newInstance(contextProvider.get());
  }

  public static AdsHandler_Factory create(Provider<Context> contextProvider) {
    return new AdsHandler_Factory(contextProvider);
  }

  public static AdsHandler newInstance(Context context) {
    return new AdsHandler(context);
  }
}
