/*
 * Receives auto-capture progress from ScannerView: rising values while the countdown runs, and 0
 * when it is cancelled.
 */
package me.pqpo.smartcropperlib.scan;

public interface ProgressListener {
    void progressCapture(float progressInPercents);
}
