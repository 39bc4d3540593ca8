/*
 * Persists billing data in separate private SharedPreferences files: product details, verified
 * purchases, promotions, pending Play purchases and the last update timestamp. Writers use
 * apply(), so each batched edit returns at once and is written to disk asynchronously. Readers
 * scan or look up those same files and turn the stored JSON back into models. A file's contents
 * survive until one of the clear methods wipes that whole file.
 */
package com.belsavia.scanscanner.billing.cache

import android.content.Context
import android.content.SharedPreferences
import com.belsavia.scanscanner.billing.model.entitlement.PromotionModel
import com.belsavia.scanscanner.billing.model.entitlement.PurchaseModel
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import dagger.hilt.android.qualifiers.ApplicationContext
import org.json.JSONException
import javax.inject.Inject

/**
 * Each key is a SKU id and each value is that SKU's original Play JSON.
 */
private const val SKU_STORE = "sku_store"

/**
 * Used both as the preferences file name and as the key inside it.
 */
private const val LAST_UPDATE_TIME: String = "last_update_time"

private const val PROMOTIONS_STORE = "promotions_store"

/**
 * Each key is a purchase's original JSON and each value is its signature.
 */
private const val PENDING_STORE = "pending_store"

private const val PURCHASES_STORE = "purchases_store"

/**
 * Keeps the available products details, purchases, promotions, pending purchases and the
 * last billing data update time in shared preferences.
 */
class BillingCacheClient @Inject constructor(@ApplicationContext private val context: Context
) {

    /**
     * Writes every entry in one edit. SKUs not in the list keep their earlier entries. A null list
     * still applies an empty edit.
     */
    fun storeAvailableProducts(skuDetails: List<SkuDetails>?) {
        with(context.getSharedPreferences(SKU_STORE, Context.MODE_PRIVATE).edit()) {
            skuDetails?.forEach {
                putString(it.sku, it.originalJson)
            }
            apply()
        }
    }

    /**
     * Stores the purchase keyed by its purchase token.
     */
    fun storePurchase(purchaseModel: PurchaseModel?) {
        purchaseModel?.let {
            with(context.getSharedPreferences(PURCHASES_STORE, Context.MODE_PRIVATE).edit()) {
                putString(it.purchaseToken, it.toJson())
                apply()
            }
        }
    }

    fun storeLastBillingDataUpdateTime(lastUpdateTime:Long){
        val sharedPref = context?.getSharedPreferences(LAST_UPDATE_TIME, Context.MODE_PRIVATE) ?: return
        with(sharedPref.edit()) {
            putLong(LAST_UPDATE_TIME,lastUpdateTime)
            apply()
        }
    }

    /**
     * Stores the promotion keyed by its promotion id.
     */
    fun storePromotions(promotionModel: PromotionModel?) {
        promotionModel?.let {
            with(context.getSharedPreferences(PROMOTIONS_STORE, Context.MODE_PRIVATE).edit()) {
                // The Int id is stored as a string so that getCachedPromotion(promotionId) can
                // find it with the same toString() key.
                putString(it.promotionId.toString(), it.toJson())
                apply()
            }
        }
    }


    /**
     * Stores a pending purchase: its original json as key and its signature as value.
     */
    fun storePendingPurchase(originalJson: String, signature: String) {
        with(context.getSharedPreferences(PENDING_STORE, Context.MODE_PRIVATE).edit()) {
            // Storing the same JSON again overwrites its signature. Keeping the full JSON as the
            // key lets getPendingPurchases rebuild each Purchase from the key and value alone.
            putString(originalJson, signature)
            apply()
        }
    }

    fun clearPendingPurchases() {
        with(context.getSharedPreferences(PENDING_STORE, Context.MODE_PRIVATE).edit()) {
            clear()
            apply()
        }
    }

// methods to get informations about products and purchases

    fun getCachedPurchase(purchaseToken: String): PurchaseModel? {
        // An unknown token passes null to fromJson, so the result for a missing entry depends on
        // how fromJson handles null.
        return PurchaseModel.fromJson(
            context.getSharedPreferences(PURCHASES_STORE, Context.MODE_PRIVATE).getString(purchaseToken, null)
        )
    }

    fun getCachedPromotion(promotionId: Int): PromotionModel? {
        return PromotionModel.fromJson(
            context.getSharedPreferences(PROMOTIONS_STORE, Context.MODE_PRIVATE).getString(promotionId.toString(), null)
        )
    }



    fun getCachedPromotions(): List<PromotionModel> {
        val promotions = ArrayList<PromotionModel>()
        val sharedPref = context.getSharedPreferences(PROMOTIONS_STORE, Context.MODE_PRIVATE)
        // Parses every stored value. If fromJson returns null for any entry, the !! makes the
        // whole call throw.
        sharedPref?.all?.forEach { (_, entry) ->
            promotions.add(PromotionModel.fromJson(entry.toString())!!)
        }
        return promotions
    }

    fun getSkuDetails(skuId: String): SkuDetails? {
        val sharedPref = context.getSharedPreferences(SKU_STORE, Context.MODE_PRIVATE)
        // A missing SKU defaults to "", which returns null instead of building a SkuDetails from
        // empty JSON.
        val skuDetailsStr = sharedPref.getString(skuId, "") ?: ""
        return if (skuDetailsStr.isEmpty()) {
            null
        } else SkuDetails(skuDetailsStr)
    }

    fun getLastUpdateTime():Long{
        val sharedPref =
            context?.getSharedPreferences(LAST_UPDATE_TIME, Context.MODE_PRIVATE)
        // -1 means no update time has been stored yet.
        return sharedPref?.getLong(LAST_UPDATE_TIME,-1L)?: -1L
    }

    fun getCachedPurchases(): List<PurchaseModel> {
        val purchases = ArrayList<PurchaseModel>()
        val sharedPref = context.getSharedPreferences(PURCHASES_STORE, Context.MODE_PRIVATE)
        sharedPref?.all?.forEach { (_, entry) ->
            purchases.add(PurchaseModel.fromJson(entry.toString())!!)
        }
        return purchases
    }

    /**
     * The Purchase constructor throws JSONException when a key is not valid purchase JSON, and
     * that exception reaches the caller.
     */
    @Throws(JSONException::class)
    fun getPendingPurchases(): List<Purchase> {
        val pendingPurchases = ArrayList<Purchase>()
        val sharedPref = context.getSharedPreferences(PENDING_STORE,
            Context.MODE_PRIVATE)
        // Entries whose key or value is empty are skipped. For example, a purchase stored with
        // signature "" is never returned.
        sharedPref.all.forEach { (key, value) ->
            if (value.toString().isNotEmpty() && key.toString().isNotEmpty()) {
                pendingPurchases.add(Purchase(key.toString(), value.toString()))
            }
        }

        return pendingPurchases
    }

    /**
     * Wipes only the purchases file; pending purchases and promotions stay.
     */
    fun clearCachedPurchases() {
        with(context.getSharedPreferences(PURCHASES_STORE, Context.MODE_PRIVATE).edit()) {
            clear()
            apply()
        }
    }
    fun clearCachedPromotions() {
        with(context.getSharedPreferences(PROMOTIONS_STORE, Context.MODE_PRIVATE).edit()) {
            clear()
            apply()
        }
    }
}
