/*
 * A chosen month with full and short names. Index 0 is the "-" default and gives a null
 * monthValue.
 */
package com.belsavia.scanscanner.activities.filter.model

data class FilteredMonth(
    val monthIndex: Int = 0,
    val fullMonthName: String = "-",
    val shortMonthName: String = "-"
) {
    val monthValue: Int?
        get() {
            return if (monthIndex == 0) null else monthIndex
        }
}
