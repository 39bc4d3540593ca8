/*
 * Maps RecognizeTextViewModel's fully qualified class name to its assisted factory in the
 * multibound map of ViewModel factories.
 */
package com.belsavia.scanscanner.activities.recognize.ui.text;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RecognizeTextViewModel_HiltModule {
  /**
   * Two bindings with the same key in this map make the Dagger graph fail to build.
   */
  @Binds
  @IntoMap
  @StringKey("com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(RecognizeTextViewModel_AssistedFactory factory);
}
