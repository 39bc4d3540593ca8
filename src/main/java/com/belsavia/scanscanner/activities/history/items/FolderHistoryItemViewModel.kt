/*
 * Wraps one stored folder as a row of the history list, in the same way as the document row. It
 * passes the folder's sort keys through SortableHistoryItem and keeps a bindable selection flag
 * that reports real changes to an optional listener. Gestures become InnerEvent values on the
 * shared publish subject. Unlike documents it has no image count and no share gesture, so only the
 * left swipe (delete) exists.
 */
package com.belsavia.scanscanner.activities.history.items

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.belsavia.scanscanner.activities.history.HistoryElementType
import com.belsavia.scanscanner.activities.history.HistoryViewModel
import com.belsavia.scanscanner.utils.dbutils.model.FolderApp
import io.reactivex.subjects.PublishSubject

class FolderHistoryItemViewModel(
    val folder: FolderApp,
    val observableCurrentHistoryState: ObservableField<HistoryViewModel.HistoryState>,
    val publishSubject: PublishSubject<HistoryViewModel.InnerEvent>
) : SortableHistoryItem {
    override fun firstLetter(): String? = folder.uppercaseFirstLetter

    override fun fullName(): String? = folder.uppercaseFullName

    override fun hostFolderId(): Int = folder.hostFolderId

    override fun itemType(): HistoryElementType = HistoryElementType.FOLDER

    override fun lastModified(): Long? = folder.lastModified

    val isSelected: ObservableBoolean = ObservableBoolean(false)

    @get:JvmName("getIsSelectedValue")
    @set:JvmName("setIsSelectedValue")
    var isSelectedValue: Boolean
        get() {
            return isSelected.get()
        }
        set(selected) {
            // The unchanged value is skipped, so the listener never sees a duplicate and a
            // header's selection count stays in step with the rows.
            if (isSelectedValue != selected) {
                isSelected.set(selected)
                onSelectedChange?.invoke(selected)
            }
        }

    /**
     * A section header assigns this when it is built. Until then, selection changes go unreported.
     */
    var onSelectedChange: ((isSelected: Boolean) -> Unit)? = null

    fun onClick() {
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnFolderClick(this))
    }

    fun onLongClick() {
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnFolderLongClick(this))
    }

    fun onSwipedLeft() {
        // Folders go in the second list of the delete event, after an empty document list, which
        // is the reverse of the document row's swipe.
        publishSubject.onNext(HistoryViewModel.InnerEvent.SwipeDeleteEvent(listOf(), listOf(this)))
    }
}
