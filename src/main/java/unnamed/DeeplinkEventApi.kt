package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Reports the live-ops event a deeplink carries to the backend.
 */
interface DeeplinkEventApi {
    @FormUrlEncoded
    @POST("deeplink/event")
    suspend fun sendEvent(@Field("event_id") eventId: String): Response<ResponseBody>
}
