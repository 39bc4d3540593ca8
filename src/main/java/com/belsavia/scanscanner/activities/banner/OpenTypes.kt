/*
 * Nine constants naming app features, with no fields or methods.
 */
package com.belsavia.scanscanner.activities.banner

enum class OpenTypes {
    FILTER, MORE_PAGES, START, SETTINGS, SHARE_SPEND_USER, OCR, PASSWORD, MERGE_DOCUMENTS, HISTORY
}
