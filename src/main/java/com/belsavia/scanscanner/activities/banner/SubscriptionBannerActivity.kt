/*
 * Shows a subscription offer screen bound to SubscriptionBannerViewModel and reacts to the events
 * the view model publishes on a single subject. onCreate subscribes to that subject twice. One
 * throttled stream handles taps: links, close and purchase start. One unthrottled main-thread
 * stream handles sign-in, purchase and error outcomes. Purchase and restore success set RESULT_OK
 * and finish, while close and back finish without setting a result. Each open, close and purchase
 * is reported to analytics under the OpenTypes value passed in the OPENED_TYPE extra. onDestroy
 * releases both subscriptions and records that the start banner was shown.
 */
package com.belsavia.scanscanner.activities.banner

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.ads.AdsRepository
import com.belsavia.scanscanner.databinding.ActivitySubscriptionBannerBinding
import com.belsavia.scanscanner.signin.SignInHandler
import com.belsavia.scanscanner.utils.AlertUtilsKotlin
import com.belsavia.scanscanner.utils.FirebaseEventsUtils
import com.belsavia.scanscanner.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionBannerActivity : Hilt_SubscriptionBannerActivity() {

    val viewModel: SubscriptionBannerViewModel by viewModels()

    /**
     * Holds only the throttled click subscription, kept apart from the unthrottled one below; both
     * are disposed in onDestroy.
     */
    private val throttledDisposable = CompositeDisposable()
    private val disposable = CompositeDisposable()

    @Inject
    lateinit var adsRepository: AdsRepository

    @Inject
    lateinit var signInHandler: SignInHandler

    /**
     * Back is routed through the same path as the close tap, so it also logs the skip event before
     * finishing.
     */
    override fun onBackPressed() {
        handleCloseBannerClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySubscriptionBannerBinding>(
            this, R.layout.activity_subscription_banner
        )
        // Lets the layout's bindings reach the view model. Both subscriptions below read the same
        // subject. throttleFirst sees every event, not just clicks, so anything arriving within
        // 400 ms after an item has passed is dropped from the click branch. For example, taps at
        // 0, 150 and 450 ms let only the first and third through.
        binding.viewModel = viewModel

        // Click events, throttled to ignore rapid repeated taps
        throttledDisposable.add(
            viewModel.publishSubject.throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    when (event) {
                        is SubscriptionBannerViewModel.Event.OnPrivacyPolicyClick -> handlePrivacyPolicyClick()
                        is SubscriptionBannerViewModel.Event.OnEulaClick -> handleEulaClick()

                        is SubscriptionBannerViewModel.Event.OnCloseBannerClick -> handleCloseBannerClick()

                        is SubscriptionBannerViewModel.Event.OnPurchaseRequired -> viewModel.startPurchase(
                            event.productId,
                            this
                        )

                        else -> {}
                    }
                })

        // Sign-in, purchase and error events, handled without throttling
        disposable.add(
            viewModel.publishSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    when (event) {
                        is SubscriptionBannerViewModel.Event.OnUserUnAuth -> handleUnauthenticatedUser(
                            event.signInSuccessAction
                        )

                        is SubscriptionBannerViewModel.Event.OnNoInternetConnexion -> handleNoInternetConnexion()

                        is SubscriptionBannerViewModel.Event.OnSuccessfulPurchase -> handlePurchaseSuccess(
                            event.productId
                        )

                        is SubscriptionBannerViewModel.Event.OnUnknownError -> handleUnknownError()
                        is SubscriptionBannerViewModel.Event.OnNothingToRestore -> handleNothingToRestore()

                        is SubscriptionBannerViewModel.Event.TryAgainError -> handleTryAgainLater()
                        is SubscriptionBannerViewModel.Event.OnPendingPurchase -> handlePendingPurchase()
                        is SubscriptionBannerViewModel.Event.OnRestoreSuccess -> handleRestoreSuccess()
                        else -> {}
                    }
                }
        )
        // Reads the extra on every onCreate, so a recreated activity logs the open again.
        sendOpenBannerAnalytics()
    }

    /**
     * The caller treats a restore like a purchase: it receives RESULT_OK, then the screen closes.
     */
    private fun handleRestoreSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Finishes without calling setResult, so the caller gets the default canceled result unless
     * one was set earlier.
     */
    private fun handlePendingPurchase() {
        Toast.makeText(this, getString(R.string.purchase_is_processing), Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Shows the same generic alert as an unknown error and leaves the screen open so the user can
     * retry.
     */
    private fun handleTryAgainLater() {
        AlertUtilsKotlin.showAlert(this, AlertUtilsKotlin.AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE)
    }

    /**
     * Only shows a toast; the banner stays open and no result is set.
     */
    private fun handleNothingToRestore() {
        Toast.makeText(this, R.string.restore_failed, Toast.LENGTH_LONG).show()
    }

    private fun handleUnknownError() {
        AlertUtilsKotlin.showAlert(this, AlertUtilsKotlin.AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE)
    }

    /**
     * Logs the purchase with its product id under the opening type first, then returns RESULT_OK
     * and closes.
     */
    private fun handlePurchaseSuccess(productId: String) {
        sendPurchaseSuccessAnalytics(productId)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Delegates to signInHandler. The view model's follow-up action runs only from the sign-in
     * success callback, and a null action means nothing further happens after sign-in.
     */
    private fun handleUnauthenticatedUser(onSignInSuccessAction: (() -> Unit)?) {
        signInHandler.signIn {
            onSignInSuccessAction?.invoke()
        }
    }

    private fun handleNoInternetConnexion() {
        AlertUtilsKotlin.showAlert(
            this,
            AlertUtilsKotlin.AlertType.ALERT_NO_INTERNET_TYPE
        )
    }

    private fun handleEulaClick() {
        Utils.openEulaURL(this)
    }

    private fun handlePrivacyPolicyClick() {
        Utils.openPrivacyPolicyURL(this)
    }

    /**
     * Shared by the close tap and the back button. It logs a skip event and finishes with no
     * result set, so the caller sees a canceled result.
     */
    private fun handleCloseBannerClick() {
        sendCloseBannerAnalytics()
        finish()
    }

    private fun sendOpenBannerAnalytics() {
        // A missing extra, or one that is not an OpenTypes value, yields null, and no open event
        // is sent.
        val type = intent.getSerializableExtra(OPENED_TYPE) as? OpenTypes
        type?.let {
            // Each OpenTypes constant maps to its own show event, so a new constant needs a branch
            // here and in the close and purchase analytics methods.
            when (it) {
                OpenTypes.MORE_PAGES -> FirebaseEventsUtils.bannerPagesLimitShowEvent(this)
                OpenTypes.FILTER -> FirebaseEventsUtils.bannerFilterShowEvent(this)
                OpenTypes.START -> FirebaseEventsUtils.startBannerShowEvent(this)
                OpenTypes.SETTINGS -> FirebaseEventsUtils.settingsBannerShowEvent(this)
                OpenTypes.SHARE_SPEND_USER -> FirebaseEventsUtils.shareSpendUserShowEvent(this)
                OpenTypes.OCR -> FirebaseEventsUtils.ocrShowEvent(this)
                OpenTypes.PASSWORD -> FirebaseEventsUtils.passwordShowEvent(this)
                OpenTypes.MERGE_DOCUMENTS -> FirebaseEventsUtils.bannerMergeShowEvent(this)
                OpenTypes.HISTORY -> FirebaseEventsUtils.bannerHistoryShowEvent(this)
            }
        }
    }

    private fun sendCloseBannerAnalytics() {
        // Uses the same extra lookup as the open analytics; with no type, no skip event is logged.
        val type = intent.getSerializableExtra(OPENED_TYPE) as? OpenTypes
        type?.let {
            when (it) {
                OpenTypes.MORE_PAGES -> FirebaseEventsUtils.bannerPagesLimitSkipEvent(this)
                OpenTypes.FILTER -> FirebaseEventsUtils.bannerFilterSkipEvent(this)
                OpenTypes.START -> FirebaseEventsUtils.startBannerSkipEvent(this)
                OpenTypes.SETTINGS -> FirebaseEventsUtils.settingsBannerSkipEvent(this)
                OpenTypes.SHARE_SPEND_USER -> FirebaseEventsUtils.shareSpendUserSkipEvent(this)
                OpenTypes.OCR -> FirebaseEventsUtils.ocrSkipEvent(this)
                OpenTypes.PASSWORD -> FirebaseEventsUtils.passwordSkipEvent(this)
                OpenTypes.MERGE_DOCUMENTS -> FirebaseEventsUtils.bannerMergeSkipEvent(this)
                OpenTypes.HISTORY -> FirebaseEventsUtils.bannerMergeSkipEvent(this)
            }
        }
    }

    private fun sendPurchaseSuccessAnalytics(productId: String) {
        // Uses the same extra lookup again; the product id is forwarded unchanged to whichever
        // purchase event matches the opening type.
        val type = intent.getSerializableExtra(OPENED_TYPE) as? OpenTypes
        type?.let {
            when (it) {
                OpenTypes.MORE_PAGES -> FirebaseEventsUtils.bannerPagesLimitPurchaseEvent(this, productId)
                OpenTypes.FILTER -> FirebaseEventsUtils.bannerFilterPurchaseEvent(this, productId)
                OpenTypes.START -> FirebaseEventsUtils.startBannerSuccessEvent(this, productId)
                OpenTypes.SETTINGS -> FirebaseEventsUtils.settingsBannerPurchasedEvent(this, productId)
                OpenTypes.SHARE_SPEND_USER -> FirebaseEventsUtils.shareSpendUserPurchasedEvent(this, productId)
                OpenTypes.OCR -> FirebaseEventsUtils.ocrPurchaseEvent(this, productId)
                OpenTypes.PASSWORD -> FirebaseEventsUtils.passwordPurchaseEvent(this, productId)
                OpenTypes.MERGE_DOCUMENTS -> FirebaseEventsUtils.bannerMergePurchaseEvent(this, productId)
                OpenTypes.HISTORY -> FirebaseEventsUtils.bannerHistoryPurchaseEvent(this, productId)
            }
        }
    }

    /**
     * Disposes both subscriptions so no handler runs after destruction. It then marks the start
     * banner as shown on every destroy, including destroys caused by recreation, before calling
     * super.
     */
    override fun onDestroy() {
        disposable.dispose()
        throttledDisposable.dispose()
        adsRepository.setStartBannerShown()
        super.onDestroy()
    }
}
