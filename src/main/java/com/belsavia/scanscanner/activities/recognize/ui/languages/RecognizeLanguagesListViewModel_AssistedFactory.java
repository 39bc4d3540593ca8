/*
 * Builds RecognizeLanguagesListViewModel for the Hilt ViewModel factory, resolving an
 * OcrRepository from its provider each time a view model is made.
 */
package com.belsavia.scanscanner.activities.recognize.ui.languages;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belsavia.scanscanner.utils.ocr.OcrRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RecognizeLanguagesListViewModel_AssistedFactory implements ViewModelAssistedFactory<RecognizeLanguagesListViewModel> {
  private final Provider<OcrRepository> ocrRepository;

  @Inject
  RecognizeLanguagesListViewModel_AssistedFactory(Provider<OcrRepository> ocrRepository) {
    this.ocrRepository = ocrRepository;
  }

  @Override
  public RecognizeLanguagesListViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle passed in is not used; the repository is the only argument this call
    // gives the view model.
    return new RecognizeLanguagesListViewModel(ocrRepository.get());
  }
}
