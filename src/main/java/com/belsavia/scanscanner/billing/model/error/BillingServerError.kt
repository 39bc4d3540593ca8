/*
 * Exception for a billing server failure, with nullable code and message.
 */
package com.belsavia.scanscanner.billing.model.error

class BillingServerError(val code: Int?, val errorMessage: String?): Exception()
