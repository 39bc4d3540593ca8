/*
 * Builds FolderRelocationViewModel for the Hilt ViewModel factory from a
 * FolderRelocationRepository provider.
 */
package com.belsavia.scanscanner.activities.relocation;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belsavia.scanscanner.utils.dbutils.FolderRelocationRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FolderRelocationViewModel_AssistedFactory implements ViewModelAssistedFactory<FolderRelocationViewModel> {
  private final Provider<FolderRelocationRepository> folderRelocationRepository;

  @Inject
  FolderRelocationViewModel_AssistedFactory(
      Provider<FolderRelocationRepository> folderRelocationRepository) {
    this.folderRelocationRepository = folderRelocationRepository;
  }

  @Override
  public FolderRelocationViewModel create(SavedStateHandle handle) {
    // Among the assisted factories here, only this one forwards the SavedStateHandle. The view
    // model receives that handle along with a freshly fetched repository.
    return new FolderRelocationViewModel(folderRelocationRepository.get(), handle);
  }
}
