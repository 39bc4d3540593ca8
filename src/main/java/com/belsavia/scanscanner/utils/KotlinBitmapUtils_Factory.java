/*
 * Dagger factory that builds a new KotlinBitmapUtils on every get call. It takes a fresh Context
 * from the injected provider each time. The static create and newInstance methods let generated
 * components build the factory, or the object, directly.
 */
package com.belsavia.scanscanner.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KotlinBitmapUtils_Factory implements Factory<KotlinBitmapUtils> {
  private final Provider<Context> contextProvider;

  public KotlinBitmapUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KotlinBitmapUtils get() {
    return newInstance(contextProvider.get());
  }

  public static KotlinBitmapUtils_Factory create(Provider<Context> contextProvider) {
    return new KotlinBitmapUtils_Factory(contextProvider);
  }

  public static KotlinBitmapUtils newInstance(Context context) {
    return new KotlinBitmapUtils(context);
  }
}
