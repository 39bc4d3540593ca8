/*
 * A frame that inflates the custom toast layout into itself, starts hidden, and lets callers set
 * the message shown in its toast_text view.
 */
package com.belsavia.scanscanner.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.belsavia.scanscanner.R

class AutoDetectHintView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, this)
        visibility = GONE
    }

    fun setText(text: String) {
        // The text view is looked up on each call rather than cached.
        findViewById<AppCompatTextView>(R.id.toast_text).text = text
    }

}
