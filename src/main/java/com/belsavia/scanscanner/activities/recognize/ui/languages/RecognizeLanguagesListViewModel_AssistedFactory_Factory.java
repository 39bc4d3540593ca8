/*
 * Dagger factory for RecognizeLanguagesListViewModel_AssistedFactory. The static create captures
 * the OcrRepository provider, get delegates to newInstance, and newInstance builds the assisted
 * factory around that provider.
 */
package com.belsavia.scanscanner.activities.recognize.ui.languages;

import com.belsavia.scanscanner.utils.ocr.OcrRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecognizeLanguagesListViewModel_AssistedFactory_Factory implements Factory<RecognizeLanguagesListViewModel_AssistedFactory> {
  private final Provider<OcrRepository> ocrRepositoryProvider;

  public RecognizeLanguagesListViewModel_AssistedFactory_Factory(
      Provider<OcrRepository> ocrRepositoryProvider) {
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public RecognizeLanguagesListViewModel_AssistedFactory get() {
    // Each get returns a new assisted factory, but all of them share the one stored provider. It
    // is handed over without calling get on it.
    return newInstance(ocrRepositoryProvider);
  }

  public static RecognizeLanguagesListViewModel_AssistedFactory_Factory create(
      Provider<OcrRepository> ocrRepositoryProvider) {
    return new RecognizeLanguagesListViewModel_AssistedFactory_Factory(ocrRepositoryProvider);
  }

  public static RecognizeLanguagesListViewModel_AssistedFactory newInstance(
      Provider<OcrRepository> ocrRepositoryProvider) {
    return new RecognizeLanguagesListViewModel_AssistedFactory(ocrRepositoryProvider);
  }
}
