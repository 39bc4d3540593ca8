/*
 * Contributes RecognizeLanguagesListViewModel's assisted factory to the string-keyed map of
 * ViewModel factories, so it can be found by the view model's class name.
 */
package com.belsavia.scanscanner.activities.recognize.ui.languages;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RecognizeLanguagesListViewModel_HiltModule {
  /**
   * Binds only aliases a type and has no body, so the factory object itself comes from its Inject
   * constructor.
   */
  @Binds
  @IntoMap
  @StringKey("com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      RecognizeLanguagesListViewModel_AssistedFactory factory);
}
