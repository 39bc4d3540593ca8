/*
 * Turns a Play Billing purchase into the app's PurchaseModel, choosing the in-app or the
 * subscription shape from its first sku. The subscription expiry is estimated as the purchase time
 * plus a fixed month or year.
 */
package com.belsavia.scanscanner.billing

import com.belsavia.scanscanner.billing.model.entitlement.PurchaseModel
import com.android.billingclient.api.Purchase

/**
 * A mean month: 365.25 days × 86,400,000 ms / 12 = 2,629,800,000 ms, about 30.44 days.
 */
private const val ONE_MONTH_MS = 2629800000L
private const val ONE_YEAR_MS = (365.25 * 24 * 60 * 60 *1000).toLong()

fun Purchase.toPurchaseModel(userId: String?): PurchaseModel {
    // Expects at least one sku, and only the first one decides the type.
    val from = skus[0]
    return when(from) {
        LIFETIME_ID -> toInAppPurchaseModel(userId)
        ONE_MONTH_SUB_ID -> toSubscriptionPurchaseModel(userId, purchaseTime + ONE_MONTH_MS)
        else -> toSubscriptionPurchaseModel(userId, purchaseTime + ONE_YEAR_MS)
    }
}

private fun Purchase.toSubscriptionPurchaseModel(userId: String?, expirationDate: Long?) = PurchaseModel(
    orderId = orderId,
    customProductType = 0,
    obfuscatedAccountId = userId,
    productId = skus[0],
    purchaseToken = purchaseToken,
    isAutoRenewing = true,
    isAcknowledged = if (isAcknowledged) 1 else 0,
    startTime = purchaseTime,
    expireTime = expirationDate,
    paymentState = when (purchaseState) {Purchase.PurchaseState.PURCHASED -> 1
        Purchase.PurchaseState.PENDING -> 0
        else -> -1},
    cancelReason = 0

)

/**
 * Lifetime model: product type 1, with no expiry and no auto-renew flag set here.
 */
private fun Purchase.toInAppPurchaseModel(userId: String?) = PurchaseModel(
    orderId = orderId,
    customProductType = 1,
    obfuscatedAccountId = userId,
    productId = skus[0],
    purchaseToken = purchaseToken,
    isAcknowledged = if (isAcknowledged) 1 else 0,
    startTime = purchaseTime,
    paymentState = when (purchaseState) {Purchase.PurchaseState.PURCHASED -> 1
        Purchase.PurchaseState.PENDING -> 0
        else -> -1}
)
