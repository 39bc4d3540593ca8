/*
 * Describes one promotion in an entitlement response and round-trips it through JSON with Gson.
 */
package com.belsavia.scanscanner.billing.model.entitlement

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class PromotionModel(
    @SerializedName("id")
    val promotionId: Int?,
    @SerializedName("promo_type")
    val promoType: Int?,
    @SerializedName("promo_level")
    val promoLevel: Int?,
    @SerializedName("user_store_id")
    val userId: String?,
    @SerializedName("obfuscated_account_id")
    val hashedUserId: String?,
    @SerializedName("bundle_id")
    val bundleId: String?,
    @SerializedName("start_time_ms")
    val startTimeMs: Long?,
    @SerializedName("expiration_time_ms")
    val expirationTimeMs: Long?,
) {
    /**
     * Builds a default Gson on each call, so the output uses the SerializedName keys and, by
     * Gson's default, leaves out null fields.
     */
    fun toJson(): String = GsonBuilder().create().toJson(this)

    companion object {
        // Gson returns null for a null input string instead of throwing.
        fun fromJson(json: String?) = Gson().fromJson(json, PromotionModel::class.java)
    }
}
