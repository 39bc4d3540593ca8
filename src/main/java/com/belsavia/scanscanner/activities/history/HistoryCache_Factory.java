/*
 * Creates a HistoryCache from a Context obtained through the injected Provider; get asks the
 * Provider every time, so each call builds a new HistoryCache.
 */
package com.belsavia.scanscanner.activities.history;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryCache_Factory implements Factory<HistoryCache> {
  private final Provider<Context> contextProvider;

  public HistoryCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HistoryCache get() {
    return newInstance(contextProvider.get());
  }

  public static HistoryCache_Factory create(Provider<Context> contextProvider) {
    return new HistoryCache_Factory(contextProvider);
  }

  /**
   * Static builder that takes the Context directly instead of through a Provider.
   */
  public static HistoryCache newInstance(Context context) {
    return new HistoryCache(context);
  }
}
