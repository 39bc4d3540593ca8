@file:JvmName("GoogleBillingClientKt")

package com.belsavia.scanscanner.billing.client

import com.belsavia.scanscanner.billing.LIFETIME_ID
import com.belsavia.scanscanner.billing.ONE_MONTH_SUB_ID
import com.belsavia.scanscanner.billing.ONE_YEAR_SUB_ID

// The store's product ids, under the names GoogleBillingClient uses
const val LIFETIME_BASE = LIFETIME_ID
const val MONTHLY_SUB = ONE_MONTH_SUB_ID
const val ANNUAL_SUB = ONE_YEAR_SUB_ID
