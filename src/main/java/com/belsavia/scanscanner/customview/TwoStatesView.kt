/*
 * An image view whose selected state sets both its look and its click handling. Selecting it shows
 * it fully opaque with the active listener, and deselecting it fades it to 0.3 alpha with the
 * inactive listener.
 */
package com.belsavia.scanscanner.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

class TwoStatesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Both listeners are applied only inside setSelected, so they must be set before the next
     * selection change to take effect.
     */
    var activeOnClickListener: View.OnClickListener? = null

    var inactiveOnClickListener: View.OnClickListener? = null

    private fun changeAlpha() {
        alpha = if (isSelected) 1F else 0.3F
        setOnClickListener(if (isSelected) activeOnClickListener else inactiveOnClickListener)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        changeAlpha()
    }
}
