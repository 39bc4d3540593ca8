/*
 * Declares the method through which a RecognizeActivity gets its dependencies injected.
 */
package com.belsavia.scanscanner.activities.recognize;

public interface RecognizeActivity_GeneratedInjector {
  void injectRecognizeActivity(RecognizeActivity recognizeActivity);
}
