/*
 * A base activity that finishes with RESULT_OK on save and RESULT_CANCELED on discard. Pressing
 * back discards, and onDiscardSuccessful runs before the result is set.
 */
package com.belsavia.scanscanner.utils

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

abstract class SaveOrDiscardActivity : AppCompatActivity() {
	open fun saveAndClose() {
		setResult(Activity.RESULT_OK)
		finish()
	}

	open fun discardAndClose() {
		onDiscardSuccessful()
		setResult(Activity.RESULT_CANCELED)
		finish()
	}

	open fun onDiscardSuccessful() {
	}

	override fun onBackPressed() {
		discardAndClose()
	}
}
