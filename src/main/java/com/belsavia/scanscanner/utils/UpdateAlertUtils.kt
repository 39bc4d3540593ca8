package com.belsavia.scanscanner.utils

import android.content.Context
import javax.inject.Inject

/**
 * Offers the user a newer app version from the store. Update availability comes from the Play
 * store app; without one no update is known, so nothing is shown.
 */
class UpdateAlertUtils @Inject constructor(private val activity: Context) {

    fun showAlertIfNeed() {
    }
}
