/*
 * Stores whether deleting a history item should ask for confirmation, as a boolean in the app's
 * private SharedPreferences file named after the package.
 */
package com.belsavia.scanscanner.utils.settingsutils

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

private const val CONFIRM_DELETION_KEY = "CONFIRM_DELETION_KEY"

class SettingsCacheClient @Inject constructor(
    @ApplicationContext private val context: Context
){
    private fun getSP(): SharedPreferences = context.run { getSharedPreferences(packageName, Context.MODE_PRIVATE) }

    /**
     * Gives the lambda a fresh editor, then applies its edits; apply updates memory at once and
     * writes to disk asynchronously.
     */
    private fun saveObjectToSP(editor: (SharedPreferences.Editor) -> Unit) {
        val prefsEditor: SharedPreferences.Editor = context.run { getSharedPreferences(packageName, Context.MODE_PRIVATE).edit() }
        editor.invoke(prefsEditor)
        prefsEditor.apply()
    }

    fun shouldAskDeleteConfirmation(): Boolean {
        // Defaults to true, so confirmation is asked until a value has been stored.
        return getSP().getBoolean(CONFIRM_DELETION_KEY, true)
    }

    fun storeDeleteHistoryItemConfirmation(shouldAskConfirmation: Boolean) {
        saveObjectToSP {
            it.putBoolean(CONFIRM_DELETION_KEY, shouldAskConfirmation)
        }
    }
}
