/*
 * Bridges the AppsFlyer OneLink callback to a coroutine continuation. A success resumes it with
 * the response, or with an empty string if the response is null; an error always resumes it with
 * an empty string.
 */
package unnamed

import com.appsflyer.CreateOneLinkHttpTask

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OneLinkResponseListener(@JvmField val continuation: Continuation<String>) : CreateOneLinkHttpTask.ResponseListener {
    override fun onResponse(response: String?) {
        continuation.resume(response ?: "")
    }

    override fun onResponseError(s: String) {
        continuation.resume("")
    }

}
