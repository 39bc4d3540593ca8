/*
 * Shows the cache list as settings rows. Row count, view type and binding all read
 * CacheList.getInstance(context, billingRepository).cacheItems, so one position picks the same
 * item in all three. Each SettingsItem subtype maps to a view type constant, and the holder binds
 * the item itself.
 */
package com.belsavia.scanscanner.adapters

import android.content.Context
import com.belsavia.scanscanner.ads.AdsRepository
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.listeners.SettingsClickListener
import com.belsavia.scanscanner.utils.settingsutils.CacheList
import com.belsavia.scanscanner.utils.settingsutils.SettingsItem

class CacheAdapter(context: Context, settingsClickListener: SettingsClickListener, billingRepository: BillingRepository, adsRepository: AdsRepository) :
    SettingsAdapter(context, settingsClickListener, billingRepository, adsRepository) {

    override fun getItemCount() = CacheList.getInstance(context, billingRepository).cacheItems.size

    override fun getItemViewType(position: Int): Int {
        val cacheList = CacheList.getInstance(context, billingRepository)
        // Types not listed here fall back to the parent adapter's choice of view type.
        when(cacheList.cacheItems[position]) {
            is SettingsItem.TextText -> return TEXT_TEXT
            is SettingsItem.Icon -> return ICON
            is SettingsItem.Text -> return TEXT
            is SettingsItem.Slider -> return SLIDER
            is SettingsItem.Switch -> return SWITCH
            is SettingsItem.Premium -> return PREMIUM
            is SettingsItem.Purchased -> return PURCHASED
            is SettingsItem.AppVersion -> return VERSION
            is SettingsItem.Header -> return HEADER
            else -> return super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: SettingsHolder, position: Int) {
        // The list is looked up again on every bind. The count reported earlier must still match
        // it, or position can fall out of range.
        val settingsList = CacheList.getInstance(context, billingRepository)
        val item = settingsList.cacheItems[position]
        holder.bind(item)
    }
}
