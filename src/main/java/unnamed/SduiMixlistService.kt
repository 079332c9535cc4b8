package unnamed

import com.brinetia.common.api.model.ApiResponse
import retrofit2.http.Field as gv5
import retrofit2.http.FormUrlEncoded as ApiCall
import retrofit2.http.POST as gtc

interface SduiMixlistService {
    /**
     * Suspends until the response arrives. Each argument is paired with the key named in its
     * annotation.
     */
    @ApiCall
    @gtc("mixlist/sdui")
    suspend fun fetchSduiMixlist(
        @gv5("os_version") osVersion: String,
        @gv5("pla") platform: String,
        @gv5("device_type") deviceType: Int,
        @gv5("device_gen") deviceGen: String,
        @gv5("device_man") deviceMan: String,
        @gv5("fav_games") favGames: String,
        @gv5("bid") bundleId: String,
        @gv5("did") deviceId: String,
        @gv5("ins") installs: String,
        @gv5("tz") timezone: Int,
        @gv5("bkgd") background: Int,
    ): ApiResponse<SduiMixlist>
}
