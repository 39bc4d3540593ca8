/*
 * Builds BillingCacheClient objects from a Context provider. get() reads the provider each time it
 * is called, create() wraps a provider in a factory, and newInstance() constructs a client from a
 * Context already in hand.
 */
package com.belsavia.scanscanner.billing.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingCacheClient_Factory implements Factory<BillingCacheClient> {
  private final Provider<Context> contextProvider;

  public BillingCacheClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * A client built here receives whatever Context the provider returns at that moment.
   */
  @Override
  public BillingCacheClient get() {
    return new BillingCacheClient(contextProvider.get());
  }

  public static BillingCacheClient_Factory create(Provider<Context> contextProvider) {
    return new BillingCacheClient_Factory(contextProvider);
  }

  public static BillingCacheClient newInstance(Context context) {
    return new BillingCacheClient(context);
  }
}
