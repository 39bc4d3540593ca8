/*
 * Backs one row of the filter sheet, exposing its icon, checkbox state, value text and checkbox
 * clickability as observables for data binding. onClick toggles folder and document rows between
 * active checked and active unchecked, leaves other rows' state alone, and then publishes
 * OnItemClick carrying the resulting state. A date row gets a clickable checkbox only when created
 * active-checked. Unchecking it through onCheckboxStateChanged makes it inactive, clears the value
 * text and publishes OnDateCleared.
 */
package com.belsavia.scanscanner.activities.filter.items

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel
import com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel.FilterItemsTag
import io.reactivex.subjects.PublishSubject

class FilterItemViewModel(
        val title: Int,
        val icon: Int,
        checkboxState: CheckboxState,
        val itemTag: FilterBottomSheetViewModel.FilterItemsTag,
        private val publishSubject: PublishSubject<FilterBottomSheetViewModel.Event>
) {

    /**
     * INVISIBLE is only the placeholder; init replaces it with the constructor's checkboxState.
     */
    private val observableCheckboxState = ObservableField<CheckboxState>(CheckboxState.INVISIBLE)
    val observableIconResource = ObservableField<Int>()
    val value = ObservableField<String>()
    var checkboxIsClickable = ObservableBoolean(false)

    fun getObservableCheckboxState(): ObservableField<CheckboxState> {
        return observableCheckboxState
    }

    enum class CheckboxState {
        INVISIBLE,
        INACTIVE_CHECKED,
        INACTIVE_UNCHECKED,
        ACTIVE_CHECKED,
        ACTIVE_UNCHECKED
    }

    init {
        observableCheckboxState.set(checkboxState)
        observableIconResource.set(icon)
        // Only a date row that starts active-checked gets a clickable checkbox; every other row
        // keeps it non-clickable.
        if (itemTag == FilterBottomSheetViewModel.FilterItemsTag.FILTER_DATE && checkboxState == CheckboxState.ACTIVE_CHECKED) {
            checkboxIsClickable.set(true)
        }
    }

    fun onClick() {
        when (itemTag) {
            FilterItemsTag.FILTER_FOLDER -> {
                if (observableCheckboxState.get() == CheckboxState.ACTIVE_CHECKED) {
                    observableCheckboxState.set(CheckboxState.ACTIVE_UNCHECKED)
                } else {
                    observableCheckboxState.set(CheckboxState.ACTIVE_CHECKED)
                }
            }
            FilterItemsTag.FILTER_DOCUMENT -> {
                if (observableCheckboxState.get() == CheckboxState.ACTIVE_CHECKED) {
                    observableCheckboxState.set(CheckboxState.ACTIVE_UNCHECKED)
                } else {
                    observableCheckboxState.set(CheckboxState.ACTIVE_CHECKED)
                }
            }
            else -> {
            }
        }
        // Published for every tag, so date rows report their unchanged state. ACTIVE_UNCHECKED
        // stands in if the field holds null, and the sort-state slot is null because this is not a
        // sort item.
        publishSubject.onNext(FilterBottomSheetViewModel.Event.OnItemClick(itemTag, observableCheckboxState.get() ?: CheckboxState.ACTIVE_UNCHECKED, null))
    }

    fun onCheckboxStateChanged(checked: Boolean) {
        // A checked value of true is ignored, and so is any row that is not the date row.
        if (itemTag == FilterBottomSheetViewModel.FilterItemsTag.FILTER_DATE && !checked) {
            checkboxIsClickable.set(false)
            observableCheckboxState.set(CheckboxState.INACTIVE_UNCHECKED)
            value.set("")
            publishSubject.onNext(FilterBottomSheetViewModel.Event.OnDateCleared)
        }
    }
}
