package com.belsavia.scanscanner.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject

/**
 * Offers the user a newer app version from the store. Update availability comes from the Play
 * store app; no update, or a failed query, shows nothing.
 */
class UpdateAlertUtils @Inject constructor(private val activity: Context) {

    fun showAlertIfNeed() {
        val manager = AppUpdateManagerFactory.create(activity)
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                AlertUtilsKotlin.showAlert(activity as AppCompatActivity, AlertUtilsKotlin.AlertType.ALERT_UPDATE_APP, Runnable {
                    manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, UPDATE_REQUEST_CODE)
                })
            }
        }
    }

    companion object {
        const val UPDATE_REQUEST_CODE = 530
    }
}
