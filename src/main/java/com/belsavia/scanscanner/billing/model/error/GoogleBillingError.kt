/*
 * Exception for a Google billing failure; equality compares code and errorMessage.
 */
package com.belsavia.scanscanner.billing.model.error

data class GoogleBillingError(val code: Int, val errorMessage: String?) : Exception()
