/*
 * Purchase upload body that Gson serializes using the keys set by SerializedName.
 */
package com.belsavia.scanscanner.billing.model.purchase

import com.belsavia.scanscanner.network.RawJsonAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class PurchaseRequestBody(
    @SerializedName("zza")
    @JsonAdapter(RawJsonAdapter::class)
    val data: String,
    @SerializedName("zzb")
    val signature: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("hash_token")
    val hashedUserID: String?,
    @SerializedName("product_type")
    val productType: Int
)
