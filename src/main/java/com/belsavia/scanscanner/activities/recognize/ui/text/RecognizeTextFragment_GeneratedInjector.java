/*
 * Declares the hook through which the dependency graph injects RecognizeTextFragment.
 */
package com.belsavia.scanscanner.activities.recognize.ui.text;

public interface RecognizeTextFragment_GeneratedInjector {
  void injectRecognizeTextFragment(RecognizeTextFragment recognizeTextFragment);
}
