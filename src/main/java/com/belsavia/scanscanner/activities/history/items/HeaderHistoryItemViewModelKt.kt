/*
 * Builds the list row for a section header and holds the string resource ids for the header's
 * select-all toggle label.
 */
@file:JvmName("HeaderHistoryItemViewModelKt")

package com.belsavia.scanscanner.activities.history.items

import com.belsavia.scanscanner.BR
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.adapters.RecyclerViewItem

fun HeaderHistoryItemViewModel.toRecyclerViewItem(): RecyclerViewItem {
    // No swipe actions or swipe backgrounds are passed, so header rows can't be swiped.
    return RecyclerViewItem(
        data = this,
        layoutId = R.layout.item_history_header,
        variableId = BR.viewModel
    )
}

internal val CANCEL_SELECTION_ALL_STRING_RES = R.string.deselect_all

internal val SELECT_ALL_STRING_RES = R.string.select_all
