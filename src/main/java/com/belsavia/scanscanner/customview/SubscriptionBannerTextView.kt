/*
 * Collects strings and shows them one per line, rebuilding the whole text from the list on every
 * addText call.
 */
package com.belsavia.scanscanner.customview

import android.content.Context
import android.util.AttributeSet

class SubscriptionBannerTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomAutoFitTextView(context, attrs, defStyleAttr) {

    /**
     * Changes made directly to this list show up only after the next addText call.
     */
    val list = ArrayList<String>()

    private fun setText() {
        text = ""
        for (i in 0 until list.size) {
            if (i != 0) {
                append("\n")
            }
            append(list[i])
        }
    }

    fun addText(text: String) {
        list.add(text)
        setText()
    }
}
