/*
 * Loads, crops, scales, rotates, filters and saves page images. The getCroppedBitmap loaders
 * decode a file as a mutable bitmap and fall back to a blank 100 by 100 bitmap when decoding
 * fails. Otherwise they run the private getProperBitmap pipeline: crop to the item's four corner
 * points, downscale to a length limit, apply EXIF rotation, then draw colour effects and a markup
 * mask in place. Saving runs either on a background thread with UI-thread callbacks or
 * synchronously with a boolean result.
 */
package com.belsavia.scanscanner.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.exifinterface.media.ExifInterface;

import com.belsavia.scanscanner.utils.dbutils.ImageDB;

import java.io.FileOutputStream;
import java.io.IOException;

import me.pqpo.smartcropperlib.SmartCropper;

public class BitmapUtils {
    /**
     * Default cap in pixels for the longer side of a bitmap, used by the overloads that take no
     * length.
     */
    public static final int MAX_BITMAP_LENGTH = 1000;

    private static void applyEffects(Bitmap bitmap, ImageDB item) {
        float contrast = item.getContrast();
        int brightness = item.getBrightness();
        int type = item.getType();
        float saturation = item.getSaturation();
        // The original type with neutral contrast 1, brightness 0 and saturation 1 leaves pixels
        // unchanged, so the Canvas work is skipped.
        if (type == ImageFilters.TYPE_ORIGINAL && contrast == 1 && brightness == 0 && saturation == 1) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        // Source and destination are the same bitmap, so the filter overwrites it in place, which
        // needs a mutable bitmap.
        ImageFilters.applyEffects(bitmap, bitmap, canvas, contrast, brightness, saturation, type, new ColorMatrix(), new ColorMatrix(), new Paint());
    }

    /**
     * Overlays the saved markup mask on the bitmap. A null path or an undecodable mask leaves the
     * bitmap untouched.
     */
    private static void applyMarkup(Bitmap bitmap, ImageDB item) {
        String maskPath = item.getMaskPath();
        if (maskPath == null) {
            return;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inMutable = true;
        Bitmap mask = BitmapFactory.decodeFile(maskPath, o);
        if (mask == null) {
            return;
        }
        // The mask may have been saved at another resolution, so it is stretched to the bitmap's
        // exact size to line up at the origin.
        if (mask.getWidth() != bitmap.getWidth() || mask.getHeight() != bitmap.getHeight()) {
            mask = Bitmap.createScaledBitmap(mask, bitmap.getWidth(), bitmap.getHeight(), true);
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(mask, 0, 0, new Paint());
        mask.recycle();
    }

    public static Bitmap cropAndRotateBitmapToPortrait(Bitmap bitmap, String path, int orientation) {
        return cropAndRotateBitmapToPortrait(bitmap, path, orientation, MAX_BITMAP_LENGTH);
    }

    /**
     * Downscales first so rotation works on the smaller bitmap. The angle is the EXIF rotation
     * minus the given orientation plus 90. For example, EXIF 90 with orientation 90 gives 90, and
     * EXIF 0 with orientation 0 also gives 90. The sum is not reduced modulo 360.
     */
    public static Bitmap cropAndRotateBitmapToPortrait(Bitmap bitmap, String path, int orientation, int bitmapLength) {
        bitmap = downScaleBitmap(bitmap, bitmapLength);
        int rotation = getBitmapRotation(path);
        rotation -= orientation;
        rotation += 90;
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Cuts out the part of the bitmap under frameRect, which is given in view coordinates, using
     * getVisibleRect. The input bitmap is recycled, so callers must use only the returned one.
     */
    public static Bitmap cutBitmap(Bitmap bitmap, RectF frameRect, Size viewSize) {
        com.otaliastudios.cameraview.size.Size imageSize = new com.otaliastudios.cameraview.size.Size(bitmap.getWidth(), bitmap.getHeight());
        Rect rect = getVisibleRect(imageSize, frameRect, viewSize);
        Bitmap image = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        bitmap.recycle();
        return image;
    }

    /**
     * Scales so the longer side equals maxLength, keeping the aspect ratio and at least 1 pixel
     * per side. Smaller bitmaps are returned as they are. Example: 4000 by 3000 with maxLength
     * 1000 gives k 4 and a 1000 by 750 result.
     */
    private static Bitmap downScaleBitmap(Bitmap bitmap, int maxLength) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int max = Math.max(height, width);
        if (max > maxLength) {
            float k = (float) max / maxLength;
            width = Math.max(Math.round(width / k), 1);
            height = Math.max(Math.round(height / k), 1);
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }

    /**
     * Reads the file's EXIF rotation in degrees. An unreadable file or an out-of-memory error
     * yields 0, so the image is then treated as upright.
     */
    private static int getBitmapRotation(String image) {
        try {
            ExifInterface exif = new ExifInterface(image);
            return getExifRotation(exif);
        } catch (IOException | OutOfMemoryError e) {
            return 0;
        }
    }

    public static Bitmap getCroppedBitmap(ImageDB item) {
        return getCroppedBitmap(item, MAX_BITMAP_LENGTH);
    }

    public static Bitmap getCroppedBitmap(ImageDB item, int bitmapLength) {
        return getCroppedBitmap(item, true, true, true, false, 0, bitmapLength);
    }

    static Bitmap getCroppedBitmap(ImageDB item, boolean loadSmall) {
        return getCroppedBitmap(item, true, true, true, loadSmall);
    }

    public static Bitmap getCroppedBitmap(ImageDB item, boolean applyEffects, boolean applyMarkup, boolean crop) {
        return getCroppedBitmap(item, applyEffects, applyMarkup, crop, false);
    }

    public static Bitmap getCroppedBitmap(ImageDB item, boolean applyEffects, boolean applyMarkup, boolean crop, int optimizeSize) {
        return getCroppedBitmap(item, applyEffects, applyMarkup, crop, false, optimizeSize, MAX_BITMAP_LENGTH);
    }

    private static Bitmap getCroppedBitmap(ImageDB item, boolean applyEffects, boolean applyMarkup, boolean crop, boolean loadSmall) {
        return getCroppedBitmap(item, applyEffects, applyMarkup, crop, loadSmall, 0, MAX_BITMAP_LENGTH);
    }

    /**
     * Decodes mutably so later effects and markup can draw into the bitmap. loadSmall goes into
     * the pipeline's doNotOptimize slot, so with false, as the public overloads pass, the image is
     * downscaled to maxBitmapLength. EXIF rotation is always on.
     */
    private static Bitmap getCroppedBitmap(ImageDB item, boolean applyEffects, boolean applyMarkup, boolean crop, boolean loadSmall, int optimizeSize, int maxBitmapLength) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(item.getFilePath(), o);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = getProperBitmap(item, bitmap, applyEffects, applyMarkup, crop, loadSmall, true, optimizeSize, maxBitmapLength);
        }
        return bitmap;
    }

    /**
     * Maps the EXIF orientation tag to degrees. A missing tag counts as normal, and mirrored or
     * transposed values also give 0, so only the three pure rotations are honoured.
     */
    public static int getExifRotation(ExifInterface interf) {
        int orientation = interf.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    public static Bitmap getOnlyCroppedAndRotatedBitmap(String path) {
        return getOnlyCroppedAndRotatedBitmap(path, MAX_BITMAP_LENGTH);
    }

    /**
     * Decodes, downscales to bitmapLength and applies EXIF rotation only. No corner points,
     * effects or markup are used.
     */
    public static Bitmap getOnlyCroppedAndRotatedBitmap(String path, int bitmapLength) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = downScaleBitmap(bitmap, bitmapLength);
            bitmap = rotateBitmap(bitmap, path, 0);
        }
        return bitmap;
    }

    /**
     * Rotates by the EXIF angle plus the extra angle without downscaling. For example, EXIF 270
     * and angle 180 sum to 450, which is reduced to 90.
     */
    public static Bitmap getOnlyRotatedBitmap(String imagePath, int angle) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, o);
        if (bitmap == null) {
            return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        }
        return rotateBitmap(bitmap, imagePath, angle);
    }

    public static Point[] getPointsFromImageDB(ImageDB imageDB) {
        return new Point[]{new Point(imageDB.getP1x(), imageDB.getP1y()),
                new Point(imageDB.getP2x(), imageDB.getP2y()),
                new Point(imageDB.getP3x(), imageDB.getP3y()),
                new Point(imageDB.getP4x(), imageDB.getP4y())};
    }

    public static Bitmap getProperBitmap(Bitmap bitmap, ImageDB item) {
        return getProperBitmap(bitmap, item, MAX_BITMAP_LENGTH);
    }

    /**
     * Applies effects and markup to an already loaded bitmap without cropping, downscaling or EXIF
     * rotation.
     */
    public static Bitmap getProperBitmap(Bitmap bitmap, ImageDB item, int bitmapLength) {
        return getProperBitmap(item, bitmap, true, true, false, true, false, 0, bitmapLength);
    }

    private static Bitmap getProperBitmap(ImageDB imageDB, Bitmap bitmap, boolean applyEffects, boolean applyMarkup, boolean crop, boolean doNotOptimize, boolean rotate, int optimizeSize, int maxBitmapLength) {
        // A P1x of -1 marks an item with no stored corners, so the crop is skipped.
        if (crop && imageDB.getP1x() != -1) {
            bitmap = SmartCropper.crop(bitmap, getPointsFromImageDB(imageDB));
        }
        if (!doNotOptimize) {
            bitmap = downScaleBitmap(bitmap, maxBitmapLength);
        }
        if (rotate) {
            bitmap = rotateBitmap(bitmap, imageDB.getFilePath(), 0);
        }
        if (applyEffects) {
            applyEffects(bitmap, imageDB);
        }
        // Markup runs after any scaling and rotation, so the mask is stretched to the final bitmap
        // size.
        if (applyMarkup) {
            applyMarkup(bitmap, imageDB);
        }
        return bitmap;
    }

    /**
     * Maps frameRect from view coordinates to image pixels, assuming the image is scaled by k to
     * cover the view and centred, with mx and my as the hidden margins. Example: a 2000 by 1000
     * image in a 1000 by 1000 view gives k 1, half the width visible, mx 500 and my 0. A frame at
     * 100,100 of size 200 by 300 then maps to left 600, top 100, right 800, bottom 400.
     */
    public static Rect getVisibleRect(com.otaliastudios.cameraview.size.Size imageSize, RectF frameRect, Size viewSize) {
        float k = Math.max(viewSize.getWidth() / (float) imageSize.getWidth(), viewSize.getHeight() / (float) imageSize.getHeight());
        float imageVisiblePercentWidth = viewSize.getWidth() / (k * imageSize.getWidth());
        float imageVisiblePercentHeight = viewSize.getHeight() / (k * imageSize.getHeight());
        float mx = imageSize.getWidth() * (1 - imageVisiblePercentWidth) / 2;
        float my = imageSize.getHeight() * (1 - imageVisiblePercentHeight) / 2;
        Rect rect = new Rect();
        rect.left = Math.round(frameRect.left / k + mx);
        rect.top = Math.round(frameRect.top / k + my);
        rect.right = rect.left + Math.round(frameRect.width() / k);
        rect.bottom = rect.top + Math.round(frameRect.height() / k);
        return rect;
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, String path, int customAngle) {
        int rotation = getBitmapRotation(path);
        rotation += customAngle;
        // Reducing the sum lets a full turn, such as EXIF 180 plus 180, skip the rotation copy.
        rotation = rotation % 360;
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Writes a PNG on a new thread and optionally recycles the bitmap after the write. Callbacks
     * run on the activity's UI thread: onSuccess after the write, onError only on IOException.
     * Either callback may be null.
     */
    public static void saveBitmap(Activity activity, Bitmap bitmap, String path, boolean recycle, Runnable onSuccess, Runnable onError) {
        new Thread(() -> {
            try {
                FileOutputStream out = new FileOutputStream(path);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                if (recycle) {
                    bitmap.recycle();
                }
                if (onSuccess != null) {
                    activity.runOnUiThread(onSuccess);
                }
            } catch (IOException e) {
                if (onError != null) {
                    activity.runOnUiThread(onError);
                }
            }
        }).start();
    }

    /**
     * Synchronous save in the given format at quality 100. Returns false on IOException, in which
     * case the bitmap is not recycled.
     */
    static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, boolean recycle) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(format, 100, out);
            out.close();
            if (recycle) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    static boolean saveBitmap(Bitmap bitmap, String path, boolean recycle) {
        return saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG, recycle);
    }
}
