/*
 * Gson model of the entitlement response envelope: a code, a status and the data payload.
 */
package com.belsavia.scanscanner.billing.model.entitlement

import com.google.gson.annotations.SerializedName

data class EntitlementsResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val entitlementData: EntitlementResponseData,
)
