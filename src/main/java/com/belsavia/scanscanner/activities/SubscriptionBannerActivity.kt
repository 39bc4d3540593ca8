/*
 * Shows the paid-subscription screen, either as a three-page pager for monthly, yearly and
 * lifetime offers with a synced tab strip, or as a single start banner for the yearly offer.
 * onCreate reads the open type from the intent, picks the layout, builds the matching views and
 * then fills in prices from the billing repository's cached product data, so the views must exist
 * before updatePrices runs. Clicks map a page position to a product ID and start a purchase.
 * Purchase status comes back through an Rx subscription, and restore status through a coroutine
 * flow. Both drive the shared isLoading flag through showLoading and hideLoading, and purchase,
 * skip and show events are reported to analytics keyed by the open type.
 */
package com.belsavia.scanscanner.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.adapters.SubscriptionBannerAdapter
import com.belsavia.scanscanner.adapters.SubscriptionBannerTabAdapter
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.customview.CustomAutoFitTextView
import com.belsavia.scanscanner.customview.SubscriptionBannerTextView
import com.belsavia.scanscanner.network.ResourceError
import com.belsavia.scanscanner.network.Status
import com.belsavia.scanscanner.signin.SignInHandler
import com.belsavia.scanscanner.utils.AlertUtilsKotlin
import com.belsavia.scanscanner.utils.FirebaseEventsUtils
import com.belsavia.scanscanner.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Currency
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The SubscriptionBannerActivity class is responsible for displaying subscription options
 * and handling the subscription purchase flow within the app.
 * It displays the offers, signs in users when needed and processes their subscriptions.
 */
@AndroidEntryPoint
class SubscriptionBannerActivity : AppCompatActivity(), SubscriptionLickListener {
    /**
     * Handles purchases, restoring and cached product data.
     */
    @Inject lateinit var billingRepository: BillingRepository

    /**
     * Starts sign-in when billing reports an unauthenticated user, and receives the sign-in
     * activity result in onActivityResult.
     */
    @Inject lateinit var signInHandler: SignInHandler

    /**
     * Holds the purchase-status subscription made in onCreate, so onDestroy can dispose of it and
     * stop callbacks into a finished activity.
     */
    private val purchaseDisposable = CompositeDisposable()

    /**
     * Tab strip that mirrors the pager; only assigned in initAllView, so the start-banner layout
     * must never touch it.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Pager with one page per offer (0 month, 1 year, 2 lifetime); like recyclerView, it is only
     * initialized for the non-start banner.
     */
    private lateinit var viewPager: ViewPager2

    /**
     * A boolean loading flag for subscription buttons.
     */
    private var isLoading = false

    /**
     * A boolean flag indicating whether the banner should be displayed as a start banner.
     */
    private var isStartBanner = false

    /**
     * Raw screen coordinates are used so the drag distance does not depend on which child view
     * reports the touch.
     */
    private var downY = 0f  // For storing initial Y touch point
    private var downX = 0f  // For storing initial X touch point

    /**
     * Identifies which screen opened the banner; it selects the layout (only START uses the start
     * banner) and the analytics event sent on show, skip and purchase.
     */
    enum class OpenTypes {
        FILTER, MORE_PAGES, START, GDPR, SETTINGS, HISTORY, SHARE_SPEND_USER, OCR, PASSWORD, MERGE_DOCUMENTS
    }

    /**
     * Order matters: isStartBanner must be known before setContentView and before the init and
     * price methods, which all branch on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An extra of any other Serializable type would make the cast below throw, so callers must
        // pass an OpenTypes value under OPEN_TYPE.
        if (intent.getSerializableExtra(OPEN_TYPE) != null) {
            val openType = intent.getSerializableExtra(OPEN_TYPE) as OpenTypes
            if (openType == OpenTypes.START) {
                isStartBanner = true
            }
        }

        // The two layouts contain different view IDs, so every later findViewById must stay inside
        // the branch for the layout it belongs to.
        setContentView(if (isStartBanner) R.layout.activity_subscription_start_banner else R.layout.activity_subscription_banner)

        // Firebase banner show analytics event
        setOnCreateEvent()

        if (isStartBanner) {
            initStartBannerView()
        } else {
            initAllView()
        }

        // Runs after the init methods because, on the pager layout, it writes into the pager
        // adapter.
        updatePrices()

        // Each emitted resource maps to an action: success reports analytics, errors show an alert
        // or start sign-in, and LOADING blocks the buttons; canceled purchases are ignored.
        purchaseDisposable.add(billingRepository.subscribeToPurchaseStatus().subscribeOn(AndroidSchedulers.mainThread()).subscribe { resource ->
            when(resource.status) {
                Status.SUCCESS -> {
                    // A success resource without data reports an empty product ID rather than
                    // skipping the event.
                    val productId = resource.data?.sku.orEmpty()
                    onPurchaseSuccess(productId)
                }
                // ProductAlreadyOwnedError shares the generic "try again later" alert.
                Status.ERROR -> {
                    when (resource.error) {
                        is ResourceError.NoConnexionError -> { handleNoConnexionError() }
                        is ResourceError.PleaseTryAgainLaterError -> { handleTryAgainLaterError() }
                        is ResourceError.ProductAlreadyOwnedError -> { handleTryAgainLaterError() }
                        is ResourceError.UserUnauthenticatedError -> { handleUnauthenticatedUserError { (resource.error as ResourceError.UserUnauthenticatedError).retryAction } }
                        is ResourceError.PurchaseCanceledError -> { }
                        else -> { handleUnknownError() }
                    }
                }
                // Nothing in this subscription calls hideLoading, so after a purchase the buttons
                // stay blocked until the activity is finished, for example by onResume once
                // premium is active.
                Status.LOADING -> { showLoading() }
            }

        })
    }

    /**
     * Initializes all views and RecyclerView's.
     */
    private fun initAllView() {

        // Binds the pager and tab strip to each other: page changes update the selected tab, the
        // tab adapter gets the pager through setViewPager, and the screen finally opens on the
        // middle (yearly) offer.
        recyclerView = findViewById(R.id.subscription_banner_recyclerview)

        viewPager = findViewById(R.id.subscription_banner_row_viewpager)
        // Starts with three null prices, one per page; updatePrices replaces them once the views
        // exist.
        viewPager.adapter = SubscriptionBannerAdapter(supportFragmentManager, lifecycle, this, this, arrayOfNulls(3))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Keeps the tab strip in step with swipes, and shows the lifetime note only on page 2.
            override fun onPageSelected(position: Int) {
                val adapter = recyclerView.adapter as SubscriptionBannerTabAdapter
                adapter.selectPosition(position)
                findViewById<AppCompatTextView>(R.id.lifetime_support).visibility = if (position == 2) View.VISIBLE else View.INVISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        val adapter = SubscriptionBannerTabAdapter(this)
        adapter.setViewPager(viewPager)

        recyclerView.adapter = adapter

        // Clips the tab strip to its background outline, so its content follows the background's
        // shape.
        findViewById<RecyclerView>(R.id.subscription_banner_recyclerview).outlineProvider = ViewOutlineProvider.BACKGROUND
        findViewById<RecyclerView>(R.id.subscription_banner_recyclerview).clipToOutline = true

        // Keeps one page on each side laid out, so the neighbouring offers can show at the edges
        // while the centre page is selected.
        viewPager.offscreenPageLimit = 1

        // Horizontal shift of the neighbouring pages so that they peek in from the sides
        val pageSize = Utils.dpToPx(8) + Utils.dpToPx(32)
        // position is the page's offset from the centre in pages; e.g. at position 1 the page is
        // pulled left by one pageSize (40dp in px), scaled to 0.75 in height and given alpha 0.5,
        // and at position 0 it is unshifted at full height.
        viewPager.setPageTransformer { page, position ->
            page.translationX = -pageSize * position

            // Shrink and fade the pages away from the center
            val scaleFactor = 1 - abs(position) * 0.25f
            page.scaleY = scaleFactor
            page.alpha = 0.5f + (1 - abs(position))
        }

        // The pager's first child receives the raw touches; the listener decides whether a drag
        // belongs to the pager or may be taken by an outer scrolling parent, and returns false
        // except for a clear vertical drag.
        viewPager.getChildAt(0).setOnTouchListener { v, event ->
            when (event.action) {
                // Records the start point of a gesture for the distance check in ACTION_MOVE.
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    return@setOnTouchListener false
                }
                MotionEvent.ACTION_UP -> {
                    downX = event.rawX
                    downY = event.rawY
                    return@setOnTouchListener false
                }
                // e.g. a move of 10px across and 30px down is mostly vertical and beyond the 25px
                // threshold, so the parent may intercept; 10px across and 20px down stays within
                // the pager.
                MotionEvent.ACTION_MOVE -> {
                    val moveX = abs(event.rawX - downX)
                    val moveY = abs(event.rawY - downY)

                    if (moveY > moveX) {
                        if (moveY > dragThreshold) {
                            // Vertical drag: let the parent intercept the event
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return@setOnTouchListener true // Event handled
                        }
                    }
                    // Otherwise keep the event inside the pager
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    return@setOnTouchListener false
                }
            }
            // Any other action, such as cancel, also keeps the parent from intercepting.
            v.parent.requestDisallowInterceptTouchEvent(true)
            return@setOnTouchListener false
        }

        // Runs while isLoading is still false, so the pager always opens on the yearly page.
        selectMiddleSubscription()
    }

    /**
     * Initializes the start banner and various TextViews.
     */
    private fun initStartBannerView() {

        // Index 1 is the yearly entry (period 12); its non-null period is what makes the !! below
        // safe, while the lifetime entry at index 2 has a null period.
        val item = getList(this)[1]

        // Only texts are set here; the price text and the button's click handler are set later in
        // updatePrices.
        findViewById<CustomAutoFitTextView>(R.id.customAutoFitTextView3).text = item.offer

        findViewById<CustomAutoFitTextView>(R.id.customAutoFitTextView4).text = getString(R.string.premium_user)

        val features = findViewById<SubscriptionBannerTextView>(R.id.start_banner_features_text)

        findViewById<CustomAutoFitTextView>(R.id.customAutoFitTextView5).text = item.period!!.toString()

        findViewById<CustomAutoFitTextView>(R.id.customAutoFitTextView6).text = item.periodText

        findViewById<CustomAutoFitTextView>(R.id.customAutoFitTextView8).text = item.button

        // Each feature string is appended to the features view in list order.
        getList(this)[1].features.forEach { str ->
            features.addText(str)
        }
    }

    /**
     * Updates the product price and trial status.
     */
    private fun updatePrices() {
        // Reads prices only from cached product data, so a product missing from the cache shows a
        // null price and no trial flag rather than waiting for billing.
        val yearProduct = billingRepository.getCachedProductData("1.year")
        val monthProduct = billingRepository.getCachedProductData("1.month")
        val lifetimeProduct = billingRepository.getCachedProductData("lifetime_full_access")

        if (isStartBanner) {
            // priceAmountMicros is in millionths of the currency unit, so dividing by 12,000,000
            // gives the monthly share; e.g. 11,880,000 micros in USD at a price of "$11.88" gives
            // "$11.88 /year (0.99 $ /mo)".
            val yearBenefitPerMonth = if (yearProduct != null) {
                String.format(
                    "%s /%s (%.2f %s /%s)",
                    yearProduct.price,
                    "year",
                    yearProduct.priceAmountMicros / 12000000f,
                    Currency.getInstance(yearProduct.priceCurrencyCode).symbol,
                    "mo"
                )
            } else {
                null
            }

            findViewById<CustomAutoFitTextView>(R.id.customAutoFitTextView7).text = yearBenefitPerMonth
            // The start banner's button always buys the yearly product through position 1 of
            // click.
            findViewById<CustomAutoFitTextView>(R.id.customAutoFitTextView8).setOnClickListener {
                click(1)
            }
        } else {

            val yearBenefitPerMonth = if (yearProduct != null) {
                String.format(
                    "%s /%s (%.2f %s /%s)",
                    yearProduct.price,
                    "year",
                    yearProduct.priceAmountMicros / 12000000f,
                    Currency.getInstance(yearProduct.priceCurrencyCode).symbol,
                    "mo"
                )
            } else {
                null
            }

            // Entries must stay in page order (month, year, lifetime) to match the pager positions
            // and the IDs used in click. The trial flag is true only when the product exists and
            // has a non-empty free-trial period.
            val productOfferDetailsList = listOf(
                SubscriptionBannerAdapter.PriceInfo(monthProduct?.price, !monthProduct?.freeTrialPeriod.isNullOrEmpty()),
                SubscriptionBannerAdapter.PriceInfo(yearBenefitPerMonth, !yearProduct?.freeTrialPeriod.isNullOrEmpty()),
                SubscriptionBannerAdapter.PriceInfo(lifetimeProduct?.price, !lifetimeProduct?.freeTrialPeriod.isNullOrEmpty())
            )
            (viewPager.adapter as SubscriptionBannerAdapter).setPrices(productOfferDetailsList.toTypedArray())
            (viewPager.adapter as SubscriptionBannerAdapter).notifyDataSetChanged2()
        }
    }

    /**
     * Only results with request code 1123 are passed to signInHandler; other codes are ignored
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the sign-in flow
        if (requestCode == 1123) {
            signInHandler.onActivityResult(data) { }
        }
    }

    /**
     * Back is treated as a skip: it sends the skip event through closeBanner instead of calling
     * the default back handling.
     */
    override fun onBackPressed() {
        closeBanner()
    }

    /**
     * Closes the banner whenever the user already has premium on returning to the screen,
     * including right after a purchase flow.
     */
    override fun onResume() {
        super.onResume()

        if (billingRepository.isPremiumVersion()) {
            finish()
        }
    }

    /**
     * Disposing before super.onDestroy stops purchase callbacks before the activity is torn down.
     */
    override fun onDestroy() {
        purchaseDisposable.dispose()

        super.onDestroy()
    }

    /**
     * Handles no-connection error.
     */
    private fun handleNoConnexionError() {
        AlertUtilsKotlin.showAlert(this, AlertUtilsKotlin.AlertType.ALERT_NO_INTERNET_TYPE)
    }

    /**
     * Handles try again later error.
     */
    private fun handleTryAgainLaterError() {
        AlertUtilsKotlin.showAlert(this, AlertUtilsKotlin.AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE)
    }

    /**
     * Handles unauthenticated user error.
     */
    private fun handleUnauthenticatedUserError(onSignInSuccessAction: () -> Unit) {
        signInHandler.signIn(this) { onSignInSuccessAction() }
    }

    /**
     * Handles unknown error.
     */
    private fun handleUnknownError() {
        AlertUtilsKotlin.showAlert(this, AlertUtilsKotlin.AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE)
    }

    /**
     * Handles nothing to restore error.
     */
    private fun handleNothingToRestoreError() {
        // Shown when a restore finds no entitlements; the banner stays open.
        Toast.makeText(this, getString(R.string.restore_failed), Toast.LENGTH_LONG).show()
    }

    /**
     * Handles pending purchases error.
     */
    private fun handlePendingPurchasesError() {
        // Closing via closeBanner also sends the skip analytics event for the current open type.
        Toast.makeText(this, getString(R.string.purchase_is_processing), Toast.LENGTH_LONG).show()

        closeBanner()
    }

    /**
     * Handles restore success.
     */
    private fun handleRestoreSuccess() {
        // RESULT_OK lets a caller that started this activity for a result know that premium was
        // restored.
        hideLoading()

        setResult(RESULT_OK)

        finish()
    }

    /**
     * Selects the yearly page in both the pager and the tab strip, unless a purchase or restore is
     * in progress.
     */
    private fun selectMiddleSubscription() {
        if (isLoading) return

        viewPager.setCurrentItem(1)

        val adapter = recyclerView.adapter as SubscriptionBannerTabAdapter
        adapter.selectPosition(1)
    }

    /**
     * Shows loading state for any blockable element in screen.
     */
    @Synchronized
    private fun showLoading() {
        // Guarded by the flag so repeated LOADING emissions only change the UI once. The pager
        // layout blocks the adapter's buttons, and the start banner hides its button card instead.
        if (!isLoading) {
            isLoading = true
            if (!isStartBanner) {
                (viewPager.adapter as SubscriptionBannerAdapter).changeLoadingState(isLoading)
            } else {
                findViewById<CardView>(R.id.cv).visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * Hides loading state for any blockable element in screen.
     */
    @Synchronized
    private fun hideLoading() {
        // Mirror of showLoading; calling it while not loading does nothing.
        if (isLoading) {
            isLoading = false
            if (!isStartBanner) {
                (viewPager.adapter as SubscriptionBannerAdapter).changeLoadingState(isLoading)
            } else {
                findViewById<CardView>(R.id.cv).visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * Initiates the purchase flow for the selected product ID.
     *
     * @param productId The product ID for the purchase.
     */
    private fun purchase(productId: String){
        // The activity is passed so the repository can launch the billing flow from it; the
        // outcome arrives through subscribeToPurchaseStatus.
        billingRepository.purchaseProduct(productId, this);
    }

    /**
     * Handles the event that the purchase was successful.
     */
    private fun onPurchaseSuccess(productId: String) {
        // Only sends the purchase analytics event; MERGE_DOCUMENTS and a missing open type send
        // nothing.
        if (intent.getSerializableExtra(OPEN_TYPE) != null) {
            val openType = intent.getSerializableExtra(OPEN_TYPE) as OpenTypes
            when (openType) {
                OpenTypes.MORE_PAGES -> FirebaseEventsUtils.bannerPagesLimitPurchaseEvent(this, productId)
                OpenTypes.FILTER -> FirebaseEventsUtils.bannerFilterPurchaseEvent(this, productId)
                OpenTypes.START -> FirebaseEventsUtils.startBannerSuccessEvent(this, productId)
                OpenTypes.GDPR -> FirebaseEventsUtils.bannerGdprPurchaseEvent(this, productId)
                OpenTypes.SETTINGS -> FirebaseEventsUtils.settingsBannerPurchasedEvent(this, productId)
                OpenTypes.HISTORY -> FirebaseEventsUtils.historyBannerPurchasedEvent(this, productId)
                OpenTypes.SHARE_SPEND_USER -> FirebaseEventsUtils.shareSpendUserPurchasedEvent(this, productId)
                OpenTypes.OCR -> FirebaseEventsUtils.ocrPurchaseEvent(this, productId)
                OpenTypes.PASSWORD -> FirebaseEventsUtils.passwordPurchaseEvent(this, productId)
                else -> {}
            }
        }
    }

    /**
     * Handles the click event of the close banner button.
     *
     * @param view The close banner button view.
     */
    fun closeBanner(view: View) {
        // The View parameter is unused; the signature fits the View-click callback form.
        closeBanner()
    }

    /**
     * Close the banner and send analytics tracking.
     */
    private fun closeBanner() {
        // Sends the open type's skip event before finishing; MERGE_DOCUMENTS and a missing extra
        // finish with no event.
        if (intent.getSerializableExtra(OPEN_TYPE) != null) {
            val openType = intent.getSerializableExtra(OPEN_TYPE) as OpenTypes
            when(openType) {
                OpenTypes.MORE_PAGES -> FirebaseEventsUtils.bannerPagesLimitSkipEvent(this)
                OpenTypes.FILTER -> FirebaseEventsUtils.bannerFilterSkipEvent(this)
                OpenTypes.START -> FirebaseEventsUtils.startBannerSkipEvent(this)
                OpenTypes.GDPR -> FirebaseEventsUtils.bannerGdprSkipEvent(this)
                OpenTypes.SETTINGS -> FirebaseEventsUtils.settingsBannerSkipEvent(this)
                OpenTypes.HISTORY -> FirebaseEventsUtils.historyBannerSkipEvent(this)
                OpenTypes.SHARE_SPEND_USER -> FirebaseEventsUtils.shareSpendUserSkipEvent(this)
                OpenTypes.OCR -> FirebaseEventsUtils.ocrSkipEvent(this)
                OpenTypes.PASSWORD -> FirebaseEventsUtils.passwordSkipEvent(this)
                else -> {}
            }
        }

        finish()
    }

    /**
     * Handles the click event for different subscription options.
     * @param position The position of the clicked subscription option.
     */
    override fun click(position: Int) {
        // Positions follow the pager order; any position outside 0 to 2 starts no purchase.
        when (position) {
            0 -> {
                purchase("1.month")
            }
            1 -> {
                purchase("1.year")
            }
            2 -> {
                purchase("lifetime_full_access")
            }
        }
    }

    /**
     * Handles the click event for the restore button.
     * @param view The clicked view (restore button).
     */
    fun restore(view: View) {
        restore()
    }

    /**
     * Performs the actual restore logic.
     */
    fun restore() {

        // Blocks the buttons before the flow starts, so a second purchase or restore cannot begin
        // while restore is running.
        showLoading()

        // The flow is collected on the IO dispatcher, so UI work is posted with runOnUiThread. It
        // is skipped unless the activity is at least STARTED, so a restore that finishes while the
        // screen is stopped changes nothing.
        MainScope().launch(Dispatchers.IO) {
            billingRepository.restorePremiumStatus().collect { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        if (lifecycle.currentState >= Lifecycle.State.STARTED) runOnUiThread { handleRestoreSuccess() }
                    }
                    Status.ERROR -> {
                        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                            runOnUiThread {

                                // Loading is cleared before any alert, toast or sign-in, so the
                                // buttons are usable again after an error.
                                hideLoading()

                                when (resource.error) {
                                    is ResourceError.NoConnexionError -> { handleNoConnexionError() }
                                    is ResourceError.PleaseTryAgainLaterError -> { handleTryAgainLaterError() }
                                    is ResourceError.UserUnauthenticatedError -> { handleUnauthenticatedUserError { (resource.error as ResourceError.UserUnauthenticatedError).retryAction } }
                                    is ResourceError.NoEntitlementsReceived -> { handleNothingToRestoreError() }
                                    is ResourceError.OnlyPendingEntitlementsReceived -> { handlePendingPurchasesError() }
                                    else -> { handleUnknownError() }
                                }
                            }
                        }
                    }
                    Status.LOADING -> { showLoading() }
                }
            }
        }
    }

    /**
     * Opens the EULA URL when the EULA button is pressed.
     * @param view The clicked view.
     */
    fun eula(view: View) {
        // The View parameter is unused; the link opening is left to Utils.
        Utils.openEulaURL(this)
    }

    /**
     * Opens the Privacy Policy URL when the Privacy button is pressed.
     * @param view The clicked view.
     */
    fun privacy(view: View) {
        Utils.openPrivacyPolicyURL(this)
    }

    /**
     * Reports that the banner was shown, keyed by the open type; MERGE_DOCUMENTS and a missing
     * extra send nothing.
     */
    private fun setOnCreateEvent() {
        if (intent.getSerializableExtra(OPEN_TYPE) != null) {
            val openType = intent.getSerializableExtra(OPEN_TYPE) as OpenTypes
            when(openType) {
                OpenTypes.MORE_PAGES -> FirebaseEventsUtils.bannerPagesLimitShowEvent(this)
                OpenTypes.FILTER -> FirebaseEventsUtils.bannerFilterShowEvent(this)
                OpenTypes.START -> FirebaseEventsUtils.startBannerShowEvent(this)
                OpenTypes.GDPR -> FirebaseEventsUtils.bannerGdprShowEvent(this)
                OpenTypes.SETTINGS -> FirebaseEventsUtils.settingsBannerShowEvent(this)
                OpenTypes.HISTORY -> FirebaseEventsUtils.historyBannerShowEvent(this)
                OpenTypes.SHARE_SPEND_USER -> FirebaseEventsUtils.shareSpendUserShowEvent(this)
                OpenTypes.OCR -> FirebaseEventsUtils.ocrShowEvent(this)
                OpenTypes.PASSWORD -> FirebaseEventsUtils.passwordShowEvent(this)
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Not read in this class; exposed as a constant.
         */
        const val SUBSCRIPTION_BANNER_REQUEST_CODE = 324

        /**
         * Intent extra key whose value must be an OpenTypes.
         */
        const val OPEN_TYPE = "banner_open_type"

        /**
         * Compared with raw pixel distances in the touch listener, so the drag needed to hand the
         * gesture to the parent does not scale with screen density.
         */
        private const val dragThreshold = 25  // Threshold in pixels

        /**
         * Cached once per process by getList and shared by all instances.
         */
        private var subscriptionList: Array<SubscriptionsItem>? = null

        @JvmStatic
        fun getList(context: Context): Array<SubscriptionsItem> {
            if (subscriptionList == null) {
                subscriptionList = arrayOf(
                    SubscriptionsItem(
                        context.getString(R.string.popular),
                        context.getString(R.string.get_popular_offer),
                        1,
                        context.getString(R.string.month),
                        arrayOf(
                            context.getString(R.string.text_recog),
                            context.getString(R.string.multi_page_documents),
                            context.getString(R.string.advances_filters),
                            context.getString(R.string.saved_files_editing),
                            context.getString(R.string.merge_documents_banner_premium_feature),
                            context.getString(R.string.remove_ads)
                        ),
                        context.getString(R.string.get_now)
                    ),
                    SubscriptionsItem(
                        context.getString(R.string.best_value),
                        context.getString(R.string.get_best_offer),
                        12,
                        context.getString(R.string.month),
                        arrayOf(
                            context.getString(R.string.text_recog),
                            context.getString(R.string.multi_page_documents),
                            context.getString(R.string.advances_filters),
                            context.getString(R.string.saved_files_editing),
                            context.getString(R.string.merge_documents_banner_premium_feature),
                            context.getString(R.string.remove_ads)
                        ),
                        context.getString(R.string.get_now)
                    ),
                    SubscriptionsItem(
                        context.getString(R.string.one_time),
                        context.getString(R.string.all_time),
                        null,
                        context.getString(R.string.lifetime),
                        arrayOf(
                            context.getString(R.string.text_recog),
                            context.getString(R.string.multi_page_documents),
                            context.getString(R.string.advances_filters),
                            context.getString(R.string.saved_files_editing),
                            context.getString(R.string.merge_documents_banner_premium_feature),
                            context.getString(R.string.remove_ads)
                        ),
                        context.getString(R.string.get_now)
                    )
                )
            }
            // Safe here because the branch above assigns the list whenever it was null.
            return subscriptionList!!
        }
    }
}
