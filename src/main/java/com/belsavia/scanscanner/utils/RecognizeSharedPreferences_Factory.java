/*
 * Dagger factory for RecognizeSharedPreferences. Each get call pulls a Context from the injected
 * provider and constructs a new instance. The static create and newInstance methods let generated
 * components build the factory, or the object, without calling the constructor themselves.
 */
package com.belsavia.scanscanner.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecognizeSharedPreferences_Factory implements Factory<RecognizeSharedPreferences> {
  private final Provider<Context> contextProvider;

  public RecognizeSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecognizeSharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static RecognizeSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new RecognizeSharedPreferences_Factory(contextProvider);
  }

  public static RecognizeSharedPreferences newInstance(Context context) {
    return new RecognizeSharedPreferences(context);
  }
}
