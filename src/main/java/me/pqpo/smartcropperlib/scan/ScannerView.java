/*
 * Overlay view that evaluates the latest detected document corners each time it draws. It maps the
 * template rectangle from view space into frame coordinates, then checks that all four corners lie
 * inside it, are large enough and form near-right angles, and reports a ScanHint for the result.
 * When every check passes it starts a 1.5-second countdown that reports progress and then asks the
 * listener for a photo; any draw whose checks fail cancels it. Points arrive from a worker thread
 * through setBitmapPoints, with setTemplateInfo and setFrameSize called before them, and drawing
 * happens only between startDetect and stopDetect. The frame is treated as turned a quarter turn
 * against the view, so frame x maps to view y.
 */
package me.pqpo.smartcropperlib.scan;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import me.pqpo.smartcropperlib.R;

public class ScannerView extends View {

    /**
     * Countdown length in milliseconds; progress is reported every 10 ms within it.
     */
    private static final int TIME_TO_AUTO_CAPTURE = 1500;

    /**
     * Ratio of the detected document's size to the reference size below which the MOVE_CLOSER hint
     * is chosen.
     */
    private static final float MIN_PERCENTAGE_OF_SCREEN_SIZE = 0.7f;

    private Path path;
    private Paint borderPaint;

    private Size frameSize;
    boolean templateWasSelected;

    private PointF[] points; // Координаты точек на экране
    private Point[] bitmapPoints; // Координаты точек на изображении

    private RectF templateRect;
    /**
     * The template rectangle converted to frame pixel coordinates on each draw; the containment
     * and size checks compare corners against it.
     */
    private RectF templateRectOnBitmap;

    private boolean isActive;

    int doNotMoveBorderColor;
    int defaultBorderColor;

    private ProgressListener circleProgressListener;
    private AutoCropImageListener autoCropImageListener;

    private CountDownTimer autoCaptureTimer;
    /**
     * Prevents a second timer from being created while one runs; cleared when the countdown
     * finishes or is cancelled.
     */
    private boolean autoCaptureWasStarted;

    /**
     * True while a hint toggle is posted, so repeated empty frames do not post it again.
     */
    private boolean notFoundHintWasCalled;

    /**
     * The hint shown while no document is found. It flips between FIND_RECT and MOVE_TO_MANUAL
     * each time the 5-second posted delay runs, and resets to FIND_RECT once a document is found.
     */
    private ScanHint notFoundHint = ScanHint.FIND_RECT;
    private Runnable notFountHintRunnable;

    private ScanHintListener scanHintListener;

    public ScannerView(Context context) {
        super(context);
        init(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScannerView);
            // Both border colours default to red when their attributes are missing.
            doNotMoveBorderColor = array.getColor(R.styleable.ScannerView_do_not_move_border_color, Color.RED);
            defaultBorderColor = array.getColor(R.styleable.ScannerView_default_border_color, Color.RED);
            array.recycle();
        } else {
            doNotMoveBorderColor = Color.RED;
            defaultBorderColor = Color.RED;
        }

        path = new Path();
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dpToPx(4));

        frameSize = new Size();

        points = new PointF[]{new PointF(), new PointF(), new PointF(), new PointF()};

        templateRect = new RectF();
        templateRectOnBitmap = new RectF();

        notFountHintRunnable = () -> {
            notFoundHint = notFoundHint == ScanHint.MOVE_TO_MANUAL ? ScanHint.FIND_RECT : ScanHint.MOVE_TO_MANUAL;
            notFoundHintWasCalled = false;
        };
    }

    /**
     * Uses the system display density, so at density 2.0 a value of 4 becomes 8; the cast drops
     * any fraction.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public void setListeners(
            AutoCropImageListener autoCropImageListener,
            ProgressListener circleProgressListener,
            ScanHintListener scanHintListener
    ) {
        this.autoCropImageListener = autoCropImageListener;
        this.circleProgressListener = circleProgressListener;
        this.scanHintListener = scanHintListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until the first result arrives, or while detection is stopped.
        if (bitmapPoints == null || !isActive) {
            return;
        }

        // checking if rect was found
        if (bitmapPoints[0] == null || bitmapPoints[0].x == -1) {
            // A null first point or an x of -1 means no document was found. Any countdown stops,
            // the hint toggle timer starts, and the current not-found hint is shown.
            cancelAutoCapture();
            startNotFoundHintTimer();
            displayHint(notFoundHint);
            return;
        }

        // Scales the turned frame (frame height across, frame width down) so it fills the view and
        // crops the axis that overflows. Example: a 1080x2000 view over a 1920x1080 frame gives
        // scale = max(1080/1080, 2000/1920), which is about 1.0417.
        float scale = Math.max(getWidth() / (float) frameSize.height, getHeight() / (float) frameSize.width);

        float scaledPercentageOfWidth = getWidth() / (frameSize.height * scale);
        float scaledPercentageOfHeight = getHeight() / (frameSize.width * scale);

        // The offsets are half of the cropped part, in frame pixels. Continuing the example, 96%
        // of the 1080 frame height stays visible, so yOffset is 21.6; the width is fully visible,
        // so xOffset is 0.
        float yOffset = frameSize.height * (1 - scaledPercentageOfWidth) / 2;
        float xOffset = frameSize.width * (1 - scaledPercentageOfHeight) / 2;

        // Must run before the containment check, because it refreshes templateRectOnBitmap for
        // this frame's scale and offsets.
        calculateTemplateRectOnBitmap(scale, yOffset, xOffset);

        // A document was found, so any pending hint toggle is dropped and the not-found hint
        // resets to FIND_RECT.
        cancelNotFoundHintTimer();

        // Будет ли нарисовано в canvas. Если прямоугольник шаблона не содержит все точки из bitmapPoints, то false
        if (checkIfTemplateRectOnBitmapContainsAllPoints()) {
            ScanHint hint;
            // Size is checked before angles, so a small, skewed document gets MOVE_CLOSER. Only a
            // document that passes both checks starts the countdown, and startAutoCapture leaves
            // an already running countdown untouched.
            if (checkIfDocumentIsSmall()) {
                cancelAutoCapture();
                hint = ScanHint.MOVE_CLOSER;
            } else if (checkIfDocumentHasWrongAngles()) {
                cancelAutoCapture();
                hint = ScanHint.ADJUST_ANGLE;
            } else {
                startAutoCapture();
                hint = ScanHint.CAPTURING_IMAGE;
            }
            displayHint(hint);
            // Screen points are updated only on this branch, so they keep their old values on
            // frames that fail containment.
            calculatePoints(scale, yOffset, xOffset);
            // draw rect of document
            if (!templateWasSelected) {
                // When a template was selected, no outline is drawn; only the hint and the
                // countdown apply.
                drawPoints(canvas, hint);
            }
        } else {
            // At least one corner lies outside the template area, so the user is told to move
            // away.
            cancelAutoCapture();
            displayHint(ScanHint.MOVE_AWAY);
        }
    }

    /**
     * Reverses the mapping used in calculatePoints for the stored, axis-swapped template rect.
     * View x divided by scale, plus xOffset, gives frame x. Frame y is counted from the bottom
     * edge, because view x runs opposite to frame y. Width and height are scaled and rounded
     * separately, starting from the rounded left/top corner.
     */
    private void calculateTemplateRectOnBitmap(float scale, float yOffset, float xOffset) {
        templateRectOnBitmap.left = Math.round(templateRect.left / scale + xOffset);
        templateRectOnBitmap.top = Math.round(frameSize.height - yOffset - templateRect.bottom / scale);
        templateRectOnBitmap.right = templateRectOnBitmap.left + Math.round(templateRect.width() / scale);
        templateRectOnBitmap.bottom = templateRectOnBitmap.top + Math.round(templateRect.height() / scale);
    }

    private void startAutoCapture() {
        if (autoCaptureWasStarted) {
            return;
        }

        autoCaptureWasStarted = true;
        // Ticks every 10 ms and reports the elapsed share: with 600 ms left out of 1500, the
        // progress is 100 - 40 = 60.
        autoCaptureTimer = new CountDownTimer(TIME_TO_AUTO_CAPTURE, 10) {
            @Override
            public void onTick(long l) {
                if (circleProgressListener != null) {
                    circleProgressListener.progressCapture(100 - (l / (float) TIME_TO_AUTO_CAPTURE) * 100);
                }
            }

            @Override
            public void onFinish() {
                if (autoCropImageListener != null) {
                    autoCropImageListener.takePhoto();
                }
                // Cleared after takePhoto, so a later passing draw can start a fresh countdown.
                autoCaptureWasStarted = false;
            }
        };
        autoCaptureTimer.start();
    }

    /**
     * Reports 0 progress only when a countdown was actually running, so repeated failing frames do
     * not notify the listener again.
     */
    private void cancelAutoCapture() {
        if (autoCaptureWasStarted) {
            autoCaptureTimer.cancel();
            autoCaptureWasStarted = false;
            if (circleProgressListener != null) {
                circleProgressListener.progressCapture(0);
            }
        }
    }

    /**
     * Joins the four screen points in index order and closes the shape. The colour is
     * doNotMoveBorderColor only while the hint is CAPTURING_IMAGE.
     */
    private void drawPoints(Canvas canvas, ScanHint hint) {
        path.reset();
        path.moveTo(points[0].x, points[0].y);
        path.lineTo(points[1].x, points[1].y);
        path.lineTo(points[2].x, points[2].y);
        path.lineTo(points[3].x, points[3].y);
        path.close();
        borderPaint.setColor(hint == ScanHint.CAPTURING_IMAGE ? doNotMoveBorderColor : defaultBorderColor);
        canvas.drawPath(path, borderPaint);
    }

    /**
     * Applies the quarter-turn mapping: frame y, measured from the bottom edge, becomes view x,
     * and frame x becomes view y, each minus its offset and times scale. Example: with scale 1 and
     * zero offsets on a 1080-high frame, a corner at (100, 200) lands at view (880, 100).
     */
    private void calculatePoints(float scale, float yOffset, float xOffset) {
        for (int i = 0; i < 4; i++) {
            points[i].x = (frameSize.height - bitmapPoints[i].y - yOffset) * scale;
            points[i].y = (bitmapPoints[i].x - xOffset) * scale;
        }
    }

    // check if rect contains all points of document
    private boolean checkIfTemplateRectOnBitmapContainsAllPoints() {
        // RectF.contains treats left/top as inclusive and right/bottom as exclusive, and returns
        // false for an empty rect.
        return  templateRectOnBitmap.contains(bitmapPoints[0].x, bitmapPoints[0].y) &&
                templateRectOnBitmap.contains(bitmapPoints[1].x, bitmapPoints[1].y) &&
                templateRectOnBitmap.contains(bitmapPoints[2].x, bitmapPoints[2].y) &&
                templateRectOnBitmap.contains(bitmapPoints[3].x, bitmapPoints[3].y);
    }

    private boolean checkIfDocumentIsSmall() {
        // Treats points 0-1 and 3-2 as the horizontal edges and points 0-3 and 1-2 as the vertical
        // edges, keeping the longer edge of each pair.
        float maxWidth = Math.max(bitmapPoints[1].x - bitmapPoints[0].x, bitmapPoints[2].x - bitmapPoints[3].x);
        float maxHeight = Math.max(bitmapPoints[3].y - bitmapPoints[0].y, bitmapPoints[2].y - bitmapPoints[1].y);

        float templateRectWidth = templateRectOnBitmap.width();
        float templateRectHeight = templateRectOnBitmap.height();

        // With a selected template, either dimension below 70% of the template counts as small.
        // Otherwise both must fall short, with height compared against the full frame height and
        // width against the template width. Example: with a 1000x800 template and a 1080-high
        // frame, a 650-wide, 790-high document is small only in the first case.
        if (templateWasSelected) {
            return maxHeight / templateRectHeight < MIN_PERCENTAGE_OF_SCREEN_SIZE || maxWidth / templateRectWidth < MIN_PERCENTAGE_OF_SCREEN_SIZE;
        } else {
            return maxHeight / frameSize.height < MIN_PERCENTAGE_OF_SCREEN_SIZE && maxWidth / templateRectWidth < MIN_PERCENTAGE_OF_SCREEN_SIZE;
        }
    }

    /**
     * Law of cosines: returns the angle in degrees opposite side c, between sides a and b. A 3-4-5
     * triangle gives acos(0) = 90.
     */
    private float calculateAngle(float a, float b, float c) {
        return (float) Math.toDegrees(Math.acos((Math.pow(a, 2d) + Math.pow(b, 2d) - Math.pow(c, 2d)) / (2f * a * b)));
    }

    private float calculateDistanceBetweenPoints(int index1, int index2) {
        return (float) Math.sqrt(Math.pow(bitmapPoints[index1].x - bitmapPoints[index2].x, 2) + Math.pow(bitmapPoints[index1].y - bitmapPoints[index2].y, 2));
    }

    /**
     * Splits the quadrilateral along diagonal 1-3 to get the angles at corners 0 and 2, and uses
     * diagonal 0-2 for the angle at corner 1. Corner 3's angle is what remains of 360. Any angle
     * outside 80 to 100 degrees marks the shape as wrong.
     */
    private boolean checkIfDocumentHasWrongAngles() {
        final float minAngle = 80f;
        final float maxAngle = 100f;

        boolean wrongAngles = false;

        float a1 = calculateDistanceBetweenPoints(0, 1);
        float a2 = calculateDistanceBetweenPoints(0, 3);
        float a3 = calculateDistanceBetweenPoints(1, 3);

        float angle1 = calculateAngle(a1, a2, a3);
        if (angle1 < minAngle || angle1 > maxAngle) {
            wrongAngles = true;
        }

        float b1 = calculateDistanceBetweenPoints(1, 2);
        float b2 = calculateDistanceBetweenPoints(2, 3);

        float angle2 = calculateAngle(b1, b2, a3);
        if (angle2 < minAngle || angle2 > maxAngle) {
            wrongAngles = true;
        }

        float c1 = calculateDistanceBetweenPoints(0, 2);

        float angle3 = calculateAngle(a1, b1, c1);
        if (angle3 < minAngle || angle3 > maxAngle) {
            wrongAngles = true;
        }

        float angle4 = 360 - angle1 - angle2 - angle3;
        if (angle4 < minAngle || angle4 > maxAngle) {
            wrongAngles = true;
        }

        return wrongAngles;
    }

    private void startNotFoundHintTimer() {
        // Posts the hint toggle only once; later empty frames do nothing until it runs or is
        // cancelled.
        if (!notFoundHintWasCalled) {
            notFoundHintWasCalled = true;
            postDelayed(notFountHintRunnable, 5000);
        }
    }

    private void cancelNotFoundHintTimer() {
        if (notFoundHintWasCalled) {
            removeCallbacks(notFountHintRunnable);
            notFoundHintWasCalled = false;
        }
        notFoundHint = ScanHint.FIND_RECT;
    }

    private void displayHint(ScanHint hint) {
        if (scanHintListener != null) {
            scanHintListener.displayHint(hint);
        }
    }

    /**
     * Called from the worker thread. post moves the assignment and the invalidate onto the UI
     * thread. A null array makes onDraw draw nothing.
     */
    public void setBitmapPoints(Point[] points) {
        post(() -> {
            this.bitmapPoints = points;
            invalidate();
        });
    }

    public void setFrameSize(com.otaliastudios.cameraview.size.Size frameSize) {
        // A null size keeps the previous dimensions, which are 0 until the first call.
        if (frameSize != null) {
            this.frameSize.width = frameSize.getWidth();
            this.frameSize.height = frameSize.getHeight();
        }
    }

    public void setTemplateInfo(RectF templateRect, boolean templateWasSelected) {
        // Without a template, the whole view is used, stored with axes swapped to match the
        // quarter turn: right holds the view height and bottom the view width. Both are 0 before
        // layout.
        if (templateRect == null) {
            this.templateRect.left = 0;
            this.templateRect.top = 0;
            this.templateRect.right = getHeight();
            this.templateRect.bottom = getWidth();
        } else {
            // A given rect is transposed the same way, so its left and right become vertical view
            // extents.
            this.templateRect.left = templateRect.top;
            this.templateRect.top = templateRect.left;
            this.templateRect.right = templateRect.bottom;
            this.templateRect.bottom = templateRect.right;
        }
        this.templateWasSelected = templateWasSelected;
    }

    public void startDetect() {
        isActive = true;
    }

    public void stopDetect() {
        isActive = false;
        // Also cancels the countdown and the hint timer. The invalidate makes the next draw return
        // early, which removes the outline.
        cancelAutoCapture();
        cancelNotFoundHintTimer();
        invalidate();
    }
}
