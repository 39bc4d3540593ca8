/*
 * Drives a subscription banner that shows either one start page or three offer pages, fills them
 * with cached product data from BillingRepository, and turns user actions and billing outcomes
 * into Event values on publishSubject. The constructor picks the mode from the saved "openedType"
 * argument and builds the offer pages if needed. It then fills prices at once when the billing
 * client is ready, or waits for the available-products stream. Every page model shares isLoading
 * and bannerPagePublishSubject, so a purchase click on any page reaches handlePurchaseClick.
 * Purchase outcomes come back through the purchase-status subscription, and all Rx subscriptions
 * live in one CompositeDisposable cleared in onCleared.
 */
package com.belsavia.scanscanner.activities.banner

import com.belsavia.scanscanner.BR
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel
import com.belsavia.scanscanner.adapters.ViewPagerItem
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.network.Resource
import com.belsavia.scanscanner.network.ResourceError
import com.belsavia.scanscanner.network.Status
import com.belsavia.scanscanner.utils.StringResourceProvider
import com.android.billingclient.api.Purchase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SubscriptionBannerViewModel @ViewModelInject constructor(
    private val billingRepository: BillingRepository,
    private val stringResourceProvider: StringResourceProvider,
    @Assisted savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Outgoing events for the host screen; a PublishSubject delivers only to observers already
     * subscribed when an event is emitted, so nothing sent earlier is replayed.
     */
    val publishSubject = PublishSubject.create<Event>()
    /**
     * Handed to every BannerPageViewModel built here, so page clicks come back into this class
     * through the subscription made in init.
     */
    val bannerPagePublishSubject = PublishSubject.create<BannerPageViewModel.BannerPageEvent>()
    private val disposable = CompositeDisposable()

    /**
     * Set once in init and only read afterwards; updateBanner uses it to choose which pages to
     * refresh.
     */
    val currentBannerState = ObservableField<BannerState>()

    val isLoading = ObservableBoolean(false)

    /**
     * Set only in OFFER mode and stays null in START mode, where updateOfferBanner therefore does
     * nothing.
     */
    val bannerPageItems = ObservableField<List<ViewPagerItem>>()

    /**
     * Built on first access, either from updateStartBanner or when the view reads it; it always
     * shows the yearly page.
     */
    val startBannerViewModel: BannerPageViewModel by lazy {
        initStartBanner()
    }
    /**
     * Defaults to YEAR_PAGE, so a purchase made before any page change asks for "1.year";
     * onOfferPageChanged updates it.
     */
    val currentDisplayedOfferType =
        ObservableField(BannerPageViewModel.BannerPageType.YEAR_PAGE)

    init {
        // A missing openedType, or any value other than START, leads to OFFER mode.
        if (savedStateHandle.get<OpenTypes>("openedType") == OpenTypes.START) {
            currentBannerState.set(BannerState.START)
        } else {
            currentBannerState.set(BannerState.OFFER)
        }
        if (currentBannerState.get() == BannerState.OFFER) {
            initOfferBanner()
        }
        // When the client is not ready, the spinner stays on until the stream emits true; false
        // emissions are ignored, and every true emission refreshes the pages again.
        if (billingRepository.googleBillingClientIsReady()) {
            updateBanner()
        } else {
            isLoading.set(true)
            disposable.add(billingRepository.subscribeToAvailableProductsUpdated().subscribe {
                if (it) {
                    isLoading.set(false)
                    updateBanner()
                }
            })
        }

        // Only OnPurchaseClick is acted on; any other page event is ignored here.
        disposable.add(bannerPagePublishSubject.subscribe {
            if (it is BannerPageViewModel.BannerPageEvent.OnPurchaseClick) handlePurchaseClick()
        })


        // Stays subscribed for the whole lifetime of this model, so every status the repository
        // reports is handled by handlePurchaseResult.
        disposable.add(billingRepository.subscribeToPurchaseStatus().subscribe {
            handlePurchaseResult(it)
        })
    }

    private fun getCurrentDisplayedOffer(): BannerPageViewModel.BannerPageType =
        currentDisplayedOfferType.get() ?: BannerPageViewModel.BannerPageType.YEAR_PAGE

    private fun handlePurchaseClick() {
        // Stays set until handlePurchaseResult receives SUCCESS or ERROR.
        isLoading.set(true)
        val currentDisplayedOffer = getCurrentDisplayedOffer()
        // Example: after the pager moves to page 2, the offer type is LIFETIME_PAGE and the event
        // carries "lifetime_full_access".
        val sku = when (currentDisplayedOffer) {
            BannerPageViewModel.BannerPageType.MONTH_PAGE -> "1.month"
            BannerPageViewModel.BannerPageType.YEAR_PAGE -> "1.year"
            BannerPageViewModel.BannerPageType.LIFETIME_PAGE -> "lifetime_full_access"
        }
        // No purchase starts here; the observer has to call startPurchase with this id and an
        // activity.
        publishSubject.onNext(Event.OnPurchaseRequired(sku))
    }

    private fun handlePurchaseResult(purchaseResult: Resource<Purchase>) {
        when (purchaseResult.status) {
            Status.SUCCESS -> {
                isLoading.set(false)
                // Takes the first product id of the purchase; if data or its skus is null, a fixed
                // placeholder text is sent instead.
                val productId = purchaseResult.data?.skus?.get(0) ?: "null for some reason"
                publishSubject.onNext(Event.OnSuccessfulPurchase(productId))
            }
            Status.ERROR -> {
                isLoading.set(false)
                // A canceled purchase emits nothing, and an already-owned product is reported with
                // the same TryAgainError as a retryable failure.
                when (purchaseResult.error) {
                    is ResourceError.NoConnexionError -> publishSubject.onNext(Event.OnNoInternetConnexion)
                    is ResourceError.PurchaseCanceledError -> Unit
                    is ResourceError.PleaseTryAgainLaterError -> publishSubject.onNext(Event.TryAgainError)
                    is ResourceError.ProductAlreadyOwnedError -> publishSubject.onNext(Event.TryAgainError)
                    is ResourceError.UserUnauthenticatedError -> {
                        val unauthenticatedError = purchaseResult.error
                        // The retry action carried by the error is passed on, so the view can run
                        // it after the user signs in.
                        val signInSuccessAction = unauthenticatedError.retryAction
                        publishSubject.onNext(Event.OnUserUnAuth(signInSuccessAction))
                    }
                    else -> publishSubject.onNext(Event.OnUnknownError)
                }
            }
            Status.LOADING -> isLoading.set(true)
        }
    }

    private fun initOfferBanner() {
        // Only OFFER mode builds pager items; START mode uses startBannerViewModel instead.
        initPagerItems()
    }

    private fun initPagerItems() {
        // All pages share the same isLoading flag and event subject, so a loading change is seen
        // by every page at once.
        bannerPageItems.set(
            listOf(
                BannerPageViewModel(
                    BannerPageViewModel.BannerPageType.MONTH_PAGE,
                    isLoading,
                    bannerPagePublishSubject
                ).toViewPagerItem(),
                BannerPageViewModel(
                    BannerPageViewModel.BannerPageType.YEAR_PAGE,
                    isLoading,
                    bannerPagePublishSubject
                ).toViewPagerItem(),
                BannerPageViewModel(
                    BannerPageViewModel.BannerPageType.LIFETIME_PAGE,
                    isLoading,
                    bannerPagePublishSubject
                ).toViewPagerItem()
            )
        )
    }

    private fun initStartBanner(): BannerPageViewModel =
        BannerPageViewModel(
            BannerPageViewModel.BannerPageType.YEAR_PAGE,
            isLoading,
            bannerPagePublishSubject
        )

    private fun setCurrentDisplayedOffer(displayedOffer: BannerPageViewModel.BannerPageType) {
        currentDisplayedOfferType.set(displayedOffer)
    }

    /**
     * Wraps a page for the pager: the item layout binds the page model to BR.viewModel, and the
     * tab title comes from the page's pageTabText resource.
     */
    private fun BannerPageViewModel.toViewPagerItem() =
        ViewPagerItem(
            data = this,
            layoutId = R.layout.item_banner_page,
            variableId = BR.viewModel,
            title = stringResourceProvider.getString(pageTabText)
        )

    private fun updateBanner() {
        // Any state other than START, including null, refreshes the offer pages.
        if (currentBannerState.get() == BannerState.START) updateStartBanner() else updateOfferBanner()
    }

    private fun updateOfferBanner() {
        bannerPageItems.get()?.forEach {
            // Items whose data is not a BannerPageViewModel are skipped.
            val bannerViewModel = it.data as? BannerPageViewModel
            bannerViewModel?.let { bannerPageViewModel ->
                val product = when (bannerPageViewModel.pageType) {
                    BannerPageViewModel.BannerPageType.MONTH_PAGE -> "1.month"
                    BannerPageViewModel.BannerPageType.YEAR_PAGE -> "1.year"
                    BannerPageViewModel.BannerPageType.LIFETIME_PAGE -> "lifetime_full_access"
                }
                bannerPageViewModel.updateProduct(
                    billingRepository.getCachedProductData(product)
                )
            }
        }
    }

    private fun updateStartBanner() {
        // The start page always shows the yearly product.
        startBannerViewModel.updateProduct(
            billingRepository.getCachedProductData("1.year")
        )
    }

    fun closeBannerClick() {
        publishSubject.onNext(Event.OnCloseBannerClick)
    }

    fun eulaClick() {
        publishSubject.onNext(Event.OnEulaClick)
    }

    // Page indices follow the order of the items built in initPagerItems.
    fun onOfferPageChanged(page: Int) {
        // Page 1 and any out-of-range index, such as 5 or -1, select YEAR_PAGE.
        when (page) {
            0 -> setCurrentDisplayedOffer(BannerPageViewModel.BannerPageType.MONTH_PAGE)
            2 -> setCurrentDisplayedOffer(BannerPageViewModel.BannerPageType.LIFETIME_PAGE)
            else -> setCurrentDisplayedOffer(BannerPageViewModel.BannerPageType.YEAR_PAGE)
        }
    }

    override fun onCleared() {
        // Disposes every Rx subscription made in init; coroutines started in viewModelScope are
        // cancelled by the ViewModel framework.
        disposable.clear()
        super.onCleared()
    }

    fun privacyPolicyClick() {
        publishSubject.onNext(Event.OnPrivacyPolicyClick)
    }

    fun restorePurchaseClick() {
        viewModelScope.launch {
            // Each emitted Resource updates the spinner and maps to events; LOADING may arrive any
            // number of times before the final state.
            billingRepository.restorePremiumStatus()
                .collect {
                    when (it.status) {
                        Status.LOADING -> isLoading.set(true)
                        Status.SUCCESS -> {
                            isLoading.set(false)
                            publishSubject.onNext(Event.OnRestoreSuccess)
                        }
                        Status.ERROR -> {
                            // Errors other than no connection, cancel or unauthenticated first
                            // emit OnRestoreError with the message, or the text "null". They then
                            // also go through the when below; for example,
                            // PleaseTryAgainLaterError yields OnRestoreError followed by
                            // TryAgainError.
                            if (it.error !is ResourceError.NoConnexionError &&
                                it.error !is ResourceError.PurchaseCanceledError &&
                                it.error !is ResourceError.UserUnauthenticatedError
                            ) {
                                publishSubject.onNext(Event.OnRestoreError(it.error?.message ?: "null"))
                            }
                            isLoading.set(false)
                            when (it.error) {
                                is ResourceError.NoConnexionError -> publishSubject.onNext(Event.OnNoInternetConnexion)
                                is ResourceError.PleaseTryAgainLaterError -> publishSubject.onNext(
                                    Event.TryAgainError
                                )
                                is ResourceError.UserUnauthenticatedError -> {
                                    // The retry action runs restorePurchaseClick again, which
                                    // launches a new collection in viewModelScope.
                                    publishSubject.onNext(Event.OnUserUnAuth {
                                        restorePurchaseClick()
                                    })
                                }
                                is ResourceError.NoEntitlementsReceived -> publishSubject.onNext(Event.OnNothingToRestore)
                                is ResourceError.OnlyPendingEntitlementsReceived -> publishSubject.onNext(
                                    Event.OnPendingPurchase
                                )
                                else -> publishSubject.onNext(Event.OnUnknownError)
                            }
                        }
                    }
                }
        }
    }

    fun startPurchase(productId: String, activity: AppCompatActivity) {
        // Returns nothing; the outcome is handled by the purchase-status subscription made in
        // init.
        billingRepository.purchaseProduct(productId, activity)
    }

    /**
     * START shows the single startBannerViewModel page, and OFFER shows the three pages in
     * bannerPageItems.
     */
    enum class BannerState {
        START, OFFER
    }

    sealed class Event {
        object OnNoInternetConnexion : Event()
        object TryAgainError : Event()
        /**
         * The action is nullable; restore always passes a lambda, while a purchase passes the
         * retryAction taken from the error.
         */
        data class OnUserUnAuth(val signInSuccessAction: (() -> Unit)?) : Event()
        object OnNothingToRestore : Event()
        object OnPendingPurchase : Event()
        object OnUnknownError : Event()
        object OnRestoreSuccess : Event()
        object OnCloseBannerClick : Event()
        data class OnRestoreError(val errorMessage: String) : Event()
        object OnPrivacyPolicyClick : Event()
        object OnEulaClick : Event()
        /**
         * Carries the product id that the observer should pass to startPurchase.
         */
        data class OnPurchaseRequired(val productId: String) : Event()
        data class OnSuccessfulPurchase(val productId: String) : Event()
    }
}
