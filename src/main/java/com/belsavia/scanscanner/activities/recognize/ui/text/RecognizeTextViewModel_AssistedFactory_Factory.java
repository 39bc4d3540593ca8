/*
 * Dagger factory that yields RecognizeTextViewModel_AssistedFactory objects. The static create
 * stores the OcrRepository and TextToSpeechHelper providers. get passes both to newInstance, which
 * calls the assisted factory's constructor with them in the same order.
 */
package com.belsavia.scanscanner.activities.recognize.ui.text;

import com.belsavia.scanscanner.utils.TextToSpeechHelper;
import com.belsavia.scanscanner.utils.ocr.OcrRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecognizeTextViewModel_AssistedFactory_Factory implements Factory<RecognizeTextViewModel_AssistedFactory> {
  private final Provider<OcrRepository> ocrRepositoryProvider;

  private final Provider<TextToSpeechHelper> textToSpeechProvider;

  public RecognizeTextViewModel_AssistedFactory_Factory(
      Provider<OcrRepository> ocrRepositoryProvider,
      Provider<TextToSpeechHelper> textToSpeechProvider) {
    this.ocrRepositoryProvider = ocrRepositoryProvider;
    this.textToSpeechProvider = textToSpeechProvider;
  }

  @Override
  public RecognizeTextViewModel_AssistedFactory get() {
    // Both providers go through unresolved, so neither the repository nor the speech helper is
    // created until the assisted factory builds a view model.
    return newInstance(ocrRepositoryProvider, textToSpeechProvider);
  }

  public static RecognizeTextViewModel_AssistedFactory_Factory create(
      Provider<OcrRepository> ocrRepositoryProvider,
      Provider<TextToSpeechHelper> textToSpeechProvider) {
    return new RecognizeTextViewModel_AssistedFactory_Factory(ocrRepositoryProvider, textToSpeechProvider);
  }

  public static RecognizeTextViewModel_AssistedFactory newInstance(
      Provider<OcrRepository> ocrRepositoryProvider,
      Provider<TextToSpeechHelper> textToSpeechProvider) {
    // Swapping the two arguments would not compile, because their provider types differ.
    return new RecognizeTextViewModel_AssistedFactory(ocrRepositoryProvider, textToSpeechProvider);
  }
}
