/*
 * Stores ad-related user state (GDPR and CCPA choices, the start-banner flag, the last update time
 * and the ads zone type) in one private SharedPreferences file. Every read looks the file up again
 * through the sp getter. Every write goes through saveObjectToSP, which commits with apply(). Enum
 * values are saved by name and parsed back with valueOf.
 */
package com.belsavia.scanscanner.ads.cache

import android.content.Context
import android.content.SharedPreferences
import com.belsavia.scanscanner.ads.gdpr.UserGdprStatus
import com.belsavia.scanscanner.ads.zonetype.model.UserZoneAdsType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal val USER_GDPR_DEFAULT_VALUE = UserGdprStatus.UNKNOWN
private const val USER_GDPR_STATUS = "user_gdpr_status"

private const val USER_CCPA_STATUS = "user_ccpa_agreement"
private const val USER_CCPA_DEFAULT_VALUE = true
/**
 * This key is written as an Int, separately from the Boolean under USER_CCPA_STATUS, and nothing
 * here reads it back.
 */
private const val USER_CCPA_STATUS_GOOGLE = "gad_rdp"

private const val ADS_SP_STORE = "zone_type_store"
private const val LAST_UPDATE_TIME = "last_update_time"
private const val START_BANNER_WAS_SHOWN = "start_banner_was_shown"
private const val CURRENT_ADS_ZONE_TYPE = "current_ads_zone_type"

class AdsSharedPreferences @Inject
constructor(@ApplicationContext private val context: Context) {

    private val sp: SharedPreferences
        get() = context.getSharedPreferences(ADS_SP_STORE, Context.MODE_PRIVATE)

    // The lambda only puts values into the editor. apply() updates the in-memory map at once and
    // writes to disk in the background.
    private fun saveObjectToSP(editor: (SharedPreferences.Editor) -> Unit) {
        context.getSharedPreferences(ADS_SP_STORE, Context.MODE_PRIVATE).edit()
                .apply { editor.invoke(this) }
                .apply()
    }

    val gdprStatus: UserGdprStatus
        get() {
            // A missing key yields UNKNOWN. valueOf throws IllegalArgumentException if the stored
            // name matches no constant.
            return UserGdprStatus.valueOf(
                    sp.getString(USER_GDPR_STATUS, USER_GDPR_DEFAULT_VALUE.name)!!)
        }

    fun storeGdprStatus(status: UserGdprStatus) {
        saveObjectToSP { editor -> editor.putString(USER_GDPR_STATUS, status.name) }
    }

    val CCPAStatus: Boolean
        get() {
            // The value is true until storeCCPAStatus has been called.
            return sp.getBoolean(USER_CCPA_STATUS, USER_CCPA_DEFAULT_VALUE)
        }

    fun storeCCPAStatus(status: Boolean) {
        saveObjectToSP { editor -> editor.putBoolean(USER_CCPA_STATUS, status) }
    }

    fun storeCCPAGoogleStatus(status: Int) {
        saveObjectToSP { editor -> editor.putInt(USER_CCPA_STATUS_GOOGLE, status) }
    }

    fun storeStartBannerWasShown() {
        saveObjectToSP { editor -> editor.putBoolean(START_BANNER_WAS_SHOWN, true) }
    }

    val startBannerWasShownValue: Boolean
        get() = sp.getBoolean(START_BANNER_WAS_SHOWN, false)

    fun storeLastUpdateAdsZoneType(lastUpdateTime: Long) {
        saveObjectToSP { editor -> editor.putLong(LAST_UPDATE_TIME, lastUpdateTime) }
    }

    val lastUpdateTime: Long
        get() = sp.getLong(LAST_UPDATE_TIME, -1L)

    fun storeUserAdsZoneType(zoneType: UserZoneAdsType) {
        saveObjectToSP { it.putString(CURRENT_ADS_ZONE_TYPE, zoneType.name) }
    }

    fun getUserAdsZoneType(): UserZoneAdsType {
        // The Elvis fallback also maps a stored null to UNKNOWN, so valueOf always receives a
        // string.
        val value = sp.getString(CURRENT_ADS_ZONE_TYPE, UserZoneAdsType.UNKNOWN.name) ?: UserZoneAdsType.UNKNOWN.name
        return UserZoneAdsType.valueOf(value)
    }
}
