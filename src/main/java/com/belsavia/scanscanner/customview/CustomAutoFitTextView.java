/*
 * An AutofitTextView that can take a custom font from XML. The constructors that receive
 * attributes read the CustomAutoFitTextView styleable; when it names a font resource, they load
 * the font through ResourcesCompat and apply it. The context-only constructor skips this step, so
 * such views keep the inherited typeface.
 */
package com.belsavia.scanscanner.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.belsavia.scanscanner.R;

import me.grantland.widget.AutofitTextView;

public class CustomAutoFitTextView extends AutofitTextView
{
    public CustomAutoFitTextView(Context context)
    {
        super(context);
    }

    public CustomAutoFitTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs);
    }

    public CustomAutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    void init(AttributeSet attrs)
    {
        if (attrs != null)
        {
            final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.CustomAutoFitTextView);

            // Index 0 is the first entry of the styleable. The default of 0 means no font was
            // given, and then the typeface is left untouched.
            int fontResId = styledAttrs.getResourceId(0, 0);
            // The array is recycled as soon as the id has been read, before the font is loaded,
            // because only the id is needed.
            styledAttrs.recycle();
            if (fontResId != 0)
            {
                Typeface typeface = ResourcesCompat.getFont(getContext(), fontResId);
                setTypeface(typeface);
            }
        }
    }
}
