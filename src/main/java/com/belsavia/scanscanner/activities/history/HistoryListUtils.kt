/*
 * Decides which history rows are shown and buckets timestamps by age for section headers.
 * filterRecyclerList keeps an item only when every check in satisfiesFilterCriteria passes. The
 * date check compares year, month and day in the default calendar and time zone.
 */
package com.belsavia.scanscanner.activities.history

import com.belsavia.scanscanner.activities.filter.model.FilteredData
import com.belsavia.scanscanner.activities.filter.model.FilteredDate
import com.belsavia.scanscanner.activities.history.items.SortableHistoryItem
import com.belsavia.scanscanner.adapters.RecyclerViewItem
import com.belsavia.scanscanner.utils.dbutils.MS_IN_2DAYS
import com.belsavia.scanscanner.utils.dbutils.MS_IN_7DAYS
import com.belsavia.scanscanner.utils.dbutils.MS_IN_DAY
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

fun filterRecyclerList(filteredData: FilteredData,
                       currentFolderId: Int,
                       originalList:List<RecyclerViewItem>) : List<RecyclerViewItem> {
  return originalList.filter {
    it.satisfiesFilterCriteria(filteredData,currentFolderId)
  }
}

private fun RecyclerViewItem.satisfiesFilterCriteria(filteredData: FilteredData,
                                                     currentFolderId: Int): Boolean {
  val item = this.data
  // Rows whose data is not a SortableHistoryItem, such as section headers, are always dropped.
  if (item is SortableHistoryItem) {

    if (item.itemType() == HistoryElementType.FOLDER
            && !filteredData.isFilterFolderSelected)
      return false

    if (item.itemType() == HistoryElementType.DOCUMENT
            && !filteredData.isFilterDocumentSelected)
      return false

    // Only direct children of the current folder pass; items in subfolders are excluded.
    if (item.hostFolderId() != currentFolderId)
      return false

    // An empty filterString skips this check; otherwise it is a substring match, so "voice" keeps
    // "Invoice 2".
    if (filteredData.filterString.isNotEmpty()) {
      // Both the name and filterString are lowercased. A null name never matches.
      if (item.fullName()
                      ?.toLowerCase(Locale.getDefault())
                      ?.contains(filteredData.filterString.toLowerCase(Locale.getDefault())) != true)

        return false
    }

    if (filteredData.filteredDate != null) {
      // Items without lastModified fail whenever a date filter is set.
      if(item.lastModified()?.timestampIsPartOfDate(filteredData.filteredDate!!) != true)
        return false
    }

    return true
  } else {
    return false
  }

}

private fun Long.timestampIsPartOfDate(filteredDate: FilteredDate): Boolean {
  val date = Date(this)
  val calendar = GregorianCalendar()
  calendar.time = date

  val yearValue = filteredDate.filteredYear.yearValue
  // A null or 0 field puts no limit on that part of the date, so only the fields that are set must
  // match.
  if (yearValue != null && yearValue != 0) {
    if (yearValue != calendar[Calendar.YEAR])
      return false
  }

  val monthValue = filteredDate.filteredMonth.monthValue
  if (monthValue != null && monthValue != 0) {
    // monthValue is 1-based while Calendar.MONTH is 0-based: monthValue 3 matches Calendar.MONTH
    // 2.
    if (monthValue.minus(1) != calendar[Calendar.MONTH])
      return false
  }

  val dayValue = filteredDate.filteredDay.dayValue
  if (dayValue != null && dayValue != 0) {
    if (dayValue != calendar[Calendar.DAY_OF_MONTH])
      return false
  }
  return true
}


/**
 * Inside run, this is the Calendar, so tm is the current time and the receiver is reached as
 * this@toHistoryDateCategory. A null timestamp gives RECENTLY, and a future one gives a negative
 * age and so TODAY. The ranges are inclusive and checked in order, so an age of exactly
 * MS_IN_2DAYS gives YESTERDAY, as does 1.5 × MS_IN_DAY.
 */
fun Long?.toHistoryDateCategory() = Calendar.getInstance().run {
  val tm = this.timeInMillis
  when {
    this@toHistoryDateCategory == null ->
      HistoryDateCategory.RECENTLY
    (tm - this@toHistoryDateCategory) < MS_IN_DAY ->
      HistoryDateCategory.TODAY
    ((tm - this@toHistoryDateCategory) in MS_IN_DAY..MS_IN_2DAYS) ->
      HistoryDateCategory.YESTERDAY
    ((tm - this@toHistoryDateCategory) in MS_IN_2DAYS..MS_IN_7DAYS) ->
      HistoryDateCategory.SEVEN_DAYS
    else ->
      HistoryDateCategory.RECENTLY
  }
}
