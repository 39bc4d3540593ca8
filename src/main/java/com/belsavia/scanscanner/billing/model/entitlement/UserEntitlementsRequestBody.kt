/*
 * Carries the user id, bundle id and timestamp for an entitlements request, serialized under the
 * snake_case keys its annotations name.
 */
package com.belsavia.scanscanner.billing.model.entitlement

import com.google.gson.annotations.SerializedName

data class UserEntitlementsRequestBody(
    @SerializedName("obfuscated_user_id")
    val userId: String,
    @SerializedName("bundle_id")
    val bundleId: String,
    @SerializedName("timestamp")
    val timestamp: Long,
)
