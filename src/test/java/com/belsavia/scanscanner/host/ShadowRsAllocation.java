// Host part for RenderScript allocations (Robolectric runs RenderScript without its native side,
// so no data moves): the allocation keeps the bytes copied in and the ARGB pixels a script wrote,
// and copies those pixels into a bitmap. Used with ShadowYuvToRgb for the camera frames' NV21 to
// bitmap conversion in me.pqpo.smartcropperlib.scan.BitmapUtils.
package com.belsavia.scanscanner.host;

import android.graphics.Bitmap;
import android.renderscript.Allocation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Allocation.class)
public class ShadowRsAllocation {

    byte[] bytes;
    int[] argb;

    @Implementation
    protected void copyFrom(byte[] data) {
        bytes = data.clone();
    }

    @Implementation
    protected void copyTo(Bitmap bitmap) {
        if (argb != null) {
            bitmap.setPixels(argb, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }
}
