/*
 * Shows the cache settings screen as a RecyclerView list and reacts to two of its rows. Picking
 * the period row opens a picker from SnackUtils, and the choice comes back through onClick.
 * onClick saves the choice in preferences, updates the CacheList instance and redraws the list.
 * The clear row first asks for confirmation through an alert, then empties the cache folder and
 * recomputes the size. onResume recomputes the size as well, so the list matches the folder each
 * time the screen returns.
 */
package com.belsavia.scanscanner.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.adapters.CacheAdapter
import com.belsavia.scanscanner.ads.AdsRepository
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.listeners.SettingsClickListener
import com.belsavia.scanscanner.utils.AlertUtilsKotlin
import com.belsavia.scanscanner.utils.DarthkilerItemDecorator
import com.belsavia.scanscanner.utils.MemoryUtils
import com.belsavia.scanscanner.utils.ShareUtils
import com.belsavia.scanscanner.utils.SharedPreferencesUtils
import com.belsavia.scanscanner.utils.SnackUtils
import com.belsavia.scanscanner.utils.settingsutils.CacheList
import com.belsavia.scanscanner.utils.settingsutils.SettingsItem
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_cache.*
import javax.inject.Inject

@AndroidEntryPoint
class CacheActivity : Hilt_CacheActivity(), SettingsClickListener, SnackUtils.OnSettingsSnackRowClickListener {

    @Inject
    lateinit var adsRepository: AdsRepository

    @Inject
    lateinit var billingRepository: BillingRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cache)
        supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.top_base))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_cancel_ic)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.cache)
        // The adapter is created only here; every later refresh calls notifyDataSetChanged on it
        // rather than replacing it.
        cache_recycler_view.adapter = CacheAdapter(this, this, billingRepository, adsRepository)
        val dividerItemDecoration = DarthkilerItemDecorator(this)
        dividerItemDecoration.mDivider = getDrawable(R.drawable.history_divider)
        cache_recycler_view.addItemDecoration(dividerItemDecoration)
    }

    /**
     * The activity implements OnSettingsSnackRowClickListener and is passed to SnackUtils, so the
     * chosen period is handled in onClick.
     */
    private fun changePeriod() {
        SnackUtils(this, this).create(SnackUtils.SnackTypes.Period)
                .show(this)
    }

    private fun clearCache() {
        // Deletion runs in the lambda given to the alert, not at once; after it the size is
        // recomputed so the row shows the new value.
        AlertUtilsKotlin.showAlert(this, AlertUtilsKotlin.AlertType.ALERT_CLEAR_CACHE, {
            MemoryUtils.clearFolder(ShareUtils.getCacheFolderIfExist(this))
            updateCacheStatus()
        })
    }

    /**
     * The size on the CacheList instance is recomputed before the redraw, so the rows read the
     * updated value.
     */
    private fun updateCacheStatus() {
        CacheList.getInstance(this, billingRepository).updateCacheSize()
        cache_recycler_view.adapter?.notifyDataSetChanged()
    }

    /**
     * Only CACHE_PERIOD and CLEAR_CACHE trigger anything; any other id is ignored.
     */
    override fun click(id: SettingsItem.SettingsItemsIds) {
        when (id) {
            SettingsItem.SettingsItemsIds.CACHE_PERIOD -> {
                changePeriod()
            }
            SettingsItem.SettingsItemsIds.CLEAR_CACHE -> clearCache()
            else -> {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Home finishes the activity, but the call still falls through and returns the superclass
        // result.
        return super.onOptionsItemSelected(item)
    }

    override fun progressChanged(id: SettingsItem.SettingsItemsIds, progress: Int) {

    }

    /**
     * Only CachePeriod selections are saved, but the list is redrawn for every type received.
     */
    override fun onClick(settingsEnumTypes: SettingsValues.SettingsEnumTypes) {
        when (settingsEnumTypes) {
            is SettingsValues.CachePeriod -> {
                // Stores the constant's name under PERIOD_KEY before CacheList updates its period
                // value.
                SharedPreferencesUtils.getInstance(this).putString("PERIOD_KEY", settingsEnumTypes.name).apply()
                CacheList.getInstance(this, billingRepository).updatePeriodTypeValue()
            }
        }
        cache_recycler_view.adapter?.notifyDataSetChanged()
    }

    /**
     * Runs on every resume, so the size stays current when the user comes back from elsewhere.
     */
    override fun onResume() {
        super.onResume()
        updateCacheStatus()
    }

}
