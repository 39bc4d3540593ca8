/*
 * Turns caught exceptions into error Resource values carrying a typed ResourceError, and wraps
 * successful data. handleException sorts by exception type: Retrofit HTTP failures are mapped by
 * status code and socket timeouts get a fixed error. The two billing exception types are each
 * mapped by code and message through their own table. Anything else becomes UnknownError with
 * UNKNOWN_ERROR_CODE. Error results carry null data, and the class holds no state.
 */
package com.belsavia.scanscanner.network

import com.belsavia.scanscanner.billing.model.error.BillingServerError
import com.belsavia.scanscanner.billing.model.error.GoogleBillingError
import com.android.billingclient.api.BillingClient
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import javax.inject.Inject
import retrofit2.HttpException

class ResponseHandler @Inject constructor() {

    /**
     * Maps an HTTP status to an error type. Only 400, 401, 402, 403, 404 and 408 have their own
     * types, and only the timeout and unknown cases keep the code: 404 gives NotFoundHttpError,
     * while 500 falls to UnknownHttpError(500).
     */
    private fun getHttpError(code: Int): ResourceError {
        return when (code) {
            HttpURLConnection.HTTP_BAD_REQUEST -> ResourceError.BadRequestHttpError()
            HttpURLConnection.HTTP_UNAUTHORIZED -> ResourceError.UnauthorisedHttpError()
            HttpURLConnection.HTTP_PAYMENT_REQUIRED -> ResourceError.PaymentRequiredHttpError()
            HttpURLConnection.HTTP_FORBIDDEN -> ResourceError.ForbiddenHttpError()
            HttpURLConnection.HTTP_NOT_FOUND -> ResourceError.NotFoundHttpError()
            HttpURLConnection.HTTP_CLIENT_TIMEOUT -> ResourceError.TimeoutHttpError(code)
            else -> ResourceError.UnknownHttpError(code)
        }
    }

    /**
     * Maps a Play Billing response code, replacing a null or empty message with fixed text while
     * keeping a whitespace-only one. For example, USER_CANCELED with a null message gives
     * PurchaseCanceledError with "user canceled".
     */
    private fun getGoogleBillingError(code: Int, message: String?): ResourceError {
        return when (code) {
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> ResourceError.NoConnexionError(
                message = message.let { it.takeIf { !it.isNullOrEmpty() } ?: "Service unavailable" }
            )
            BillingClient.BillingResponseCode.USER_CANCELED -> ResourceError.PurchaseCanceledError(
                message = message.let { it.takeIf { !it.isNullOrEmpty() } ?: "user canceled" }
            )
            // These three codes share one error type that keeps the original code, so callers can
            // still tell them apart.
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> ResourceError.PleaseTryAgainLaterError(
                code,
                message.let { message ->
                    message.takeIf { !it.isNullOrEmpty() }
                        ?: "service timeout / feature not supported / service disconnected"
                }
            )
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> ResourceError.ProductAlreadyOwnedError(
                message = message.let { it.takeIf { !it.isNullOrEmpty() } ?: "item already owned" }
            )
            else -> ResourceError.UnknownError(
                code,
                message.let { it.takeIf { !it.isNullOrEmpty() } ?: "unknown error" }
            )
        }
    }

    /**
     * Maps the billing server's numeric codes. Unlike the Play Billing table, the message is
     * passed through unchanged and may stay null, and codes not listed become UnknownError with
     * the code.
     */
    private fun getBillingServerError(code: Int, message: String?): ResourceError {
        return when (code) {
            3 -> ResourceError.MissingBodyParametersError(message = message)
            30 -> ResourceError.SignInError(message = message)
            21 -> ResourceError.ExceptionGettingReceiptFromJsonError(
                message = message
            )
            4 -> ResourceError.SignatureNotProvidedError(
                message = message
            )
            1 -> ResourceError.InvalidTimestampError(message = message)
            51 -> ResourceError.SavingPurchaseError(
                message = message
            )
            24 ->
                ResourceError.FailureToValidateReceiptFromPurchaseTokenError(
                    message = message
                )
            40 ->
                ResourceError.ValidatedButFailedToAcknowledgeError(
                    message = message
                )
            10 -> ResourceError.WrongMethodError(message = message)
            50 ->
                ResourceError.CannotFindUserForObfuscatedExternalAccountId(
                    message = message
                )
            60 ->
                ResourceError.ExceptionGettingObfuscatedUserIdError(
                    message = message
                )
            61 ->
                ResourceError.NoSuchUserForObfuscatedUserIdError(
                    message = message
                )
            62 ->
                ResourceError.CanNotGetPurchasesForObfuscatedUserIdError(
                    message = message
                )
            else -> ResourceError.UnknownError(code, message)
        }
    }

    fun <T> handleException(e: Exception): Resource<T> {
        // A billing server error with no code is given 1000, which the server table does not list,
        // so it ends as UnknownError(1000, message).
        return when (e) {
            is HttpException -> Resource.error(getHttpError(e.code()), null)
            is SocketTimeoutException -> Resource.error(ResourceError.SocketTimeoutError(), null)
            is GoogleBillingError -> Resource.error(getGoogleBillingError(e.code, e.errorMessage), null)
            is BillingServerError -> Resource.error(getBillingServerError(e.code ?: 1000, e.errorMessage), null)
            else -> Resource.error(ResourceError.UnknownError(UNKNOWN_ERROR_CODE, e.localizedMessage ?: "unknown error"), null)
        }
    }

    /**
     * T is non-null, so a success result never carries null data.
     */
    fun <T: Any> handleSuccess(data: T): Resource<T> {
        return Resource.success(data)
    }
}
