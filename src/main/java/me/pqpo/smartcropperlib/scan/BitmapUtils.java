/*
 * Converts a camera-library frame of NV21 bytes into an ARGB_8888 Bitmap using RenderScript's
 * YUV-to-RGB intrinsic. getBitmap allocates the bitmap and has the private helper produce a filled
 * output allocation. It then copies that allocation into the bitmap and destroys it. The helper
 * gets the shared RenderScript context, which is created lazily on the first call.
 */
package me.pqpo.smartcropperlib.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

import com.otaliastudios.cameraview.frame.Frame;

class BitmapUtils {

    /**
     * Created on first use and kept afterwards; getRenderScript is synchronized so concurrent
     * worker threads create only one context.
     */
    private static RenderScript sRenderScript;

    private static synchronized RenderScript getRenderScript(Context context) {
        if (sRenderScript == null) {
            sRenderScript = RenderScript.create(context);
        }
        return sRenderScript;
    }

    static Bitmap getBitmap(Context context, Frame frame) {
        com.otaliastudios.cameraview.size.Size size = frame.getSize();
        // The cast requires the frame's data to be a byte array; any other data type throws
        // ClassCastException here.
        byte[] bytes = (byte[]) frame.getData();

        // Returns null rather than throwing when the frame has no size or no data, so callers must
        // check the result.
        if (size == null || bytes == null) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        Allocation allocation = renderScriptNV21ToRGBA8888(context, size.getWidth(), size.getHeight(), bytes);
        // The bitmap has the allocation's x and y dimensions, so copyTo fills it exactly. The
        // allocation is destroyed right away because only the bitmap is returned.
        allocation.copyTo(bitmap);
        allocation.destroy();
        return bitmap;
    }

    /**
     * The input is one flat byte buffer the length of the whole NV21 array. The output is width x
     * height RGBA. One RenderScript context is shared by all calls.
     */
    private static Allocation renderScriptNV21ToRGBA8888(Context context, int width, int height, byte[] nv21) {
        RenderScript rs = getRenderScript(context);
        ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));

        // The input is a one-dimensional U8 buffer in NV21 layout, so a 4x2 frame needs 12 bytes:
        // 8 of luma and 4 of interleaved chroma.
        Type.Builder yuvType = new Type.Builder(rs, Element.U8(rs)).setX(nv21.length);
        Allocation in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);

        Type.Builder rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height);
        Allocation out = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);

        in.copyFrom(nv21);

        yuvToRgbIntrinsic.setInput(in);
        yuvToRgbIntrinsic.forEach(out);
        in.destroy();
        yuvToRgbIntrinsic.destroy();
        return out;
    }
}
