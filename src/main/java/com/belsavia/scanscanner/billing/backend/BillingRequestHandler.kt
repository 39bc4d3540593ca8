/*
 * Names the signature parameter, the same key BillingRequestsHandler puts in its signature map.
 */
package com.belsavia.scanscanner.billing.backend

private const val SIGNATURE_QUERY_PARAM = "signature"
