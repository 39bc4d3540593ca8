/*
 * Lists the date groups of the history list, and getHeaderStringRes maps each group to the string
 * resource for its header.
 */
package com.belsavia.scanscanner.activities.history

import androidx.annotation.StringRes
import com.belsavia.scanscanner.R

enum class HistoryDateCategory {

    TODAY,
    YESTERDAY,
    SEVEN_DAYS,
    RECENTLY;


    @StringRes
    fun getHeaderStringRes(): Int = when(this) {
        TODAY -> R.string.today
        YESTERDAY -> R.string.yesterday
        SEVEN_DAYS -> R.string.days_7
        RECENTLY -> R.string.recently
    }
}
