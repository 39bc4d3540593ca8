/*
 * Holds the filter screen's choices and stores them as Gson JSON in shared preferences. load reads
 * that JSON back and falls back to a default FilteredData when nothing usable is stored.
 */
package com.belsavia.scanscanner.activities.filter.model

import android.content.Context
import com.belsavia.scanscanner.utils.SharedPreferencesUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder

const val FILTERED_DATA_KEY = "filtered_data"

data class FilteredData(
    var isFilterFolderSelected: Boolean = true,
    var isFilterDocumentSelected: Boolean = true,
    var filteredDate: FilteredDate? = null,
    var sortType: SortType = SortType.DATE_ASCENDING,
    var filterString: String = ""
) {

    companion object {
        /**
         * Gson gives null for a null or empty string, which load then swaps for the defaults.
         */
        fun fromJson(json: String?): FilteredData? {
            return Gson().fromJson(json, FilteredData::class.java)
        }

        // Preferences are stored under the literal key "FILTERED_DATA_KEY", not FILTERED_DATA_KEY's value
        fun load(context: Context) =
            fromJson(
                SharedPreferencesUtils.getInstance(context).getString("FILTERED_DATA_KEY", null))
                ?: FilteredData()

        /**
         * The whole object goes through toJson, so a later load brings back every field, including
         * the nested date and the sort type.
         */
        fun save(context: Context, filteredData: FilteredData) =
            SharedPreferencesUtils.getInstance(context)
                .putString("FILTERED_DATA_KEY", filteredData.toJson())
                .apply()
    }


    fun toJson(): String = GsonBuilder().create().toJson(this)
}
