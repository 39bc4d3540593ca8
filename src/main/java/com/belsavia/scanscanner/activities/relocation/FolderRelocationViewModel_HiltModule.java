/*
 * Registers FolderRelocationViewModel's assisted factory in the string-keyed map of ViewModel
 * factories under its fully qualified class name.
 */
package com.belsavia.scanscanner.activities.relocation;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FolderRelocationViewModel_HiltModule {
  /**
   * If the class moves to another package, this key must change with it, or a lookup by class name
   * finds nothing.
   */
  @Binds
  @IntoMap
  @StringKey("com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      FolderRelocationViewModel_AssistedFactory factory);
}
