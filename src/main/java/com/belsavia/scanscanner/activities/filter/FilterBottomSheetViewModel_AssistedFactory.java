/*
 * Builds a FilterBottomSheetViewModel from a SavedStateHandle alone; it needs no other
 * dependencies, so its injectable constructor takes no arguments.
 */
package com.belsavia.scanscanner.activities.filter;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class FilterBottomSheetViewModel_AssistedFactory implements ViewModelAssistedFactory<FilterBottomSheetViewModel> {
  @Inject
  FilterBottomSheetViewModel_AssistedFactory() {
  }

  @Override
  public FilterBottomSheetViewModel create(SavedStateHandle handle) {
    return new FilterBottomSheetViewModel(handle);
  }
}
