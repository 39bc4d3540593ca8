/*
 * Recolours a bitmap with a 4x5 colour matrix chosen by filter type, saturation and brightness,
 * drawing it through a Paint onto a canvas. The black-and-white type reuses the grayscale matrix
 * and then thresholds the target's pixels to pure black or white. Callers pass in their own
 * matrices, paint and canvas, so those objects are reused and overwritten on every call.
 */
package com.belsavia.scanscanner.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ImageFilters {

    public static final int TYPE_ORIGINAL = 0;
    public static final int TYPE_GRAY_SCALE = 1;
    public static final int TYPE_SEPIA = 2;
    public static final int TYPE_INVERT = 3;
    public static final int TYPE_BLACK_AND_WHITE = 4;

    /**
     * Sepia warmth offset: adds 2 × saturation × 30 to red and saturation × 30 to green, so with
     * saturation 1 that is +60 red, +30 green and nothing added to blue.
     */
    private static final int DEPTH = 30;

    /**
     * Red values above 120 become white; values of 120 or below become black.
     */
    private static final int THRESHOLD = 120;

    @IntDef({TYPE_ORIGINAL, TYPE_GRAY_SCALE, TYPE_SEPIA, TYPE_INVERT, TYPE_BLACK_AND_WHITE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageMaskTypes {
    }

    /**
     * The intensity value only decides whether tempMatrix is applied. When intensity is not 1,
     * tempMatrix is pre-concatenated, so the caller must already have filled it. The threshold
     * step runs on target, so it only sees the gray result if canvas draws into target.
     */
    public static void applyEffects(Bitmap source, Bitmap target, Canvas canvas, float saturation, int brightness, float intensity, int type, ColorMatrix colorMatrix, ColorMatrix tempMatrix, Paint paint) {

        // Black and white is drawn as grayscale first, so all three channels are equal before the
        // threshold step reads just the red channel.
        float[] colorMatrixValues = getColorMatrixValues(type == TYPE_BLACK_AND_WHITE ? TYPE_GRAY_SCALE : type, saturation, brightness);

        colorMatrix.set(colorMatrixValues);
        if (intensity != 1) {
            colorMatrix.preConcat(tempMatrix);
        }

        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(source, 0, 0, paint);
        if (type == TYPE_BLACK_AND_WHITE) {
            setThreshold(target);
        }
    }

    /**
     * Rows are R, G, B and A outputs; each row is multiplied by (R, G, B, A, 1). Alpha always
     * passes through unchanged. Any unknown type falls through to sepia.
     */
    private static float[] getColorMatrixValues(int type, float saturation, int brightness) {
        switch (type) {
            // Each output channel is saturation/3 × (R+G+B) + brightness. For example, with
            // saturation 1 and brightness 0, the pixel (90,120,150) becomes (120,120,120).
            case TYPE_GRAY_SCALE:
                return new float[]
                        {saturation / 3f, saturation / 3f, saturation / 3f, 0, brightness
                                , saturation / 3f, saturation / 3f, saturation / 3f, 0, brightness
                                , saturation / 3f, saturation / 3f, saturation / 3f, 0, brightness
                                , 0, 0, 0, 1, 0};

            // Each channel becomes saturation × (255 − c) + brightness. With saturation 1 and
            // brightness 0, a red value of 200 becomes 55.
            case TYPE_INVERT:
                return new float[]
                        {-saturation, 0, 0, 0, saturation * 255 + brightness
                                , 0, -saturation, 0, 0, saturation * 255 + brightness
                                , 0, 0, -saturation, 0, saturation * 255 + brightness
                                , 0, 0, 0, 1, 0};

            case TYPE_SEPIA:
            default:
                return new float[]
                        {saturation / 3f, saturation / 3f, saturation / 3f, 0, 2 * saturation * DEPTH + brightness
                                , saturation / 3f, saturation / 3f, saturation / 3f, 0, saturation * DEPTH + brightness
                                , saturation / 3f, saturation / 3f, saturation / 3f, 0, brightness
                                , 0, 0, 0, 1, 0};
            // Scales each channel by saturation and adds brightness; saturation 1 with brightness
            // 0 gives the identity.
            case TYPE_ORIGINAL:
                return new float[]
                        {saturation, 0, 0, 0, brightness
                                , 0, saturation, 0, 0, brightness
                                , 0, 0, saturation, 0, brightness
                                , 0, 0, 0, 1, 0};
        }
    }

    private static void setThreshold(Bitmap bmpOriginal) {
        int width = bmpOriginal.getWidth();
        int height = bmpOriginal.getHeight();
        int[] pixels = new int[width * height];
        bmpOriginal.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < height * width; i++) {
            // A red value of 121 maps to white and 120 maps to black; the result is fully opaque
            // either way.
            pixels[i] = (Color.red(pixels[i]) > THRESHOLD) ? Color.WHITE : Color.BLACK;
        }
        // and set the modified pixels to the output
        bmpOriginal.setPixels(pixels, 0, width, 0, 0, width, height);
    }

}
