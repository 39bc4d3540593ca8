/*
 * Registers FilterBottomSheetViewModel_AssistedFactory in a Dagger map of ViewModel assisted
 * factories, keyed by the ViewModel's fully qualified class name, so a lookup by that string
 * yields this factory.
 */
package com.belsavia.scanscanner.activities.filter;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface FilterBottomSheetViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(FilterBottomSheetViewModel_AssistedFactory factory);
}
