/*
 * Builds named analytics events for the consent, personal data sales, purchase, restore and ad
 * zone flows, and passes each one to the single private sender as an event name plus string
 * key-value pairs. Every public method only assembles arguments, so what reaches the sender
 * depends entirely on that one method's body. Null inputs are replaced with fixed placeholder text
 * before sending, so every parameter value is a non-null String. No state is kept between calls,
 * and the methods can be called in any order.
 */
package com.belsavia.scanscanner.utils

import com.belsavia.scanscanner.ads.zonetype.model.UserZoneAdsType
import com.belsavia.scanscanner.billing.model.PremiumStatus
import com.belsavia.scanscanner.network.ResourceError

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Dagger treats the class as a singleton, so injected callers within a component share one
 * instance; it has no fields, so that instance holds no state.
 */
@Singleton
class FlurryEventUtils @Inject constructor() {
    // Events are currently not sent anywhere.
    private fun sendFlurryEvent(
        eventName: String,
        vararg eventParam: Pair<String, String>
    ) {
    }

    fun userDisagreedWithGdprAlert() {
        sendFlurryEvent("AlertGdprNo")
    }

    fun userAgreedWithGdprAlert() {
        sendFlurryEvent("AlertGdprYes")
    }

    fun gdprAlertWasShown() {
        sendFlurryEvent("ViewAlertGdpr")
    }

    /**
     * The zone string is passed through unchanged as the ZoneType parameter.
     */
    fun setSellUserPersonalInfoSaleAgreementNone(zone: String) {
        sendFlurryEvent("SellUserInfoNone", "ZoneType" to zone)
    }

    fun userAgreedToSellPersonalInfoNone(zone: String) {
        sendFlurryEvent("RequestUserAgreed", "ZoneType" to zone)
    }

    fun changePersonalDataSalesValue(value: Boolean) {
        // The Boolean is sent as the text "true" or "false".
        sendFlurryEvent("ChangePds", "Value" to value.toString())
    }

    fun openPersonalDataSalesScreen() {
        sendFlurryEvent("ViewPds")
    }

    fun purchaseSuccess(productId: String?) {
        // A null productId becomes fixed placeholder text, so the parameter is always present.
        sendFlurryEvent("purchase_success", "product_id" to (productId ?: "null for some reason"))
    }

    /**
     * Each nullable argument is replaced on its own; for example, code 7 with a null message sends
     * "7" and the placeholder.
     */
    fun purchaseError(errorCode: Int?, errorMessage: String?) {
        sendFlurryEvent(
            "purchase_error",
            "error_code" to (errorCode?.toString() ?: "null for some reason"),
            "error_message" to (errorMessage
                ?: "null for some reason")
        )
    }

    fun postPurchaseSuccess() {
        sendFlurryEvent("post_purchase_success")
    }

    /**
     * The event name includes the user id, so each user produces a distinct event name; for
     * example, userId "42" gives "User:42". The restore methods below use the same naming.
     */
    fun postPurchaseError(userId: String, token: String, errorText: String) {
        sendFlurryEvent("User:$userId", "UserId" to userId, "Token" to token, "PostPurchaseError" to errorText)
    }

    fun restoreError(userId: String, token: String, errorText: String) {
        sendFlurryEvent("User:$userId", "UserId" to userId, "Token" to token, "TryRestoreError" to errorText)
    }

    fun restoreSuccess(userId: String) {
        sendFlurryEvent("User:$userId", "tryRestoreSuccess" to "true")
    }

    /**
     * Both cases are written out explicitly, giving the same text that Boolean.toString would
     * give.
     */
    fun restoreIsEmpty(userId: String, isPostPurchase: Boolean) {
        sendFlurryEvent("User:$userId", "TryRestoreIsEmpty" to if (isPostPurchase) "true" else "false")
    }

    fun sendRequestAdsTypeZoneError(error: ResourceError?) {
        val pair1 = ("ErrorMessage" to (error?.message ?: "null"))
        // A null error makes code.toString() run on null, which Kotlin turns into the text "null".
        // Both pairs therefore read "null" when no error is passed.
        val pair2 = ("ErrorCode" to error?.code.toString())
        sendFlurryEvent("Ads zone type request error", pair1, pair2)
    }

    fun sendAdsZoneChangedEvent(previousZoneType: UserZoneAdsType, newZoneType: UserZoneAdsType) {
        // The string templates call toString on both zone types, so the text depends on how
        // UserZoneAdsType prints.
        val pair1 = "AdZone" to "Previous zone: $previousZoneType new zone: $newZoneType"
        sendFlurryEvent("User changed ads zone", pair1)
    }

    fun googleRestoreEvent(premiumStatus: PremiumStatus?, productId: String?) {
        // The premium status parameter is chosen by type check. GoogleLifetime and
        // GoogleSubscription get fixed labels, and null or any other subtype falls to the last
        // branch, which embeds the value's string form. A null productId becomes fixed placeholder
        // text.
        sendFlurryEvent(
            "Google restore event",
            if (premiumStatus is PremiumStatus.GoogleLifetime) "premium status" to "Google lifetime"
            else if (premiumStatus is PremiumStatus.GoogleSubscription) "premium status" to "Google subscription"
            else
                "premium status" to "какого хуя?? $premiumStatus",
            "productId" to (productId ?: "нулл блеать")
        )
    }
}
