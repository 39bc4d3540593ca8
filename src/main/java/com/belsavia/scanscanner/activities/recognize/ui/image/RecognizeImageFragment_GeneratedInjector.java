/*
 * Declares the hook through which the dependency graph injects RecognizeImageFragment.
 */
package com.belsavia.scanscanner.activities.recognize.ui.image;

public interface RecognizeImageFragment_GeneratedInjector {
  void injectRecognizeImageFragment(RecognizeImageFragment recognizeImageFragment);
}
