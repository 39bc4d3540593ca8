/*
 * Maps a PremiumStatus to a premium flag, optionally also treating a grace-period subscription as
 * not premium.
 */
@file:JvmName("PremiumStatusKt")

package com.belsavia.scanscanner.billing.model

/**
 * Any other variant counts as premium, so a new subclass of the sealed class is premium unless it
 * is added to this exclusion list.
 */
fun PremiumStatus.isPremium(): Boolean {
    return this !is PremiumStatus.NotPremium &&
            this !is PremiumStatus.HasPendingPurchases &&
            this !is PremiumStatus.PausedSubscription
}

fun PremiumStatus.isPremiumWithoutGracePeriod(): Boolean {
    return this !is PremiumStatus.NotPremium &&
            this !is PremiumStatus.HasPendingPurchases &&
            this !is PremiumStatus.PausedSubscription &&
            this !is PremiumStatus.InGracePeriodSubscription
}
