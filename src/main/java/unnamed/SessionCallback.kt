/*
 * Handles an HTTP reply by parsing its body as JSON and passing the sessionToken string to the
 * listener when one is there; both network failures and JSON errors are only printed.
 */
package unnamed

import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class SessionCallback(private val listener: FaceScanEnrollment.Callbacks.ResultListener) :
    HttpCallback {

    override fun onResponse(call: HttpCall, response: HttpResponse2) {
        // The body is read into a string once and then closed; a missing body is parsed as an
        // empty string.
        val responseString = response.body?.string()
        response.body?.close()
        try {
            val jsonResponse = JSONObject(responseString ?: "")
            // When there is no sessionToken the listener is never called, so a caller waiting on
            // it gets no result.
            if (jsonResponse.has("sessionToken")) {
                listener.onResult(jsonResponse.getString("sessionToken"))
                return
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: HttpCall, e: IOException) {
        e.printStackTrace()
    }
}
