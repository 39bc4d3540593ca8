/*
 * A tab view that inflates subscription_banner_custom_tab as its only child and centres it. It
 * recolours that child's text1 label on each selection change: the colorWhite resource when
 * selected, and a fixed parsed colour otherwise.
 */
package com.belsavia.scanscanner.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belsavia.scanscanner.R

class SubscriptionBannerCustomTab @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // With a null root, addView gives the child LinearLayout params, so the cast below holds.
        addView(inflate(getContext(), R.layout.subscription_banner_custom_tab, null))
        (getChildAt(0).layoutParams as LayoutParams).apply {
            this.gravity = Gravity.CENTER
        }

        getChildAt(0).invalidate()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // This throws if the inflated layout has no text1 TextView.
        if (!selected) findViewById<TextView>(R.id.text1).setTextColor(Color.parseColor("#8848437D"))
        else findViewById<TextView>(R.id.text1).setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite))
    }

}
