/*
 * Times each OkHttp call and reports its URL, its duration in whole milliseconds and its HTTP
 * status to analytics under MIXLIST_NETWORKING. The chain must be a RealInterceptorChain, or the
 * cast throws. Only proceed is timed, and no event is sent when it throws.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import unnamed.Analytics

class NetworkTimingInterceptor(
    private val analytics: Analytics
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val startTime = System.nanoTime()
        val response = realChain.proceed(request)
        val duration = System.nanoTime() - startTime

        analytics.track(
            "MIXLIST_NETWORKING",
            mapOf(
                "NETWORKING_URL" to request.url.toString(),
                "NETWORKING_DURATION_MS" to TimeUnit.NANOSECONDS.toMillis(duration),
                "NETWORKING_HTTP_CODE" to response.code
            )
        )
        return response
    }
}
