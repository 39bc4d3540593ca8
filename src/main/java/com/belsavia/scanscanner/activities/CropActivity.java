/*
 * Lets the user adjust the four crop corners of one image in the temporary document. onCreate
 * reads the image position, and cropBitmap loads the rotated image on a worker thread and shrinks
 * it to a preview. Back on the UI thread it hands the preview to the BoundsView, with the stored
 * points mapped into preview coordinates by rotatePoints. The detect button either runs
 * SmartCropper on the preview or resets the corners, and getStatusButton keeps its label in step.
 * On done, save scales the points back up by scale, maps them to file orientation, orders them and
 * stores them through TmpDocument, while a visible loading view blocks menu and back actions.
 */
package com.belsavia.scanscanner.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.customview.BoundsView;
import com.belsavia.scanscanner.customview.MagnifierView;
import com.belsavia.scanscanner.listeners.BoundsViewListener;
import com.belsavia.scanscanner.utils.AlertUtilsKotlin;
import com.belsavia.scanscanner.utils.BitmapUtils;
import com.belsavia.scanscanner.utils.SaveOrDiscardActivity;
import com.belsavia.scanscanner.utils.SharedPreferencesUtils;
import com.belsavia.scanscanner.utils.TmpDocument;
import com.belsavia.scanscanner.utils.dbutils.ImageDB;
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import me.pqpo.smartcropperlib.SmartCropper;

/**
 * Extends SaveOrDiscardActivity, whose saveAndClose and discardAndClose this class calls to
 * finish.
 */
public class CropActivity extends SaveOrDiscardActivity {

    BoundsView boundsView;

    ImageView imageView;

    View loading;

    TextView detectButton;

    /**
     * Index into the TmpDocument image and rotation lists.
     */
    int currentImagePosition;

    ImageDB imageDB;

    /**
     * Rotation stored for this image in TmpDocument, added to the EXIF rotation in rotatePoints.
     */
    int currentRotation;

    /**
     * Ratio of the rotated image's longest side to the preview's, left at 1 when no downscale
     * happens. It is set on the worker thread and read in save to scale points back up.
     */
    float scale = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        setActionBar();
        boundsView = findViewById(R.id.boundsView);
        imageView = findViewById(R.id.cropImage);
        loading = findViewById(R.id.loading);
        detectButton = findViewById(R.id.detectButton);
        // The click does what the label says: detect when the bounds cover the whole image, reset
        // otherwise.
        detectButton.setOnClickListener(view -> {
            if (boundsView.isFullSelected()) {
                detectCorner();
            } else {
                resetCorner();
            }
        });
        cropBitmap();
    }

    private void resetCorner() {
        boundsView.resetPoints();
        detectButton.setText(getStatusButton());
    }

    private void cropBitmap() {
        currentImagePosition = getIntent().getIntExtra("current_image_position", -1);
        // A missing extra yields -1, and creation stops with a NullPointerException instead of
        // indexing the lists.
        if (currentImagePosition == -1) {
            throw new NullPointerException();
        }
        // Decoding and scaling run off the UI thread, and only the view updates below go back to
        // it.
        new Thread(() -> {
            imageDB = TmpDocument.getImages(this).get(currentImagePosition);
            currentRotation = TmpDocument.getRotations(this).get(currentImagePosition);
            Bitmap bitmapRotated = BitmapUtils.getOnlyRotatedBitmap(imageDB.getFilePath(), currentRotation);
            int height = bitmapRotated.getHeight();
            int width = bitmapRotated.getWidth();
            int candidateSize = Math.max(width, height);
            Bitmap finalBitmap;
            // Downscale the preview so its longest side is at most 1000 px
            if (candidateSize > 1000) {
                // Example: a 4000x3000 image gives scale 4.0 and a 1000x750 preview.
                scale = candidateSize / 1000f;
                width = Math.round(width / scale);
                height = Math.round(height / scale);
                // Math.max keeps each side at least 1 px: a 1x3000 image gives scale 3 and a
                // rounded width of 0.
                finalBitmap = Bitmap.createScaledBitmap(bitmapRotated, Math.max(width, 1), Math.max(height, 1), true);
            } else {
                finalBitmap = bitmapRotated;
            }
            // Through the image view: a post before the first layout waits for it, which the bounds need.
            imageView.post(() -> {
                loading.setVisibility(View.GONE);
                imageView.setImageBitmap(finalBitmap);
                boundsView.setBorderColor(getFrameColor());
                boundsView.setLifecycle(this);
                // The magnifier preference defaults to true, and passing null leaves the bounds
                // view without a magnifier.
                boundsView.setMagnifier(SharedPreferencesUtils.getInstance(this).getBoolean("magnifier", true) ?
                        (MagnifierView) findViewById(R.id.magnifierView) : null);
                boundsView.setImageView(imageView);
                // Stored points are in file coordinates, so rotatePoints first maps them into the
                // rotated frame, and scale relates them to the smaller preview.
                boundsView.setPoints(rotatePoints(BitmapUtils.getPointsFromImageDB(imageDB), true), scale);
                detectButton.setText(getStatusButton());
                // Returning false lets the bounds view still handle the touch itself; the label is
                // refreshed only when a drag ends or is cancelled.
                boundsView.setOnTouchListener((view, motionEvent) -> {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        detectButton.setText(getStatusButton());
                    }
                    return false;
                });
            });

        }).start();
    }

    private int getFrameColor() {
        // Reads the stored enum name, falling back to FRAME_COLOR_VALUE; Enum.valueOf throws
        // IllegalArgumentException for a name that matches no constant.
        return SettingsValues.FrameColor.valueOf(SharedPreferencesUtils.getInstance(this)
                .getString("FRAME_COLOR_KEY",
                        SharedPreferencesUtils.FRAME_COLOR_VALUE.name())).getColor(this);
    }

    /**
     * Gives the label for the action the next click will take, and falls back to detect before
     * boundsView is bound.
     */
    private String getStatusButton() {
        if (boundsView != null) {
            if (boundsView.isFullSelected()) {
                return getString(R.string.detect);
            } else {
                return getString(R.string.reset);
            }
        } else {
            return getString(R.string.detect);
        }
    }

    /**
     * Runs SmartCropper on the bitmap currently shown, so its points are already in preview
     * coordinates and go to setPoints with a scale of 1.
     */
    private void detectCorner() {
        new Thread(() -> {
            runOnUiThread(() -> loading.setVisibility(View.VISIBLE));
            Bitmap bitmap = null;
            BitmapDrawable drawable = ((BitmapDrawable) imageView.getDrawable());
            if (drawable != null) {
                bitmap = drawable.getBitmap();
            }
            if (bitmap != null) {
                Point[] points = SmartCropper.scan(bitmap);
                runOnUiThread(() -> {
                    // An x of -1 in the first point is the no-result value also used by
                    // rotatePoints and onBoundsError, and in that case the corners stay as they
                    // were.
                    if (points[0].x != -1) {
                        boundsView.setPoints(points, 1);
                        detectButton.setText(getStatusButton());
                    }
                    loading.setVisibility(View.GONE);
                });
            } else {
                // Without a drawable bitmap nothing is scanned, but the spinner still has to be
                // hidden.
                runOnUiThread(() -> loading.setVisibility(View.GONE));
            }


        }).start();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the loading view shows, done and cancel are ignored, so a save cannot run during
        // loading or detection.
        if (loading.getVisibility() == View.GONE) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    discardAndClose();
                    break;
                case R.id.done_menu_done:
                    save();
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        boundsView.sendResult(new BoundsViewListener() {
            @Override
            public void onBounds(Rect bounds, Point[] points) {
                // Points come back in preview coordinates, and multiplying by scale restores full
                // size, truncating toward zero. Example: scale 4.0 turns (250, 100) into (1000,
                // 400).
                if (scale != 1) {
                    for (Point point : points) {
                        point.x = (int) (point.x * scale);
                        point.y = (int) (point.y * scale);
                    }
                }
                // Mapping back with forPreview false also returns the corners reordered by
                // sortPoints.
                TmpDocument.setPoints(CropActivity.this, rotatePoints(points, false), currentImagePosition);
                saveAndClose();
            }

            @Override
            public void onBoundsError(boolean error) {
                if (error) {
                    // A true flag stores four (-1, -1) points, which rotatePoints passes through
                    // unchanged, and still closes; false keeps the screen open behind an
                    // invalid-frame alert.
                    TmpDocument.setPoints(CropActivity.this, new Point[]{new Point(-1, -1), new Point(-1, -1)
                            , new Point(-1, -1), new Point(-1, -1)}, currentImagePosition);
                    saveAndClose();
                } else {
                    AlertUtilsKotlin.showAlert(CropActivity.this, AlertUtilsKotlin.AlertType.ALERT_INVALID_CROP_FRAME);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return true;
    }

    private void setActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.crop));
            getSupportActionBar().setBackgroundDrawable(getDrawable(R.drawable.top_base));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cancel_ic);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    // Maps points between original image coordinates and the rotated preview
    Point[] rotatePoints(Point[] points, boolean forPreview) {
        // Points marked with -1 are returned untouched; otherwise each Point is changed in place.
        if (points[0].x == -1) {
            return points;
        }
        String path = imageDB.getFilePath();
        int rotate;
        try {
            ExifInterface exif = new ExifInterface(path);
            // The total is taken modulo 360; only 90, 180 and 270 are remapped, and an EXIF read
            // failure leaves points unchanged.
            rotate = (currentRotation + BitmapUtils.getExifRotation(exif)) % 360;
        } catch (Exception e) {
            rotate = 0;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding bounds only fills outWidth and outHeight without allocating pixels; these are
        // the file's raw dimensions, before any rotation.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int temp;
        switch (rotate) {
            case 90:
                for (Point point : points) {
                    // Example with a 4000x3000 file: (100, 200) maps to preview (2800, 100), and
                    // the reverse branch turns (2800, 100) back into (100, 200).
                    if (forPreview) {
                        temp = point.x;
                        point.x = options.outHeight - point.y;
                        point.y = temp;
                    } else {
                        temp = point.y;
                        point.y = options.outHeight - point.x;
                        point.x = temp;
                    }
                }
                break;
            case 270:
                for (Point point : points) {
                    // Example with a 4000x3000 file: (100, 200) maps to (200, 3900), and the
                    // reverse branch restores (100, 200).
                    if (forPreview) {
                        temp = point.y;
                        point.y = options.outWidth - point.x;
                        point.x = temp;
                    } else {
                        temp = point.x;
                        point.x = options.outWidth - point.y;
                        point.y = temp;
                    }
                }
                break;
            case 180:
                // A half turn is its own inverse, so both directions use the same formula.
                for (Point point : points) {
                    point.x = options.outWidth - point.x;
                    point.y = options.outHeight - point.y;
                }
                break;
        }
        // Only the result bound for storage is reordered; the preview keeps the order it was
        // given.
        if (forPreview) {
            return points;
        } else {
            return sortPoints(points);
        }
    }

    /**
     * Orders corners as top-left, top-right, bottom-right, bottom-left with y pointing down. The
     * smallest and largest x+y pick the first and third, and the smallest and largest y-x pick the
     * second and fourth. Example: for (0,0), (100,0), (100,50), (0,50) the sums select (0,0) and
     * (100,50), and the differences select (100,0) and (0,50).
     */
    private Point[] sortPoints(Point[] points) {
        ArrayList<Point> src = new ArrayList<>(Arrays.asList(points));
        Point[] result = new Point[]{null, null, null, null};

        Comparator<Point> sumComparator = (lhs, rhs) -> Double.compare(lhs.y + lhs.x, rhs.y + rhs.x);
        Comparator<Point> diffComparator = (lhs, rhs) -> Double.compare(lhs.y - lhs.x, rhs.y - rhs.x);

        result[0] = Collections.min(src, sumComparator);
        result[2] = Collections.max(src, sumComparator);
        result[1] = Collections.min(src, diffComparator);
        result[3] = Collections.max(src, diffComparator);

        return result;
    }

    @Override
    public void discardAndClose() {
        super.discardAndClose();
    }

    @Override
    public void onDiscardSuccessful() {
        super.onDiscardSuccessful();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the loading view is visible, matching the menu handling.
        if (loading.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

}
