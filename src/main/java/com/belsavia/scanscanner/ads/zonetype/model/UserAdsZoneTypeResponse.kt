/*
 * Top-level response body; Gson puts the JSON "data" object into userAdsZoneTypeResponse and
 * leaves absent fields null.
 */
package com.belsavia.scanscanner.ads.zonetype.model

import com.google.gson.annotations.SerializedName

data class UserAdsZoneTypeResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val userAdsZoneTypeResponse: UserAdsZoneTypeResponseData?
)
