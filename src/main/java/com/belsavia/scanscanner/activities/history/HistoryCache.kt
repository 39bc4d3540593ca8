/*
 * Wraps FilteredData.save and FilteredData.load with an injected application Context, so callers
 * can store and fetch the history filter without holding a Context.
 */
package com.belsavia.scanscanner.activities.history

import android.content.Context
import com.belsavia.scanscanner.activities.filter.model.FilteredData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class HistoryCache @Inject constructor(
    @ApplicationContext
    private val context: Context
) {

    fun cacheFilteredData(filteredData: FilteredData) {
        FilteredData.save(context, filteredData)
    }

    fun getCachedFilteredData(): FilteredData {
        return FilteredData.load(context)
    }

}
