package com.belsavia.scanscanner.ads.zonetype

import android.content.Context
import com.belsavia.scanscanner.ads.cache.AdsSharedPreferences
import com.belsavia.scanscanner.ads.zonetype.backend.CcpaRequestHandler
import com.belsavia.scanscanner.ads.zonetype.model.UserZoneAdsType
import com.belsavia.scanscanner.network.Status
import com.belsavia.scanscanner.utils.FirebaseEventsUtils
import com.belsavia.scanscanner.utils.FlurryEventUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

// 12 hours
private const val MIN_TIME_REQUIRED_FOR_ZONE_TYPE_UPDATE_REQUEST = 1000L * 60 * 60 * 12

/**
 * Asks the backend which ads zone the user is in and hands the answer to the subject;
 * AdsRepository stores it and acts on it.
 */
@Singleton
class AdsZoneTypeRepository @Inject constructor(
    private val ccpaRequestHandler: CcpaRequestHandler,
    private val adsSharedPreferences: AdsSharedPreferences,
    private val eventUtils: FlurryEventUtils,
    @ApplicationContext private val context: Context
) {
    private val adsZoneTypeSubject = BehaviorSubject.create<UserZoneAdsType>()

    fun getAdsZoneTypeSubject(): BehaviorSubject<UserZoneAdsType> = adsZoneTypeSubject

    /**
     * Asks again once 12 hours have passed since the last answer, or while the zone is unknown.
     */
    suspend fun requestUserAdsZoneTypeIfNeeded() {
        val now = System.currentTimeMillis()
        if (now - adsSharedPreferences.lastUpdateTime > MIN_TIME_REQUIRED_FOR_ZONE_TYPE_UPDATE_REQUEST ||
            adsSharedPreferences.getUserAdsZoneType() == UserZoneAdsType.UNKNOWN
        ) {
            val result = ccpaRequestHandler.getUserZoneAdsType()
            val zone = result.data
            if (result.status == Status.SUCCESS && zone != null) {
                adsSharedPreferences.storeLastUpdateAdsZoneType(now)
                adsZoneTypeSubject.onNext(zone)
            } else {
                eventUtils.sendRequestAdsTypeZoneError(result.error)
                FirebaseEventsUtils.adZoneError(context, result.error?.message ?: "null")
            }
        }
    }
}
