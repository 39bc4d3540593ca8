package com.belsavia.scanscanner.activities.history

// String resource ids of the history list section headers
private const val TODAY_HEADER_STRING_RES = 2131886546

private const val YESTERDAY_HEADER_STRING_RES = 2131886554

private const val SEVEN_DAYS_HEADER_STRING_RES = 2131886329

private const val RECENTLY_HEADER_STRING_RES = 2131886487

/**
 * Folder and document section headers, separate from the four date-category headers above.
 */
private const val FOLDERS_HEADER_STRING_RES = 2131886365

private const val DOCUMENTS_HEADER_STRING_RES = 2131886344
