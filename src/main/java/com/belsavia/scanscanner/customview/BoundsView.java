/*
 * Draws a four-corner selection quadrilateral over an ImageView and lets the user drag one corner,
 * one edge or the whole shape inside the on-screen bounds of the displayed image. imageWasUpdated
 * derives those bounds (limitRect) from the ImageView's image matrix, view scale, margins and
 * rotation, and places or rescales the points. It runs on attach, from setImageView, setLifecycle
 * and setPoints, and on layout changes of the ImageView while the lifecycle is resumed. On
 * ACTION_DOWN, onTouch records what was grabbed in currentCorner, currentEdge or lastX/lastY, and
 * ACTION_MOVE then acts on it while an optional MagnifierView is fed the bitmap and the touched
 * position. sendResult maps the points back into bitmap pixels and reports either a bounding Rect
 * with the points or an error to a BoundsViewListener. Both setImageView and setLifecycle must
 * have been called, with FrameLayout params and a BitmapDrawable on the ImageView, before anything
 * is drawn or handled.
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
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.listeners.BoundsViewListener;

@SuppressWarnings("unused")
public class BoundsView extends View implements View.OnTouchListener, View.OnLayoutChangeListener, LifecycleObserver {

    final static int DEFAULT_BORDER_COLOR = Color.RED;
    final static int DEFAULT_CORNER_COLOR = Color.RED;
    /**
     * These pixel sizes are computed once, when the class loads, from the system display density
     * rather than the view's own context; at density 2.0 the 24 dp touch radius becomes 48 px.
     */
    final static int DEFAULT_TOUCH_RADIUS = dpTopPx(24);
    final static int DEFAULT_CORNER_RADIUS = dpTopPx(8);
    /**
     * Alpha out of 255, shared by the dark shade outside the selection and the red tint shown when
     * the shape is not convex.
     */
    final static int BACKGROUND_ALPHA = 50;
    final static int DEFAULT_EDGE_CURSOR_WIDTH = dpTopPx(40);
    final static int DEFAULT_BORDER_STROKE_WIDTH = dpTopPx(1);

    /**
     * Holds the outside listener, because setOnTouchListener is overridden to only store it;
     * onTouch forwards each event to it, but only while the view is enabled and ready.
     */
    View.OnTouchListener onTouchListener;
    MagnifierView magnifierView;
    ImageView imageView;
    Bitmap imageBitmap;
    /**
     * After a reset, the corners are ordered top-left, top-right, bottom-right, bottom-left, and
     * edge i always joins point i to point (i + 1) % 4. The slots stay null until one of the
     * updateBounds methods fills them.
     */
    Point[] points = new Point[4];
    Paint borderPaint, backgroundPaint, errorPaint, cornerPaint;
    int touchCornerRadius;
    int cornerRadius;


    /**
     * Pending corners in bitmap pixels from setPoints; they are consumed once by
     * updateBoundsWithDefaultPoints and then set back to null.
     */
    Point[] defaultPoints;
    boolean isActive;
    /**
     * Written by onDraw and read by sendResult, so a result reflects the shape as it was last
     * drawn.
     */
    boolean isPathConvex;
    boolean needResetBounds;
    float edgeCursorWidth;
    /**
     * Offset between the finger and the grabbed corner or edge start at ACTION_DOWN, subtracted on
     * every move so the point does not jump under the finger.
     */
    float deltaX, deltaY;
    float lastX, lastY;
    /**
     * Both hold -1 when nothing of that kind is grabbed; ACTION_MOVE branches on these values.
     */
    int currentCorner;
    int currentEdge;
    /**
     * On-screen rectangle of the displayed image in this view's coordinates; every drag is clamped
     * to it.
     */
    Rect limitRect;
    Path path;
    Path externalPath;
    /**
     * Indices of the extreme points on each side, filled by findPolygonMargins and used to clamp
     * whole-shape drags and to build the result rectangle.
     */
    int leftPointIndex, topPointIndex, rightPointIndex, bottomPointIndex;

    Lifecycle mLifecycle;

    /**
     * Rounds dp times system density, e.g. 8 dp at density 1.5 gives 12 px.
     */
    private static int dpTopPx(float dpValue) {
        return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    public BoundsView(Context context) {
        super(context);
        init(context, null);
    }

    public BoundsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BoundsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Style attributes override the defaults only when inflated from XML; the typed array is
     * recycled once read.
     */
    void init(Context context, AttributeSet attrs) {

        int borderColor;
        int cornerColor;
        int borderStrokeWidth;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoundsView);
            borderColor = a.getColor(R.styleable.BoundsView_go_border_color, DEFAULT_BORDER_COLOR);
            cornerColor = a.getColor(R.styleable.BoundsView_go_corner_color, DEFAULT_CORNER_COLOR);
            borderStrokeWidth = a.getDimensionPixelSize(R.styleable.BoundsView_go_border_stroke_width, DEFAULT_BORDER_STROKE_WIDTH);
            cornerRadius = a.getDimensionPixelSize(R.styleable.BoundsView_go_corner_radius, DEFAULT_CORNER_RADIUS);
            touchCornerRadius = a.getDimensionPixelSize(R.styleable.BoundsView_go_touch_corner_radius, DEFAULT_TOUCH_RADIUS);
            edgeCursorWidth = a.getDimensionPixelSize(R.styleable.BoundsView_go_edge_cursor_width, DEFAULT_EDGE_CURSOR_WIDTH);
            a.recycle();
        } else {
            borderColor = DEFAULT_BORDER_COLOR;
            cornerColor = DEFAULT_CORNER_COLOR;
            borderStrokeWidth = DEFAULT_BORDER_STROKE_WIDTH;
            cornerRadius = DEFAULT_CORNER_RADIUS;
            touchCornerRadius = DEFAULT_TOUCH_RADIUS;
            edgeCursorWidth = DEFAULT_EDGE_CURSOR_WIDTH;
        }

        limitRect = new Rect();
        path = new Path();
        externalPath = new Path();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderStrokeWidth);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.argb(BACKGROUND_ALPHA, 0, 0, 0));

        errorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        errorPaint.setColor(Color.argb(BACKGROUND_ALPHA, 255, 0, 0));

        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setColor(cornerColor);
        // A stroke twice the corner radius with round caps makes the edge cursor lines drawn with
        // this paint as thick as the filled corner circles.
        cornerPaint.setStrokeWidth(cornerRadius * 2);
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);


        // Registers through super because this class's own setOnTouchListener only stores the
        // outside listener.
        super.setOnTouchListener(this);
    }

    /**
     * Draws a bar edgeCursorWidth long centred on the edge midpoint and lying along the edge. The
     * bar is skipped when the edge is not longer than the bar plus four corner radii, so it never
     * overlaps the corner circles; with a width of 40 and a radius of 8 the edge must exceed 72.
     */
    private void drawEdgeCursor(Canvas canvas, float x1, float y1, float x2, float y2) {

        float length = (float) getDistance(x1, y1, x2, y2);

        if (edgeCursorWidth + cornerRadius * 4 < length) {
            // dx is the bar's x extent along the edge, and x3 is the midpoint moved back by half
            // of it; for x1 0, x2 200 on a flat edge, dx is 40 and the bar runs from 80 to 120.
            float dx = edgeCursorWidth * (x2 - x1) / length;
            float x3 = ((x1 + x2) - dx) * .5f;

            float dy = edgeCursorWidth * (y2 - y1) / length;
            float y3 = ((y1 + y2) - dy) * .5f;

            canvas.drawLine(x3, y3, x3 + dx, y3 + dy, cornerPaint);
        }
    }

    private double getDistance(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * Drawing, touch handling and bounds updates all wait until an attached view, a lifecycle and
     * a laid-out ImageView with a drawable are present.
     */
    private boolean isNotReady() {
        return imageView == null || imageView.getDrawable() == null || mLifecycle == null || !isAttachedToWindow() || imageView.getWidth() == 0 || imageView.getHeight() == 0;
    }

    // Ray casting: counts how many polygon edges a horizontal ray from the point crosses
    private boolean isTouchInside(int x, int y) {
        boolean contains = false;
        for (int i = 0, j = points.length - 1; i < points.length; j = i++) {
            // The division is reached only when the two y values lie on opposite sides of the
            // touch, so the denominator is never zero; the crossing x is computed in integer
            // arithmetic.
            if (points[i].y > y != points[j].y > y && x < (points[j].x - points[i].x) * (y - points[i].y) / (points[j].y - points[i].y) + points[i].x) {
                contains = !contains;
            }
        }
        return contains;
    }

    /**
     * The layout listener is attached only while the lifecycle is resumed, so layout changes in
     * the background do not recompute bounds.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        if (imageView != null) {
            imageView.removeOnLayoutChangeListener(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        if (imageView != null) {
            imageView.addOnLayoutChangeListener(this);
        }
    }

    /**
     * Sets the limits and puts the corners on the limit rectangle's corners, discarding the
     * current selection.
     */
    private void updateBounds(int left, int top, int right, int bottom) {

        limitRect.left = left;
        limitRect.top = top;
        limitRect.right = right;
        limitRect.bottom = bottom;

        points[0] = new Point(left, top);
        points[1] = new Point(right, top);
        points[2] = new Point(right, bottom);
        points[3] = new Point(left, bottom);
    }

    /**
     * Converts pending bitmap-pixel corners to view coordinates. It multiplies by the image matrix
     * scale and the view scale and then offsets from limitRect's top-left, which already includes
     * the matrix translation. For example, (100, 50) with matrix scale 0.5, view scale 1 and
     * limits starting at (20, 30) becomes (70, 55).
     */
    private void updateBoundsWithDefaultPoints(int left, int top, int right, int bottom) {

        limitRect.left = left;
        limitRect.top = top;
        limitRect.right = right;
        limitRect.bottom = bottom;

        float scaleX = imageView.getScaleX();
        float scaleY = imageView.getScaleY();
        float[] imageViewMatrix = new float[9];
        imageView.getImageMatrix().getValues(imageViewMatrix);

        for (int i = 0; i < points.length; i++) {
            points[i] = new Point();
            points[i].x = limitRect.left + Math.round(defaultPoints[i].x * imageViewMatrix[Matrix.MSCALE_X] * scaleX);
            points[i].y = limitRect.top + Math.round(defaultPoints[i].y * imageViewMatrix[Matrix.MSCALE_Y] * scaleY);
        }
        // Cleared so that later updates fall back to resetting or rescaling the current selection.
        defaultPoints = null;

        invalidate();
    }

    /**
     * Keeps each corner at the same fraction of the limit rectangle when the limits change. For
     * example, x 25 in old limits 0 to 100 is 0.25, and with new limits 10 to 210 it becomes 10 +
     * 200 * 0.25 = 60.
     */
    private void updateBoundsWithSaveSelectedRect(int left, int top, int right, int bottom) {

        float relativePoints[][] = new float[2][points.length];
        for (int i = 0; i < points.length; i++) {
            relativePoints[0][i] = (float) (points[i].x - limitRect.left) / limitRect.width();
            relativePoints[1][i] = (float) (points[i].y - limitRect.top) / limitRect.height();
        }

        limitRect.left = left;
        limitRect.top = top;
        limitRect.right = right;
        limitRect.bottom = bottom;

        for (int i = 0; i < points.length; i++) {
            points[i].x = Math.round(limitRect.left + limitRect.width() * relativePoints[0][i]);
            points[i].y = Math.round(limitRect.top + limitRect.height() * relativePoints[1][i]);
        }
    }

    /**
     * Strict comparisons mean that on a tie the lower index is kept.
     */
    void findPolygonMargins(Point points[]) {
        leftPointIndex = topPointIndex = rightPointIndex = bottomPointIndex = 0;
        for (int i = 1; i < points.length; i++) {
            if (points[i].x < points[leftPointIndex].x) {
                leftPointIndex = i;
            }
            if (points[i].x > points[rightPointIndex].x) {
                rightPointIndex = i;
            }

            if (points[i].y < points[topPointIndex].y) {
                topPointIndex = i;
            }
            if (points[i].y > points[bottomPointIndex].y) {
                bottomPointIndex = i;
            }
        }
    }

    /**
     * Returns false and changes nothing until the view is ready; otherwise it recomputes the
     * limits, places the points, refreshes the magnifier bitmap and redraws.
     */
    public boolean imageWasUpdated() {

        if (isNotReady()) {
            return false;
        }

        imageBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();


        float[] imageViewMatrix = new float[9];
        imageView.getImageMatrix().getValues(imageViewMatrix);

        // Reapplied here so a corner radius changed through the setter is reflected in the stroke
        // width.
        cornerPaint.setStrokeWidth(cornerRadius * 2);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();

        // The matrix translation is the gap between the ImageView edge and the displayed image on
        // each side, as with a centred fit.
        float originX = imageViewMatrix[Matrix.MTRANS_X];
        float originY = imageViewMatrix[Matrix.MTRANS_Y];
        // Only the top padding is read, and it is applied on every side.
        int paddingTop = imageView.getPaddingTop();

        float scaleX = imageView.getScaleX();
        float scaleY = imageView.getScaleY();

        // Extra growth on each side when the view is scaled about its centre: content size times
        // (scale - 1) / 2. With width 400, no padding, originX 50 and scaleX 1.2, the image is 300
        // wide and grows 30 per side, so left is 20 and right is 380, a width of 360.
        float scaleOxDiff = (imageView.getWidth() - paddingTop - originX * 2) * (scaleX - 1) / 2f;
        float scaleOyDiff = (imageView.getHeight() - paddingTop - originY * 2) * (scaleY - 1) / 2f;

        // The margins shift the bounds from the ImageView's own coordinates into the parent's,
        // which this view shares; the right and bottom edges add the left and top margins for the
        // same reason.
        float left = originX - scaleOxDiff + layoutParams.leftMargin + paddingTop;
        float top = originY - scaleOyDiff + layoutParams.topMargin + paddingTop;
        float right = imageView.getWidth() - paddingTop - originX + scaleOxDiff + layoutParams.leftMargin;
        float bottom = imageView.getHeight() - paddingTop - originY + scaleOyDiff + layoutParams.topMargin;

        // Any rotation that is not a multiple of 180 degrees triggers the swap below, which turns
        // a 300 by 200 box into a 200 by 300 box with the same centre.
        boolean needResize = imageView.getRotation() % 180 != 0;

        if (needResize) {
            // Swap the width and height of the bounds around the same center
            float centerX = (right + left) / 2f;
            float centerY = (bottom + top) / 2f;
            float halfHeight = centerY - top;
            float halfWidth = centerX - left;
            left = centerX - halfHeight;
            right = centerX + halfHeight;
            top = centerY - halfWidth;
            bottom = centerY + halfWidth;
        }

        // The magnifier bitmap is built only when a magnifier is set: rotated to match the screen
        // when the bounds were swapped, otherwise a mutable ARGB_8888 copy.
        Bitmap rotatedBitmap = null;

        if (magnifierView != null) {
            if (needResize){
                Matrix matrix = new Matrix();
                matrix.postRotate(imageView.getRotation());
                rotatedBitmap = Bitmap.createBitmap(imageBitmap,0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
            }else{
                rotatedBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        }

        // Pending points from setPoints take priority. Next, a requested reset or a selection that
        // still covers the whole old rectangle snaps to the new full rectangle. Any other
        // selection is rescaled proportionally.
        if (defaultPoints != null) {
            updateBoundsWithDefaultPoints(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
        } else {
            if (needResetBounds || isFullSelected()) {
                updateBounds(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
            } else {
                updateBoundsWithSaveSelectedRect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
            }

        }
        if (magnifierView != null && rotatedBitmap != null){
            // Passes the ratios of on-screen bounds size to bitmap size along with the bitmap.
            magnifierView.setBitmap(rotatedBitmap, (float)limitRect.width()/rotatedBitmap.getWidth(), (float)limitRect.height()/rotatedBitmap.getHeight());
        }
        needResetBounds = false;
        invalidate();
        return true;
    }

    /**
     * True only when both diagonals exactly equal the limit rectangle's diagonal, which, with
     * points clamped inside it, means opposite corners sit at opposite rectangle corners. A 300 by
     * 400 rectangle gives 500. The inequality checks rule out cases like points 0 and 1 both at
     * top-left with 2 and 3 at bottom-right, where both diagonals also measure 500.
     */
    public boolean isFullSelected() {

        double imageViewDiagonal = Math.sqrt(Math.pow(limitRect.width(), 2) + Math.pow(limitRect.height(), 2));
        double diagonal1 = Math.sqrt(Math.pow(points[2].x - points[0].x, 2) + Math.pow(points[2].y - points[0].y, 2));
        double diagonal2 = Math.sqrt(Math.pow(points[3].x - points[1].x, 2) + Math.pow(points[3].y - points[1].y, 2));

        return imageViewDiagonal == diagonal1 && imageViewDiagonal == diagonal2 && !points[0].equals(points[1]) && !points[0].equals(points[3]);
    }

    /**
     * Picks the nearest corner, with the lower index winning on a tie, and accepts it only within
     * touchCornerRadius. It sets currentCorner to -1 otherwise, which ACTION_MOVE relies on.
     */
    boolean isTouchCorner(float x, float y) {

        int tempCorner = 0;
        double minCornerDistance = getDistance(points[0].x, points[0].y, x, y);

        for (int i = 1; i < points.length; i++) {
            double distance = getDistance(points[i].x, points[i].y, x, y);
            if (distance < minCornerDistance) {
                minCornerDistance = distance;
                tempCorner = i;
            }
        }

        if (minCornerDistance <= touchCornerRadius) {
            currentCorner = tempCorner;
            return true;
        }
        currentCorner = -1;
        return false;
    }

    /**
     * Edges are tested in order 0 to 3 and the first one close enough wins. currentEdge is -1 when
     * none matches.
     */
    boolean isTouchEdge(float x, float y) {
        for (int i = 0; i < 4; i++) {
            int index2 = i == 3 ? 0 : i + 1;

            float centerX = (points[i].x + points[index2].x) / 2f;
            float centerY = (points[i].y + points[index2].y) / 2f;

            // Cheap prefilter: the touch must lie within half the cursor width plus the touch
            // radius of the edge midpoint, so with defaults 20 dp + 24 dp = 44 dp. Touches near
            // the ends of a long edge are rejected here.
            if (getDistance(centerX, centerY, x, y) < edgeCursorWidth / 2f + touchCornerRadius) {

                double dA = getDistance(points[i].x, points[i].y, x, y);
                double dB = getDistance(points[i].x, points[i].y, points[index2].x, points[index2].y);
                double dC = getDistance(points[index2].x, points[index2].y, x, y);

                // Heron's formula: triangle area, then height over the edge = distance from touch to edge
                double mP = (dA + dB + dC) / 2;
                double s = Math.sqrt(mP * (mP - dA) * (mP - dB) * (mP - dC));

                // Area times two over the base is the height, compared against the touch radius.
                if (2 * s / dB <= touchCornerRadius) {
                    currentEdge = i;
                    return true;
                }
            }
        }
        currentEdge = -1;
        return false;
    }

    /**
     * The direction of movement decides which bound applies: moving right is capped at
     * limitRect.right, moving left at limitRect.left, and likewise for y.
     */
    void moveCorner(float x, float y) {
        if (points[currentCorner].x < x) {
            points[currentCorner].x = Math.min(Math.round(x), limitRect.right);
        } else {
            points[currentCorner].x = Math.max(Math.round(x), limitRect.left);
        }
        if (points[currentCorner].y < y) {
            points[currentCorner].y = Math.min(Math.round(y), limitRect.bottom);
        } else {
            points[currentCorner].y = Math.max(Math.round(y), limitRect.top);
        }
    }


    /**
     * Moves both endpoints of the current edge by the same vector, namely the offset from the
     * first endpoint to the target x, y, which already has the grab offset removed. The move is
     * clamped so that the endpoint furthest in the direction of travel stays inside. For example,
     * with endpoints at x 100 and 150, right limit 200 and a wanted +80, the move is capped at 50,
     * giving 150 and 200.
     */
    void moveEdge(float x, float y) {

        int index2 = currentEdge == 3 ? 0 : currentEdge + 1;

        float moveX = x - points[currentEdge].x;
        float moveY = y - points[currentEdge].y;

        if (points[currentEdge].x < x) {
            moveX = Math.min(moveX, limitRect.right - Math.max(points[currentEdge].x, points[index2].x));
        } else {
            moveX = Math.max(moveX, limitRect.left - Math.min(points[currentEdge].x, points[index2].x));
        }
        if (points[currentEdge].y < y) {
            moveY = Math.min(moveY, limitRect.bottom - Math.max(points[currentEdge].y, points[index2].y));
        } else {
            moveY = Math.max(moveY, limitRect.top - Math.min(points[currentEdge].y, points[index2].y));
        }

        points[currentEdge].x = Math.round(points[currentEdge].x + moveX);
        points[currentEdge].y = Math.round(points[currentEdge].y + moveY);

        points[index2].x = Math.round(points[index2].x + moveX);
        points[index2].y = Math.round(points[index2].y + moveY);
    }

    /**
     * The local deltas shadow the fields and come from the change since the last event. They are
     * clamped so the extreme points found at ACTION_DOWN stay inside; a translation keeps the same
     * points extreme, so those indices stay valid for the whole drag.
     */
    void movePolygon(float x, float y) {

        float deltaX = x - lastX;
        float deltaY = y - lastY;

        lastX = x;
        lastY = y;

        if (deltaX > 0) {
            deltaX = Math.min(limitRect.right - points[rightPointIndex].x, deltaX);
        } else {
            deltaX = Math.max(limitRect.left - points[leftPointIndex].x, deltaX);
        }

        if (deltaX != 0) {
            // The compound assignment adds a float to an int field, so the sum is truncated toward
            // zero.
            points[0].x += deltaX;
            points[1].x += deltaX;
            points[2].x += deltaX;
            points[3].x += deltaX;
        }

        if (deltaY > 0) {
            deltaY = Math.min(limitRect.bottom - points[bottomPointIndex].y, deltaY);
        } else {
            deltaY = Math.max(limitRect.top - points[topPointIndex].y, deltaY);
        }

        if (deltaY != 0) {
            points[0].y += deltaY;
            points[1].y += deltaY;
            points[2].y += deltaY;
            points[3].y += deltaY;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isNotReady fails before attachment, so points are placed here once the view is attached.
        resetPoints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isNotReady()) {
            return;
        }

        path.reset();
        path.moveTo(points[0].x, points[0].y);
        path.lineTo(points[1].x, points[1].y);
        path.lineTo(points[2].x, points[2].y);
        path.lineTo(points[3].x, points[3].y);
        path.close();

        // Convexity is recomputed on every draw and stored for sendResult.
        isPathConvex = path.isConvex();

        externalPath.reset();
        externalPath.addRect(limitRect.left, limitRect.top, limitRect.right, limitRect.bottom, Path.Direction.CCW);
        externalPath.addPath(path);
        // The rectangle plus the polygon with even-odd fill shades only the area outside the
        // selection.
        externalPath.setFillType(Path.FillType.EVEN_ODD);

        canvas.drawPath(externalPath, backgroundPaint);

        if (!isPathConvex) {
            canvas.drawPath(path, errorPaint);
        }

        canvas.drawPath(path, borderPaint);

        // Corner handles and edge cursors are drawn only when enabled, matching when onTouch
        // reacts.
        if (isEnabled()) {
            canvas.drawCircle(points[0].x, points[0].y, cornerRadius, cornerPaint);
            canvas.drawCircle(points[1].x, points[1].y, cornerRadius, cornerPaint);
            canvas.drawCircle(points[2].x, points[2].y, cornerRadius, cornerPaint);
            canvas.drawCircle(points[3].x, points[3].y, cornerRadius, cornerPaint);

            drawEdgeCursor(canvas, points[0].x, points[0].y, points[1].x, points[1].y);
            drawEdgeCursor(canvas, points[1].x, points[1].y, points[2].x, points[2].y);
            drawEdgeCursor(canvas, points[2].x, points[2].y, points[3].x, points[3].y);
            drawEdgeCursor(canvas, points[3].x, points[3].y, points[0].x, points[0].y);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // When not ready, the view still redraws in case it must clear a previously drawn shape.
        if (!imageWasUpdated()) {
            invalidate();
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (isEnabled() && !isNotReady()) {
            if (onTouchListener != null) {
                onTouchListener.onTouch(v, event);
            }

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN: {
                    float x = event.getX();
                    float y = event.getY();
                    isActive = true;

                    // The hit test order gives corners priority over edges and edges over the
                    // interior.
                    if (isTouchCorner(x, y)) {
                        deltaX = x - points[currentCorner].x;
                        deltaY = y - points[currentCorner].y;

                        if (magnifierView != null) {
                            magnifierView.showMagnifier(event.getRawX(), event.getRawY(), points[currentCorner].x - limitRect.left, points[currentCorner].y - limitRect.top);
                        }

                    } else if (isTouchEdge(x, y)) {

                        int index2 = currentEdge == 3 ? 0 : currentEdge + 1;
                        int centerX = (points[currentEdge].x + points[index2].x) / 2;
                        int centerY = (points[currentEdge].y + points[index2].y) / 2;
                        deltaX = x - points[currentEdge].x;
                        deltaY = y - points[currentEdge].y;
                        if (magnifierView != null) {
                            magnifierView.showMagnifier(event.getRawX(), event.getRawY(), centerX - limitRect.left, centerY - limitRect.top);
                        }
                    } else if (isTouchInside(Math.round(x), Math.round(y))) {
                        // Whole-shape drags track lastX/lastY instead, so the offsets are zeroed
                        // to pass raw finger positions to movePolygon.
                        deltaX = deltaY = 0;
                        lastX = x;
                        lastY = y;
                        findPolygonMargins(points);
                    } else {
                        // A touch outside the shape is ignored until the next ACTION_DOWN.
                        isActive = false;
                    }

                    break;
                }

                case MotionEvent.ACTION_MOVE: {

                    if (isActive) {

                        float x = event.getX() - deltaX;
                        float y = event.getY() - deltaY;

                        // A failed corner test sets currentCorner to -1, and a failed edge test
                        // sets currentEdge to -1, so an interior grab reaches movePolygon. A stale
                        // currentEdge after a corner grab is never read, because the corner check
                        // comes first.
                        if (currentCorner != -1) {
                            moveCorner(x, y);

                            if (magnifierView != null) {
                                magnifierView.drawMagnifier(event.getRawX(), event.getRawY(), points[currentCorner].x - limitRect.left, points[currentCorner].y - limitRect.top);
                            }

                        } else {
                            if (currentEdge != -1) {

                                moveEdge(x, y);

                                if (magnifierView != null) {
                                    int index2 = currentEdge == 3 ? 0 : currentEdge + 1;
                                    int centerX = (points[currentEdge].x + points[index2].x) / 2;
                                    int centerY = (points[currentEdge].y + points[index2].y) / 2;
                                    magnifierView.showMagnifier(event.getRawX(), event.getRawY(), centerX - limitRect.left, centerY - limitRect.top);
                                }

                            } else {
                                movePolygon(x, y);
                            }
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {

                    invalidate();
                    isActive = false;

                    if (magnifierView != null) {
                        magnifierView.hideMagnifier();
                    }
                    break;
                }
            }

            // Redraws on every event of an active gesture, not only on ACTION_MOVE.
            if (isActive) {
                invalidate();
            }
        }
        return true;
    }

    /**
     * Marks the bounds for a full reset; if the view is not ready yet, the flag stays set until
     * the next successful imageWasUpdated.
     */
    public void resetPoints() {
        needResetBounds = true;
        imageWasUpdated();
    }

    /**
     * Undoes a view scale about the centre by dividing each offset from it: with centre 200, point
     * 260 and scale 1.2, the result is 200 + 60 / 1.2 = 250.
     */
    void resetScaleRect(Point[] rectPoints, PointF center, float scaleX, float scaleY) {

        scaleX = 1f / scaleX;
        scaleY = 1f / scaleY;

        for (Point point : rectPoints) {
            point.x = Math.round(center.x + (point.x - center.x) * scaleX);
            point.y = Math.round(center.y + (point.y - center.y) * scaleY);
        }
    }

    public void resetToLimits() {
        points[0] = new Point(limitRect.left, limitRect.top);
        points[1] = new Point(limitRect.right, limitRect.top);
        points[2] = new Point(limitRect.right, limitRect.bottom);
        points[3] = new Point(limitRect.left, limitRect.bottom);

        invalidate();
    }

    /**
     * atan2 takes a flipped y so angles grow counterclockwise on screen. Adding the view's
     * clockwise rotation therefore turns points back the other way. With rotation 90 and centre
     * (0, 0), a point at (10, 0) moves to (0, -10).
     */
    void rotateRect(Point[] rectPoints, PointF center, float angle) {

        for (Point point : rectPoints) {
            double currentAngle = Math.atan2(center.y - point.y, point.x - center.x);
            double distCenter = getDistance(center.x, center.y, point.x, point.y);

            double newAngle = currentAngle + angle;
            point.x = Math.round(center.x + (float) (distCenter * Math.cos(newAngle)));
            point.y = Math.round(center.y - (float) (distCenter * Math.sin(newAngle)));
        }
    }

    /**
     * Throws if called before the view is ready. onBoundsError receives true when the shape is
     * convex but covers the whole image, and false when it is not convex or the resulting box is
     * empty.
     */
    public void sendResult(BoundsViewListener boundsViewListener) {
        if (isNotReady()) {
            throw new RuntimeException();
        }

        if (isPathConvex && !isFullSelected()) {

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // clone is shallow, so each Point is replaced with a new copy to leave the on-screen
            // points untouched.
            Point[] rectPoints = points.clone();
            for (int i = 0; i < rectPoints.length; i++) {
                rectPoints[i] = new Point(points[i].x, points[i].y);
            }

            // Rotation and scale are undone about the ImageView's centre in parent coordinates,
            // rotation first, before mapping into bitmap pixels.
            float rotateCenterX = layoutParams.leftMargin + imageView.getWidth() / 2f;
            float rotateCenterY = layoutParams.topMargin + imageView.getHeight() / 2f;

            float rotation = imageView.getRotation();
            if (rotation % 360 != 0) {
                rotateRect(rectPoints, new PointF(rotateCenterX, rotateCenterY), (float) Math.toRadians(rotation));
            }

            float scaleX = imageView.getScaleX();
            float scaleY = imageView.getScaleY();

            if (scaleX != 1.0 || scaleY != 1.0) {
                resetScaleRect(rectPoints, new PointF(rotateCenterX, rotateCenterY), scaleX, scaleY);
            }

            transformRectPointsToBitmapPoints(rectPoints);
            findPolygonMargins(rectPoints);

            // The result rectangle is the bounding box of the four mapped points.
            int left = rectPoints[leftPointIndex].x;
            int top = rectPoints[topPointIndex].y;
            int right = rectPoints[rightPointIndex].x;
            int bottom = rectPoints[bottomPointIndex].y;

            if (left >= right || top >= bottom) {
                boundsViewListener.onBoundsError(false);
            } else {
                boundsViewListener.onBounds(new Rect(left, top, right, bottom), rectPoints);
            }
        } else {
            boundsViewListener.onBoundsError(isPathConvex);


        }
    }

    /**
     * Subtracts the matrix translation, margins and top padding, divides by the matrix scale, and
     * clamps to the bitmap size. With offset 50 and scale 0.5, x 150 maps to 200.
     */
    void transformRectPointsToBitmapPoints(Point[] rectPoints) {
        float[] imageViewMatrix = new float[9];
        imageView.getImageMatrix().getValues(imageViewMatrix);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        float offsetX = imageViewMatrix[Matrix.MTRANS_X] + layoutParams.leftMargin + imageView.getPaddingTop();
        float offsetY = imageViewMatrix[Matrix.MTRANS_Y] + layoutParams.topMargin + imageView.getPaddingTop();
        for (Point rectPoint : rectPoints) {
            rectPoint.x = Math.max(0, Math.min(imageBitmap.getWidth(), Math.round((rectPoint.x - offsetX) / imageViewMatrix[Matrix.MSCALE_X])));
            rectPoint.y = Math.max(0, Math.min(imageBitmap.getHeight(), Math.round((rectPoint.y - offsetY) / imageViewMatrix[Matrix.MSCALE_Y])));
        }
    }

    public void setImageView(ImageView imageView) {
        // Called before replacing the field so the layout listener is removed from the previous
        // ImageView.
        onPause();
        this.imageView = imageView;
        resetPoints();
        // Reattaches the layout listener right away if the lifecycle is already resumed, since no
        // ON_RESUME event would follow.
        if (mLifecycle != null && mLifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
            onResume();
        }
    }

    public void setLifecycle(LifecycleOwner owner) {

        // Removes this observer from any previous lifecycle before observing the new one.
        if(mLifecycle != null){
            mLifecycle.removeObserver(this);
        }

        mLifecycle = owner.getLifecycle();
        mLifecycle.addObserver(this);
        resetPoints();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    /**
     * Stores the listener instead of replacing this view's own handler; onTouch forwards each
     * event to it first.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.onTouchListener = l;
    }

    public void setMagnifier(MagnifierView magnifierView) {
        this.magnifierView = magnifierView;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setCornerColor(int color) {
        cornerPaint.setColor(color);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        cornerPaint.setStrokeWidth(cornerRadius * 2);

        // Keeps the touch radius at least as large as the visible corner radius.
        if (touchCornerRadius < cornerRadius) {
            setTouchCornerRadius(cornerRadius);
        }
    }

    public void setTouchCornerRadius(int touchCornerRadius) {
        this.touchCornerRadius = touchCornerRadius;
    }

    public void setBorderStrokeWidth(int strokeWidth) {
        borderPaint.setStrokeWidth(strokeWidth);
    }

    public void setEdgeCursorWidth(int edgeCursorWidth) {
        this.edgeCursorWidth = edgeCursorWidth;
    }

    /**
     * An x of -1 on the first point means no points are given, and the call is ignored. Otherwise
     * the passed points are divided by scale in place and kept pending until imageWasUpdated next
     * succeeds.
     */
    public void setPoints(Point[] points, float scale) {
        if (points[0].x != -1) {
            if (scale != 1.0f) {
                for (Point point : points) {
                    point.x = Math.round(point.x / scale);
                    point.y = Math.round(point.y / scale);
                }
            }
            defaultPoints = points;
            imageWasUpdated();
        }
    }
}
