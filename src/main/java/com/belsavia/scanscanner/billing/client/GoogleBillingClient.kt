/*
 * Builds one Play BillingClient when constructed and connects it at once. After a successful setup
 * it queries details for the lifetime in-app product and the two subscriptions, caching them
 * through BillingCacheClient. purchase() checks the network and the hashed user id, then
 * re-queries the one SKU and launches the Play flow. The flow's outcome comes back through the
 * PurchasesUpdatedListener and is pushed to purchaseStatusSubject via ResponseHandler. The three
 * PublishSubjects replay nothing, so subscribers see only events emitted after they subscribe.
 */
package com.belsavia.scanscanner.billing.client

import android.app.Activity
import android.content.Context
import com.belsavia.scanscanner.billing.cache.BillingCacheClient
import com.belsavia.scanscanner.billing.model.error.GoogleBillingError
import com.belsavia.scanscanner.billing.security.HmacEncoder
import com.belsavia.scanscanner.network.NetworkConnexionStatus
import com.belsavia.scanscanner.network.Resource
import com.belsavia.scanscanner.network.ResourceError
import com.belsavia.scanscanner.network.ResponseHandler
import com.belsavia.scanscanner.signin.SignInCache
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wraps the Google Play billing client: queries the available products, launches purchase flows
 * and publishes purchase results and billing client state to the rest of the app.
 * */
@Singleton
class GoogleBillingClient @Inject constructor(
    @ApplicationContext private val context: Context,
    private val cacheClient: BillingCacheClient,
    private val responseHandler: ResponseHandler,
    private val hmacEncoder: HmacEncoder,
    private val signInCache: SignInCache
) {

    /**
     * Assigned once in init and used by every query and flow in this class.
     */
    internal var billingClient: BillingClient
    /**
     * Each item is either a success carrying one Purchase or an error built by ResponseHandler.
     */
    val purchaseStatusSubject = PublishSubject.create<Resource<Purchase>>()
    /**
     * Emits true once per successful setup; a failed setup or a disconnect emits nothing.
     */
    val isBillingClientActivePublishSubject = PublishSubject.create<Boolean>()
    /**
     * Fires only when in-app details were cached; caching subscription details does not emit.
     */
    val availableProductsUpdatedPublishSubject = PublishSubject.create<Boolean>()

    // Instantiate the billing client on creation and subscribe for purchases updates
    init {
        // Play Billing requires the purchases listener and enablePendingPurchases() before
        // build(), otherwise the builder rejects the configuration.
        billingClient =
            BillingClient.newBuilder(context)
                .setListener(object : PurchasesUpdatedListener {
                    override fun onPurchasesUpdated(
                        billingResult: BillingResult,
                        purchases: MutableList<Purchase>?
                    ) {
                        handlePurchase(billingResult, purchases)
                    }
                }
            )
                .enablePendingPurchases()
                .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }

            // Both branches return Unit. A non-OK setup result neither queries products nor
            // signals readiness.
            override fun onBillingSetupFinished(billingResult: BillingResult) =
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                ) {
                    requestAvailableProducts()
                    isBillingClientActivePublishSubject.onNext(true)
                } else Unit
        })
    }

    /**
     * A non-OK result, including a user cancel, emits one error. An OK result emits one success
     * per purchase, so two purchases give two events. A null list emits nothing.
     */
    private fun handlePurchase(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            purchaseStatusSubject.onNext(
                responseHandler.handleException(
                    GoogleBillingError(
                        billingResult.responseCode,
                        billingResult.debugMessage
                    )
                )
            )
        } else {
            purchases?.let {
                for (purchase in purchases) {
                    purchaseStatusSubject.onNext(responseHandler.handleSuccess(purchase))
                }
            }
        }
    }

    /**
     * Runs two independent async queries, whose callbacks may arrive in either order.
     */
    private fun requestAvailableProducts() {
        // Query in app product details
        val inApParams = SkuDetailsParams.newBuilder().setSkusList(listOf(LIFETIME_BASE))
            .setType(BillingClient.SkuType.INAPP).build()
        billingClient.querySkuDetailsAsync(inApParams,
            object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(
                    billingResult: BillingResult,
                    DetailsList: MutableList<SkuDetails>?
                ) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // A null or empty list leaves the cache untouched and emits no update.
                        if (DetailsList != null && DetailsList.isNotEmpty()) { // Process the result.
                            cacheClient.storeAvailableProducts(DetailsList)
                            availableProductsUpdatedPublishSubject.onNext(true)
                        }
                    }
                }
            })

        // Query subscription product details
        val subParams =
            SkuDetailsParams.newBuilder().setSkusList(listOf(MONTHLY_SUB, ANNUAL_SUB))
                .setType(BillingClient.SkuType.SUBS).build()
        billingClient.querySkuDetailsAsync(subParams,
            object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(
                    billingResult: BillingResult,
                    DetailsList: MutableList<SkuDetails>?
                ) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (DetailsList != null && DetailsList.isNotEmpty()) { // Process the result.
                            cacheClient.storeAvailableProducts(DetailsList)
                        }
                    }
                }
            })
    }

    /**
     * Reflects the current connection state, so it is false until setup completes.
     */
    fun isReady() = billingClient.isReady

    fun purchase(productId: String, activity: Activity) {
        if (NetworkConnexionStatus.isNetworkConnected) {
            val profileHash = hmacEncoder.getSha256Hash(signInCache.getUserId())
            if (profileHash.isNullOrEmpty()) {
                purchaseStatusSubject.onNext(
                    responseHandler.handleException(
                        GoogleBillingError(999, "")
                    )
                )
            } else {
                val skuParams = SkuDetailsParams.newBuilder()
                skuParams.setSkusList(arrayListOf(productId))
                when (productId) {
                    LIFETIME_BASE -> {
                        skuParams.setType(BillingClient.SkuType.INAPP)
                    }
                    MONTHLY_SUB, ANNUAL_SUB -> {
                        skuParams.setType(BillingClient.SkuType.SUBS)
                    }
                }
                billingClient.querySkuDetailsAsync(skuParams.build(),
                    object : SkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(
                            billingResult: BillingResult,
                            skuDetailsList: MutableList<SkuDetails>?
                        ) {
                            // An OK code with an empty list still emits an error, carrying code OK
                            // and the result's debug message.
                            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || skuDetailsList.isNullOrEmpty()) {
                                purchaseStatusSubject.onNext(
                                    responseHandler.handleException(
                                        GoogleBillingError(
                                            billingResult.responseCode,
                                            billingResult.debugMessage
                                        )
                                    )
                                )
                            } else {
                                // Only one SKU was requested, so the first details entry is the
                                // one to buy.
                                val flowParams = BillingFlowParams.newBuilder()
                                    .setObfuscatedAccountId(profileHash)
                                    .setSkuDetails(skuDetailsList[0])
                                    .build()
                                // The result is not returned here; it arrives later through the
                                // listener and handlePurchase.
                                billingClient.launchBillingFlow(activity, flowParams)
                            }
                        }
                    }
                )
            }

        } else {
            // When offline, the billing client is never called.
            purchaseStatusSubject.onNext(Resource.error(ResourceError.NoConnexionError()))
        }
    }

    fun queryLifetime(): Purchase? {
        // Runs synchronously on the caller's thread and only gives results once the client is
        // connected.
        val result = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        // Returns the first purchase whose first SKU is LIFETIME_BASE. A null list or no match
        // gives null.
        result.purchasesList?.forEach { purchase ->
            if (purchase.skus[0] == LIFETIME_BASE) {
                return purchase
            }
        }
        return null
    }

    fun queryPremiumPurchases(): List<Purchase> {
        val purchases = ArrayList<Purchase>()

        // Getting In app Purchases
        val inAppPurchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        inAppPurchases.purchasesList
        // Getting Subscriptions Purchases
        val subscriptionsPurchases = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        subscriptionsPurchases.purchasesList
        return purchases
    }
}
