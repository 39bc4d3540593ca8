/*
 * Builds RecognizeImageViewModel for the Hilt ViewModel factory, taking an OcrRepository from its
 * provider when the view model is created.
 */
package com.belsavia.scanscanner.activities.recognize.ui.image;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belsavia.scanscanner.utils.ocr.OcrRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RecognizeImageViewModel_AssistedFactory implements ViewModelAssistedFactory<RecognizeImageViewModel> {
  private final Provider<OcrRepository> ocrRepository;

  @Inject
  RecognizeImageViewModel_AssistedFactory(Provider<OcrRepository> ocrRepository) {
    this.ocrRepository = ocrRepository;
  }

  @Override
  public RecognizeImageViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used. Each create call asks the provider again, so each view
    // model gets whatever instance the provider returns.
    return new RecognizeImageViewModel(ocrRepository.get());
  }
}
