@file:JvmName("DocumentHistoryItemViewModelKt")

package com.belsavia.scanscanner.activities.history.items

import com.belsavia.scanscanner.BR
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.adapters.RecyclerViewItem

internal const val MAX_DOCUMENT_DISPLAYED_COUNT = "99+"

fun DocumentHistoryItemViewModel.toRecyclerViewItem(): RecyclerViewItem {
    // A swipe to the right shares and a swipe to the left deletes, each with its own icon.
    return RecyclerViewItem(
        data = this,
        layoutId = R.layout.item_history_document,
        variableId = BR.viewModel,
        swipeRightAction = this::onSwipedRight,
        swipeLeftAction = this::onSwipedLeft,
        swipeRightBackgroundResource = R.drawable.ic_share_swipe,
        swipeLeftBackgroundResource = R.drawable.ic_delete_swipe
    )
}
