/*
 * Sends device and config facts, and impression events, through MixlistApi. sendAppInfo fills its
 * request from the given DeviceInfo and MixlistConfig and passes the caller's installedApps string
 * through unchanged. trackImpression wraps its call in safeApiCall and maps any success to Unit.
 */
package com.brinetia.mixlist.data.remote.service

import com.brinetia.brinetia.R
import com.brinetia.library.network.extension.safeApiCall
import com.brinetia.mixlist.data.remote.provider.DeviceInfo
import java.util.GregorianCalendar
import unnamed.ApiResult
import unnamed.MixlistApi
import unnamed.MixlistConfig

class MixlistService(
    private val apiService: MixlistApi,
    private val configInteractor: MixlistConfig,
    private val deviceInfo: DeviceInfo,
) {

    /**
     * The API result is returned as is, with no safeApiCall wrapping here. Device type is 2 when
     * the mixlist_is_tablet resource is true, else 1. clientTimestamp gets the default time zone's
     * current UTC offset in milliseconds, for example 3600000 at UTC+1. limitAdTracking is always
     * 0.
     */
    suspend fun sendAppInfo(installedApps: String) = apiService.sendAppInfo(
            currentOSVersion = deviceInfo.release,
            operatingSystemID = deviceInfo.os,
            currentDeviceType = if (deviceInfo.context.resources.getBoolean(R.bool.mixlist_is_tablet)) 2 else 1,
            deviceModelName = deviceInfo.model,
            deviceManufacturer = deviceInfo.manufacturer,
            favoriteGameIds = configInteractor.getFavoriteGames().toString(),
            deeplinkPackageName = configInteractor.getDeeplinkPackageName(),
            appName = configInteractor.getAppName(),
            installedApps = installedApps,
            clientTimestamp = GregorianCalendar().timeZone.getOffset(System.currentTimeMillis()),
            limitAdTracking = 0,
            deviceUtcOffset = configInteractor.getDeviceUtcOffset()
        )

    /**
     * Reports that a game of the mixlist was seen (ImpressionReporter); a failure is answered, not
     * thrown, since nothing waits on an impression.
     */
    suspend fun trackImpression(id: String, placement: String, position: Int, totalItems: Int, countryCode: String): ApiResult<Unit> =
        safeApiCall(call = { apiService.trackImpression(id, placement, position, totalItems, countryCode) }, map = { })
}
