/*
 * Holds the purchases and promotions inside an entitlement response.
 */
package com.belsavia.scanscanner.billing.model.entitlement

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty rather than null.
 */
data class EntitlementResponseData(
    @SerializedName("purchases")
    val purchases: List<PurchaseModel> = emptyList<PurchaseModel>(),
    @SerializedName("promotions")
    val promotions: List<PromotionModel> = emptyList()
)
