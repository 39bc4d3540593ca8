/*
 * Defines shared numeric result codes under a fixed Java class name. Negative values from -1 to
 * -25 are app and backend failure reasons, and the 400s match standard HTTP statuses.
 * INTERNET_ERROR_CODE and JNI_INTERNAL_ERROR are positive values outside both ranges. Each value
 * appears once, so codes can be matched by equality.
 */
@file:JvmName("ResourceKt")

package com.belsavia.scanscanner.network

/**
 * Because they are negative, these codes never collide with the positive HTTP status codes defined
 * below.
 */
const val SOCKET_TIMEOUT_ERROR_CODE = -1

const val UNKNOWN_REQUEST_ERROR_CODE = -2

const val UNKNOWN_ERROR_CODE = -3

const val NO_CONNEXION_ERROR_CODE = -4

const val MISSING_OFFLINE_LANGUAGE_PACKAGE = -5

const val UNAVAILABLE_OFFLINE_LANGUAGE_PACKAGE = -6

const val UNAUTHORIZED_USER_ERROR_CODE = -7

const val UNKNOWN_WITH_TRY_AGAIN_LATER_CODE = -8

const val PRODUCT_ALREADY_OWNED_CODE = -9

const val INVALID_TIMESTAMP_ERROR_CODE = -10

const val MISSING_BODY_PARAMETERS_ERROR_CODE = -11

const val SIGNATURE_NOT_PROVIDED_ERROR_CODE = -12

const val WRONG_METHOD_ERROR_CODE = -13

const val EXCEPTION_GETTING_RECEIPT_FROM_JSON_ERROR_CODE = -14

const val FAILURE_TO_VALIDATE_RECEIPT_FROM_PURCHASE_TOKEN_ERROR_CODE = -15

const val SIGN_IN_ERROR_CODE = -16

const val VALIDATED_BUT_FAILED_TO_ACKNOWLEDGE_PURCHASE_ERROR_CODE = -17

const val CAN_NOT_FIND_REGISTERED_USER_FOR_ID_ERROR_CODE = -18

const val ERROR_SAVING_PURCHASE_ERROR_CODE = -19

const val EXCEPTION_GETTING_OBFUSCATED_USER_ID_ERROR_CODE = -20

const val NO_SUCH_USER_FOR_OBFUSCATED_USER_ID_ERROR_CODE = -21

const val CAN_NOT_GET_PURCHASES_FOR_OBFUSCATED_USER_ID_ERROR_CODE = -22

const val NO_ENTITLEMENTS_RECEIVED_ERROR_CODE = -23

const val ONLY_PENDING_ENTITLEMENTS_RECEIVED_ERROR_CODE = -24

const val PURCHASE_CANCELED_ERROR_CODE = -25

const val INTERNET_ERROR_CODE = 13000

/**
 * These equal standard HTTP status codes, so they can be compared directly with a response's
 * status code.
 */
const val UNAUTHORIZED_HTTP_CODE = 401

const val BAD_REQUEST_HTTP_CODE = 400

const val FORBIDDEN_HTTP_CODE = 403

const val TIMEOUT_HTTP_CODE = 408

const val NOT_FOUND_HTTP_CODE = 404

const val PAYMENT_REQUIRED_HTTP_CODE = 402

const val JNI_INTERNAL_ERROR = 2
