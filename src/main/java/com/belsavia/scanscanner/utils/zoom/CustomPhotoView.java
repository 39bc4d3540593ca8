/*
 * Shows an image that can be pinch-zoomed by handing its drawing matrix to
 * CustomPhotoViewAttacher. Listeners and the zoom switch are kept in fields, so the attacher built
 * in init, on construction or on re-attach, is given the latest values. Scale types other than
 * MATRIX go to the attacher, or wait until one exists.
 */
package com.belsavia.scanscanner.utils.zoom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A pinch-zoom image view driven by CustomPhotoViewAttacher, which lets the pager take a swipe at
 * the image's edge. The attacher is rebuilt when the view is attached again, with the listeners
 * and zoom switch given before.
 */
public class CustomPhotoView extends AppCompatImageView {

    private CustomPhotoViewAttacher attacher;
    /**
     * Holds a non-matrix scale type requested while attacher is still null, as during the
     * superclass constructor; init applies it and clears it.
     */
    private ScaleType pendingScaleType;
    private PhotoViewAttacher.OnScaleChangeListener onScaleChangeListener;
    private OnLongClickListener onLongClickListener;
    private boolean zoomable = true;

    public CustomPhotoView(Context context) {
        this(context, null);
    }

    public CustomPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The view must draw through its matrix so that the attacher's zoom and pan are what
        // appear on screen.
        super.setScaleType(ScaleType.MATRIX);
        init();
    }

    private void init() {
        // Builds a new attacher only when there is none or the old one no longer holds this view,
        // then replays the stored listeners and zoom switch.
        if (attacher == null || attacher.getImageView() == null) {
            attacher = new CustomPhotoViewAttacher(this);
            attacher.setOnScaleChangeListener(onScaleChangeListener);
            attacher.setOnLongClickListener(onLongClickListener);
            attacher.setZoomable(zoomable);
        }
        if (pendingScaleType != null) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    public float getScale() {
        return attacher.getScale();
    }

    /**
     * Stored first so that an attacher built later on re-attach gets the same value; the two
     * listener setters below follow the same rule.
     */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        attacher.setZoomable(zoomable);
    }

    public void setOnScaleChangeListener(PhotoViewAttacher.OnScaleChangeListener listener) {
        onScaleChangeListener = listener;
        attacher.setOnScaleChangeListener(listener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
        attacher.setOnLongClickListener(listener);
    }

    /**
     * The view itself always draws through its matrix; any other type is the attacher's fit.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
        } else if (attacher != null) {
            attacher.setScaleType(scaleType);
        } else {
            pendingScaleType = scaleType;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Null only while the superclass constructor runs; otherwise the attacher recomputes its
        // matrix for the new image.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the attacher's hold on this view; onAttachedToWindow will build a fresh one if
        // needed.
        attacher.cleanup();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        // Runs before super so the attacher exists before the view is shown again.
        init();
        super.onAttachedToWindow();
    }
}
