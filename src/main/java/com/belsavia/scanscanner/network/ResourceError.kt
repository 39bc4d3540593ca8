/*
 * Defines a closed set of error values that callers can return or match on instead of throwing.
 * Every subclass is a data class that overrides the nullable code and message, and nearly all give
 * both defaults, so a bare constructor call yields a ready error. Transport and HTTP cases take
 * their codes from named constants. The others use the literals 402 and 13000, or the negative
 * literals -7 to -25 for sign-in, account and purchase validation outcomes.
 */
package com.belsavia.scanscanner.network

/**
 * Being sealed, a when expression over ResourceError can be exhaustive without an else branch, so
 * adding a subclass forces every such when to handle it.
 */
sealed class ResourceError {
    /**
     * Nullable so that a subclass can be built with an explicit null code. Callers reading it must
     * handle null even though most defaults are non-null.
     */
    abstract val code: Int?
    abstract val message: String?

    // network error
    data class NoConnexionError(override val code: Int? = NO_CONNEXION_ERROR_CODE,
                                override val message: String? = "no internet connexion") : ResourceError()

    // other error
    data class UnknownError(override val code: Int? = UNKNOWN_ERROR_CODE,
                            override val message: String? = "unknown error") : ResourceError()
    /**
     * The only subclass whose code has no default. The caller must pass the HTTP status, since the
     * message alone does not say which status occurred.
     */
    data class UnknownHttpError(override val code: Int?,
                                override val message: String? = "unknown http error, check code") : ResourceError()

    // timeout error
    data class SocketTimeoutError(override val code: Int? = SOCKET_TIMEOUT_ERROR_CODE,
                                  override val message: String? = "socket timeout error") : ResourceError()

    /// http less 500 errors
    data class BadRequestHttpError(override val code: Int? = BAD_REQUEST_HTTP_CODE,
                                   override val message: String? =  "bad request error") : ResourceError()
    data class UnauthorisedHttpError(override val code: Int? = UNAUTHORIZED_HTTP_CODE,
                                     override val message: String? =  "unauthorized error") : ResourceError()
    /**
     * Uses the literal 402, the standard HTTP Payment Required status, where its neighbours use
     * named constants.
     */
    data class PaymentRequiredHttpError(override val code: Int? = 402,
                                     override val message: String? =  "payment required error") : ResourceError()
    data class ForbiddenHttpError(override val code: Int? = FORBIDDEN_HTTP_CODE,
                                  override val message: String? =  "forbidden error") : ResourceError()
    data class NotFoundHttpError(override val code: Int? = NOT_FOUND_HTTP_CODE,
                                 override val message: String? =  "not found error") : ResourceError()
    data class TimeoutHttpError(override val code: Int? = TIMEOUT_HTTP_CODE,
                                override val message: String? =  "server timeout error") : ResourceError()

    // our api return an error 13000
    data class AcsError(override val code: Int? = 13000,
                        override val message: String? =  "Panda Error") : ResourceError()

    /// JNI problem (NDK)
    data class JniError(override val code: Int? = JNI_INTERNAL_ERROR,
                        override val message: String? =  "JNI internal error") : ResourceError()

    /**
     * The missing and unavailable cases are separate types, so a when can treat an absent package
     * differently from one that cannot be obtained.
     */
    data class MissingOfflineLanguagePackages(override val code: Int? = MISSING_OFFLINE_LANGUAGE_PACKAGE,
                                              override val message: String? =  "Missing offline language package") : ResourceError()
    /**
     * The extra id defaults to null and, as a constructor property, takes part in equals and
     * hashCode. Two otherwise identical errors with different ids are therefore unequal.
     */
    data class UnavailableOfflineLanguagePackages(override val code: Int? = UNAVAILABLE_OFFLINE_LANGUAGE_PACKAGE,
                                                  override val message: String? =  "Unavailable language package",
                                                  val id: Int? = null) : ResourceError()

    /**
     * retryAction is an optional action the receiver may run, and it is part of equals and
     * hashCode. Two errors with different lambda objects are therefore unequal, even when code and
     * message match.
     */
    data class UserUnauthenticatedError(override val code: Int? = -7,
                                        override val message: String? =  "unauthorized user",
                                        val retryAction: (()-> Unit)? = null) : ResourceError()

    /**
     * From here on, codes are negative literals. This keeps them apart from positive HTTP
     * statuses. Each literal from -7 to -25 is used by exactly one subclass.
     */
    data class PleaseTryAgainLaterError(override val code: Int? = -8,
                                        override val message: String? =  "please try again later error") : ResourceError()

    /**
     * Narrows the inherited Int? to a non-null Int, which a val override may do. This is the only
     * subclass whose code can never be null.
     */
    data class ProductAlreadyOwnedError(override val code: Int = -9,
                                        override val message: String? =  "already owned") : ResourceError()

    data class InvalidTimestampError(override val code: Int? = -10,
                                     override val message: String? =  "Invalid timestamp") : ResourceError()

    /**
     * The code -11 follows the same negative-literal scheme; passing a custom message keeps the
     * code but makes the instance unequal to a default one.
     */
    data class MissingBodyParametersError(override val code: Int? = -11,
                                          override val message: String? =  "Missing body parameters") : ResourceError()

    data class SignatureNotProvidedError(override val code: Int? = -12,
                                         override val message: String? =  "Signature not provided") : ResourceError()

    data class WrongMethodError(override val code: Int? = -13,
                                override val message: String? =  "wrong method") : ResourceError()

    /**
     * Distinct from the validation failure below. This one covers a problem reading the receipt's
     * JSON, not a rejected receipt.
     */
    data class ExceptionGettingReceiptFromJsonError(override val code: Int? = -14,
                                                    override val message: String? =  "Exception getting receipt from json") : ResourceError()

    data class FailureToValidateReceiptFromPurchaseTokenError(override val code: Int? = -15,
                                                              override val message: String? =  "Failure to validate receipt through the purchase token") : ResourceError()

    data class SignInError(override val code: Int? = -16,
                           override val message: String? =  "Signin error") : ResourceError()

    /**
     * Separates a purchase that passed validation but was not acknowledged from one that failed
     * validation (-15). Callers can then react differently to each.
     */
    data class ValidatedButFailedToAcknowledgeError(override val code: Int? = -17,
                                                    override val message: String? =  "Validated but failed to acknoledge purchase") : ResourceError()

    data class CannotFindUserForObfuscatedExternalAccountId(override val code: Int? = -18,
                                                            override val message: String? =  "Fatal: Cannot find registered user for obfuscatedExternalAccountId") : ResourceError()

    /**
     * Marks a failure to store the purchase, which is a separate case from the validation and
     * acknowledgement errors above.
     */
    data class SavingPurchaseError(override val code: Int? = -19,
                                            override val message: String? =  "Error saving purchase") : ResourceError()



    data class ExceptionGettingObfuscatedUserIdError(override val code: Int? = -20,
                                                     override val message: String? =  "Exception getting obfuscated_user_id") : ResourceError()
    data class NoSuchUserForObfuscatedUserIdError(override val code: Int? = -21,
                                                  override val message: String? =  "No such user for obfuscated_user_id") : ResourceError()
    data class CanNotGetPurchasesForObfuscatedUserIdError(override val code: Int? = -22,
                                                          override val message: String? =  "Cant get purchases for user with obfuscated_user_id") : ResourceError()
    /**
     * Means nothing at all came back, whereas the next type means entries came back but every one
     * was pending.
     */
    data class NoEntitlementsReceived(override val code: Int? = -23,
                                      override val message: String? =  "no active promotions or purchases received from server or google") : ResourceError()
    data class OnlyPendingEntitlementsReceived(override val code: Int? = -24,
                                               override val message: String? =  "only pending purchases received from server or google") : ResourceError()
    /**
     * Reports the user's own cancellation with its own code (-25). Callers can tell it apart from
     * failures and may choose not to show it as an error.
     */
    data class PurchaseCanceledError(override val code: Int? = -25,
                                               override val message: String? =  "purchase canceled by user") : ResourceError()
}
