@file:JvmName("FolderHistoryItemViewModelKt")

package com.belsavia.scanscanner.activities.history.items

import com.belsavia.scanscanner.BR
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.adapters.RecyclerViewItem

fun FolderHistoryItemViewModel.toRecyclerViewItem(): RecyclerViewItem {
    // Only the swipe to the left (delete) is wired. Folders get no share action and no share icon.
    return RecyclerViewItem(
        data = this,
        layoutId = R.layout.item_history_folder,
        variableId = BR.viewModel,
        swipeLeftAction = this::onSwipedLeft,
        swipeLeftBackgroundResource = R.drawable.ic_delete_swipe
    )
}
