/*
 * Turns advertising-ID listener callbacks into a single resume of a waiting coroutine: the ID
 * string when present, otherwise an empty string rather than null.
 */
package unnamed

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdvertisingIdCallback(private val continuation: Continuation<String?>): AdvertisingIdListener() {
    override fun onResult(result: AdvertisingIdClient.Info) {
        val advertisingId = result.id

        // A result without an ID is treated exactly like the unavailable case, so each path
        // resumes the continuation once.
        if (advertisingId == null) {
            onUnavailable()
            return
        }

        continuation.resume(
            advertisingId
        )
    }

    override fun onUnavailable() {
        continuation.resume(
            ""
        )
    }
}
