/*
 * Supplies TmpDocumentRepository to Dagger: get() takes a Context from the provider and builds a
 * new repository on every call, with no caching in this class.
 */
package com.belsavia.scanscanner.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TmpDocumentRepository_Factory implements Factory<TmpDocumentRepository> {
  private final Provider<Context> contextProvider;

  public TmpDocumentRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TmpDocumentRepository get() {
    return newInstance(contextProvider.get());
  }

  public static TmpDocumentRepository_Factory create(Provider<Context> contextProvider) {
    return new TmpDocumentRepository_Factory(contextProvider);
  }

  /**
   * Builds an instance straight from a Context that is already at hand, without a provider.
   */
  public static TmpDocumentRepository newInstance(Context context) {
    return new TmpDocumentRepository(context);
  }
}
