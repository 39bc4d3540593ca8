/*
 * Server clock reply; serverTime stays null when time_ms is absent.
 */
package com.belsavia.scanscanner.billing.model.time

import com.google.gson.annotations.SerializedName

data class CurrentTimeResponse(
    @SerializedName("time_ms")
    val serverTime: Long?
)
