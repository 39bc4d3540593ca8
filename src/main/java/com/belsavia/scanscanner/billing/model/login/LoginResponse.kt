/*
 * Login reply read by Gson; a missing status or code stays null.
 */
package com.belsavia.scanscanner.billing.model.login

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("code")
    val code: Int?
)
