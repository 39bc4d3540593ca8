/*
 * Holds the endpoint for the zone request and maps a parsed response to a zone type.
 */
@file:JvmName("CcpaRequestHandlerKt")

package com.belsavia.scanscanner.ads.zonetype.backend

import com.belsavia.scanscanner.ads.zonetype.model.UserAdsZoneTypeResponse
import com.belsavia.scanscanner.ads.zonetype.model.UserZoneAdsType

/**
 * A JVM system property with this key replaces the default address; it is read once, when this
 * file's class is initialised.
 */
val USER_ADS_ZONE_TYPE_URL: String = System.getProperty("scanner.zone.url", "https://subs.zone-service.example/GDPR_CCPA_PDPA_LGPD")

// GDPR takes precedence over CCPA; NONE only when both are explicitly 0
fun UserAdsZoneTypeResponse.toUserZoneAdsType(): UserZoneAdsType = when {
    this.userAdsZoneTypeResponse?.gdprStatus == 1 -> UserZoneAdsType.GDPR
    this.userAdsZoneTypeResponse?.ccpaStatus == 1 -> UserZoneAdsType.CCPA
    // A missing data object or a null flag falls through to UNKNOWN, e.g. gdpr null with ccpa 0.
    this.userAdsZoneTypeResponse?.gdprStatus == 0 && this.userAdsZoneTypeResponse?.ccpaStatus == 0 -> UserZoneAdsType.NONE
    else -> UserZoneAdsType.UNKNOWN
}
