/*
 * Callback that ScannerView calls when its auto-capture countdown finishes, asking for a photo.
 */
package me.pqpo.smartcropperlib.scan;

public interface AutoCropImageListener {
    void takePhoto();
}
