/*
 * Wraps one stored document as a row of the history list. It passes the document's sort keys
 * through SortableHistoryItem and keeps a bindable selection flag that reports each real change to
 * an optional listener. Click, long-click and swipe gestures become InnerEvent values pushed onto
 * the shared publish subject, so the list owner handles them and this class never acts on them
 * itself.
 */
package com.belsavia.scanscanner.activities.history.items

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.belsavia.scanscanner.activities.history.HistoryElementType
import com.belsavia.scanscanner.activities.history.HistoryViewModel
import com.belsavia.scanscanner.utils.StringResourceProvider
import com.belsavia.scanscanner.utils.dbutils.model.DocumentApp
import io.reactivex.subjects.PublishSubject

class DocumentHistoryItemViewModel(
    val document: DocumentApp,
    val observableCurrentHistoryState: ObservableField<HistoryViewModel.HistoryState>,
    val stringResourceProvider: StringResourceProvider,
    val publishSubject: PublishSubject<HistoryViewModel.InnerEvent>
) : SortableHistoryItem {
    override fun firstLetter(): String? = document.uppercaseFirstLetter

    override fun fullName(): String? = document.uppercaseFullName

    override fun hostFolderId(): Int = document.hostFolderId

    override fun itemType(): HistoryElementType = HistoryElementType.DOCUMENT

    override fun lastModified(): Long? = document.lastModified

    val isSelected: ObservableBoolean = ObservableBoolean(false)

    /**
     * Counts below 100 show as digits and anything larger shows as the fixed cap, so 7 shows "7"
     * and 150 shows "99+".
     */
    val documentImagesDisplayCount: String
        get() = if (document.documentImagesCount < 100) {
            document.documentImagesCount.toString()
        } else {
            MAX_DOCUMENT_DISPLAYED_COUNT
        }

    @get:JvmName("getIsSelectedValue")
    @set:JvmName("setIsSelectedValue")
    var isSelectedValue: Boolean
        get() {
            return isSelected.get()
        }
        set(selected) {
            // Setting the same value again does nothing and fires no callback. A listener that
            // counts selections, such as a section header, therefore moves its count once per real
            // change.
            if (isSelectedValue != selected) {
                isSelected.set(selected)
                onSelectedChange?.invoke(selected)
            }
        }

    /**
     * This is null until an owner attaches a listener. Changes made while it is null are stored in
     * isSelected but reported to no one.
     */
    var onSelectedChange: ((isSelected: Boolean) -> Unit)? = null

    fun onClick() {
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnDocumentClick(this))
    }

    fun onLongClick() {
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnDocumentLongClick(this))
    }

    fun onSwipedLeft() {
        // The delete event takes a list of documents and then a list of folders, so this row goes
        // in the first list and the second stays empty.
        publishSubject.onNext(HistoryViewModel.InnerEvent.SwipeDeleteEvent(listOf(this), listOf()))
    }

    fun onSwipedRight() {
        publishSubject.onNext(HistoryViewModel.InnerEvent.OnShareClick(this))
    }
}
