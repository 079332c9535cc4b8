package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The backend's server-driven mixlist (the route SduiMixlistService names too): the device, the
 * installed apps and the picked games go up, the layout, games and their campaigns come back.
 */
interface MixlistApi {
    @FormUrlEncoded
    @POST("mixlist/sdui")
    suspend fun sendAppInfo(
        @Field("os_version") currentOSVersion: String,
        @Field("pla") operatingSystemID: String,
        @Field("device_type") currentDeviceType: Int,
        @Field("device_gen") deviceModelName: String,
        @Field("device_man") deviceManufacturer: String,
        @Field("fav_games") favoriteGameIds: String,
        @Field("bid") deeplinkPackageName: String,
        @Field("app") appName: String,
        @Field("ins") installedApps: String,
        @Field("tz") clientTimestamp: Int,
        @Field("ano") limitAdTracking: Int,
        @Field("utc_offset") deviceUtcOffset: Int,
    ): MixlistDataResponse
}
