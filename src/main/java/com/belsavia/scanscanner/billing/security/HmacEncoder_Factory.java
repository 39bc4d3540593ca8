/*
 * Builds HmacEncoder objects from a Context provider. get() reads the provider on every call,
 * create() wraps a provider in a factory, and newInstance() constructs an encoder from a Context
 * directly.
 */
package com.belsavia.scanscanner.billing.security;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HmacEncoder_Factory implements Factory<HmacEncoder> {
  private final Provider<Context> contextProvider;

  public HmacEncoder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HmacEncoder get() {
    return new HmacEncoder(contextProvider.get());
  }

  public static HmacEncoder_Factory create(Provider<Context> contextProvider) {
    return new HmacEncoder_Factory(contextProvider);
  }

  public static HmacEncoder newInstance(Context context) {
    return new HmacEncoder(context);
  }
}
