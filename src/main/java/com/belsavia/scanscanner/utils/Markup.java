/*
 * Lets the user paint or erase a markup mask over an image shown in a ScaleImage, using touch
 * callbacks. Three stacked drawables hold the original image, a persistent mask and a scratch
 * layer. A stroke in progress is drawn on the scratch layer and merged into the mask, at the
 * current alpha, when the touch ends. onCreate must run before any other method, because it
 * creates the canvases, paints and layers they use.
 */
package com.belsavia.scanscanner.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;

import com.belsavia.scanscanner.customview.ScaleImage;

public class Markup implements ScaleImage.TouchInterface {

    /**
     * Draws onto the persistent mask bitmap (layer 1).
     */
    private Canvas maskCanvas;
    /**
     * Draws onto the scratch bitmap (layer 2), which holds only the current stroke preview or the
     * eraser cursor.
     */
    private Canvas tempCanvas;
    private BitmapDrawable[] mLayers = new BitmapDrawable[3];


    private Paint drawPaint;
    private Paint erasePaint;
    private Paint circlePaint;

    private boolean isDrawing;
    private boolean isMoved;
    private float lastX;
    private float lastY;
    /**
     * Longest side of the original in pixels, used to scale brush width to the image.
     */
    private int maxSizeOfBitmap;
    private boolean isDrawingMode;
    /**
     * Stroke opacity, 0–255; it is applied to the preview layer and used when a stroke is merged
     * into the mask.
     */
    private int currentAlpha = 255;

    /**
     * clear current markup
     */
    public void clearAll() {
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mLayers[1].invalidateSelf();
    }

    /**
     * @return the mask bitmap
     */
    public Bitmap getMaskBitmap() {
        return mLayers[1].getBitmap();
    }


    public void onCreate(Context context, ScaleImage iv_image, Bitmap original, String path) {
        // A saved mask is reused only if it decodes and matches the original's exact size;
        // otherwise a blank transparent mask is created. It is decoded as mutable so a Canvas can
        // draw on it.
        maxSizeOfBitmap = Math.max(original.getWidth(), original.getHeight());
        Bitmap mask = null;
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            mask = BitmapFactory.decodeFile(path, options);
        }
        if (mask == null || mask.getWidth() != original.getWidth() || mask.getHeight() != original.getHeight()) {
            mask = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Bitmap blankMask = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);

        mLayers[0] = new BitmapDrawable(context.getResources(), original);
        mLayers[1] = new BitmapDrawable(context.getResources(), mask);

        mLayers[2] = new BitmapDrawable(context.getResources(), blankMask);

        LayerDrawable layerDrawable = new LayerDrawable(mLayers);

        iv_image.setImageDrawable(layerDrawable);

        maskCanvas = new Canvas(mask);
        tempCanvas = new Canvas(blankMask);

        isDrawingMode = true;

        drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);

        // The CLEAR mode makes strokes with this paint cut transparent holes in the mask.
        erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);

        // Semi-transparent white circle that shows the eraser position on the scratch layer.
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setAlpha(100);

        iv_image.setOnTouchInterface(this);

    }

    /**
     * Set alpha of markup
     *
     * @param progress
     */
    public void setAlpha(int progress) {
        currentAlpha = progress;
        // The scratch layer shows at markup alpha, so the preview matches how the stroke will look
        // once merged.
        mLayers[2].setAlpha(progress);
    }

    /**
     * Set drawing color
     *
     * @param color
     */
    public void setColor(int color) {
        isDrawingMode = true;
        drawPaint.setColor(color);
        mLayers[2].setAlpha(currentAlpha);
    }

    /**
     * Set to erase mode
     */
    public void setEraseMode() {
        isDrawingMode = false;
        // The eraser cursor must show at its own alpha of 100, so the scratch layer is made fully
        // opaque.
        mLayers[2].setAlpha(255);
    }

    @Override
    public void touch(int action, float x, float y, float scale) {
        // Brush width stays the same on screen across zoom levels. For a 2000-pixel image at scale
        // 2 it is 2000 / 50 = 40 image pixels.
        float sizeOfBrush = maxSizeOfBitmap / (25 * scale);
        switch (action) {
            case 0: // touch started
                drawPaint.setStrokeWidth(sizeOfBrush);
                erasePaint.setStrokeWidth(sizeOfBrush);
                lastX = x;
                lastY = y;
                isDrawing = true;
                isMoved = false;
                break;
            case 1: // touch moved
                // Move events that arrive with no preceding start are ignored.
                if (isDrawing) {
                    isMoved = true;
                    // The mask is cleared along the path in both modes, so in drawing mode the new
                    // stroke replaces what was under it instead of stacking alpha on it.
                    maskCanvas.drawLine(lastX, lastY, x, y, erasePaint);
                    if (isDrawingMode) {
                        tempCanvas.drawLine(lastX, lastY, x, y, drawPaint);
                    } else {
                        // In erase mode the scratch layer keeps only one cursor circle at the
                        // latest point.
                        tempCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        tempCanvas.drawCircle(x, y, sizeOfBrush / 2, circlePaint);
                    }
                    lastX = x;
                    lastY = y;
                    mLayers[1].invalidateSelf();
                    mLayers[2].invalidateSelf();
                }
                break;
            case 2: // touch ended
                // A tap with no movement changes nothing.
                if (isMoved) {
                    if (isDrawingMode) {
                        drawPaint.setAlpha(currentAlpha);
                        // Merges the finished stroke into the mask, using the paint's alpha as the
                        // stroke opacity.
                        maskCanvas.drawBitmap(mLayers[2].getBitmap(), 0, 0, drawPaint);
                        // Restores full opacity so the next stroke preview on the scratch layer
                        // draws solid.
                        drawPaint.setAlpha(255);
                        mLayers[1].invalidateSelf();
                    }
                    tempCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    mLayers[2].invalidateSelf();
                }
                isDrawing = false;
                break;
        }
    }

}
