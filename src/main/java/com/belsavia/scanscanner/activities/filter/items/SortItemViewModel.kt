/*
 * Backs one sort option. It tracks whether the option is selected, which of two states it is in,
 * and which icon drawable it shows for that state. init applies initialState through the same
 * setters used later, so the icon matches from the start. On click, the three sort tags flip state
 * only when the option is already selected. OnItemClick is then published with the current state,
 * so clicking an unselected option reports its existing state unchanged.
 */
package com.belsavia.scanscanner.activities.filter.items

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel
import com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel.FilterItemsTag
import io.reactivex.subjects.PublishSubject

class SortItemViewModel(
        val title: Int,
        isSelected: Boolean,
        val itemTag: FilterBottomSheetViewModel.FilterItemsTag,
        initialState: State,
        private val publishSubject: PublishSubject<FilterBottomSheetViewModel.Event>
) {

    val isSelectedObservable = ObservableBoolean(false).apply { set(isSelected) }
    private val observableIconResource = ObservableField<Int>()
    /**
     * The FIRST_STATE default is overwritten by init whenever initialState is SECOND_STATE.
     */
    var state = State.FIRST_STATE

    /**
     * Runs after the property initializers above it, so observableIconResource already exists when
     * the setters write to it.
     */
    init {
        when (initialState) {
            State.FIRST_STATE -> setFirstState()
            State.SECOND_STATE -> setSecondState()
        }
    }

    fun getObservableIconResource() = observableIconResource

    enum class State { FIRST_STATE, SECOND_STATE }

    fun onClick() {
        when (itemTag) {
            FilterItemsTag.SORT_TYPE -> changeStateIfNeeded()
            FilterItemsTag.SORT_NAME -> changeStateIfNeeded()
            FilterItemsTag.SORT_DATE -> changeStateIfNeeded()
            else -> {
            }
        }
        // Published for every tag, including tags whose state was not changed.
        publishSubject.onNext(FilterBottomSheetViewModel.Event.OnItemClick(itemTag, null, state))
    }

    private fun changeStateIfNeeded() {
        // For example, a selected SORT_NAME item in FIRST_STATE moves to SECOND_STATE and its icon
        // becomes ic_name_up_filter.
        if (isSelectedObservable.get()) {
            when (state) {
                State.FIRST_STATE -> {
                    setSecondState()
                }
                State.SECOND_STATE -> {
                    setFirstState()
                }
            }
        }
    }

    /**
     * Public so callers can reset the option. For tags other than the three sort tags, only state
     * changes and the icon keeps its previous value.
     */
    fun setFirstState() {
        state = State.FIRST_STATE
        when (itemTag) {
            FilterItemsTag.SORT_TYPE -> observableIconResource.set(R.drawable.ic_document_filter)
            FilterItemsTag.SORT_NAME -> observableIconResource.set(R.drawable.ic_name_down_filter)
            FilterItemsTag.SORT_DATE -> observableIconResource.set(R.drawable.ic_date_down_filter)
            else -> {
            }
        }
    }

    private fun setSecondState() {
        state = State.SECOND_STATE
        when (itemTag) {
            FilterItemsTag.SORT_TYPE -> observableIconResource.set(R.drawable.ic_folder_filter)
            FilterItemsTag.SORT_NAME -> observableIconResource.set(R.drawable.ic_name_up_filter)
            FilterItemsTag.SORT_DATE -> observableIconResource.set(R.drawable.ic_date_up_filter)
            else -> {
            }
        }
    }
}
