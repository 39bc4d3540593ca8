/*
 * A SeekBar that tints its thumb, inactive track and progress track from XML attributes and relays
 * the SeekBar events it receives to two optional hooks. init applies the colours and registers the
 * slider as its own change listener. Progress and start-tracking events reach only the callback
 * object. Stop-tracking events reach both the callback and the single-method listener.
 */
package peldatec.com.darthkilerslider;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class DarthkilerSlider extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    /**
     * Every method is an empty default, so a subclass overrides only the events it needs.
     */
    public static class DarthkilerSliderCallback {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Single method, so it can be given as a lambda; it hears only stop-tracking events.
     */
    @FunctionalInterface
    public interface DarthkilerSliderListener {
        void onStopTrackingTouch(SeekBar seekBar);
    }

    private final int DEFAULT_VALUE_OF_DEFAULT_COLOR = Color.BLACK;
    private int progressColor;
    private int thumbColor;
    /**
     * If the attribute is absent this falls back to progressColor, not black.
     */
    private int backgroundColor;
    private DarthkilerSliderCallback darthkilerSliderCallback;
    private DarthkilerSliderListener darthkilerSliderListener;

    /**
     * Colours are set to black before init so that, with no attributes, the tints are black.
     */
    public DarthkilerSlider(Context context) {
        super(context);
        this.progressColor = DEFAULT_VALUE_OF_DEFAULT_COLOR;
        this.thumbColor = DEFAULT_VALUE_OF_DEFAULT_COLOR;
        this.backgroundColor = DEFAULT_VALUE_OF_DEFAULT_COLOR;
        init(null);
    }

    public DarthkilerSlider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.progressColor = DEFAULT_VALUE_OF_DEFAULT_COLOR;
        this.thumbColor = DEFAULT_VALUE_OF_DEFAULT_COLOR;
        this.backgroundColor = DEFAULT_VALUE_OF_DEFAULT_COLOR;
        init(attributeSet);
    }

    public DarthkilerSlider(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.progressColor = DEFAULT_VALUE_OF_DEFAULT_COLOR;
        this.thumbColor = DEFAULT_VALUE_OF_DEFAULT_COLOR;
        this.backgroundColor = DEFAULT_VALUE_OF_DEFAULT_COLOR;
        init(attributeSet);
    }

    /**
     * Uses the system display density and truncates, e.g. 3 dp at density 2.625 gives 7.875 and
     * returns 7.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * With a null attributeSet the attribute block is skipped, so the default thumb drawable and
     * the black colours are used.
     */
    private void init(AttributeSet attributeSet) throws NullPointerException {
        Drawable thumb = null;
        if (attributeSet != null) {
            TypedArray typedArray =
                    getContext().obtainStyledAttributes(attributeSet, R.styleable.DarthkilerSlider);
            progressColor = typedArray.getColor(
                    R.styleable.DarthkilerSlider_progress_color, DEFAULT_VALUE_OF_DEFAULT_COLOR);
            thumbColor = typedArray.getColor(
                    R.styleable.DarthkilerSlider_thumb_color, DEFAULT_VALUE_OF_DEFAULT_COLOR);
            // progressColor must already be read above, since it is the fallback here.
            backgroundColor = typedArray.getColor(
                    R.styleable.DarthkilerSlider_inactive_track_color, progressColor);
            // -1 marks "no drawable attribute", which leaves thumb null so the default drawable is
            // loaded below.
            int thumbId = typedArray.getResourceId(R.styleable.DarthkilerSlider_drawable, -1);
            if (thumbId != -1) {
                thumb = getContext().getResources().getDrawable(thumbId);
            }
            // Recycled only after every attribute has been read, since the TypedArray may not be
            // used afterwards.
            typedArray.recycle();
        }
        if (thumb == null) {
            thumb = getContext().getDrawable(R.drawable.custom_seekbar_thumb);
        }
        // SRC_IN keeps the drawable's shape and alpha and replaces its colour with thumbColor.
        thumb.setColorFilter(thumbColor, PorterDuff.Mode.SRC_IN);
        setThumb(thumb);

        LayerDrawable layerDrawable =
                (LayerDrawable) getContext().getDrawable(R.drawable.custom_seekbar_progress);
        Drawable backgroundDrawable = layerDrawable.getDrawable(0);
        // Only layers 0 and 2 are tinted; layer 1 keeps its drawn colours.
        Drawable progressDrawable = layerDrawable.getDrawable(2);
        backgroundDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
        progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        setProgressDrawable(layerDrawable);
        invalidate();

        // A SeekBar holds one change listener, so a later setOnSeekBarChangeListener call would
        // replace this one and stop all forwarding to the callback and listener.
        setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (darthkilerSliderCallback != null) {
            darthkilerSliderCallback.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (darthkilerSliderCallback != null) {
            darthkilerSliderCallback.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (darthkilerSliderCallback != null) {
            darthkilerSliderCallback.onStopTrackingTouch(seekBar);
        }
        if (darthkilerSliderListener != null) {
            darthkilerSliderListener.onStopTrackingTouch(seekBar);
        }
    }

    public void setDarthkilerSliderCallback(DarthkilerSliderCallback darthkilerSliderCallback) {
        this.darthkilerSliderCallback = darthkilerSliderCallback;
    }

    public void setDarthkilerSliderListener(DarthkilerSliderListener darthkilerSliderListener) {
        this.darthkilerSliderListener = darthkilerSliderListener;
    }
}
