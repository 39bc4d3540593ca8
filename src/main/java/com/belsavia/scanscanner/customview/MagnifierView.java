/*
 * Shows a round magnifying lens over an image. setBitmap() supplies the picture and its base
 * scale. showMagnifier() and drawMagnifier() rebuild the image matrix so a focus point lands at
 * the view's center. onDraw() erases everything outside a circle, then strokes an outer ring and a
 * small center ring. The view sits in a FrameLayout and switches between start and end gravity to
 * stay away from the touch point. showMagnifier() must run before drawMagnifier(), because it
 * creates magnifierInWindow.
 */
package com.belsavia.scanscanner.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

import com.belsavia.scanscanner.R;

public class MagnifierView extends AppCompatImageView {

    static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    private static final float DEFAULT_ZOOM = 2.0f;
    /**
     * This is 2.5dp rounded to whole pixels. For example, a density of 2 gives 5px.
     */
    static final int DEFAULT_BORDER_STROKE_WIDTH = Math.round(DENSITY * 2.5f);
    private static final int DEFAULT_STROKE_COLOR = Color.WHITE;
    int strokeWidth;
    float zoom;
    Paint paint;
    Paint clearPaint;
    Paint blackPaint;
    Path path;
    float scaleX;
    float scaleY;

    Bitmap previewBitmap;

    /**
     * The view's window bounds grown on every side by 20% of its width. It is computed once, on
     * the first show; touches inside it push the lens to the other side.
     */
    RectF magnifierInWindow;

    /**
     * True while the gravity is START. It keeps layout requests to the moments when the side
     * actually changes.
     */
    boolean alignLeft = true;

    public MagnifierView(Context context) {
        super(context);
        init(context, null);
    }

    public MagnifierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MagnifierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The path is built once: a full-view rectangle counter-clockwise plus a lens circle
     * clockwise. Because the windings are opposite, the default non-zero fill rule leaves the
     * circle as a hole, so clearPaint erases only the area outside the lens.
     */
    private void createPath(float radius) {
        if (path == null) {
            path = new Path();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CCW);
            path.addCircle(radius, radius, radius - (float) strokeWidth /2, Path.Direction.CW);
        }
    }

    private void moveMagnifierPosition(float xPosition, float yPosition,int xFocus,int yFocus) {
        // A touch inside the guarded area moves the lens to END, and a touch outside moves it back
        // to START. The alignLeft check stops a layout request being made on every move.
        if (magnifierInWindow.contains(xPosition,yPosition))
        {
            if (alignLeft)
            {
                ((FrameLayout.LayoutParams)getLayoutParams()).gravity = Gravity.END;
                alignLeft = false;
                requestLayout();
            }
        }
        else
        {
            if (!alignLeft)
            {
                ((FrameLayout.LayoutParams)getLayoutParams()).gravity = Gravity.START;
                requestLayout();
                alignLeft = true;
            }

        }
        // zoom the image and center it on the focus point
        float[] f = new float[9];
        Matrix oldMatrix = getImageMatrix();
        oldMatrix.getValues(f);

        // Entries other than scale and translation are kept from the current matrix.
        f[Matrix.MSCALE_X] = scaleX*zoom;
        f[Matrix.MSCALE_Y] = scaleY*zoom;
        // xFocus is expected in base-scaled pixels. For example, with scaleX 0.5, image pixel 60
        // gives xFocus 30; with zoom 2 and width 200, the translation is 100 - 60 = 40, and 60 *
        // 0.5 * 2 + 40 = 100, the center.
        f[Matrix.MTRANS_X] = ((float) getWidth() / 2) - (xFocus * (zoom));
        f[Matrix.MTRANS_Y] = ((float) getHeight() / 2) - (yFocus * (zoom));

        Matrix newMatrix = oldMatrix;
        newMatrix.setValues(f);
        setImageMatrix(newMatrix);

        invalidate();
    }

    public void drawMagnifier(float x, float y,int xFocus,int yFocus) {
        moveMagnifierPosition(x, y,xFocus,yFocus);
    }

    public void hideMagnifier() {
        setVisibility(View.INVISIBLE);
    }

    void init(Context context, AttributeSet attrs) {
        // The lens starts invisible and appears only when showMagnifier() is called.
        hideMagnifier();
        int magnifierStrokeColor = DEFAULT_STROKE_COLOR;

        if (attrs != null) {
            // Indices 0, 1 and 2 are the first three styleable entries, read as stroke color,
            // stroke width and zoom. Any missing entry falls back to its default.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MagnifierView);
            magnifierStrokeColor = a.getColor(0, DEFAULT_STROKE_COLOR);
            strokeWidth = a.getDimensionPixelSize(1, DEFAULT_BORDER_STROKE_WIDTH);
            zoom = a.getFloat(2, DEFAULT_ZOOM);
            a.recycle();
        } else {
            strokeWidth = DEFAULT_BORDER_STROKE_WIDTH;
            zoom = DEFAULT_ZOOM;
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(magnifierStrokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setColor(Color.TRANSPARENT);

        blackPaint = new Paint();
        blackPaint.setColor(Color.BLACK);
        // A software layer gives the view its own offscreen buffer, so the CLEAR path leaves
        // transparent pixels there.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float widthHalf = (float) getWidth() / 2;
        // Drawing order matters. First a black disc, so gaps in the bitmap inside the lens show
        // black; then the image; then the outside is cleared; then the rings. The width is used
        // for both center coordinates, so the view is treated as a square.
        canvas.drawCircle(widthHalf, widthHalf, widthHalf - (float) strokeWidth /2, blackPaint);
        super.onDraw(canvas);
        createPath(widthHalf);
        canvas.drawPath(path, clearPaint);
        canvas.drawCircle(widthHalf, widthHalf, widthHalf - (float) strokeWidth /2, paint);
        // The center ring's radius is 15% of half the width. For example, a width of 200 gives 100
        // * 0.15 = 15px.
        canvas.drawCircle(widthHalf, widthHalf, widthHalf*0.15f, paint);
    }

    /**
     * The previous bitmap is recycled after the new one is installed, so the view takes ownership
     * of each bitmap passed in.
     */
    public void setBitmap(Bitmap bitmap,float scaleX, float scaleY) {
        setImageBitmap(bitmap);
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
        previewBitmap = bitmap;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        paint.setColor(strokeColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(strokeWidth);
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public void showMagnifier(float x, float y,int xFocus,int yFocus) {
        // Worked example: a window position of (10, 50) and a measured width of 100 give an offset
        // of 20, so the rectangle is (-10, 30, 130, 170). The x and y passed to later calls are
        // compared with it in window coordinates.
        if (magnifierInWindow == null)
        {
            int[] coords = new int[2];
            getLocationInWindow(coords);
            int size = getMeasuredWidth();
            int offsetSize = Math.round(size*0.2f);
            magnifierInWindow = new RectF(coords[0]-offsetSize,coords[1]-offsetSize,coords[0]+size+offsetSize,coords[1]+size+offsetSize);
        }
        moveMagnifierPosition(x, y,xFocus,yFocus);
        setVisibility(View.VISIBLE);
    }
}
