/*
 * Creates AdsSharedPreferences from a Context provider: get() asks the provider for a Context on
 * each call and builds a new instance through newInstance, while create and newInstance give
 * static ways to obtain the factory or the object.
 */
package com.belsavia.scanscanner.ads.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsSharedPreferences_Factory implements Factory<AdsSharedPreferences> {
  private final Provider<Context> contextProvider;

  public AdsSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdsSharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static AdsSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new AdsSharedPreferences_Factory(contextProvider);
  }

  public static AdsSharedPreferences newInstance(Context context) {
    return new AdsSharedPreferences(context);
  }
}
