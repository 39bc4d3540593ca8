/*
 * Drives the section header shown above a group of history rows. When built, it subscribes to the
 * shared history state, applies the current state at once and attaches itself as the selection
 * listener of every folder and document row in its group. That lets it count the selected rows.
 * Its label shows the row count in the default state. In the edit state it shows "select all" or
 * "deselect all", depending on whether every row is selected. Tapping the label publishes a
 * select-all event instead of changing rows itself.
 */
package com.belsavia.scanscanner.activities.history.items

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.belsavia.scanscanner.activities.history.HistoryViewModel
import com.belsavia.scanscanner.adapters.RecyclerViewItem
import com.belsavia.scanscanner.utils.StringResourceProvider
import io.reactivex.subjects.PublishSubject

class HeaderHistoryItemViewModel(
    val name: String,
    val stringResourceProvider: StringResourceProvider,
    val observableHistoryState: ObservableField<HistoryViewModel.HistoryState>,
    val headerItems: List<RecyclerViewItem>,
    val publishSubject: PublishSubject<HistoryViewModel.InnerEvent>
) {
    /**
     * This starts at zero whatever the rows' flags are, so it only tracks changes made after this
     * header attached its listeners.
     */
    var currentSelectCount = 0
    val sectionCountText: ObservableField<String> = ObservableField(headerItems.size.toString())
    var currentHistoryState: HistoryViewModel.HistoryState = HistoryViewModel.HistoryState.DEFAULT_STATE

    init {
        observeHistoryStateChange()
        // A null state is treated as DEFAULT_STATE, so the label starts as the row count.
        handleHistoryStateChanged(
            observableHistoryState.get() ?: HistoryViewModel.HistoryState.DEFAULT_STATE
        )
        // Rows whose data is neither a folder nor a document get no listener, yet headerItems.size
        // still counts them.
        headerItems.forEach {
            (it.data as? DocumentHistoryItemViewModel)?.let { documentHistoryItemViewModel ->
                documentHistoryItemViewModel.onSelectedChange = this::onSectionItemSelected
            }

            (it.data as? FolderHistoryItemViewModel)?.let { folderHistoryItemViewModel ->
                folderHistoryItemViewModel.onSelectedChange = this::onSectionItemSelected
            }
        }
    }

    private fun handleHistoryStateChanged(newState: HistoryViewModel.HistoryState) {
        currentHistoryState = newState
        when (currentHistoryState) {
            HistoryViewModel.HistoryState.DEFAULT_STATE ->
                sectionCountText.set(headerItems.size.toString())
            // Entering the edit state always shows "select all" without checking the count. The
            // label is only checked against the count on the next selection change.
            HistoryViewModel.HistoryState.EDIT_STATE ->
                sectionCountText.set(stringResourceProvider.getString(SELECT_ALL_STRING_RES))
        }
    }

    private fun observeHistoryStateChange() {
        observableHistoryState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // A null value is ignored, and a value that is not a HistoryState falls back to
            // DEFAULT_STATE.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                (sender as? ObservableField<*>)?.get()?.let { newValue ->
                    this@HeaderHistoryItemViewModel.handleHistoryStateChanged(
                        newValue as? HistoryViewModel.HistoryState
                            ?: HistoryViewModel.HistoryState.DEFAULT_STATE
                    )
                }
            }
        })
    }

    fun onSectionItemSelected(selected: Boolean) {
        if (selected) {
            currentSelectCount++
        } else {
            currentSelectCount--
        }
        onSelectedCountChanged()
    }

    fun onSelectAllClick() {
        if (currentHistoryState != HistoryViewModel.HistoryState.EDIT_STATE) {
            return
        }

        val folders = headerItems.mapNotNull { it.data as? FolderHistoryItemViewModel }
        val documents = headerItems.mapNotNull { it.data as? DocumentHistoryItemViewModel }

        val currentSelectCount = this.currentSelectCount
        // The new state is true unless every row is counted as selected. With 3 rows and 3
        // selected it is false (deselect all), and with 2 of 3 it is true.
        val newSelectSate = currentSelectCount != headerItems.size

        // The receiver of this event sets each row's isSelectedValue. Those setters then call back
        // into onSectionItemSelected, which updates the count and the label.
        publishSubject.onNext(
            HistoryViewModel.InnerEvent.OnSelectAllClick(
                folders,
                documents,
                newSelectSate
            )
        )
    }

    fun onSelectedCountChanged() {
        if (currentHistoryState != HistoryViewModel.HistoryState.EDIT_STATE) {
            return
        }

        // With 4 rows, a count of 4 shows "deselect all" and a count of 3 shows "select all".
        // Outside the edit state the label is left as the row count.
        when (currentSelectCount) {
            headerItems.size ->
                sectionCountText.set(stringResourceProvider.getString(CANCEL_SELECTION_ALL_STRING_RES))
            else ->
                sectionCountText.set(stringResourceProvider.getString(SELECT_ALL_STRING_RES))
        }
    }
}
