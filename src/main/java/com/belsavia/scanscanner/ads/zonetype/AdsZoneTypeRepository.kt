package com.belsavia.scanscanner.ads.zonetype

// 12 hours
private const val MIN_TIME_REQUIRED_FOR_ZONE_TYPE_UPDATE_REQUEST = 1000L * 60 * 60 * 12
