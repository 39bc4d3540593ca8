/*
 * Dagger factory for NetworkConnexionManager. get pulls a Context from the stored provider and
 * builds a fresh manager on every call, with nothing cached.
 */
package com.belsavia.scanscanner.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnexionManager_Factory implements Factory<NetworkConnexionManager> {
  private final Provider<Context> contextProvider;

  public NetworkConnexionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnexionManager get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkConnexionManager_Factory create(Provider<Context> contextProvider) {
    return new NetworkConnexionManager_Factory(contextProvider);
  }

  /**
   * Builds the manager straight from a Context without a provider, and get delegates here.
   */
  public static NetworkConnexionManager newInstance(Context context) {
    return new NetworkConnexionManager(context);
  }
}
