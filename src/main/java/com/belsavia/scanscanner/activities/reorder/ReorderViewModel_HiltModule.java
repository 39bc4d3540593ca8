/*
 * Registers ReorderViewModel_AssistedFactory in a string-keyed multibinding map of view-model
 * factories, keyed by ReorderViewModel's fully qualified class name so lookups by that name find
 * it.
 */
package com.belsavia.scanscanner.activities.reorder;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ReorderViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.belsavia.scanscanner.activities.reorder.ReorderViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ReorderViewModel_AssistedFactory factory);
}
