/*
 * Dagger factory for BiometricPhoneAuthClient. get resolves the Context provider and constructs a
 * new client on each call, while create and newInstance are static shortcuts.
 */
package com.belsavia.scanscanner.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricPhoneAuthClient_Factory implements Factory<BiometricPhoneAuthClient> {
  private final Provider<Context> contextProvider;

  public BiometricPhoneAuthClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricPhoneAuthClient get() {
    return newInstance(contextProvider.get());
  }

  public static BiometricPhoneAuthClient_Factory create(Provider<Context> contextProvider) {
    return new BiometricPhoneAuthClient_Factory(contextProvider);
  }

  /**
   * Direct construction path used by get, also callable when a Context is already at hand.
   */
  public static BiometricPhoneAuthClient newInstance(Context context) {
    return new BiometricPhoneAuthClient(context);
  }
}
