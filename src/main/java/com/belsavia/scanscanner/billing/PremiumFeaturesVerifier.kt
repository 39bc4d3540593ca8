/*
 * Gates premium features. Each can-check returns true when the user may go on; otherwise it opens
 * SubscriptionBannerActivity for a result with request code 324 and an openedType naming the
 * blocked feature, then returns false. Premium is read synchronously from
 * BillingRepository.isPremiumVersion, the last status delivered on the main thread. isSpend works
 * the other way: it follows a remote config flag, and its activity overload returns true when it
 * has opened the banner.
 */
package com.belsavia.scanscanner.billing

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.belsavia.scanscanner.activities.banner.OpenTypes
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity
import com.belsavia.scanscanner.utils.RemoteConfig
import com.belsavia.scanscanner.utils.Utils
import javax.inject.Inject

// Number of pages a free user may have in one document
private const val pagesCount = 4

class PremiumFeaturesVerifier @Inject constructor(private val billingRepository: BillingRepository) {

    /**
     * Blocks at four pages or more. Example: docSize 3 passes and the page becomes the fourth,
     * while docSize 4 opens the MORE_PAGES banner.
     */
    fun canAddImage(activity: Activity, docSize : Int): Boolean {
        if (docSize >= pagesCount && !billingRepository.isPremiumVersion) {
            Utils.startActivityForResult(activity, Intent(activity, SubscriptionBannerActivity::class.java).apply {
                putExtra("openedType", OpenTypes.MORE_PAGES)
            }, 324)
            return false
        }
        return true
    }

    fun isSpend(): Boolean {
        return RemoteConfig.isSpendUser()
    }

    /**
     * True means the banner was opened, the opposite sense of the can-methods.
     */
    fun isSpend(appCompatActivity : AppCompatActivity) : Boolean
    {
        if (isSpend()) {
            appCompatActivity.startActivityForResult(Intent(appCompatActivity, SubscriptionBannerActivity::class.java).apply {
                putExtra("openedType", OpenTypes.SHARE_SPEND_USER)
            }, 324)
            return true
        }

        return false
    }

    fun canSetPassword(activity: Activity): Boolean {
        if (billingRepository.isPremiumVersion) {
            return true
        }
        Utils.startActivityForResult(activity, Intent(activity, SubscriptionBannerActivity::class.java).apply {
            putExtra("openedType", OpenTypes.PASSWORD)
        }, 324)
        return false
    }

    fun canEditDocument(activity: Activity, id: Int): Boolean {
        // An id of 0 passes whatever the premium state.
        if (id == 0 || billingRepository.isPremiumVersion) {
            return true
        }

        Utils.startActivityForResult(activity, Intent(activity, SubscriptionBannerActivity::class.java).apply {
            putExtra("openedType", OpenTypes.FILTER)
        }, 324)
        return false
    }

    fun canRecognize(activity: Activity, haveText: Boolean): Boolean {
        if (billingRepository.isPremiumVersion) {
            return true
        }
        // OCR is blocked only when there is no text yet.
        if (haveText) {
            return true
        }

        Utils.startActivityForResult(activity, Intent(activity, SubscriptionBannerActivity::class.java).apply {
            putExtra("openedType", OpenTypes.OCR)
        }, 324)
        return false
    }
    fun canMergeDocuments(appCompatActivity: AppCompatActivity): Boolean {
        if (billingRepository.isPremiumVersion) {
            return true
        }

        Utils.startActivityForResult(appCompatActivity, Intent(appCompatActivity, SubscriptionBannerActivity::class.java).apply {
            putExtra("openedType", OpenTypes.MERGE_DOCUMENTS)
        }, 324)
        return false
    }
}
