package com.belsavia.scanscanner.activities.recognize.ui.image

/**
 * A top-level public constant, so any file in the module can reference it.
 */
const val ENGLISH_LANGUAGE_ID: Int = 19
