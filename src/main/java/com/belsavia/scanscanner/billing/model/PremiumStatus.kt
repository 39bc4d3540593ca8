package com.belsavia.scanscanner.billing.model

/**
 * Sealed, so an exhaustive `when` must handle every subtype. The premium checks in PremiumStatusKt
 * list only non-premium subtypes, so any new subtype counts as premium unless it is excluded there
 * too. Pause timestamps are nullable; the other statuses always carry a time.
 */
sealed class PremiumStatus {
    /**
     * User does not have premium.
     */
    object NotPremium : PremiumStatus()

    /**
     * User has pending purchases.
     * User is not premium until pending purchases are resolved.
     */
    object HasPendingPurchases : PremiumStatus()

    /**
     * User has premium as lifetime.
     */
    object Lifetime : PremiumStatus()

    /**
     * User has premium as a lifetime promotion.
     */
    object LifetimePromotion : PremiumStatus()

    /**
     * User has premium via active subscription, which
     * will be renewed on nextBillingTime.
     */
    data class ActiveSubscription(val nextBillingTime: Long) : PremiumStatus()

    /**
     * User has premium via active subscription, which
     * will be paused on pausedFrom and will start to be active on pausedUntil.
     */
    data class ActiveSubscriptionGoingToPause(
        val pausedFrom: Long?,
        val pausedUntil: Long?
    ) : PremiumStatus()

    /**
     * User had premium, via subscription, but it was paused.
     * It will be resumed at renewedOn.
     */
    data class PausedSubscription(val renewedOn: Long?) : PremiumStatus()

    /**
     * User has premium via active subscription, which has
     * already been cancelled.
     * User will have premium until expireTime.
     */
    data class CanceledSubscription(val expireTime: Long) : PremiumStatus()

    /**
     * User has premium via subscription in grace period.
     * User has premium to expireTime.
     */
    data class InGracePeriodSubscription(val expireTime: Long) : PremiumStatus()

    /**
     * User has a temporary promotion. It will be expired on expireTime.
     */
    data class TemporaryPromotion(val expireTime: Long) : PremiumStatus()

    /**
     * Google lifetime purchase.
     */
    object GoogleLifetime : PremiumStatus()

    /**
     * Google subscription purchase.
     */
    object GoogleSubscription : PremiumStatus()
}
