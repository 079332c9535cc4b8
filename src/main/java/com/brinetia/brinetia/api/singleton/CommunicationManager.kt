/*
 * Sends the app's HTTP requests to the backend through one shared asynchronous client and one
 * shared synchronous client, both given one persistent cookie store when an app context exists.
 * The brinetia* methods add the app version, sign the parameters through Security, and hand a
 * handler from responseHandlerFactory to a private helper. The helper reconfigures the shared
 * client's headers, timeouts, retries and URL encoding before each send, so these settings are
 * shared state that the next call overwrites. The handler logs failures to Analytics and turns
 * server replies into BrinetiaServerResponse callbacks.
 */
package com.brinetia.brinetia.api.singleton

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.JsonHttpResponseHandler
import com.loopj.android.http.PersistentCookieStore
import com.loopj.android.http.SyncHttpClient
import com.brinetia.common.util.error.CommonErrorResponses
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.security.Security
import cz.msebera.android.httpclient.Header
import java.util.Locale
import org.json.JSONObject

/**
 * Single process-wide instance, so every caller shares the two clients below and whatever settings
 * the last request applied.
 */
object CommunicationManager {

    /**
     * The Java system property brinetia.base_url, when set, points the app at another server (for
     * example one on this machine).
     */
    @JvmField
    val BASE_URL: String = System.getProperty("brinetia.base_url") ?: "https://api.backend.example/"

    /**
     * Used by every non-sync method; results arrive later through the handler rather than on
     * return.
     */
    internal val asyncClient = AsyncHttpClient()
    /**
     * Used only by the sync* methods; a SyncHttpClient runs the request on the calling thread.
     */
    internal val syncClient = SyncHttpClient()

    /**
     * Runs on first access to the object; if no app context is available yet, neither client gets
     * the persistent store.
     */
    init {
        AppManager.getAppContext()?.let { context ->
            val cookieStore = PersistentCookieStore(context)

            // Both clients get the same store, so cookies set by a response on one client are sent
            // on requests from the other.
            asyncClient.setCookieStore(cookieStore)
            syncClient.setCookieStore(cookieStore)
        }

    }

    private fun getWithDefaults(context: Context, url:String, params: BrinetiaParams, handler: AsyncHttpResponseHandler) {
        // Defaults are 20000 ms for every timeout and 2 retries, the same values the post and put
        // helpers use.
        getWithRetries(context, url, params, 20000, 2, handler)
    }

    /**
     * The one timeouts value sets the connect, socket and response timeouts and the wait between
     * retries.
     */
    private fun getWithRetries(context: Context, url: String, params: BrinetiaParams, timeouts: Int, retries: Int, handler: AsyncHttpResponseHandler) {
        asyncClient.run {
            addHeader("user-agent", "Android")
            addHeader("accept-language", Locale.getDefault().language)
            setConnectTimeout(timeouts)
            setTimeout(timeouts)
            setResponseTimeout(timeouts)
            setMaxRetriesAndTimeout(retries, timeouts)
            setURLEncodingEnabled(true)
            get(context, buildUrl(url), params, handler)
        }
    }

    internal fun buildUrl(url: String): String {
        // Plain concatenation, so the route must be relative: with BASE_URL ending in "/", route
        // "users/me" gives BASE_URL followed by "users/me", while "/users/me" would give a double
        // slash.
        return "$BASE_URL$url"
    }

    private fun postWithDefaults(context: Context, url:String, params: BrinetiaParams, handler: AsyncHttpResponseHandler) {
        asyncClient.run {
            addHeader("user-agent", "Android")
            addHeader("accept-language", Locale.getDefault().language)
            setConnectTimeout(20000)
            setTimeout(20000)
            setResponseTimeout(20000)
            setMaxRetriesAndTimeout(2, 20000)
            setURLEncodingEnabled(true)
            post(context, buildUrl(url), params, handler)
        }
    }

    private fun putWithDefaults(context: Context, url: String, params: BrinetiaParams, handler: AsyncHttpResponseHandler) {
        asyncClient.run {
            addHeader("user-agent", "Android")
            addHeader("accept-language", Locale.getDefault().language)
            setConnectTimeout(20000)
            setTimeout(20000)
            setResponseTimeout(20000)
            setMaxRetriesAndTimeout(2, 20000)
            setURLEncodingEnabled(true)
            put(context, buildUrl(url), params, handler)
        }
    }

    /**
     * Passing false lets requests already running finish; only the requests tied to this activity
     * as their context are cancelled.
     */
    fun cancelAllActivityRequests(activity: Activity) {
        asyncClient.cancelRequests(activity, false)
        syncClient.cancelRequests(activity, false)
    }


    /**
     * Takes an absolute URL, so BASE_URL is not prepended. The request carries empty params and no
     * app version or signature.
     */
    fun getFull(context: Context, url: String, responseHandler: AsyncHttpResponseHandler) {
        asyncClient.run {
            addHeader("user-agent", "Android")
            addHeader("accept-language", Locale.getDefault().language)
            setConnectTimeout(20000)
            setTimeout(20000)
            setResponseTimeout(20000)
            setMaxRetriesAndTimeout(2, 20000)
            // Turning off encoding here also changes the shared client for later calls, until the
            // next helper sets it back to true.
            setURLEncodingEnabled(false)
            get(context, url, BrinetiaParams(), responseHandler)
        }
    }

    /**
     * Like brinetiaGet, except the caller picks the timeout in milliseconds and the retry count.
     */
    fun brinetiaCustomGet(route: String, context: Context, params: BrinetiaParams, timeout: Int, retries: Int, callback: BrinetiaHttpResponseHandler) {
        // Runs before hashing so that the hashing call already sees the version parameter.
        params.addAppVersion()
        Security.hashRequest(params)

        getWithRetries(context, route, params, timeout, retries, responseHandlerFactory(context, callback, route))
    }

    fun brinetiaGet(route: String, context: Context, params: BrinetiaParams, callback: BrinetiaHttpResponseHandler) {
        params.addAppVersion()
        Security.hashRequest(params)

        getWithDefaults(context, route, params, responseHandlerFactory(context, callback, route))
    }

    fun brinetiaPost(route: String, context: Context, params: BrinetiaParams, callback: BrinetiaHttpResponseHandler) {
        params.addAppVersion()
        Security.hashRequest(params)

        postWithDefaults(context, route, params, responseHandlerFactory(context, callback, route))
    }

    /**
     * Signs with the HTTP method, the route and the caller's token instead of the plain
     * hashRequest used by the other methods.
     */
    fun brinetiaPostSecure(context: Context, route: String, token: String, params: BrinetiaParams, callback: BrinetiaHttpResponseHandler) {
        params.addAppVersion()
        Security.hashRequestWithToken("POST", route, params, token)

        postWithDefaults(context, route, params, responseHandlerFactory(context, callback, route))
    }

    fun brinetiaPut(route: String, context: Context, params: BrinetiaParams, callback: BrinetiaHttpResponseHandler) {
        params.addAppVersion()
        Security.hashRequest(params)

        putWithDefaults(context, route, params, responseHandlerFactory(context, callback, route))
    }

    /**
     * Builds a new handler for each request, keeping the context, callback and route for logging
     * and reporting.
     */
    fun responseHandlerFactory(context: Context, callback: BrinetiaHttpResponseHandler, route: String): JsonHttpResponseHandler {
        return object : JsonHttpResponseHandler() {

            override fun onFailure(statusCode: Int,
                                   headers: Array<Header>?,
                                   throwable: Throwable?,
                                   errorResponse: JSONObject?) {
                // A failure with no JSON body is logged as "N/A" and still reported.
                val error = errorResponse?.toString() ?: "N/A"
                val bundle = Bundle()
                bundle.putString("ERROR", error)
                bundle.putInt("CODE", statusCode)
                // Locale.US makes the uppercase route the same on every device, whatever the
                // user's language.
                bundle.putString("ROUTE", route.uppercase(Locale.US))
                Analytics.logEvent("ROUTE_FAILED", bundle, context)

                // Every transport failure reaches the callback as the same generic network error,
                // whatever the status code or body was.
                callback.onFailure(context, CommonErrorResponses.NETWORK_FAIL_ERROR)
            }

            override fun onProgress(bytesWritten: Long, totalSize: Long) {
                callback.onProgress(bytesWritten, totalSize)
            }

            /**
             * An HTTP success can still hold an error that the server reports inside the JSON
             * body.
             */
            override fun onSuccess(statusCode: Int, headers: Array<Header>, response: JSONObject) {
                val serverResponse = BrinetiaServerResponse(response)

                if(serverResponse.isError()) {
                    // Both failure overloads are called, this one first, so a callback that
                    // overrides both sees the error twice.
                    callback.onFailure(serverResponse)
                    callback.onFailure(serverResponse.errDomain, serverResponse.errMsg, serverResponse.errCode)
                } else {
                    callback.onSuccess(serverResponse)
                }
            }

            /**
             * Handles calls to endpoints that don't return JSON
             */
            override fun onFailure(statusCode: Int,
                                   headers: Array<Header>?,
                                   errorResponse: String?,
                                   throwable: Throwable?) {
                // The text body and status are logged the same way as in the JSON overload.
                val error = errorResponse ?: "N/A"
                val bundle = Bundle()
                bundle.putString("ERROR", error)
                bundle.putInt("CODE", statusCode)
                bundle.putString("ROUTE", route.uppercase(Locale.US))
                Analytics.logEvent("ROUTE_FAILED", bundle, context)

                callback.onFailure(context, CommonErrorResponses.NETWORK_FAIL_ERROR)
            }

        }
    }

    /**
     * Blocks the calling thread until the response is handled, so it should not be called on the
     * main thread.
     */
    fun syncGet(context: Context, url: String, params: BrinetiaParams, responseHandler: AsyncHttpResponseHandler) {
        syncClient.run {
            addHeader("user-agent", "Android")
            addHeader("accept-language", Locale.getDefault().language)
            setConnectTimeout(20000)
            setTimeout(20000)
            setResponseTimeout(20000)
            setMaxRetriesAndTimeout(2, 20000)
            setURLEncodingEnabled(true)
            get(context, buildUrl(url), params, responseHandler)
        }
    }

    /**
     * Same blocking behaviour and defaults as syncGet, but sends a POST.
     */
    fun syncPost(context: Context, url:String, params: BrinetiaParams, responseHandler: AsyncHttpResponseHandler) {
        syncClient.run {
            addHeader("user-agent", "Android")
            addHeader("accept-language", Locale.getDefault().language)
            setConnectTimeout(20000)
            setTimeout(20000)
            setResponseTimeout(20000)
            setMaxRetriesAndTimeout(2, 20000)
            setURLEncodingEnabled(true)
            post(context, buildUrl(url), params, responseHandler)
        }
    }

    /**
     * Same blocking behaviour and defaults as syncGet, but sends a PUT.
     */
    fun syncPut(context: Context, url: String, params: BrinetiaParams, responseHandler: AsyncHttpResponseHandler) {
        syncClient.run {
            addHeader("user-agent", "Android")
            addHeader("accept-language", Locale.getDefault().language)
            setConnectTimeout(20000)
            setTimeout(20000)
            setResponseTimeout(20000)
            setMaxRetriesAndTimeout(2, 20000)
            setURLEncodingEnabled(true)
            put(context, buildUrl(url), params, responseHandler)
        }
    }

}
