/*
 * Purchase reply that Gson reads from the status and code keys.
 */
package com.belsavia.scanscanner.billing.model.purchase

import com.google.gson.annotations.SerializedName

data class PurchaseResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("code")
    val code: Int
)
