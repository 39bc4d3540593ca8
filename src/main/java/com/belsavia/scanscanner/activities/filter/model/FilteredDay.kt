/*
 * A chosen day, where index 0 is the "-" default.
 */
package com.belsavia.scanscanner.activities.filter.model

data class FilteredDay(
    val dayIndex: Int = 0, val dayName: String = "-"
) {
    /**
     * Index 0 maps to null, and any other index is returned as the day number.
     */
    val dayValue: Int?
        get() {
            return if (dayIndex == 0) null else dayIndex
        }
}
