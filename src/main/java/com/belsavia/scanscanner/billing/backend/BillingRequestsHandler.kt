/*
 * Makes the billing backend calls and returns each outcome as a Resource. Every call except the
 * time request serialises its body with Gson, signs that JSON with HmacEncoder and sends the
 * signature in a map under "signature" along with the body. A response code of 0 goes to
 * ResponseHandler.handleSuccess, any other code becomes a BillingServerError, and exceptions
 * thrown in the try go to ResponseHandler.handleException. Request timestamps come from the device
 * clock. User ids reach the backend only as SHA-256 hashes.
 */
package com.belsavia.scanscanner.billing.backend

import com.belsavia.scanscanner.billing.backend.api.BillingApi
import com.belsavia.scanscanner.billing.model.entitlement.EntitlementsResponse
import com.belsavia.scanscanner.billing.model.entitlement.UserEntitlementsRequestBody
import com.belsavia.scanscanner.billing.model.error.BillingServerError
import com.belsavia.scanscanner.billing.model.login.LoginRequestBody
import com.belsavia.scanscanner.billing.model.login.LoginResponse
import com.belsavia.scanscanner.billing.model.purchase.PurchaseRequestBody
import com.belsavia.scanscanner.billing.model.purchase.PurchaseResponse
import com.belsavia.scanscanner.billing.model.time.CurrentTimeResponse
import com.belsavia.scanscanner.billing.security.HmacEncoder
import com.belsavia.scanscanner.network.Resource
import com.belsavia.scanscanner.network.ResponseHandler
import com.belsavia.scanscanner.utils.Utils
import com.google.gson.GsonBuilder
import javax.inject.Inject

class BillingRequestsHandler @Inject constructor(private val responseHandler: ResponseHandler,
                                                 private val hmacEncoder: HmacEncoder,
                                                 private val billingApi: BillingApi) {

    /**
     * The one unsigned call, whose response is passed on without checking any code.
     */
    suspend fun requestServerTime(): Resource<CurrentTimeResponse> {
        return try {
            responseHandler.handleSuccess(billingApi.requestCurrentTime())
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    suspend fun postPurchase(
        purchaseData: String,
        purchaseSignature: String,
        userId: String,
        productType: Int
    ): Resource<PurchaseResponse> {
        return try {
            val purchaseRequestBody = PurchaseRequestBody(purchaseData, purchaseSignature, System.currentTimeMillis(), hmacEncoder.getSha256Hash(userId), productType)
            // The HMAC covers this exact string; with HTML escaping off, characters such as '<' or
            // '=' stay literal instead of becoming unicode escapes.
            val jsonString = GsonBuilder().disableHtmlEscaping().create().toJson(purchaseRequestBody)
            // A null HMAC is sent as an empty signature rather than failing the call.
            val encryptedSignature = mapOf(Pair("signature", hmacEncoder.encryptToHmac(jsonString) ?: ""))
            val response = billingApi.postPurchase(encryptedSignature, purchaseRequestBody)
            // Only code 0 counts as success; the server's code and status are kept in the error.
            if (response.code == 0) {
                responseHandler.handleSuccess(response)
            } else {
                responseHandler.handleException(BillingServerError(response.code, response.status))
            }
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    suspend fun postLoginData(
        userToken: String?
    ): Resource<LoginResponse> {
        return try {
            val currentTime = System.currentTimeMillis()
            val ipAddress = Utils.getIPAddress(true)
            // Sends the sign-in token with the device IP and the current time; the token may be
            // null.
            val loginRequestBody = LoginRequestBody(userToken, ipAddress, currentTime)
            val jsonString = GsonBuilder().disableHtmlEscaping().create().toJson(loginRequestBody)
            val encryptedSignature = mapOf(Pair("signature", hmacEncoder.encryptToHmac(jsonString) ?: ""))
            val response = billingApi.postLoginData(encryptedSignature, loginRequestBody)
            if (response.code == 0) {
                responseHandler.handleSuccess(response)
            } else {
                responseHandler.handleException(BillingServerError(response.code, response.status))
            }
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    suspend fun updatePremiumData(userId: String, bundleId: String): Resource<EntitlementsResponse> {
        return try {
            // A null hash becomes an empty string, which is still sent.
            val userHash = hmacEncoder.getSha256Hash(userId)?:""
            // BillingRepository passes the app's package name as bundleId.
            val updateRequestBody = UserEntitlementsRequestBody(userHash, bundleId, System.currentTimeMillis())
            val jsonString = GsonBuilder().disableHtmlEscaping().create().toJson(updateRequestBody)
            val encryptedSignature = mapOf(Pair("signature", hmacEncoder.encryptToHmac(jsonString) ?: ""))
            val response = billingApi.updatePremiumData(encryptedSignature, updateRequestBody)
            if (response.code == 0) {
                responseHandler.handleSuccess(response)
            } else {
                responseHandler.handleException(BillingServerError(response.code, response.status))
            }
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }
}
