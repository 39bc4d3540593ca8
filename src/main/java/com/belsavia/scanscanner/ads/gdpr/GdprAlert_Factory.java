/*
 * Creates GdprAlert objects for injection: the stored Context provider is resolved on every get(),
 * and newInstance wraps the constructor, so each call yields a separate GdprAlert built from that
 * Context.
 */
package com.belsavia.scanscanner.ads.gdpr;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprAlert_Factory implements Factory<GdprAlert> {
  private final Provider<Context> contextProvider;

  public GdprAlert_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GdprAlert get() {
    return newInstance(contextProvider.get());
  }

  public static GdprAlert_Factory create(Provider<Context> contextProvider) {
    return new GdprAlert_Factory(contextProvider);
  }

  public static GdprAlert newInstance(Context context) {
    return new GdprAlert(context);
  }
}
