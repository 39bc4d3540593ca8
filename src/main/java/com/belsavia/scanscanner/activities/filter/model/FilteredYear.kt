/*
 * A chosen year whose value is parsed from yearName rather than from yearIndex.
 */
package com.belsavia.scanscanner.activities.filter.model

data class FilteredYear(
    val yearIndex: Int = 0,
    val yearName: String = "-"
) {
    val yearValue: Int?
        get() {
            // Any name other than "-" must be numeric, or toInt throws NumberFormatException.
            return if (yearName == "-") null else yearName.toInt()
        }
}
