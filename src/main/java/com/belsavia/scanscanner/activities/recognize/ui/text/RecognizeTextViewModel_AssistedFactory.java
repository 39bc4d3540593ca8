/*
 * Builds RecognizeTextViewModel for the Hilt ViewModel factory from two providers, one for an
 * OcrRepository and one for a TextToSpeechHelper. Both are resolved when a view model is created.
 */
package com.belsavia.scanscanner.activities.recognize.ui.text;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belsavia.scanscanner.utils.TextToSpeechHelper;
import com.belsavia.scanscanner.utils.ocr.OcrRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RecognizeTextViewModel_AssistedFactory implements ViewModelAssistedFactory<RecognizeTextViewModel> {
  private final Provider<OcrRepository> ocrRepository;

  private final Provider<TextToSpeechHelper> textToSpeech;

  @Inject
  RecognizeTextViewModel_AssistedFactory(Provider<OcrRepository> ocrRepository,
      Provider<TextToSpeechHelper> textToSpeech) {
    this.ocrRepository = ocrRepository;
    this.textToSpeech = textToSpeech;
  }

  @Override
  public RecognizeTextViewModel create(SavedStateHandle handle) {
    // Both providers are asked again on every create call. The repository goes first and the
    // speech helper second, and the SavedStateHandle is dropped.
    return new RecognizeTextViewModel(ocrRepository.get(), textToSpeech.get());
  }
}
