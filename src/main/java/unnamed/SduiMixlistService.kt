/*
 * A Retrofit service that posts device, install and favourite-game data as a form-encoded body to
 * mixlist/sdui and returns an SduiMixlist wrapped in ApiResponse. Each parameter becomes one form
 * field named by its @Field key. Because the function is suspend, it has to be called from a
 * coroutine.
 */
package unnamed

import com.brinetia.common.api.model.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SduiMixlistService {
    @FormUrlEncoded
    @POST("mixlist/sdui")
    suspend fun fetchSduiMixlist(
        @Field("os_version") osVersion: String,
        @Field("pla") platform: String,
        @Field("device_type") deviceType: Int,
        @Field("device_gen") deviceGen: String,
        @Field("device_man") deviceMan: String,
        @Field("fav_games") favGames: String,
        @Field("bid") bundleId: String,
        @Field("did") deviceId: String,
        @Field("ins") installs: String,
        @Field("tz") timezone: Int,
        @Field("bkgd") background: Int,
    ): ApiResponse<SduiMixlist>
}
