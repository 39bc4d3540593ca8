/*
 * Hints that ScannerView reports to tell the user how to reach an automatic capture.
 */
package me.pqpo.smartcropperlib.scan;

public enum ScanHint {
        MOVE_AWAY,
        MOVE_CLOSER,
        FIND_RECT,
        ADJUST_ANGLE,
        CAPTURING_IMAGE,
        MOVE_TO_MANUAL,
        NO_MESSAGE
}
