/*
 * Fetches the user's ads zone from the backend and wraps the mapped result, or any thrown failure,
 * in a Resource whose status and data the caller checks.
 */
package com.belsavia.scanscanner.ads.zonetype.backend

import com.belsavia.scanscanner.ads.zonetype.backend.api.UserAdsZoneTypeApi
import com.belsavia.scanscanner.ads.zonetype.model.UserZoneAdsType
import com.belsavia.scanscanner.network.Resource
import com.belsavia.scanscanner.network.ResponseHandler
import javax.inject.Inject

class CcpaRequestHandler @Inject constructor(
    private val userAdsZoneTypeApi: UserAdsZoneTypeApi,
    private val responseHandler: ResponseHandler
) {

    /**
     * Any Exception from the request or from the mapping comes back as a Resource instead of
     * propagating to the caller.
     */
    suspend fun getUserZoneAdsType(): Resource<UserZoneAdsType> = try {
        val response = userAdsZoneTypeApi.getUserAdsZone(USER_ADS_ZONE_TYPE_URL)
        responseHandler.handleSuccess(response.toUserZoneAdsType())
    } catch (ex: Exception) {
        responseHandler.handleException(ex)
    }
}
