/*
 * Loads native ads through the Google Mobile Ads AdLoader, fills two reusable views (landscape and
 * portrait) from the current ad, and reports availability on the shared BehaviorSubject. The
 * native-ad callback stores each new ad and destroys the previous one. onAdLoaded marks the ad
 * loaded, fills both views and emits Available. Opening an ad emits Unavailable and starts the
 * next load. getNativeAd hands out a view only while the subject's latest value is Available.
 */
package com.belsavia.scanscanner.ads.loaders.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.customview.CustomAutoFitTextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class NativeLoader(
    private val nativeStatusSubject: BehaviorSubject<NativeLoaderStatus>,
    private val adRequest: AdRequest,
    private val context: Context
) {
    /**
     * Built before the views below are initialized, which works because its callbacks run only
     * after a load finishes, when every property is already set.
     */
    private val adLoader: AdLoader = initAdLoader()
    private var nativeAd: NativeAd? = null
    /**
     * The landscape layout's root is the NativeAdView itself, and getNativeAd returns this view
     * directly.
     */
    private val nativeAdViewLandscape: NativeAdView =
        View.inflate(context, R.layout.native_landscape_layout, null) as NativeAdView
    /**
     * The portrait layout wraps its NativeAdView in a container: getNativeAd returns the
     * container, while population works on the inner view.
     */
    private val nativeAdViewPortraitContainer: ViewGroup =
        View.inflate(context, R.layout.native_portrait_layout, null) as ViewGroup
    private val nativeAdViewPortrait: NativeAdView =
        nativeAdViewPortraitContainer.findViewById(R.id.nativeAd) as NativeAdView

    /**
     * Set true on load and false when the ad is opened; loadNativeAd checks it so a shown,
     * unclicked ad is not replaced.
     */
    private var isNativeLoaded = false

    private fun initAdLoader(): AdLoader {
        return AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
            .forNativeAd { nativeAd ->
                this.nativeAd?.destroy()
                // Only one ad is held at a time, so the previous ad is destroyed before the
                // reference moves to the new one.
                this.nativeAd = nativeAd
            }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    isNativeLoaded = true
                    // Views are filled before Available is emitted, so a subscriber that calls
                    // getNativeAd right away gets populated views.
                    populateNativeViews()
                    nativeStatusSubject.onNext(NativeLoaderStatus.Available)
                }

                override fun onAdOpened() {
                    // An opened ad counts as used: the flag is cleared first because loadNativeAd
                    // skips the request while it is true, and Unavailable makes getNativeAd return
                    // null until the next ad loads.
                    isNativeLoaded = false
                    nativeStatusSubject.onNext(NativeLoaderStatus.Unavailable)
                    loadNativeAd()
                }
            })
            .build()
    }

    /**
     * Picks one of two layouts: with a star rating, it shows stars, price and advertiser and hides
     * the body; otherwise it shows only the body. The views are reused across ads, so each branch
     * sets both the shown and the hidden state.
     */
    private fun populateNativeLandscapeAdView(context: Context, nativeAd: NativeAd?) {
        with(nativeAdViewLandscape) {
            // Registering the asset views lets NativeAdView attach the ad's click and impression
            // handling to them once setNativeAd is called.
            headlineView = findViewById(R.id.title)
            callToActionView = findViewById(R.id.installButton)
            iconView = findViewById(R.id.icon)
            bodyView = findViewById(R.id.ad_body)
            advertiserView = findViewById(R.id.ad_advertiser)
            starRatingView = findViewById(R.id.ad_stars)
            priceView = findViewById(R.id.ad_price)

        }

        // Throws if no ad is stored. A missing icon falls back to the first ad image; with
        // neither, the default drawable is centered without cropping.
        var icon = nativeAd!!.icon
        if (icon == null) {
            if (nativeAd.images.size != 0) {
                icon = nativeAd.images[0]
            }
        }
        (nativeAdViewLandscape.iconView as ImageView)
            .run {
                clipToOutline = true
                if (icon == null) {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setImageResource(R.drawable.ic_ad_default_icon_big)
                } else {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageDrawable(icon.drawable)
                }
            }
        (nativeAdViewLandscape.headlineView as CustomAutoFitTextView).text =
            truncateString(nativeAd.headline!!, 25)
        (nativeAdViewLandscape.callToActionView as Button).text =
            truncateString(nativeAd.callToAction!!.toUpperCase(Locale.getDefault()), 15)

        val starRating = nativeAd.starRating
        if (starRating != null) {
            (nativeAdViewLandscape.starRatingView as MaterialRatingBar)
                .rating = starRating.toFloat()
            nativeAdViewLandscape.priceView!!.visibility = View.VISIBLE
            nativeAdViewLandscape.starRatingView!!.visibility = View.VISIBLE
            nativeAdViewLandscape.bodyView!!.visibility = View.GONE
            val price = nativeAd.price
            (nativeAdViewLandscape.priceView as TextView)
                .text = if (price != null && price.isNotEmpty()) {
                nativeAd.price
            } else
                context.getString(R.string.free)

            val advertiser = nativeAd.advertiser
            val advertiserView = nativeAdViewLandscape.advertiserView
            advertiserView?.let {
                if (advertiser != null && advertiser.isNotEmpty()) {
                    (nativeAdViewLandscape.advertiserView as CustomAutoFitTextView)
                        .text = truncateString(advertiser, 25)
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
                // The ad is attached only after every asset view is filled, and the return skips
                // the body layout below.
                nativeAdViewLandscape.setNativeAd(nativeAd)
                return
            }
        }

        // No rating or no advertiser view: show the body text layout instead
        nativeAdViewLandscape.priceView!!.visibility = View.GONE
        nativeAdViewLandscape.starRatingView!!.visibility = View.GONE
        nativeAdViewLandscape.advertiserView!!.visibility = View.GONE
        val body = nativeAd.body
        val bodyView = nativeAdViewLandscape.bodyView
        bodyView?.let {
            if (body != null && body.isNotEmpty()) {
                (nativeAdViewLandscape.bodyView as TextView).text =
                    truncateString(body, 90)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        nativeAdViewLandscape.setNativeAd(nativeAd)
    }

    /**
     * Unlike the landscape view, the icon has no image fallback because the first image fills its
     * own container. The body is always shown, and the rating only toggles the price container.
     */
    private fun populateNativePortraitAdView(context: Context, nativeAd: NativeAd?) {
        with(nativeAdViewPortrait) {
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_app_icon)
            priceView = findViewById(R.id.ad_price)
            starRatingView = findViewById(R.id.ad_stars)
            advertiserView = findViewById(R.id.ad_advertiser)
            imageView = findViewById(R.id.image_view)
        }

        val images = nativeAd!!.images
        val advertiser = nativeAd.advertiser
        val body = nativeAd.body
        (nativeAdViewPortrait.iconView as ImageView).apply {
            clipToOutline = true
            if (nativeAd.icon == null) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(R.drawable.ic_ad_default_icon_big)
            } else {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageDrawable(nativeAd.icon!!.drawable)
            }
        }

        (nativeAdViewPortrait.imageView as ImageView).apply {
            // The whole container is hidden when the ad has no images, so no empty frame remains.
            if (images.size > 0) {
                nativeAdViewPortrait.findViewById<View>(R.id.imageContainer).visibility = View.VISIBLE
                setImageDrawable(images[0].drawable)
            } else {
                nativeAdViewPortrait.findViewById<View>(R.id.imageContainer).visibility = View.GONE
            }
        }

        nativeAdViewPortrait.advertiserView!!.apply {
            if (advertiser != null && advertiser.isNotEmpty()) {
                (nativeAdViewPortrait.advertiserView as CustomAutoFitTextView)
                    .text = truncateString(advertiser, 25)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        (nativeAdViewPortrait.headlineView as CustomAutoFitTextView).text =
            truncateString(nativeAd.headline!!, 25)
        if (body != null && body.isNotEmpty()) {
            (nativeAdViewPortrait.bodyView as TextView)
                .text = truncateString(body, 90)
        } else {
            (nativeAdViewPortrait.bodyView as TextView).text = null
        }
        (nativeAdViewPortrait.callToActionView as Button)
            .text = truncateString(nativeAd.callToAction!!.toUpperCase(Locale.getDefault()), 15)

        val starRating = nativeAd.starRating
        if (starRating != null) {
            (nativeAdViewPortrait.starRatingView as MaterialRatingBar)
                .rating = starRating.toFloat()
            // priceContainer holds both the stars and the price, so one visibility change shows or
            // hides both.
            nativeAdViewPortrait.findViewById<View>(R.id.priceContainer).visibility = View.VISIBLE
            val price = nativeAd.price
            (nativeAdViewPortrait.priceView as TextView)
                .text = if (price != null && price.isNotEmpty()) {
                nativeAd.price
            } else {
                context.getString(R.string.free)
            }
        } else {
            nativeAdViewPortrait.findViewById<View>(R.id.priceContainer).visibility = View.GONE
        }
        nativeAdViewPortrait.setNativeAd(nativeAd)
    }

    /**
     * Both orientations are filled on every load, so getNativeAd can return either one without
     * further work.
     */
    private fun populateNativeViews() {
        populateNativeLandscapeAdView(context, nativeAd)
        populateNativePortraitAdView(context, nativeAd)
    }

    /**
     * Cuts to maxLength characters and appends an ellipsis, e.g. maxLength 15 with "INSTALL NOW
     * FOR FREE" (20 chars) gives "INSTALL NOW FOR…" (16 chars); strings of 15 or fewer characters
     * are returned unchanged.
     */
    private fun truncateString(stringToFormat: String, maxLength: Int): String = if (stringToFormat.length > maxLength) {
        stringToFormat.substring(0, maxLength) + "\u2026"
    } else {
        stringToFormat
    }

    /**
     * Releases the ad but leaves the status and isNativeLoaded as they are, so loadNativeAd
     * requests nothing until onAdOpened clears the flag.
     */
    fun destroyNativeAds() {
        nativeAd?.let {
            it.destroy()
            nativeAd = null
        }
    }

    /**
     * Reads the subject's latest value: Unavailable, PremiumUser or no value yet all give null.
     */
    fun getNativeAd(type: NativeAdType): View? =
        when (nativeStatusSubject.value) {
            NativeLoaderStatus.Available ->
                when (type) {
                    NativeAdType.LANDSCAPE -> nativeAdViewLandscape
                    NativeAdType.PORTRAIT -> nativeAdViewPortraitContainer
                }
            else -> null
        }

    fun loadNativeAd() {
        // Skips the request while an unused ad is held or another request is in flight, so
        // repeated calls start at most one load.
        if (!isNativeLoaded && !adLoader.isLoading) {
            adLoader.loadAd(adRequest)
        }
    }
}
