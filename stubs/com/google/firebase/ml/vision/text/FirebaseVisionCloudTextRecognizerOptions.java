// Stand-in for Firebase ML Vision's FirebaseVisionCloudTextRecognizerOptions (not served here):
// carries the language hints (ISO 639-1 codes) to the recognizer.
package com.google.firebase.ml.vision.text;

import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionCloudTextRecognizerOptions {

    private final List<String> languageHints;

    private FirebaseVisionCloudTextRecognizerOptions(List<String> languageHints) {
        this.languageHints = languageHints;
    }

    public List<String> getLanguageHints() {
        return languageHints;
    }

    /**
     * This stub's builder only takes language hints; the real Firebase builder also offers
     * setModelType and enforceCertFingerprintMatch.
     */
    public static class Builder {
        private List<String> languageHints = new ArrayList<>();

        public Builder setLanguageHints(List<String> languageHints) {
            this.languageHints = new ArrayList<>(languageHints);
            return this;
        }

        public FirebaseVisionCloudTextRecognizerOptions build() {
            return new FirebaseVisionCloudTextRecognizerOptions(languageHints);
        }
    }
}
