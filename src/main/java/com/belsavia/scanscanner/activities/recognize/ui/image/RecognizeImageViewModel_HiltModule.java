/*
 * Registers RecognizeImageViewModel's assisted factory in a string-keyed map of ViewModel
 * factories, keyed by the view model's fully qualified class name.
 */
package com.belsavia.scanscanner.activities.recognize.ui.image;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RecognizeImageViewModel_HiltModule {
  /**
   * Keep this key equal to the view model's class name. Duplicate keys in the same map make the
   * graph fail to build.
   */
  @Binds
  @IntoMap
  @StringKey("com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(RecognizeImageViewModel_AssistedFactory factory);
}
