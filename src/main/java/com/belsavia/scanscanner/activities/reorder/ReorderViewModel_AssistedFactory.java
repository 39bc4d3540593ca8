/*
 * Builds ReorderViewModel instances for the Hilt view-model map, pairing the SavedStateHandle
 * given at creation time with a TmpDocumentRepository, a DatabaseRepository and a
 * KotlinBitmapUtils taken from providers.
 */
package com.belsavia.scanscanner.activities.reorder;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belsavia.scanscanner.utils.KotlinBitmapUtils;
import com.belsavia.scanscanner.utils.TmpDocumentRepository;
import com.belsavia.scanscanner.utils.dbutils.DatabaseRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ReorderViewModel_AssistedFactory implements ViewModelAssistedFactory<ReorderViewModel> {
  private final Provider<TmpDocumentRepository> tmpDocumentRepository;

  private final Provider<DatabaseRepository> databaseRepository;

  private final Provider<KotlinBitmapUtils> bitmapUtils;

  @Inject
  ReorderViewModel_AssistedFactory(Provider<TmpDocumentRepository> tmpDocumentRepository,
      Provider<DatabaseRepository> databaseRepository, Provider<KotlinBitmapUtils> bitmapUtils) {
    this.tmpDocumentRepository = tmpDocumentRepository;
    this.databaseRepository = databaseRepository;
    this.bitmapUtils = bitmapUtils;
  }

  @Override
  public ReorderViewModel create(SavedStateHandle handle) {
    // Each create call pulls from all three providers, so the view model gets whatever instances
    // their scopes yield; only the handle comes from the caller.
    return new ReorderViewModel(handle, tmpDocumentRepository.get(), databaseRepository.get(), bitmapUtils.get());
  }
}
