/*
 * Per-regulation flags from the "data" object; the mapping checks gdpr and ccpa against 1 and 0.
 */
package com.belsavia.scanscanner.ads.zonetype.model

import com.google.gson.annotations.SerializedName

data class UserAdsZoneTypeResponseData(
    @SerializedName("gdpr")
    val gdprStatus: Int?,
    @SerializedName("ccpa")
    val ccpaStatus: Int?,
    @SerializedName("pdpa")
    val pdpaStatus: Int?,
    @SerializedName("lgpd")
    val lgpdStatus: Int?
)
