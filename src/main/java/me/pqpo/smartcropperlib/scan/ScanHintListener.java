/*
 * Single-method callback through which ScannerView reports the hint chosen on a draw.
 */
package me.pqpo.smartcropperlib.scan;

@FunctionalInterface
public interface ScanHintListener {
    void displayHint(ScanHint hint);
}
