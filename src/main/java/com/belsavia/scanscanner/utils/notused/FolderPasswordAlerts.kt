/*
 * Groups three folder-password alert entry points in a singleton object; every body is empty, so
 * each call returns without showing anything or running the passed Runnables.
 */
package com.belsavia.scanscanner.utils.notused

import androidx.appcompat.app.AppCompatActivity

object FolderPasswordAlerts {
    @JvmStatic
    fun showFolderPassAlert(
        context: AppCompatActivity,
        requiredPassword: String,
        forgotPasswordAction: Runnable,
        passwordOk: Runnable
    ){

    }

    fun showCreateFolderPassAlert(context: AppCompatActivity, negativeAction: Runnable?) {

    }

    @JvmStatic
    fun showFolderPassAlertWithConfirmation(
        context: AppCompatActivity,
        requiredPassword: String?
    ){

    }
}
