/*
 * Keeps the app's premium status in step with the billing backend and the Play store. Store
 * purchases from GoogleBillingClient are posted to the backend through BillingRequestsHandler and
 * cached in BillingCacheClient once accepted. Pending or rejected ones are cached as pending and
 * sent again before each entitlement update. Every published status is recomputed from the cache
 * and delivered on the main thread through premiumStatusSubject, while purchase outcomes go
 * through a separate subject. Updates run on an IO scope after login, on restore, and on
 * reconnection when the cache is over twelve hours old.
 */
package com.belsavia.scanscanner.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.belsavia.scanscanner.billing.backend.BillingRequestsHandler
import com.belsavia.scanscanner.billing.cache.BillingCacheClient
import com.belsavia.scanscanner.billing.client.GoogleBillingClient
import com.belsavia.scanscanner.billing.model.PremiumStatus
import com.belsavia.scanscanner.billing.model.entitlement.PurchaseModel
import com.belsavia.scanscanner.billing.model.entitlement.SubscriptionStatusType
import com.belsavia.scanscanner.billing.model.isPremium
import com.belsavia.scanscanner.billing.model.login.LoginResponse
import com.belsavia.scanscanner.network.NetworkConnexionManager
import com.belsavia.scanscanner.network.NetworkConnexionStatus
import com.belsavia.scanscanner.network.Resource
import com.belsavia.scanscanner.network.ResourceError
import com.belsavia.scanscanner.network.Status
import com.belsavia.scanscanner.signin.SignInCache
import com.belsavia.scanscanner.utils.FlurryEventUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Sku ids; only LIFETIME_ID is treated as an in-app product, and every other sku is handled as a
 * subscription.
 */
const val ONE_MONTH_SUB_ID = "1.month"
const val ONE_YEAR_SUB_ID = "1.year"
const val LIFETIME_ID = "lifetime_full_access"

/**
 * 1000 × 60 × 60 × 12 = 43,200,000 ms, i.e. twelve hours between automatic entitlement refreshes.
 */
private const val MIN_TIME_REQUIRED_FOR_UPDATE_REQUEST = 1000 * 60 * 60 * 12L

// product_type sent with a purchase, as BillingMapper types its models: 1 in-app, 0 subscription
private const val IN_APP_PRODUCT_TYPE = 1
private const val SUBSCRIPTION_PRODUCT_TYPE = 0

/**
 * The premium status comes only from entitlements the backend returned or verified (cached by
 * BillingCacheClient). A purchase the store reports is premium only once the backend accepts it.
 */
@Singleton
class BillingRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val billingRequestsHandler: BillingRequestsHandler,
    private val googleBillingClient: GoogleBillingClient,
    private val billingCacheClient: BillingCacheClient,
    private val signInCache: SignInCache,
    private val networkConnexionManager: NetworkConnexionManager,
    private val flurryEventUtils: FlurryEventUtils
) {
    /**
     * SupervisorJob keeps one failed update from cancelling the scope, so later launches still
     * run; IO suits the network and cache calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * No replay: only subscribers present when a purchase outcome is emitted receive it.
     */
    private val purchaseStatusSubject = PublishSubject.create<Resource<Purchase>>()

    /**
     * Starts from the cached entitlements. Callers read it both as a property and through
     * getPremiumStatusSubject().
     */
    @get:JvmName("premiumStatusSubject")
    val premiumStatusSubject: BehaviorSubject<PremiumStatus> =
        BehaviorSubject.createDefault(computePremiumStatus())

    /**
     * Reads the subject's current value, so it lags a recomputed status until the runnable posted
     * to the main thread has run.
     */
    @get:JvmName("isPremiumVersionValue")
    val isPremiumVersion: Boolean
        get() = premiumStatusSubject.value?.isPremium() == true

    /**
     * Property initializers and init run in text order, so the subjects and handler used by
     * handleGooglePurchase exist before these subscriptions start. The subscriptions are kept for
     * the singleton's life.
     */
    init {
        googleBillingClient.purchaseStatusSubject.subscribe { handleGooglePurchase(it) }
        // Reconnection triggers a refresh only when the cached data is stale.
        networkConnexionManager.connectedPublishSubject.subscribe { if (it) updatePremiumDataIfRequired() }
    }

    fun isPremiumVersion(): Boolean = isPremiumVersion

    fun getPremiumStatusSubject(): BehaviorSubject<PremiumStatus> = premiumStatusSubject

    fun subscribeToPurchaseStatus(): Observable<Resource<Purchase>> = purchaseStatusSubject

    fun subscribeToBillingClientStatus(): Observable<Boolean> =
        googleBillingClient.isBillingClientActivePublishSubject

    fun subscribeToAvailableProductsUpdated(): Observable<Boolean> =
        googleBillingClient.availableProductsUpdatedPublishSubject

    fun googleBillingClientIsReady(): Boolean = googleBillingClient.isReady()

    fun getCachedProductData(sku: String): SkuDetails? = billingCacheClient.getSkuDetails(sku)

    /**
     * A purchase needs a signed-in user, whose hashed id goes with it; without one the caller gets
     * UserUnauthenticatedError carrying this call as the action to retry after sign-in.
     */
    fun purchaseProduct(sku: String, activity: Activity) {
        // The retry action calls this method again, so sign-in is checked once more before buying.
        if (signInCache.getUserId().isEmpty()) {
            purchaseStatusSubject.onNext(
                Resource.error(ResourceError.UserUnauthenticatedError(retryAction = { purchaseProduct(sku, activity) }))
            )
        } else {
            googleBillingClient.purchase(sku, activity)
        }
    }

    /**
     * The flow is cold, so each collection posts the login again. The update is launched in the
     * repository scope, so it outlives the collector and does not delay the emitted result.
     */
    fun postLoginData(idToken: String?): Flow<Resource<LoginResponse>> = flow<Resource<LoginResponse>> {
        val result = billingRequestsHandler.postLoginData(idToken)
        // A new account may own other entitlements, so they are fetched at once.
        if (result.status == Status.SUCCESS) scope.launch { updatePremiumData() }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Emits LOADING, then SUCCESS with the premium status, or an error: no connexion, no user,
     * nothing to restore, only pending purchases, or the backend's error.
     */
    fun restorePremiumStatus(): Flow<Resource<PremiumStatus>> = flow<Resource<PremiumStatus>> {
        emit(Resource.loading(null))
        val userId = signInCache.getUserId()
        // Connectivity is checked before sign-in, so a signed-out user with no network gets
        // NoConnexionError.
        if (!NetworkConnexionStatus.isNetworkConnected) {
            emit(Resource.error(ResourceError.NoConnexionError()))
            return@flow
        }
        if (userId.isEmpty()) {
            emit(Resource.error(ResourceError.UserUnauthenticatedError()))
            return@flow
        }
        // This also re-sends pending purchases before fetching entitlements.
        val result = updatePremiumData()
        if (result.status != Status.SUCCESS) {
            flurryEventUtils.restoreError(userId, "", result.error?.message ?: "")
            emit(Resource.error(result.error ?: ResourceError.PleaseTryAgainLaterError()))
            return@flow
        }
        // Backend entitlements are tried first; the store is queried only when they give no
        // premium.
        var status = computePremiumStatus()
        if (!status.isPremium()) status = restoreGooglePurchases(userId)
        when {
            status.isPremium() -> {
                flurryEventUtils.restoreSuccess(userId)
                emit(Resource.success(status))
            }
            // This state comes from computePremiumStatus when pending purchases exist and nothing
            // premium was found.
            status is PremiumStatus.HasPendingPurchases -> {
                flurryEventUtils.restoreIsEmpty(userId, false)
                emit(Resource.error(ResourceError.OnlyPendingEntitlementsReceived()))
            }
            else -> {
                flurryEventUtils.restoreIsEmpty(userId, false)
                emit(Resource.error(ResourceError.NoEntitlementsReceived()))
            }
        }
    }.flowOn(Dispatchers.IO)

    fun updatePremiumDataIfRequired() {
        // Example: last update at 1,000 and now at 43,201,001 gives a difference of 43,200,001,
        // which is above 43,200,000, so an update is launched.
        if (System.currentTimeMillis() - billingCacheClient.getLastUpdateTime() > MIN_TIME_REQUIRED_FOR_UPDATE_REQUEST) {
            scope.launch { updatePremiumData() }
        }
    }

    /**
     * Sends pending purchases again, then replaces the cached entitlements with the backend's.
     * On an error the cache and the update time stay as they were.
     */
    private suspend fun updatePremiumData(): Resource<*> {
        // Pending purchases go first, so any the backend accepts are already in its entitlement
        // list when the cache is replaced below.
        retryPendingPurchases()
        val result = billingRequestsHandler.updatePremiumData(signInCache.getUserId(), context.packageName)
        val data = result.data?.entitlementData
        // A success carrying no entitlement data leaves the cache untouched, yet the SUCCESS
        // result is still returned.
        if (result.status == Status.SUCCESS && data != null) {
            // The cache is cleared before storing, so entitlements the backend no longer returns
            // disappear.
            billingCacheClient.clearCachedPurchases()
            billingCacheClient.clearCachedPromotions()
            data.purchases.forEach { billingCacheClient.storePurchase(it) }
            data.promotions.forEach { billingCacheClient.storePromotions(it) }
            // The time is stored only on success, so a failed update is retried at the next
            // reconnection.
            billingCacheClient.storeLastBillingDataUpdateTime(System.currentTimeMillis())
            publishPremiumStatus()
        }
        return result
    }

    /**
     * Purchases the store holds for this user count only once the backend verifies them.
     */
    private suspend fun restoreGooglePurchases(userId: String): PremiumStatus {
        // A lifetime purchase is used alone when found; subscriptions are queried only without
        // one, and a null list becomes empty.
        val lifetime = googleBillingClient.queryLifetime()
        val purchases = lifetime?.let { listOf(it) }
            ?: googleBillingClient.billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList.orEmpty()
        // Only purchased items are posted, and the loop stops at the first one that makes the
        // cached status premium.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            if (verifyPurchase(purchase, userId, dataSourceIsGoogle = true)) {
                val status = computePremiumStatus()
                flurryEventUtils.googleRestoreEvent(status, purchase.skus.firstOrNull())
                if (status.isPremium()) return status
            }
        }
        // With nothing verified, this is still the cache-based status, which may be
        // HasPendingPurchases.
        return computePremiumStatus()
    }

    private fun handleGooglePurchase(resource: Resource<Purchase>) {
        val purchase = resource.data
        // Failed or empty store results are logged and passed on to subscribers unchanged.
        if (resource.status != Status.SUCCESS || purchase == null) {
            flurryEventUtils.purchaseError(resource.error?.code, resource.error?.message)
            purchaseStatusSubject.onNext(resource)
            return
        }
        // A pending purchase is kept for later retries, and the republished status can then show
        // HasPendingPurchases.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            billingCacheClient.storePendingPurchase(purchase.originalJson, purchase.signature)
            publishPremiumStatus()
            purchaseStatusSubject.onNext(Resource.error(ResourceError.OnlyPendingEntitlementsReceived(), purchase))
            return
        }
        // Emits loading with the purchase before the backend call, so subscribers can show
        // progress.
        purchaseStatusSubject.onNext(Resource.loading(purchase))
        // Verification runs on the IO scope, and its outcome is posted back to the main thread.
        scope.launch {
            val userId = signInCache.getUserId()
            val verified = verifyPurchase(purchase, userId, dataSourceIsGoogle = false)
            mainHandler.post {
                if (verified) {
                    flurryEventUtils.purchaseSuccess(purchase.skus.firstOrNull())
                    purchaseStatusSubject.onNext(Resource.success(purchase))
                } else {
                    // Kept to be sent again with the next entitlement update.
                    billingCacheClient.storePendingPurchase(purchase.originalJson, purchase.signature)
                    purchaseStatusSubject.onNext(Resource.error(ResourceError.PleaseTryAgainLaterError(), purchase))
                }
            }
        }
    }

    /**
     * Posts the purchase to the backend; only an accepted one is cached as an entitlement.
     */
    private suspend fun verifyPurchase(purchase: Purchase, userId: String, dataSourceIsGoogle: Boolean): Boolean {
        // 1 for the lifetime sku and 0 otherwise, the same split as customProductType in
        // BillingMapper.
        val productType = if (purchase.skus.firstOrNull() == LIFETIME_ID) IN_APP_PRODUCT_TYPE else SUBSCRIPTION_PRODUCT_TYPE
        val result = billingRequestsHandler.postPurchase(purchase.originalJson, purchase.signature, userId, productType)
        if (result.status != Status.SUCCESS) {
            flurryEventUtils.postPurchaseError(userId, purchase.purchaseToken, result.error?.message ?: "")
            return false
        }
        flurryEventUtils.postPurchaseSuccess()
        // dataSourceIsGoogle is true only for store restores, which later yields GoogleLifetime or
        // GoogleSubscription instead of Lifetime or ActiveSubscription.
        billingCacheClient.storePurchase(purchase.toPurchaseModel(userId).copy(dataSourceIsGoogle = dataSourceIsGoogle))
        publishPremiumStatus()
        return true
    }

    private suspend fun retryPendingPurchases() {
        val pending = pendingPurchases()
        if (pending.isEmpty()) return
        val userId = signInCache.getUserId()
        // A purchase stays pending when its stored state is not PURCHASED, which skips the post,
        // or when the backend rejects it.
        val stillPending = pending.filterNot {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && verifyPurchase(it, userId, dataSourceIsGoogle = false)
        }
        // The list is rewritten, not appended to. Example: 3 pending with 1 accepted leaves 2
        // stored.
        billingCacheClient.clearPendingPurchases()
        stillPending.forEach { billingCacheClient.storePendingPurchase(it.originalJson, it.signature) }
    }

    /**
     * A failure to read the pending purchases is treated as having none.
     */
    private fun pendingPurchases(): List<Purchase> = try {
        billingCacheClient.getPendingPurchases()
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * Delivered on the main thread, where the subscribers update their views.
     */
    private fun publishPremiumStatus() {
        // The status is computed on the calling thread; only the emission is moved to the main
        // thread.
        val status = computePremiumStatus()
        mainHandler.post { premiumStatusSubject.onNext(status) }
    }

    /**
     * Lifetime before subscriptions before promotions; pending and paused purchases give no
     * premium. Time-limited entitlements count only until their expiry.
     */
    private fun computePremiumStatus(): PremiumStatus {
        // One timestamp is used, so every entitlement is compared against the same instant.
        val now = System.currentTimeMillis()
        val purchases = billingCacheClient.getCachedPurchases()
        val promotions = billingCacheClient.getCachedPromotions()
        val statuses = ArrayList<PremiumStatus>()
        purchases.forEach { statuses.add(it.toPremiumStatus(now)) }
        promotions.forEach {
            val expiration = it.expirationTimeMs
            when {
                // A promotion without expiry is lifetime; expired ones add nothing.
                expiration == null -> statuses.add(PremiumStatus.LifetimePromotion)
                expiration > now -> statuses.add(PremiumStatus.TemporaryPromotion(expiration))
            }
        }
        if (pendingPurchases().isNotEmpty()) statuses.add(PremiumStatus.HasPendingPurchases)
        // The first premium status wins, in cache order with purchases ahead of promotions.
        // Without one, the fallback is the pending marker, then a paused subscription, then
        // NotPremium. Example: [expired subscription, lifetime purchase] plus a promotion gives
        // the lifetime status.
        return statuses.firstOrNull { it.isPremium() }
            ?: statuses.firstOrNull { it is PremiumStatus.HasPendingPurchases }
            ?: statuses.firstOrNull { it is PremiumStatus.PausedSubscription }
            ?: PremiumStatus.NotPremium
    }

    private fun PurchaseModel.toPremiumStatus(now: Long): PremiumStatus {
        // A missing expiry counts as 0, which makes a subscription expired in every time check
        // below.
        val expire = expireTime ?: 0L
        // Checked before the product id, so a pending lifetime purchase also reports
        // HasPendingPurchases.
        if (paymentState == 0) return PremiumStatus.HasPendingPurchases
        if (productId == LIFETIME_ID) {
            return when {
                // A null payment state counts as paid; only an explicit value other than 1, such
                // as -1, denies lifetime.
                paymentState != null && paymentState != 1 -> PremiumStatus.NotPremium
                dataSourceIsGoogle -> PremiumStatus.GoogleLifetime
                else -> PremiumStatus.Lifetime
            }
        }
        // A paused subscription is reported whatever its expiry; the other types below depend on
        // it.
        return when (subscriptionStatusType) {
            SubscriptionStatusType.PAUSED -> PremiumStatus.PausedSubscription(autoResumeTime)
            SubscriptionStatusType.NOT_PREMIUM -> when {
                // A purchase cached after the backend verified it carries no notification type
                // yet; it counts until its estimated expiry.
                subscriptionStatus == null && paymentState == 1 && expire > now ->
                    if (dataSourceIsGoogle) PremiumStatus.GoogleSubscription else PremiumStatus.ActiveSubscription(expire)
                else -> PremiumStatus.NotPremium
            }
            else -> if (expire <= now) PremiumStatus.NotPremium else when (subscriptionStatusType) {
                SubscriptionStatusType.ACTIVE_TO_PAUSE -> PremiumStatus.ActiveSubscriptionGoingToPause(expire, autoResumeTime)
                SubscriptionStatusType.CANCELED -> PremiumStatus.CanceledSubscription(expire)
                SubscriptionStatusType.IN_GRACE_PERIOD -> PremiumStatus.InGracePeriodSubscription(expire)
                else -> PremiumStatus.ActiveSubscription(expire)
            }
        }
    }
}
