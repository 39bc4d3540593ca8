package com.belsavia.scanscanner.utils;

/**
 * Holds a start angle and an end angle in degrees; code in the same package can still assign the
 * fields directly.
 */
public class RotationSettings {
    float fromDegrees;
    float toDegrees;

    public RotationSettings(float fromDegrees, float toDegrees) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
    }

    public float getFromDegrees() {
        return fromDegrees;
    }

    public float getToDegrees() {
        return toDegrees;
    }
}
