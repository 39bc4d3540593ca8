/*
 * Supplies ReorderViewModel_AssistedFactory objects to Dagger. The instance holds three providers,
 * and get hands those same providers, not resolved values, to newInstance, which builds a fresh
 * factory each time. Passing providers along defers resolving the repositories and bitmap helpers
 * until the factory's own create runs, when a view model is built. The static create and
 * newInstance methods let callers build this class or the target factory directly.
 */
package com.belsavia.scanscanner.activities.reorder;

import com.belsavia.scanscanner.utils.KotlinBitmapUtils;
import com.belsavia.scanscanner.utils.TmpDocumentRepository;
import com.belsavia.scanscanner.utils.dbutils.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReorderViewModel_AssistedFactory_Factory implements Factory<ReorderViewModel_AssistedFactory> {
  private final Provider<TmpDocumentRepository> tmpDocumentRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<KotlinBitmapUtils> bitmapUtilsProvider;

  public ReorderViewModel_AssistedFactory_Factory(
      Provider<TmpDocumentRepository> tmpDocumentRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<KotlinBitmapUtils> bitmapUtilsProvider) {
    this.tmpDocumentRepositoryProvider = tmpDocumentRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.bitmapUtilsProvider = bitmapUtilsProvider;
  }

  @Override
  public ReorderViewModel_AssistedFactory get() {
    // Returns a new factory on every call; any sharing comes from how this binding is scoped.
    return newInstance(tmpDocumentRepositoryProvider, databaseRepositoryProvider, bitmapUtilsProvider);
  }

  public static ReorderViewModel_AssistedFactory_Factory create(
      Provider<TmpDocumentRepository> tmpDocumentRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<KotlinBitmapUtils> bitmapUtilsProvider) {
    return new ReorderViewModel_AssistedFactory_Factory(tmpDocumentRepositoryProvider, databaseRepositoryProvider, bitmapUtilsProvider);
  }

  public static ReorderViewModel_AssistedFactory newInstance(
      Provider<TmpDocumentRepository> tmpDocumentRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<KotlinBitmapUtils> bitmapUtilsProvider) {
    return new ReorderViewModel_AssistedFactory(tmpDocumentRepositoryProvider, databaseRepositoryProvider, bitmapUtilsProvider);
  }
}
