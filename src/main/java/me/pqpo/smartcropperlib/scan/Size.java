/*
 * Mutable width and height pair that ScannerView updates in place with each camera frame's
 * dimensions.
 */
package me.pqpo.smartcropperlib.scan;

public class Size {
    public int width;
    public int height;

    Size(){};
}
