/*
 * Shows toasts at the bottom center, 75 dp above the edge, cancelling the toast this object showed
 * last so rapid calls replace it rather than queue.
 */
package com.belsavia.scanscanner.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object CustomToast {
    /**
     * Keeps the last toast so the next call can cancel it.
     */
    private var toast: Toast? = null

    /**
     * @param duration must be Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    @JvmStatic
    fun showToast(context: Context, text: String, duration: Int) {
        toast?.cancel()
        toast = Toast.makeText(context, text, duration)
        toast?.let {
            it.setGravity(
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                0,
                Utils.dpToPx(75)
            )
            it.duration = duration
            it.show()
        }
    }
}
