/*
 * Distinguishes documents from folders in the history, with getHeaderStringRes giving each kind
 * its header string resource.
 */
package com.belsavia.scanscanner.activities.history

import androidx.annotation.StringRes
import com.belsavia.scanscanner.R

enum class HistoryElementType {

    DOCUMENT,
    FOLDER;


    @StringRes
    fun getHeaderStringRes(): Int = when(this) {
        DOCUMENT -> R.string.document
        FOLDER -> R.string.folder
    }
}
