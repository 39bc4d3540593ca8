/*
 * Declares file-private integer constants given as literal values, six named as inactive-action
 * strings (some sharing a value) and one pass-request interval.
 */
package com.belsavia.scanscanner.activities.history

private const val INACTIVE_DELETE_STRING_RES = 2131886445

private const val INACTIVE_MERGE_STRING_RES = 2131886284

private const val INACTIVE_SHARE_STRING_RES = 2131886516

private const val INACTIVE_RENAME_STRING_RES = 2131886516

private const val INACTIVE_OPEN_EDIT_STRING_RES = 2131886449

private const val INACTIVE_RELOCATE_STRING_RES = 2131886445

private const val TIME_BETWEEN_PASS_REQUEST: Int = 1000
