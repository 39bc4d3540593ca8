/*
 * Callbacks that hand over a rectangle with its points, or report a bounds error.
 */
package com.belsavia.scanscanner.listeners;

import android.graphics.Point;
import android.graphics.Rect;

public interface BoundsViewListener {
    void onBounds(Rect roundRect, Point[] points);

    void onBoundsError(boolean drawAnimation);
}
