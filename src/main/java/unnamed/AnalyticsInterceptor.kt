/*
 * Times each request's trip through the rest of the chain, then sends its URL, elapsed
 * milliseconds and HTTP status code to analytics as one event before returning the response
 * unchanged.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.Pair

class AnalyticsInterceptor(val analytics: Analytics2) : Interceptor {
  public override fun intercept(chain: Interceptor.Chain): HttpResponse2 {
    // The cast throws ClassCastException for any chain that is not a RealChain.
    val request = (chain as RealChain).request
    val startNs = System.nanoTime()
    val response = chain.proceed(request)
    val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
    analytics.track(
      "MIXLIST_NETWORKING",
      mapOf(
        Pair("NETWORKING_URL", request.url.urlString),
        Pair("NETWORKING_DURATION_MS", tookMs),
        Pair("NETWORKING_HTTP_CODE", response.code),
      )
    )
    return response
  }
}
