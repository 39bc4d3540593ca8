/*
 * Drives a three-screen filter and sort bottom sheet (filters, date picker, sort) that shows one
 * list at a time through `filterItems`. Every item view model gets the same `publishSubject` and
 * posts its events into it. The subscription set up in `init` routes those events to handlers that
 * update `filteredData`, which is restored from the saved state key "filtered_data", and also
 * update the items' observable fields. Each screen's item list is built once, lazily, and reused,
 * so row objects keep their state across screen switches. Going back from the date screen copies
 * the picker's selection into `filteredData` and refreshes the date row before the filters list is
 * shown again.
 */
package com.belsavia.scanscanner.activities.filter

import com.belsavia.scanscanner.BR
import androidx.databinding.ObservableField
import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.filter.items.ClearItemViewModel
import com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel
import com.belsavia.scanscanner.activities.filter.items.FilterItemViewModel
import com.belsavia.scanscanner.activities.filter.items.SortItemViewModel
import com.belsavia.scanscanner.activities.filter.items.TitleFilterItemViewModel
import com.belsavia.scanscanner.activities.filter.model.FilteredData
import com.belsavia.scanscanner.activities.filter.model.FilteredDate
import com.belsavia.scanscanner.activities.filter.model.FilteredDay
import com.belsavia.scanscanner.activities.filter.model.FilteredMonth
import com.belsavia.scanscanner.activities.filter.model.FilteredYear
import com.belsavia.scanscanner.activities.filter.model.SortType
import com.belsavia.scanscanner.adapters.RecyclerViewItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class FilterBottomSheetViewModel(
    @Assisted savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Carries both directions of traffic: item clicks come in, and `CloseBottomSheet` goes out.
     * Because it is a `PublishSubject`, a subscriber only receives events emitted after it
     * subscribes.
     */
    val publishSubject = PublishSubject.create<Event>()
    /**
     * Holds the single subscription made in `init`, which is disposed in `onCleared`.
     */
    val disposable = CompositeDisposable()

    /**
     * The list currently on screen. The reset and sort-selection helpers walk `filterItems.get()`,
     * so they only reach rows of the screen that is active at that moment.
     */
    val filterItems = ObservableField<List<RecyclerViewItem>>()

    /**
     * Decides what back and Clear do. It is only changed together with `filterItems` in the
     * `set*State` helpers.
     */
    var state: BottomSheetState = BottomSheetState.FILTERS

    /**
     * If the saved JSON is missing or `fromJson` returns null, a default `FilteredData` is used.
     * Handlers then change this object in place rather than replacing it.
     */
    val filteredData = FilteredData.fromJson(savedStateHandle["filtered_data"]) ?: FilteredData()

    /**
     * Each list is built on first access and then kept. `filterItemsList` is built during `init`,
     * but `dateItemsList` is built only when first needed, so it is seeded from whatever
     * `filteredData` holds at that time.
     */
    private val filterItemsList by lazy { initFilterItems() }
    private val dateItemsList by lazy { initDataPickerItems() }
    private val sortItemsList by lazy { initSortItems() }

    /**
     * Set to true when moving forward into the date or sort screen, and to false when going back
     * to the filters screen.
     */
    var animationTransition = ObservableField<Boolean>()

    /**
     * This block must stay below the `filteredData` declaration. Kotlin runs initializers in
     * textual order, and `setFiltersState` builds the filter list, which reads `filteredData`.
     */
    init {
        setFiltersState()
        disposable.add(
            publishSubject.subscribe {
                // `OnItemCheckboxStateChanged` is ignored here. So is `CloseBottomSheet`, which
                // this class emits itself and which therefore loops back into this subscriber.
                when (it) {
                    is Event.OnItemClick -> handleItemClick(
                        itemTag = it.itemTag,
                        checkBoxState = it.checkBoxState,
                        itemState = it.itemState
                    )
                    is Event.OnBackEvent -> goBack()
                    is Event.OnClearClick -> handleClearClick()
                    is Event.OnDateCleared -> resetDateItems()
                    is Event.OnDateFilterChanged -> handleDateFilterItemChanged(it.filteredDate)
                    else -> {
                    }
                }
            }
        )
    }

    fun goBack() = when (state) {
        // On the top-level screen, back asks the sheet to close by posting `CloseBottomSheet`
        // instead of changing state.
        BottomSheetState.FILTERS -> publishSubject.onNext(Event.CloseBottomSheet)
        BottomSheetState.DATE -> {
            animationTransition.set(false)

            // Commits the picker's current selection to `filteredData`. An index of 0 means a part
            // is unselected, so all three at 0 clears the date. For example, day 5 with month 0
            // and year 0 is kept as a partial date.
            dateItemsList.forEach { item ->
                (item.data as? DatePickerItemViewModel)?.let {
                    if (it.selectedDay.dayIndex == 0 && it.selectedMonth.monthIndex == 0 && it.selectedYear.yearIndex == 0) {
                        filteredData.filteredDate = null
                    } else {
                        filteredData.filteredDate =
                            FilteredDate(
                                filteredMonth = it.selectedMonth,
                                filteredDay = it.selectedDay,
                                filteredYear = it.selectedYear
                            )
                    }
                }
            }

            val date = filteredData.filteredDate
            // Keeps the date row consistent with the committed date. With no date the row is
            // blank, unchecked and not clickable. With a date it is checked, clickable and
            // labelled.
            filterItemsList.forEach { item ->
                (item.data as? FilterItemViewModel)?.let {
                    when (it.itemTag) {
                        FilterItemsTag.FILTER_DATE -> {
                            if (date == null) {
                                it.value.set("")
                                it.getObservableCheckboxState().set(FilterItemViewModel.CheckboxState.INACTIVE_UNCHECKED)
                                it.checkboxIsClickable.set(false)
                            } else {
                                it.getObservableCheckboxState().set(FilterItemViewModel.CheckboxState.ACTIVE_CHECKED)
                                it.checkboxIsClickable.set(true)
                                it.value.set(generateSelectedDateName())
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            setFiltersState()
            Unit
        }
        BottomSheetState.SORT -> {
            animationTransition.set(false)
            setFiltersState()
        }
    }

    // Builds a label like "JAN 5 2021", skipping parts whose index is 0 (not selected)
    private fun generateSelectedDateName(): String {
        // Callers only reach this when `filteredDate` is non-null. With no month selected, the
        // label starts with a space, for example " 5 2021".
        var date = ""

        if (filteredData.filteredDate?.filteredMonth?.monthIndex != 0) {
            date += filteredData.filteredDate?.filteredMonth?.shortMonthName?.uppercase()
        }
        if (filteredData.filteredDate?.filteredDay?.dayIndex != 0) {
            date += " ${filteredData.filteredDate?.filteredDay?.dayName}"
        }
        if (filteredData.filteredDate?.filteredYear?.yearIndex != 0) {
            date += " ${filteredData.filteredDate?.filteredYear?.yearName}"
        }
        return date
    }

    override fun onCleared() {
        // Disposes the event subscription so the subject no longer calls back into this cleared
        // ViewModel.
        disposable.clear()
        super.onCleared()
    }

    /**
     * Clear only resets the screen that is currently shown.
     */
    private fun handleClearClick() = when (state) {
        BottomSheetState.FILTERS -> resetFilterItems()
        BottomSheetState.DATE -> resetDateItems()
        BottomSheetState.SORT -> resetSortItems()
    }

    private fun handleItemClick(
        itemTag: FilterItemsTag,
        checkBoxState: FilterItemViewModel.CheckboxState?,
        itemState: SortItemViewModel.State?
    ) {
        when (itemTag) {
            FilterItemsTag.FILTER_FOLDER -> {
                // Either checked variant, active or inactive, counts as selected. An unchecked or
                // null state deselects.
                filteredData.isFilterFolderSelected =
                    (checkBoxState == FilterItemViewModel.CheckboxState.ACTIVE_CHECKED || checkBoxState == FilterItemViewModel.CheckboxState.INACTIVE_CHECKED)
            }
            FilterItemsTag.FILTER_DOCUMENT -> {
                filteredData.isFilterDocumentSelected =
                    (checkBoxState == FilterItemViewModel.CheckboxState.ACTIVE_CHECKED || checkBoxState == FilterItemViewModel.CheckboxState.INACTIVE_CHECKED)
            }
            // Tapping the date row opens the date screen rather than toggling a value.
            FilterItemsTag.FILTER_DATE -> {
                animationTransition.set(true)
                setDateState()
            }
            FilterItemsTag.FILTER_SORT -> {
                animationTransition.set(true)
                setSortState()
            }
            FilterItemsTag.SORT_TYPE -> {
                // Each sort row has two states. `FIRST_STATE` maps to `DOCUMENT` or ascending
                // order, and any other value, null included, maps to `FOLDER` or descending order.
                if (itemState == SortItemViewModel.State.FIRST_STATE) {
                    filteredData.sortType = SortType.DOCUMENT
                } else {
                    filteredData.sortType = SortType.FOLDER
                }

                // Marks this row as selected and resets every other sort row to unselected and
                // `FIRST_STATE`.
                selectSortItem(selectedType = FilterItemsTag.SORT_TYPE)
            }
            FilterItemsTag.SORT_NAME -> {
                if (itemState == SortItemViewModel.State.FIRST_STATE) {
                    filteredData.sortType = SortType.NAME_ASCENDING
                } else {
                    filteredData.sortType = SortType.NAME_DESCENDING
                }

                selectSortItem(selectedType = FilterItemsTag.SORT_NAME)
            }
            FilterItemsTag.SORT_DATE -> {
                if (itemState == SortItemViewModel.State.FIRST_STATE) {
                    filteredData.sortType = SortType.DATE_ASCENDING
                } else {
                    filteredData.sortType = SortType.DATE_DESCENDING
                }

                selectSortItem(selectedType = FilterItemsTag.SORT_DATE)
            }
        }
    }

    /**
     * Builds the date screen: a title with a close icon, a picker seeded from the committed date,
     * then a Clear row. A missing date seeds all three indices as 0, meaning unselected.
     */
    private fun initDataPickerItems(): List<RecyclerViewItem> {
        val items = mutableListOf<RecyclerViewItem>()

        items.add(
            TitleFilterItemViewModel(
                stringResource = R.string.date, hasCloseIcon = true, publishSubject = publishSubject
            ).toRecyclerViewItem()
        )

        val lastSelectedDay = filteredData.filteredDate?.filteredDay?.dayIndex ?: 0
        val lastSelectedMonth = filteredData.filteredDate?.filteredMonth?.monthIndex ?: 0
        val lastSelectedYear = filteredData.filteredDate?.filteredYear?.yearIndex ?: 0

        items.add(
            DatePickerItemViewModel(
                lastSelectedDayIndex = lastSelectedDay,
                lastSelectedMonthIndex = lastSelectedMonth,
                lastSelectedYearIndex = lastSelectedYear,
                publishSubject = publishSubject
            ).apply {
                // The selected objects are set apart from the indices. `goBack` reads them to
                // rebuild `filteredData.filteredDate`.
                selectedDay = filteredData.filteredDate?.filteredDay ?: FilteredDay()
                selectedMonth = filteredData.filteredDate?.filteredMonth ?: FilteredMonth()
                selectedYear = filteredData.filteredDate?.filteredYear ?: FilteredYear()
            }.toRecyclerViewItem()
        )

        items.add(
            ClearItemViewModel(
                stringResource = R.string.clear, publishSubject = publishSubject
            ).toRecyclerViewItem()
        )

        return items.toList()
    }

    /**
     * Commits each picker change immediately, treating all-zero indices as no date. The date row
     * label on the filters screen is refreshed only later, in `goBack`.
     */
    private fun handleDateFilterItemChanged(filteredDate: FilteredDate) {
        if (filteredDate.filteredDay.dayIndex == 0 && filteredDate.filteredMonth.monthIndex == 0 && filteredDate.filteredYear.yearIndex == 0) {
            filteredData.filteredDate = null
        } else {
            filteredData.filteredDate = filteredDate
        }
    }

    /**
     * Builds the filters screen: a title, Folder, Document, Date and Sort rows, then a Clear row.
     */
    private fun initFilterItems(): List<RecyclerViewItem> {
        val items = mutableListOf<RecyclerViewItem>()

        items.add(
            TitleFilterItemViewModel(
                stringResource = R.string.filters_and_sorting, hasCloseIcon = false, publishSubject
            ).toRecyclerViewItem()
        )

        FilterItemViewModel(
            title = R.string.folder,
            icon = R.drawable.ic_folder_filter,
            checkboxState = if (filteredData.isFilterFolderSelected) FilterItemViewModel.CheckboxState.ACTIVE_CHECKED
            else FilterItemViewModel.CheckboxState.ACTIVE_UNCHECKED,
            itemTag = FilterItemsTag.FILTER_FOLDER,
            publishSubject = publishSubject
        ).apply { items.add(toRecyclerViewItem()) }

        FilterItemViewModel(
            title = R.string.document,
            icon = R.drawable.ic_document_filter,
            checkboxState = if (filteredData.isFilterDocumentSelected) FilterItemViewModel.CheckboxState.ACTIVE_CHECKED
            else FilterItemViewModel.CheckboxState.ACTIVE_UNCHECKED,
            itemTag = FilterItemsTag.FILTER_DOCUMENT,
            publishSubject = publishSubject
        ).apply { items.add(toRecyclerViewItem()) }

        // With no committed date, the date row starts `INACTIVE_UNCHECKED` with no label. With a
        // date, it starts `ACTIVE_CHECKED` and shows the label from `generateSelectedDateName`.
        FilterItemViewModel(
            title = R.string.date,
            icon = R.drawable.ic_date_filter,
            checkboxState = if (filteredData.filteredDate == null) FilterItemViewModel.CheckboxState.INACTIVE_UNCHECKED
            else FilterItemViewModel.CheckboxState.ACTIVE_CHECKED,
            itemTag = FilterItemsTag.FILTER_DATE,
            publishSubject = publishSubject
        ).apply {
            if (filteredData.filteredDate != null) {
                value.set(generateSelectedDateName())
            }

            items.add(toRecyclerViewItem())
        }

        // The sort row hides its checkbox and acts purely as navigation into the sort screen.
        FilterItemViewModel(
            title = R.string.sort,
            icon = R.drawable.ic_sort_filter,
            checkboxState = FilterItemViewModel.CheckboxState.INVISIBLE,
            itemTag = FilterItemsTag.FILTER_SORT,
            publishSubject = publishSubject
        ).apply { items.add(toRecyclerViewItem()) }

        // Built without a `stringResource`, so the constructor's default label is used.
        items.add(ClearItemViewModel(publishSubject = publishSubject).toRecyclerViewItem())

        return items
    }

    /**
     * Builds the sort screen. `isSelected` marks the one row that matches `sortType`, and
     * `initialState` picks its direction. For example, `NAME_DESCENDING` gives a selected name row
     * in `SECOND_STATE` and unselected type and date rows in `FIRST_STATE`.
     */
    private fun initSortItems(): List<RecyclerViewItem> {
        val items = mutableListOf<RecyclerViewItem>()

        items.add(
            TitleFilterItemViewModel(
                stringResource = R.string.sort, hasCloseIcon = true, publishSubject = publishSubject
            ).toRecyclerViewItem()
        )

        SortItemViewModel(
            title = R.string.type,
            isSelected = filteredData.sortType == SortType.DOCUMENT || filteredData.sortType == SortType.FOLDER,
            itemTag = FilterItemsTag.SORT_TYPE,
            initialState = if (filteredData.sortType == SortType.FOLDER) SortItemViewModel.State.SECOND_STATE
            else SortItemViewModel.State.FIRST_STATE,
            publishSubject = publishSubject
        ).apply { items.add(toRecyclerViewItem()) }

        SortItemViewModel(
            title = R.string.name,
            isSelected = filteredData.sortType == SortType.NAME_ASCENDING || filteredData.sortType == SortType.NAME_DESCENDING,
            itemTag = FilterItemsTag.SORT_NAME,
            initialState = if (filteredData.sortType == SortType.NAME_DESCENDING) SortItemViewModel.State.SECOND_STATE
            else SortItemViewModel.State.FIRST_STATE,
            publishSubject = publishSubject
        ).apply { items.add(toRecyclerViewItem()) }

        SortItemViewModel(
            title = R.string.date,
            isSelected = filteredData.sortType == SortType.DATE_ASCENDING || filteredData.sortType == SortType.DATE_DESCENDING,
            itemTag = FilterItemsTag.SORT_DATE,
            initialState = if (filteredData.sortType == SortType.DATE_DESCENDING) SortItemViewModel.State.SECOND_STATE
            else SortItemViewModel.State.FIRST_STATE,
            publishSubject = publishSubject
        ).apply { items.add(toRecyclerViewItem()) }

        items.add(
            ClearItemViewModel(
                publishSubject = publishSubject
            ).toRecyclerViewItem()
        )

        return items.toList()
    }

    private fun resetFilterItems() {
        // The defaults restored here are both type filters on and no date.
        filteredData.isFilterFolderSelected = true
        filteredData.isFilterDocumentSelected = true
        filteredData.filteredDate = null

        // Called only in the `FILTERS` state, so this walks the filter rows.
        filterItems.get()?.forEach { item ->
            (item.data as? FilterItemViewModel)?.apply {
                when (itemTag) {
                    FilterItemsTag.FILTER_FOLDER -> {
                        getObservableCheckboxState().set(FilterItemViewModel.CheckboxState.ACTIVE_CHECKED)
                    }
                    FilterItemsTag.FILTER_DOCUMENT -> {
                        getObservableCheckboxState().set(FilterItemViewModel.CheckboxState.ACTIVE_CHECKED)
                    }
                    FilterItemsTag.FILTER_DATE -> {
                        value.set("")
                        getObservableCheckboxState().set(FilterItemViewModel.CheckboxState.INACTIVE_UNCHECKED)
                        checkboxIsClickable.set(false)

                        // Also clears the picker, so reopening the date screen starts empty. If
                        // the date screen was never opened, this call builds `dateItemsList`
                        // first.
                        resetDateItems()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Clears the committed date and returns the picker to indices 0 and empty selections. In the
     * date state, a later `goBack` therefore reads all zeros and keeps the date null.
     */
    private fun resetDateItems() {
        filteredData.filteredDate = null

        dateItemsList.forEach { item ->
            (item.data as? DatePickerItemViewModel)?.let {
                it.apply {
                    lastSelectedYearIndex = 0
                    lastSelectedMonthIndex = 0
                    lastSelectedDayIndex = 0
                    selectedDay = FilteredDay()
                    selectedMonth = FilteredMonth()
                    selectedYear = FilteredYear()
                    updateTrigger()
                }
            }
        }
    }

    private fun resetSortItems() {
        // The default sort is `DATE_ASCENDING`, matching the row states set below: the date row
        // selected and every row in `FIRST_STATE`.
        filteredData.sortType = SortType.DATE_ASCENDING

        filterItems.get()?.forEach { item ->
            (item.data as? SortItemViewModel)?.apply {
                when (itemTag) {
                    FilterItemsTag.SORT_TYPE -> {
                        isSelectedObservable.set(false)
                        setFirstState()
                    }
                    FilterItemsTag.SORT_NAME -> {
                        isSelectedObservable.set(false)
                        setFirstState()
                    }
                    FilterItemsTag.SORT_DATE -> {
                        isSelectedObservable.set(true)
                        setFirstState()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The tapped row stays selected and keeps its current direction. Every other sort row is
     * deselected and returned to `FIRST_STATE`, so only one row is ever selected.
     */
    private fun selectSortItem(selectedType: FilterItemsTag) {
        filterItems.get()?.forEach { item ->
            (item.data as? SortItemViewModel)?.apply {
                if (itemTag == selectedType) {
                    isSelectedObservable.set(true)
                } else {
                    setFirstState()
                    isSelectedObservable.set(false)
                }
            }
        }
    }

    /**
     * `state` and `filterItems` are always switched together, because handlers branch on `state`
     * but act on `filterItems`.
     */
    private fun setDateState() {
        state = BottomSheetState.DATE
        filterItems.set(dateItemsList)
    }

    private fun setFiltersState() {
        state = BottomSheetState.FILTERS
        filterItems.set(filterItemsList)
    }

    private fun setSortState() {
        state = BottomSheetState.SORT
        filterItems.set(sortItemsList)
    }

    /**
     * Each mapper pairs an item view model with its row layout and binds it to the `viewModel`
     * variable.
     */
    private fun TitleFilterItemViewModel.toRecyclerViewItem() =
        RecyclerViewItem(
            this, R.layout.item_filter_recycler_title, BR.viewModel
        )

    private fun DatePickerItemViewModel.toRecyclerViewItem() =
        RecyclerViewItem(
            this, R.layout.item_filter_date_picker, BR.viewModel
        )

    private fun ClearItemViewModel.toRecyclerViewItem() =
        RecyclerViewItem(
            this, R.layout.item_filter_clear, BR.viewModel
        )

    private fun FilterItemViewModel.toRecyclerViewItem() =
        RecyclerViewItem(
            this, R.layout.item_filter_recycler_filter, BR.viewModel
        )

    private fun SortItemViewModel.toRecyclerViewItem() =
        RecyclerViewItem(
            this, R.layout.item_filter_recycler_sort, BR.viewModel
        )

    /**
     * Events carried on `publishSubject`. Items emit the `On*` events, and this class emits
     * `CloseBottomSheet`.
     */
    sealed class Event {
        data class OnItemClick(
            val itemTag: FilterItemsTag,
            val checkBoxState: FilterItemViewModel.CheckboxState?,
            val itemState: SortItemViewModel.State?
        ) : Event()

        // No branch in the `init` subscription handles this event, so it has no effect here.
        data class OnItemCheckboxStateChanged(
            val itemTag: FilterItemsTag,
            val isSelected: Boolean
        ) : Event()

        object OnClearClick : Event()

        object CloseBottomSheet : Event()

        object OnBackEvent : Event()

        data class OnDateFilterChanged(val filteredDate: FilteredDate) : Event()

        object OnDateCleared : Event()
    }

    /**
     * `FILTER_*` tags identify rows on the filters screen, and `SORT_*` tags identify rows on the
     * sort screen.
     */
    enum class FilterItemsTag {
        FILTER_FOLDER, FILTER_DOCUMENT, FILTER_DATE, FILTER_SORT, SORT_TYPE, SORT_NAME, SORT_DATE
    }

    /**
     * These are the three screens the sheet moves between. `FILTERS` is the starting screen, and
     * the date and sort screens return to it.
     */
    enum class BottomSheetState {
        FILTERS, DATE, SORT
    }
}
