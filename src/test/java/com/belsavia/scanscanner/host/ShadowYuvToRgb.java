// Host part for RenderScript's ScriptIntrinsicYuvToRGB (no native RenderScript under Robolectric):
// converts the input allocation's NV21 bytes into the output allocation's ARGB pixels, with the
// BT.601 video-range formulas the intrinsic uses. Used with ShadowRsAllocation.
package com.belsavia.scanscanner.host;

import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicYuvToRGB;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(ScriptIntrinsicYuvToRGB.class)
public class ShadowYuvToRgb {

    private Allocation input;

    @Implementation
    protected void setInput(Allocation input) {
        this.input = input;
    }

    @Implementation
    protected void forEach(Allocation output) {
        byte[] nv21 = ((ShadowRsAllocation) Shadow.extract(input)).bytes;
        int width = output.getType().getX(), height = output.getType().getY();
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = 1192 * Math.max((nv21[y * width + x] & 0xff) - 16, 0);
                int uv = width * height + (y / 2) * width + (x / 2) * 2;
                int v = (nv21[uv] & 0xff) - 128, u = (nv21[uv + 1] & 0xff) - 128;
                int r = clamp((c + 1634 * v) >> 10);
                int g = clamp((c - 833 * v - 400 * u) >> 10);
                int b = clamp((c + 2066 * u) >> 10);
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        ((ShadowRsAllocation) Shadow.extract(output)).argb = argb;
    }

    private static int clamp(int value) {
        return Math.min(Math.max(value, 0), 255);
    }
}
