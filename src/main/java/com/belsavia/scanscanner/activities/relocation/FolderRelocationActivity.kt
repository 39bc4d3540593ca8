/*
 * Declares a shared result code and two string key constants.
 */
package com.belsavia.scanscanner.activities.relocation

const val RESULT_CANCEL_WITH_CHANGES = 666
const val SELECTED_FOLDERS = "selected_folders"
const val SELECTED_DOCUMENTS = "selected_documents"
