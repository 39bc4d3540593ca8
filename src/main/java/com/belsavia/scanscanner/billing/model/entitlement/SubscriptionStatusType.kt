/*
 * Lists the statuses that PurchaseModel derives from stored notification codes.
 */
package com.belsavia.scanscanner.billing.model.entitlement

enum class SubscriptionStatusType {
    ACTIVE,
    ACTIVE_TO_PAUSE,
    CANCELED,
    IN_GRACE_PERIOD,
    PAUSED,
    NOT_PREMIUM,
}
