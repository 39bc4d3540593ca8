/*
 * Turns single-finger strokes into down, move and up events in bitmap coordinates, and lets two
 * fingers zoom and pan by changing the image matrix. Each event first goes to a
 * ScaleGestureDetector, whose onScale multiplies zoom by the gesture factor, clamps it and scales
 * the matrix about the focus. When zoom returns to 1, the matrix snaps back to fitMatrix.
 * onTouchEvent tracks whether a stroke is open, closes it when a second finger lands, and pans by
 * the movement of the focus only while zoomed in. send maps view points to bitmap pixels through
 * the inverse of the current matrix.
 */
package com.belsavia.scanscanner.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for drawing: one finger draws, reported to the TouchInterface in bitmap pixels;
 * two fingers zoom (1x to 5x of the fitted image) and pan. Touches are ignored while disabled.
 */
public class ScaleImage extends AppCompatImageView {

    /**
     * Upper clamp for zoom, measured against the fitted image.
     */
    private static final float MAX_ZOOM = 5f;

    private TouchInterface touchInterface;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Holds the matrix saved at zoom 1 when a pinch starts; zooming back to 1 restores it exactly
     * and drops any pan.
     */
    private final Matrix fitMatrix = new Matrix();
    private float zoom = 1f;
    /**
     * True from ACTION_DOWN until a second finger, an up or a cancel ends the stroke.
     */
    private boolean drawing;
    /**
     * The last point sent, so a stroke cut off by a second finger ends where it was last drawn.
     */
    private float lastX, lastY;
    private float lastFocusX, lastFocusY;

    public ScaleImage(Context context) {
        this(context, null);
    }

    public ScaleImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With the MATRIX scale type the view draws through getImageMatrix, which this class edits
        // for zoom and pan.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the product to 1 to 5. For example, zoom 4 times factor 1.5 gives 6, held
                // at 5; zoom 1.2 times 0.5 gives 0.6, held at 1.
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                // At 1 the saved fit matrix is copied back, so scaling steps and pan leave no
                // drift.
                if (newZoom == 1f) {
                    setImageMatrix(new Matrix(fitMatrix));
                } else {
                    Matrix matrix = new Matrix(getImageMatrix());
                    // Scales by the ratio so the total becomes newZoom. For example, going from
                    // zoom 2 to 3 posts a scale of 1.5 about the fingers' focus.
                    matrix.postScale(newZoom / zoom, newZoom / zoom, detector.getFocusX(), detector.getFocusY());
                    setImageMatrix(matrix);
                }
                zoom = newZoom;
                return true;
            }
        });
    }

    public void setOnTouchInterface(TouchInterface touchInterface) {
        this.touchInterface = touchInterface;
    }

    /**
     * The current zoom relative to the fitted image.
     */
    public float getZoom() {
        return zoom;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled view pass the touch on.
        if (!isEnabled()) {
            return false;
        }
        // The detector gets every event, including stroke events, so it can follow the pointers.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing = true;
                // Action 0 opens a stroke at the finger's view position.
                send(0, event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger ends the stroke and starts zoom and pan.
                if (drawing) {
                    send(2, lastX, lastY);
                    drawing = false;
                }
                // Saves the fit only at zoom 1, because once zoomed the matrix also holds scale
                // and pan.
                if (zoom == 1f) {
                    fitMatrix.set(getImageMatrix());
                }
                // Panning starts from the new two-finger focus, so the second finger's landing
                // causes no jump.
                lastFocusX = focusX(event);
                lastFocusY = focusY(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    send(1, event.getX(), event.getY());
                } else if (event.getPointerCount() > 1 && zoom > 1f) {
                    float fx = focusX(event);
                    float fy = focusY(event);
                    Matrix matrix = new Matrix(getImageMatrix());
                    matrix.postTranslate(fx - lastFocusX, fy - lastFocusY);
                    setImageMatrix(matrix);
                    lastFocusX = fx;
                    lastFocusY = fy;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Refocuses on the fingers that stay down, so the next move does not jump by the
                // lifted finger's share.
                lastFocusX = focusX(event);
                lastFocusY = focusY(event);
                break;
            case MotionEvent.ACTION_UP:
            // A cancel also closes an open stroke, so the listener still gets action 2.
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    send(2, event.getX(), event.getY());
                    drawing = false;
                }
                break;
        }
        // Every event is consumed while enabled, so later moves and ups keep coming to this view.
        return true;
    }

    // Mean position of the fingers that stay down.
    private static float focusX(MotionEvent event) {
        return focus(event, true);
    }

    private static float focusY(MotionEvent event) {
        return focus(event, false);
    }

    private static float focus(MotionEvent event, boolean x) {
        // During ACTION_POINTER_UP the lifting pointer is still in the event, so its index is
        // skipped. For example, with three fingers down and one lifting, this gives the mean of
        // the other two.
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip) continue;
            sum += x ? event.getX(i) : event.getY(i);
            count++;
        }
        // With no pointers counted, it returns 0 instead of dividing by zero.
        return count == 0 ? 0 : sum / count;
    }

    private void send(int action, float x, float y) {
        // Recorded before the listener check, so the stroke's end point is known even with no
        // listener.
        lastX = x;
        lastY = y;
        if (touchInterface == null) return;
        // Padding is subtracted first because the image matrix applies inside the padding.
        float[] point = {x - getPaddingLeft(), y - getPaddingTop()};
        Matrix inverse = new Matrix();
        // The inverse matrix maps view points to bitmap pixels. For example, at scale 2 with no
        // translation, view point (200,100) becomes (100,50).
        getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        // The scale passed is zoom, not the full matrix scale, so it is 1 at the fitted size.
        touchInterface.touch(action, point[0], point[1], zoom);
    }

    public interface TouchInterface {
        /**
         * @param action 0 down, 1 move, 2 up
         * @param x      x in bitmap pixels
         * @param y      y in bitmap pixels
         * @param scale  the zoom relative to the fitted image
         */
        void touch(int action, float x, float y, float scale);
    }
}
