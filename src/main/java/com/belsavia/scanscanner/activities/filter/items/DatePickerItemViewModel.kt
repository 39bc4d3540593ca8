/*
 * Holds the day, month and year chosen in three number pickers and publishes the combined date as
 * an OnDateFilterChanged event on the shared subject after each selection. Each picker callback
 * turns the chosen NumberPickerItem into a FilteredDay, FilteredMonth or FilteredYear, records its
 * index, then emits. The day count depends on both month and year, so a month or year change
 * rebuilds the day list from DateListsHolder and pulls the selected day back inside it when
 * needed. updateTrigger flips a flag that bound views can watch to refresh the pickers.
 */
package com.belsavia.scanscanner.activities.filter.items

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel
import com.belsavia.scanscanner.activities.filter.model.FilteredDate
import com.belsavia.scanscanner.activities.filter.model.FilteredDay
import com.belsavia.scanscanner.activities.filter.model.FilteredMonth
import com.belsavia.scanscanner.activities.filter.model.FilteredYear
import io.reactivex.subjects.PublishSubject

class DatePickerItemViewModel(
        var lastSelectedDayIndex: Int,
        var lastSelectedMonthIndex: Int,
        var lastSelectedYearIndex: Int,
        private val publishSubject: PublishSubject<FilterBottomSheetViewModel.Event>
) {

    /**
     * These start as default-constructed values and are not derived from the lastSelected indices
     * passed to the constructor.
     */
    var selectedDay: FilteredDay = FilteredDay()
    var selectedMonth: FilteredMonth = FilteredMonth()
    var selectedYear: FilteredYear = FilteredYear()

    val updatePickersTrigger = ObservableBoolean(false)

    /**
     * Reads selectedMonth and selectedYear during construction, so those properties must stay
     * declared above this one or they would not yet be initialized.
     */
    val daysList: ObservableField<List<NumberPickerItem>> = ObservableField<List<NumberPickerItem>>().apply {
        set(DateListsHolder.getDaysList(selectedMonth, selectedYear).map { it.toNumberPickerItem() })
    }
    val monthList: ObservableField<List<NumberPickerItem>> = ObservableField<List<NumberPickerItem>>().apply {
        set(DateListsHolder.getMonthList().map { it.toNumberPickerItem() })
    }
    val yearsList: ObservableField<List<NumberPickerItem>> = ObservableField<List<NumberPickerItem>>().apply {
        set(DateListsHolder.getYearList().map { it.toNumberPickerItem() })
    }

    fun updateTrigger() {
        // Toggling instead of setting true makes every call a real change, because
        // ObservableBoolean only notifies observers when the value differs.
        updatePickersTrigger.set(!updatePickersTrigger.get())
    }

    data class NumberPickerItem(
            val index: Int,
            val value: String
    )

    fun onDaySelected(item: NumberPickerItem) {
        selectedDay = item.toFilteredDay()
        lastSelectedDayIndex = item.index
        notifyFilteredDateChanged()
    }

    fun onMonthSelected(item: NumberPickerItem) {
        selectedMonth = item.toFilteredMonth()
        lastSelectedMonthIndex = item.index

        // If the new list has fewer entries than the current day index allows, the day moves to
        // the list's last entry. For example, a dayIndex of 30 checked against a 28-entry list
        // becomes that list's last item. last() throws on an empty list, so getDaysList must
        // return at least one day.
        val newDaysList = DateListsHolder.getDaysList(selectedMonth, selectedYear)
        // Clamp the selected day when the new month has fewer days
        if (selectedDay.dayIndex >= newDaysList.size) {
            selectedDay = newDaysList.last()
            lastSelectedDayIndex = newDaysList.last().dayIndex
        }
        // Runs after the clamp so the redrawn day picker and lastSelectedDayIndex agree.
        daysList.set(newDaysList.map { it.toNumberPickerItem() })
        notifyFilteredDateChanged()
    }

    fun onYearSelected(item: NumberPickerItem) {
        selectedYear = item.toFilteredYear()
        lastSelectedYearIndex = item.index

        // Same rebuild and clamp as for a month change, because the same month can have a
        // different number of days in another year.
        val newDaysList = DateListsHolder.getDaysList(selectedMonth, selectedYear)
        // Clamp the selected day when the new year has fewer days in the selected month
        if (selectedDay.dayIndex >= newDaysList.size) {
            selectedDay = newDaysList.last()
            lastSelectedDayIndex = newDaysList.last().dayIndex
        }
        daysList.set(newDaysList.map { it.toNumberPickerItem() })
        notifyFilteredDateChanged()
    }

    private fun FilteredDay.toNumberPickerItem(): NumberPickerItem {
        return NumberPickerItem(dayIndex, dayName)
    }

    private fun FilteredMonth.toNumberPickerItem(): NumberPickerItem {
        return NumberPickerItem(monthIndex, fullMonthName)
    }

    private fun FilteredYear.toNumberPickerItem(): NumberPickerItem {
        return NumberPickerItem(yearIndex, yearName)
    }

    private fun NumberPickerItem.toFilteredDay(): FilteredDay {
        return FilteredDay(index, value)
    }

    private fun NumberPickerItem.toFilteredMonth(): FilteredMonth {
        // Ignores the item's text and rebuilds both month names from the index.
        return FilteredMonth(index, DateListsHolder.getFullMonthName(index), DateListsHolder.getShortMonthName(index))
    }

    private fun NumberPickerItem.toFilteredYear(): FilteredYear {
        return FilteredYear(index, value)
    }

    private fun notifyFilteredDateChanged() {
        // FilteredDate takes month first, then day, then year.
        val date = FilteredDate(selectedMonth, selectedDay, selectedYear)
        publishSubject.onNext(FilterBottomSheetViewModel.Event.OnDateFilterChanged(date))
    }
}
