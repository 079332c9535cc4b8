package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The backend's server-driven mixlist (the route SduiMixlistService names too): the device, the
 * installed apps and the picked games go up, the layout, games and their campaigns come back; the
 * games the screen shows are reported as impressions.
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

    /** One game of the mixlist seen on the screen, at that place of its list. */
    @FormUrlEncoded
    @POST("mixlist/impression")
    suspend fun trackImpression(
        @Field("pid") pid: String,
        @Field("placement") placement: String,
        @Field("position") position: Int,
        @Field("total") totalItems: Int,
        @Field("country") countryCode: String,
    )
}
