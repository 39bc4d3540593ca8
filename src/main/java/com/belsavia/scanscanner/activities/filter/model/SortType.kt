/*
 * Lists the sort orders a filter can hold. FilteredData defaults to DATE_ASCENDING.
 */
package com.belsavia.scanscanner.activities.filter.model

enum class SortType {
    DOCUMENT,
    FOLDER,
    NAME_ASCENDING,
    NAME_DESCENDING,
    DATE_ASCENDING,
    DATE_DESCENDING,
}
