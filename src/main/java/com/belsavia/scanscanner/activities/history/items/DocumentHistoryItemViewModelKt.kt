@file:JvmName("DocumentHistoryItemViewModelKt")

package com.belsavia.scanscanner.activities.history.items

import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.adapters.RecyclerViewItem

internal const val MAX_DOCUMENT_DISPLAYED_COUNT = "99+"

fun DocumentHistoryItemViewModel.toRecyclerViewItem(): RecyclerViewItem {
    // A right-to-left swipe shares and a left-to-right swipe deletes. The first icon is share and
    // the second is delete.
    return RecyclerViewItem(
        data = this,
        layoutRes = R.layout.item_history_document,
        viewType = 3,
        onRightToLeftSwiped = this::onSwipedRight,
        onLeftToRightSwiped = this::onSwipedLeft,
        firstSwipeIconId = R.drawable.ic_share_swipe,
        secondSwipeIconId = R.drawable.ic_delete_swipe
    )
}
