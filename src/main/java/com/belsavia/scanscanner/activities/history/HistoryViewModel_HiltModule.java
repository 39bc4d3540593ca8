/*
 * Adds HistoryViewModel_AssistedFactory to the multibound map of ViewModel assisted factories
 * under HistoryViewModel's fully qualified class name, which must match that class exactly for the
 * lookup to find it.
 */
package com.belsavia.scanscanner.activities.history;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface HistoryViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.belsavia.scanscanner.activities.history.HistoryViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(HistoryViewModel_AssistedFactory factory);
}
