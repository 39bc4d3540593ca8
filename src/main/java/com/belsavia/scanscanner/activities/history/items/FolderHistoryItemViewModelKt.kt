@file:JvmName("FolderHistoryItemViewModelKt")

package com.belsavia.scanscanner.activities.history.items

import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.adapters.RecyclerViewItem

fun FolderHistoryItemViewModel.toRecyclerViewItem(): RecyclerViewItem {
    // Only the left-to-right delete swipe is wired. Folders get no share action and no first icon.
    return RecyclerViewItem(
        data = this,
        layoutRes = R.layout.item_history_folder,
        viewType = 3,
        onLeftToRightSwiped = this::onSwipedLeft,
        secondSwipeIconId = R.drawable.ic_delete_swipe
    )
}
