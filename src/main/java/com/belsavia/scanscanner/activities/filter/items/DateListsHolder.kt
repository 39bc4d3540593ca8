/*
 * Builds the option lists for a year/month/day filter and checks whether a timestamp falls on a
 * chosen date. Each list begins with a "-" entry at index 0, and a zero value means "any", which
 * timestampIsPartOfDate skips. Month names come from the default locale, and the last year offered
 * is the one read when the object is first loaded.
 */
package com.belsavia.scanscanner.activities.filter.items

import com.belsavia.scanscanner.activities.filter.model.FilteredDate
import com.belsavia.scanscanner.activities.filter.model.FilteredDay
import com.belsavia.scanscanner.activities.filter.model.FilteredMonth
import com.belsavia.scanscanner.activities.filter.model.FilteredYear

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateListsHolder {

    private val endingYear = Calendar.getInstance().get(Calendar.YEAR)

    private fun generateDaysList(maxValue: Int): List<FilteredDay> {
        val list = mutableListOf<FilteredDay>()
        if (maxValue >= 0) {
          // Index 0 is the "-" placeholder, so maxValue 31 yields 32 entries, 0 then days 1 to 31;
          // a negative maxValue yields an empty list.
          for (k in 0..maxValue) {
              if (k==0) {
                list.add(FilteredDay(k, "-" ))
              } else {
                  list.add(FilteredDay(k, k.toString()))

              }
          }
        }
        return list
    }

    fun getDaysList(selectedMonth: FilteredMonth, selectedYear: FilteredYear): List<FilteredDay> {
        return when (selectedMonth.monthIndex) {
            // Index 0 (no month chosen) offers all 31 days, while index 2 falls through to the
            // else branch.
            0, 1, 3, 5, 7, 8, 10, 12 -> generateDaysList(31)
            4, 6, 9, 11 -> generateDaysList(30)
            else -> {
                // The year is tested only for divisibility by 4: 2024 gives 29 days and 2023 gives
                // 28. A null year counts as 0 and also gives 29.
                if (((selectedYear.yearValue ?: 0) % 4) == 0) {
                    generateDaysList(29)
                } else {
                    generateDaysList(28)
                }
            }
        }

    }

    fun getFullMonthName(monthIndex: Int): String {
        return if (monthIndex == 0) {
            "-"
        } else {
            val sdf = SimpleDateFormat("MMMM", Locale.getDefault())
            val calendar = GregorianCalendar()
            // The day is set to 1 before the month, so that running on the 31st cannot roll a
            // shorter month over into the next one. Month index 1 maps to Calendar.MONTH 0, which
            // is January.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, monthIndex - 1)

            sdf.format(calendar.time)
        }
    }

    fun getMonthList(): List<FilteredMonth> {
        val list = mutableListOf<FilteredMonth>()
        list.add(FilteredMonth(0, "-", "-"))
        for (k in 1..12) {
            list.add(FilteredMonth(k,
                getFullMonthName(k),
                getShortMonthName(k)
                ))
        }
        return list
    }

    fun getShortMonthName(monthIndex: Int): String {
        return if (monthIndex == 0) {
            "-"
        } else {
            // Same steps as getFullMonthName, but the "MMM" pattern gives the abbreviated name,
            // such as "Jan" in an English locale.
            val sdf = SimpleDateFormat("MMM", Locale.getDefault())
            val calendar = GregorianCalendar()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, monthIndex - 1)

            sdf.format(calendar.time)
        }
    }



    // Years from 2019 up to the current one
    fun getYearList(): List<FilteredYear> {
        val list = mutableListOf<FilteredYear>()
        list.add(FilteredYear(0, "-"))
        var counter = 0
        // counter numbers the entries alongside the years. For example, an endingYear of 2021
        // gives (1, 2019), (2, 2020) and (3, 2021), and an endingYear of 2018 or earlier leaves
        // only "-".
        for (k in 2018 until endingYear) {
            list.add(FilteredYear(
                ++counter,
                (k+1).toString())
            )
        }
        return list;
    }

    // A zero or missing year, month or day matches any value
    fun timestampIsPartOfDate(timestamp: Long, filteredDate: FilteredDate): Boolean {
        // The fields are read in the device's default time zone, so a timestamp near midnight
        // counts toward the local day.
        val date = Date(timestamp)
        val  calendar = GregorianCalendar()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        if ((filteredDate.filteredYear.yearValue ?: 0) != 0) {
            if (filteredDate.filteredYear.yearValue != year) {
                return false
            }
        }
        if ((filteredDate.filteredMonth.monthValue ?: 0) != 0) {
            // monthValue is 1-based while Calendar.MONTH is 0-based, so a monthValue of 3 matches
            // month 2, which is March.
            if (filteredDate.filteredMonth.monthValue!!-1 != month) {
                return false
            }
        }
        if ((filteredDate.filteredDay.dayValue ?: 0) != 0) {
            if (filteredDate.filteredDay.dayValue != day) {
                return false
            }
        }
        return true
    }
}
