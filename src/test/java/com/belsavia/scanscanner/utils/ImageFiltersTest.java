/*
 * Checks ImageFilters.applyEffects on flat-colour bitmaps under native graphics, reading back one
 * filtered pixel per filter type.
 */
package com.belsavia.scanscanner.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class ImageFiltersTest {

    /**
     * Fills a 2 x 2 source with one colour and returns pixel (1,1) of the target; because the
     * source is uniform, any pixel would give the same result.
     */
    private static int apply(int color, int type) {
        Bitmap source = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        source.eraseColor(color);
        Bitmap target = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        ImageFilters.applyEffects(source, target, new Canvas(target), 1f, 0, 1f, type,
                new ColorMatrix(), new ColorMatrix(), new Paint());
        return target.getPixel(1, 1);
    }

    @Test
    public void grayscaleAveragesTheChannels() {
        // The expected value is the channel mean, (90 + 120 + 150) / 3 = 120, and the delta of 1
        // allows for rounding.
        int gray = apply(Color.rgb(90, 120, 150), ImageFilters.TYPE_GRAY_SCALE);
        assertEquals(120, Color.red(gray), 1);
        assertEquals(120, Color.blue(gray), 1);
    }

    @Test
    public void invertAndBlackAndWhiteThreshold() {
        // An inverted channel is 255 minus the input, so 40 becomes 215.
        assertEquals(255 - 40, Color.red(apply(Color.rgb(40, 40, 40), ImageFilters.TYPE_INVERT)), 1);
        // Grey 200 and grey 60 are expected to land on opposite sides of the black-and-white
        // cut-off, giving pure white and pure black.
        assertEquals(Color.WHITE, apply(Color.rgb(200, 200, 200), ImageFilters.TYPE_BLACK_AND_WHITE));
        assertEquals(Color.BLACK, apply(Color.rgb(60, 60, 60), ImageFilters.TYPE_BLACK_AND_WHITE));
    }
}
