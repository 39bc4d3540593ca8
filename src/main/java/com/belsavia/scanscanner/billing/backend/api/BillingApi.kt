/*
 * Declares the Retrofit suspend endpoints for the billing backend: Play-token sign-in, receipt
 * verification, fetching the user's purchases, and reading server time. Each POST call takes its
 * query parameters as a map and serialises a request model as the body, while the GET call takes
 * no arguments.
 */
package com.belsavia.scanscanner.billing.backend.api

import com.belsavia.scanscanner.billing.model.entitlement.EntitlementsResponse
import com.belsavia.scanscanner.billing.model.entitlement.UserEntitlementsRequestBody
import com.belsavia.scanscanner.billing.model.login.LoginRequestBody
import com.belsavia.scanscanner.billing.model.login.LoginResponse
import com.belsavia.scanscanner.billing.model.purchase.PurchaseRequestBody
import com.belsavia.scanscanner.billing.model.purchase.PurchaseResponse
import com.belsavia.scanscanner.billing.model.time.CurrentTimeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface BillingApi {
    /**
     * Relative paths resolve against the base URL of whichever Retrofit instance builds this
     * interface.
     */
    @POST("gp_token_signin/")
    suspend fun postLoginData(@QueryMap query: Map<String, String>,
                              @Body body: LoginRequestBody
    ):LoginResponse

    @POST("gp_verifyReceipt")
    suspend  fun postPurchase(@QueryMap query: Map<String, String>,
                      @Body body: PurchaseRequestBody
    ):PurchaseResponse

    @POST("gp_get_user_purchases ")
    suspend  fun updatePremiumData(@QueryMap query: Map<String, String>,
                           @Body body: UserEntitlementsRequestBody
    ):EntitlementsResponse

    /**
     * Has no parameters; only the server's time comes back.
     */
    @GET("current_time")
    suspend  fun requestCurrentTime():CurrentTimeResponse
}
