/*
 * Declares the hook through which the dependency graph injects RecognizeLanguagesListFragment.
 */
package com.belsavia.scanscanner.activities.recognize.ui.languages;

public interface RecognizeLanguagesListFragment_GeneratedInjector {
  void injectRecognizeLanguagesListFragment(
      RecognizeLanguagesListFragment recognizeLanguagesListFragment);
}
