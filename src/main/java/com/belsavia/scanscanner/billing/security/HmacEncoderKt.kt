/*
 * Shared constants: the lowercase hex digits and the JCA HMAC-SHA256 algorithm name.
 */
@file:JvmName("HmacEncoderKt")

package com.belsavia.scanscanner.billing.security

internal const val HEX_ARRAY = "0123456789abcdef"

internal const val HMAC_ALGORITHM = "HmacSHA256"
