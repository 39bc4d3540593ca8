/*
 * Groups the month, day and year picked for a date filter.
 */
package com.belsavia.scanscanner.activities.filter.model

data class FilteredDate(
    val filteredMonth: FilteredMonth,
    val filteredDay: FilteredDay,
    val filteredYear: FilteredYear
)
