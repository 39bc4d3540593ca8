/*
 * Login request body that Gson serializes under the snake_case keys set by SerializedName.
 */
package com.belsavia.scanscanner.billing.model.login

import com.google.gson.annotations.SerializedName

data class LoginRequestBody(
    @SerializedName("login_token")
    val token: String?,
    @SerializedName("ip_address")
    val ipAddress: String?,
    @SerializedName("timestamp")
    val timestamp: Long
)
