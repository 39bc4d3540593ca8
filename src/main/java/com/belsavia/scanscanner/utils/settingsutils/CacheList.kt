/*
 * Builds the rows of the cache settings screen and keeps their value texts current. The
 * constructor adds four rows in a fixed order: period entry, its description, clear-cache entry,
 * its description. It then fills the two entries' second text from saved preferences and from the
 * cache folder size. The update methods find their row by id and overwrite text2, so callers run
 * them again after the underlying value changes. A companion holds one shared instance until
 * destroyInstance clears it.
 */
package com.belsavia.scanscanner.utils.settingsutils

import android.content.Context
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.utils.MemoryUtils
import com.belsavia.scanscanner.utils.ShareUtils
import com.belsavia.scanscanner.utils.SharedPreferencesUtils
import com.belsavia.scanscanner.utils.settingsutils.SettingsItem.AppVersion
import com.belsavia.scanscanner.utils.settingsutils.SettingsItem.SettingsItemsIds.CACHE_PERIOD
import com.belsavia.scanscanner.utils.settingsutils.SettingsItem.SettingsItemsIds.CLEAR_CACHE
import com.belsavia.scanscanner.utils.settingsutils.SettingsItem.SettingsItemsIds.CLEAR_HINT
import com.belsavia.scanscanner.utils.settingsutils.SettingsItem.SettingsItemsIds.PERIOD_HINT
import com.belsavia.scanscanner.utils.settingsutils.SettingsItem.TextText
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues.CachePeriod

class CacheList {
    val cacheItems = ArrayList<SettingsItem>()
    val context: Context
    val billingRepository: BillingRepository

    constructor(c: Context, billingRepository: BillingRepository) {
        context = c
        this.billingRepository = billingRepository
        initList(c)
    }

    /**
     * Entry rows start with an empty second text; the two update calls must come after the adds
     * because they look rows up by id.
     */
    private fun initList(context: Context) {
        cacheItems.add(
            TextText(
                CACHE_PERIOD, context.getString(R.string.period),
                ""
            )
        )
        cacheItems.add(
            AppVersion(
                PERIOD_HINT,
                context.getString(R.string.cache_period_description)
            )
        )
        cacheItems.add(
            TextText(
                CLEAR_CACHE, context.getString(R.string.clear_cache),
                ""
            )
        )
        cacheItems.add(
            AppVersion(
                CLEAR_HINT,
                context.getString(R.string.remove_cache_description)
            )
        )
        updatePeriodTypeValue()
        updateCacheSize()
    }

    fun updateCacheSize() {
        // The non-null cast throws if no CLEAR_CACHE row exists, so this depends on initList
        // having added it.
        val textText = cacheItems.firstOrNull { it.id == CLEAR_CACHE } as TextText
        textText.text2 = MemoryUtils.getMBString(context, ShareUtils.getCacheFolderIfExist(context))
    }

    fun updatePeriodTypeValue() {
        val textText = cacheItems.firstOrNull { it.id == CACHE_PERIOD } as TextText
        // Falls back to the name of SharedPreferencesUtils.PERIOD_VALUE when no period has been
        // saved under PERIOD_KEY.
        val value = SharedPreferencesUtils.getInstance(context).getString("PERIOD_KEY", SharedPreferencesUtils.PERIOD_VALUE.name)
        // valueOf throws IllegalArgumentException if the stored string is not a CachePeriod
        // constant name.
        textText.text2 = CachePeriod.valueOf(value).getStringValue(context)
    }

    companion object {
        private var cacheList: CacheList? = null
        @JvmStatic
        fun getInstance(context: Context, billingRepository: BillingRepository): CacheList {
            // The first call's context and billingRepository are kept; later calls ignore their
            // arguments and return the same instance.
            if (cacheList == null) {
                cacheList = CacheList(context, billingRepository)
            }
            return cacheList!!
        }

        /**
         * The next getInstance then rebuilds the rows and re-reads the period and the cache size.
         */
        fun destroyInstance() {
            cacheList = null
        }
    }
}
