/*
 * Builds and fills two native ad layouts, landscape and portrait, from one ad request. The init
 * block inflates a landscape NativeAdView and a portrait container that holds a second
 * NativeAdView, hides both, and builds one AdLoader whose callbacks drive the rest. The host calls
 * resume to request an ad when one is needed. When an ad arrives, the previous ad is destroyed,
 * both layouts are filled from the new one and both are shown; a failed load hides them again.
 * setNativeType chooses which layout getNativeAdView returns, and destroy hides both layouts and
 * releases the current ad.
 */
package com.belsavia.scanscanner.ads.legacy.loaders

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.customview.CustomAutoFitTextView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Locale
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * The bundle is attached as AdMob network extras to every request that resume sends.
 */
class NativeAdLoader(context: Context, private val bundle: Bundle) {


    /**
     * Inflated with a null parent, so the view stays detached until a caller adds the result of
     * getNativeAdView to a layout.
     */
    private val nativeAdViewLandscape: NativeAdView = View.inflate(context, R.layout.native_landscape_layout, null) as NativeAdView
    /**
     * The portrait layout's root is a plain ViewGroup. The NativeAdView that receives the ad sits
     * inside it and is looked up in init.
     */
    private val nativeAdViewPortraitContainer: ViewGroup = View.inflate(context, R.layout.native_portrait_layout, null) as ViewGroup
    private val nativeAdViewPortrait: NativeAdView

    private val adLoader: AdLoader
    private var nativeAd: NativeAd? = null
    /**
     * Starts as the landscape view and changes only through setNativeType.
     */
    private var currentNativeAdView: View

    // A new ad is requested on resume while this is set
    private var needCreate: Boolean = true

    companion object {
        const val NATIVE_TYPE_LANDSCAPE = 0
        const val NATIVE_TYPE_PORTRAIT = 1
    }

    init {
        nativeAdViewPortrait = nativeAdViewPortraitContainer.findViewById(R.id.nativeAd)
        nativeAdViewLandscape.visibility = View.GONE
        nativeAdViewPortraitContainer.visibility = View.GONE
        currentNativeAdView = nativeAdViewLandscape

        // One loader serves both layouts. Its native-ad callback and its listener are the only
        // places that change needCreate and the layouts' visibility.
        adLoader = AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd { nativeAd ->
                    needCreate = false
                    // The old ad is destroyed before its reference is overwritten, because this
                    // field is the only place it is kept.
                    this@NativeAdLoader.nativeAd?.destroy()
                    this@NativeAdLoader.nativeAd = nativeAd
                    // Both layouts are filled on every load, whatever the current type, so
                    // switching types later needs no new request.
                    populateNativeLandscapeAdView(context, nativeAd)
                    populateNativePortraitAdView(context, nativeAd)
                    nativeAdViewLandscape.visibility = View.VISIBLE
                    nativeAdViewPortraitContainer.visibility = View.VISIBLE
                }
                .withAdListener(object : AdListener() {
                    override fun onAdClicked() {
                        needCreate = true
                    }

                    // Both layouts are hidden here even if an earlier ad was still showing in
                    // them.
                    override fun onAdFailedToLoad(errorCode: Int) {
                        needCreate = true
                        nativeAdViewLandscape.visibility = View.GONE
                        nativeAdViewPortraitContainer.visibility = View.GONE
                    }
                })
                .build()
    }

    fun pause() {
    }

    fun resume() {
        // The isLoading check keeps a second resume from starting another request while one is
        // still in flight.
        if (needCreate && !adLoader.isLoading) {
            adLoader.loadAd(AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                    .build())
        }
    }

    fun destroy() {
        pause()
        nativeAdViewLandscape.visibility = View.GONE
        nativeAdViewPortraitContainer.visibility = View.GONE

        nativeAd?.destroy()
    }


    /**
     * Cuts the text to maxLength characters and appends the character 0x2026, so the result is one
     * longer than the limit. For example, a 30-character headline with a limit of 25 becomes 26
     * characters. Text at or under the limit is returned unchanged.
     */
    private fun truncateString(stringToFormat: String, maxLength: Int): String {
        if (stringToFormat.length > maxLength) {
            var truncatedString: String = stringToFormat.substring(0, maxLength)
            truncatedString += (0x2026).toChar()
            return truncatedString
        }
        return stringToFormat

    }


    private fun populateNativeLandscapeAdView(context: Context, nativeAd: NativeAd) {
        val adView = nativeAdViewLandscape
        adView.headlineView = adView.findViewById(R.id.title)
        adView.callToActionView = adView.findViewById(R.id.installButton)
        adView.iconView = adView.findViewById(R.id.icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.priceView = adView.findViewById(R.id.ad_price)


        // When the ad has no icon, the first of its images stands in for it; the default drawable
        // is used only when both are missing.
        var icon = nativeAd.icon
        if (icon == null) {
            val images = nativeAd.images
            if (images.size != 0) {
                icon = images[0]
            }
        }
        (adView.iconView as ImageView).apply {
            // clipToOutline crops the image to the view's outline in both branches.
            clipToOutline = true
            if (icon == null) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(R.drawable.ic_ad_default_icon_big)
            } else {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageDrawable(icon.drawable)
            }
        }


        (adView.headlineView as CustomAutoFitTextView).text = truncateString(nativeAd.headline, 25)
        (adView.callToActionView as Button).text = truncateString(nativeAd.callToAction.toUpperCase(Locale.getDefault()), 15)


        // With a star rating, the stars, price and advertiser are shown in place of the body.
        // Without one, only the body is shown.
        if (nativeAd.starRating != null) {
            (adView.starRatingView as MaterialRatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.priceView.visibility = View.VISIBLE
            adView.starRatingView.visibility = View.VISIBLE
            adView.bodyView.visibility = View.GONE
            // A null or empty price shows the "free" string instead, so the price view is never
            // blank while it is visible.
            val price = nativeAd.price
            (adView.priceView as TextView).text = if (price != null && !price.isEmpty()) {
                nativeAd.price
            } else {
                context.getString(R.string.free)
            }

            val advertiser = nativeAd.advertiser
            if (advertiser != null && advertiser.isNotEmpty()) {
                (adView.advertiserView as CustomAutoFitTextView).text = truncateString(advertiser, 25)
                adView.advertiserView.visibility = View.VISIBLE
            } else {
                adView.advertiserView.visibility = View.GONE
            }


        } else {
            adView.priceView.visibility = View.GONE
            adView.starRatingView.visibility = View.GONE
            adView.advertiserView.visibility = View.GONE
            val body = nativeAd.body
            // The body is cut at 90 characters and hidden completely when it is null or empty.
            if (body != null && body.isNotEmpty()) {
                (adView.bodyView as TextView).text = truncateString(body, 90)
                adView.bodyView.visibility = View.VISIBLE
            } else {
                adView.bodyView.visibility = View.GONE
            }
        }

        // Called last, after every asset view is registered and filled, so the ad is tied to the
        // views as they now stand.
        adView.setNativeAd(nativeAd)

    }

    private fun populateNativePortraitAdView(context: Context, nativeAd: NativeAd) {
        val adView = nativeAdViewPortrait
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        adView.imageView = adView.findViewById(R.id.image_view)

        val images = nativeAd.images
        val advertiser = nativeAd.advertiser
        val body = nativeAd.body

        (adView.iconView as ImageView).apply {
            clipToOutline = true
            // Unlike the landscape layout, there is no fallback to the ad's images here, because
            // the first image fills the separate large image view.
            if (nativeAd.icon == null) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(R.drawable.ic_ad_default_icon_big)
            } else {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageDrawable(nativeAd.icon!!.drawable)
            }
        }

        (adView.imageView as ImageView).apply {
            // The whole image container is shown or hidden, not just the image view, so an ad with
            // no images leaves no empty frame.
            if (images.size > 0) {
                adView.findViewById<View>(R.id.imageContainer).visibility = View.VISIBLE
                setImageDrawable((images[0] as com.google.android.gms.ads.nativead.NativeAd.Image).drawable)
            } else {
                adView.findViewById<View>(R.id.imageContainer).visibility = View.GONE
            }

        }


        if (advertiser != null && advertiser.isNotEmpty()) {
            (adView.advertiserView as CustomAutoFitTextView).text = truncateString(advertiser, 25)
            adView.advertiserView.visibility = View.VISIBLE
        } else {
            adView.advertiserView.visibility = View.GONE
        }

        (adView.headlineView as CustomAutoFitTextView).text = truncateString(nativeAd.headline, 25)

        // An empty body clears the old text but leaves the view visible, so the portrait layout
        // keeps its shape.
        if (body != null && body.isNotEmpty()) {
            (adView.bodyView as TextView).text = truncateString(body, 90)
        } else {
            (adView.bodyView as TextView).text = null
        }

        (adView.callToActionView as Button).text = truncateString(nativeAd.callToAction.toUpperCase(Locale.getDefault()), 15)

        // Here the price and stars are toggled together through their shared container, and the
        // body stays in place either way.
        if (nativeAd.starRating != null) {
            (adView.starRatingView as MaterialRatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.findViewById<View>(R.id.priceContainer).visibility = View.VISIBLE
            val price = nativeAd.price
            (adView.priceView as TextView).text = if (price != null && !price.isEmpty()) {
                nativeAd.price
            } else {
                context.getString(R.string.free)
            }
        } else {
            adView.findViewById<View>(R.id.priceContainer).visibility = View.GONE
        }

        adView.setNativeAd(nativeAd)
    }


    fun setNativeType(nativeType: Int) {
        // Only NATIVE_TYPE_LANDSCAPE selects the landscape view. Any other value, such as 1 or 5,
        // selects the portrait container, which wraps the NativeAdView rather than being one.
        currentNativeAdView = when (nativeType) {
            NATIVE_TYPE_LANDSCAPE -> nativeAdViewLandscape
            else -> nativeAdViewPortraitContainer
        }

    }

    fun getNativeAdView(): View {
        // Padding is reset to zero on every call before the view is handed out.
        val parent = currentNativeAdView.parent
        currentNativeAdView.setPadding(0, 0, 0, 0)
        // A view can have only one parent, so the old parent is emptied first. This removes all of
        // that parent's children, not only this view.
        if (parent != null) {
            (parent as ViewGroup).removeAllViews()
        }
        return currentNativeAdView

    }


}
