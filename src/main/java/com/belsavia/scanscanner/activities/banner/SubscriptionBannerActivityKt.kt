/*
 * Holds the intent extra key read by SubscriptionBannerActivity, and a request code.
 */
package com.belsavia.scanscanner.activities.banner

const val OPENED_TYPE = "openedType"

const val SUBSCRIPTION_BANNER_REQUEST_CODE = 324
