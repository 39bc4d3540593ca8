/*
 * Holds the display state for one page of a subscription banner, chosen by its page type. Tab,
 * title, period and month-count values are fixed when the object is built. Price and button text
 * are observable and stay empty or unset until updateProduct receives billing details. A purchase
 * click is not handled here: it is pushed as OnPurchaseClick onto the PublishSubject passed in, so
 * a host can listen to every page through one stream, and the loading flag is passed in the same
 * way.
 */
package com.belsavia.scanscanner.activities.banner.item

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.belsavia.scanscanner.R
import com.android.billingclient.api.SkuDetails
import io.reactivex.subjects.PublishSubject
import java.util.Currency

private const val MONTH_TAB_TEXT_VALUE = R.string.popular

private const val YEAR_TAB_TEXT_VALUE = R.string.best_value

private const val LIFETIME_TAB_TEXT_VALUE = R.string.one_time

private const val MONTH_TITLE_TEXT_VALUE = R.string.get_popular_offer

private const val YEAR_TITLE_TEXT_VALUE = R.string.get_best_offer

private const val LIFETIME_TITLE_TEXT_VALUE = R.string.all_time

private const val MONTH_PERIOD_TEXT_VALUE = R.string.month

private const val LIFETIME_PERIOD_TEXT_VALUE = R.string.lifetime

private const val GET_NOW_PURCHASE_BUTTON_TEXT_VALUE = R.string.get_now

private const val FREE_TRIAL_BUTTON_TEXT_VALUE = R.string._3_days_free

class BannerPageViewModel(
    val pageType: BannerPageType,
    val isLoading: ObservableBoolean,
    val publishSubject: PublishSubject<BannerPageEvent>,
) {

    val pageTabText = when (pageType) {
        BannerPageType.MONTH_PAGE -> MONTH_TAB_TEXT_VALUE
        BannerPageType.YEAR_PAGE -> YEAR_TAB_TEXT_VALUE
        BannerPageType.LIFETIME_PAGE -> LIFETIME_TAB_TEXT_VALUE
    }

    val pageTitleText = when (pageType) {
        BannerPageType.MONTH_PAGE -> MONTH_TITLE_TEXT_VALUE
        BannerPageType.YEAR_PAGE -> YEAR_TITLE_TEXT_VALUE
        BannerPageType.LIFETIME_PAGE -> LIFETIME_TITLE_TEXT_VALUE
    }

    /**
     * Has no value until updateProduct runs, so a binding reading it before then gets null.
     */
    var purchaseButtonText: ObservableField<Int> = ObservableField()

    /**
     * Kept as a string so it can be shown directly, and the lifetime page gets an empty string.
     */
    val monthsCount = when (pageType) {
        BannerPageType.MONTH_PAGE -> "1"
        BannerPageType.YEAR_PAGE -> "12"
        else -> ""
    }

    /**
     * The year page uses the month period too, which pairs with its "12" from monthsCount.
     */
    val periodText = when (pageType) {
        BannerPageType.MONTH_PAGE, BannerPageType.YEAR_PAGE -> MONTH_PERIOD_TEXT_VALUE
        BannerPageType.LIFETIME_PAGE -> LIFETIME_PERIOD_TEXT_VALUE
    }


    var priceText: ObservableField<String> = ObservableField("")

    /**
     * A null product clears the price to an empty string. The month and lifetime pages show the
     * store's preformatted price unchanged.
     */
    private fun setPriceText(product: SkuDetails?) {
        priceText.set(
            product?.let { skuDetails ->
                when (pageType) {
                    BannerPageType.MONTH_PAGE,
                    BannerPageType.LIFETIME_PAGE,
                    -> skuDetails.price
                    BannerPageType.YEAR_PAGE -> {
                        // priceAmountMicros holds the price in millionths of a currency unit, so
                        // 23_990_000 becomes 23.99 / 12 ≈ 1.9992, and "%.2f" prints it as 2.00.
                        val oneMonthPrice = skuDetails.priceAmountMicros.toFloat() / (1_000_000f * 12)
                        // Currency.getInstance throws IllegalArgumentException for a code it does
                        // not know. The symbol is rendered for the default locale.
                        val currencySymbol = Currency.getInstance(skuDetails.priceCurrencyCode).symbol
                        "%s /year (%.2f %s /mo)".format(skuDetails.price, oneMonthPrice, currencySymbol)
                    }
                }
            } ?: ""
        )
    }

    private fun setPurchaseButtonText(product: SkuDetails?) {
        // Both a null product and an empty freeTrialPeriod give the "get now" label. Any non-empty
        // period gives the same free-trial label, whatever its length.
        purchaseButtonText.set(
            if (product?.freeTrialPeriod.isNullOrEmpty()) GET_NOW_PURCHASE_BUTTON_TEXT_VALUE else FREE_TRIAL_BUTTON_TEXT_VALUE
        )
    }

    fun onPurchaseClick() {
        publishSubject.onNext(BannerPageEvent.OnPurchaseClick)
    }

    /**
     * Sets both fields from the same product so the price and button text always describe one
     * offer.
     */
    fun updateProduct(product: SkuDetails?) {
        setPriceText(product)
        setPurchaseButtonText(product)
    }

    enum class BannerPageType {
        MONTH_PAGE, YEAR_PAGE, LIFETIME_PAGE
    }

    sealed class BannerPageEvent {
        object OnPurchaseClick : BannerPageEvent()
    }
}
