// Stand-in for Firebase ML Vision's FirebaseVisionText (not served here): the recognized text.
package com.google.firebase.ml.vision.text;

public class FirebaseVisionText {

    private final String text;

    public FirebaseVisionText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
