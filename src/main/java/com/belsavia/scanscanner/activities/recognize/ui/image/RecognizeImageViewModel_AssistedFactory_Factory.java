/*
 * Dagger factory that produces RecognizeImageViewModel_AssistedFactory instances. The static
 * create stores the OcrRepository provider. Each get passes that same provider, unresolved, to
 * newInstance, which calls the package-private constructor.
 */
package com.belsavia.scanscanner.activities.recognize.ui.image;

import com.belsavia.scanscanner.utils.ocr.OcrRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecognizeImageViewModel_AssistedFactory_Factory implements Factory<RecognizeImageViewModel_AssistedFactory> {
  private final Provider<OcrRepository> ocrRepositoryProvider;

  public RecognizeImageViewModel_AssistedFactory_Factory(
      Provider<OcrRepository> ocrRepositoryProvider) {
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public RecognizeImageViewModel_AssistedFactory get() {
    // The provider itself is passed rather than its value, so the repository is fetched only
    // later, when a view model is created.
    return newInstance(ocrRepositoryProvider);
  }

  public static RecognizeImageViewModel_AssistedFactory_Factory create(
      Provider<OcrRepository> ocrRepositoryProvider) {
    return new RecognizeImageViewModel_AssistedFactory_Factory(ocrRepositoryProvider);
  }

  public static RecognizeImageViewModel_AssistedFactory newInstance(
      Provider<OcrRepository> ocrRepositoryProvider) {
    return new RecognizeImageViewModel_AssistedFactory(ocrRepositoryProvider);
  }
}
