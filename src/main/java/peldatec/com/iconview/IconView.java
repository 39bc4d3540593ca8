/*
 * An image view drawn at half opacity while pressed and at full opacity otherwise.
 */
package peldatec.com.iconview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon button: an image view that dims while pressed.
 */
public class IconView extends AppCompatImageView {

    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable-state change, so the alpha follows both press and release: 128 of
        // 255 while pressed, 255 otherwise.
        setImageAlpha(isPressed() ? 128 : 255);
    }
}
