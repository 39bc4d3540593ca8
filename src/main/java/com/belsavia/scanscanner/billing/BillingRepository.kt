package com.belsavia.scanscanner.billing

const val ONE_MONTH_SUB_ID = "1.month"
const val ONE_YEAR_SUB_ID = "1.year"
const val LIFETIME_ID = "lifetime_full_access"

/**
 * Twelve hours: 1000 * 60 * 60 * 12 = 43,200,000 ms.
 */
private const val MIN_TIME_REQUIRED_FOR_UPDATE_REQUEST = 1000 * 60 * 60 * 12L
