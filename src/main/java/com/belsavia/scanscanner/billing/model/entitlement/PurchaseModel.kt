/*
 * Holds one purchase record that Gson reads from or writes to JSON, mapping each property to the
 * snake_case key its annotation names. Nearly every field is nullable, so callers must handle keys
 * that are absent from the JSON. The status getter turns the raw last notification code into a
 * SubscriptionStatusType on every read. toJson and fromJson round-trip the record as a string.
 */
package com.belsavia.scanscanner.billing.model.entitlement

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class PurchaseModel(
    @SerializedName("order_id")
    val orderId: String?,

    @SerializedName("custom_product_type")
    val customProductType: Int?,

    @SerializedName("user_store_id")
    val userStoreId: String? = null,

    @SerializedName("obfuscated_account_id")
    val obfuscatedAccountId: String?,

    @SerializedName("bundle_id")
    val bundleId: String? = null,

    @SerializedName("product_id")
    val productId: String?,

    @SerializedName("purchase_token")
    val purchaseToken: String?,

    @SerializedName("auto_renewing")
    val isAutoRenewing: Boolean? = null,

    @SerializedName("acknowledgement_state")
    val isAcknowledged: Int?,

    @SerializedName("start_time_ms")
    val startTime: Long?,

    @SerializedName("expiry_time_ms")
    val expireTime: Long? = null,

    @SerializedName("price_currency_code")
    val currencyCode: String? = null,

    @SerializedName("price_amount_micros")
    val priceAmountMicros: Long? = null,

    @SerializedName("country_code")
    val countryCode: String? = null,

    @SerializedName("developer_payload")
    val developerPayload: String? = null,

    @SerializedName("payment_state")
    val paymentState: Int?,

    @SerializedName("purchase_type")
    val purchaseType: Int? = null,

    @SerializedName("kind")
    val kind: String? = null,

    // Last subscription notification type reported by the store
    @SerializedName("last_notification_type")
    val subscriptionStatus: Int? = null,

    @SerializedName("recurrence")
    val recurrence: Int? = null,

    @SerializedName("cancel_reason")
    val cancelReason: Int? = null,

    @SerializedName("auto_resume_time_ms")
    val autoResumeTime: Long? = null,

    val dataSourceIsGoogle: Boolean = false
) {
    // Computed on each read, with no backing field. A null code or any code not listed below, such
    // as 5 or 12, yields NOT_PREMIUM.
    val subscriptionStatusType: SubscriptionStatusType
        get() =
            when (subscriptionStatus) {
                1, 2, 4, 7, 8, 9 -> {
                    SubscriptionStatusType.ACTIVE
                }

                10 -> {
                    SubscriptionStatusType.PAUSED
                }

                3 -> {
                    SubscriptionStatusType.CANCELED
                }

                6 -> {
                    SubscriptionStatusType.IN_GRACE_PERIOD
                }

                11 -> {
                    SubscriptionStatusType.ACTIVE_TO_PAUSE
                }

                else -> {
                    SubscriptionStatusType.NOT_PREMIUM
                }
            }

    // Creates a new Gson on each call. The derived status is not written because it has no backing
    // field. dataSourceIsGoogle has no annotation, so it is written under its own name.
    fun toJson(): String = GsonBuilder().create().toJson(this)

    companion object {
        // A null string yields null, and malformed JSON throws from Gson.
        fun fromJson(json: String?): PurchaseModel? = Gson().fromJson(json, PurchaseModel::class.java)
    }
}
