/*
 * Dagger factory that builds a new SignInCache on every get call from the Context its provider
 * returns. create and newInstance are static entry points.
 */
package com.belsavia.scanscanner.signin;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInCache_Factory implements Factory<SignInCache> {
  private final Provider<Context> contextProvider;

  public SignInCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SignInCache get() {
    // No instance is kept, so two get calls yield two separate caches.
    return newInstance(contextProvider.get());
  }

  public static SignInCache_Factory create(Provider<Context> contextProvider) {
    return new SignInCache_Factory(contextProvider);
  }

  public static SignInCache newInstance(Context context) {
    return new SignInCache(context);
  }
}
