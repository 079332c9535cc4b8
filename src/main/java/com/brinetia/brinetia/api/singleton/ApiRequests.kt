/*
 * Turns the loopj-style HTTP client into suspend functions that return a ResultWrapper of JSON.
 * Each of the GET, POST and PUT calls moves to the IO dispatcher and suspends its coroutine. It
 * then adds version parameters and a signature to the given params, and wraps a
 * ContinuationResponseHandler in a handler from ApiClient. The shared ApiClient.syncClient gets
 * its headers and timeouts set again on every call before the request goes out. When the response
 * arrives, ContinuationResponseHandler resumes the coroutine with either a Success holding the
 * response data or an Error.
 */
package com.brinetia.brinetia.api.singleton

import android.content.Context
import android.os.Looper
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.util.security.RequestSecurity
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import kotlinx.coroutines.Dispatchers
import unnamed.ApiClient
import androidx.annotation.Keep

@Keep
object ApiRequests {
    /**
     * Runs a GET and returns its outcome; the version and signing steps work on the caller's own
     * requestParams object.
     */
    suspend fun getRequest(
        urlEndPoint: String,
        context: Context,
        requestParams: RequestParams2,
    ): ResultWrapper<JSONObject> =
        withContext(Dispatchers.IO) {
            // The coroutine stays suspended until one of the handler's callbacks calls resume on
            // this continuation.
            suspendCoroutine {
                // loopj's handlers need a Looper on the thread that makes them; the sync client answers
                // on this thread, so the Looper is never run.
                if (Looper.myLooper() == null) Looper.prepare()
                val responseHandler = ContinuationResponseHandler(it)
                // Version params go in first, so they are already part of requestParams when
                // signParams runs.
                requestParams.addVersionParams()
                RequestSecurity.signParams(requestParams)
                val handler = ApiClient.createHandler(context, responseHandler, urlEndPoint)
                val client = ApiClient.syncClient
                // Headers are set again on the shared client on every call; accept-language is the
                // bare language code, e.g. "en" for an en_US default locale.
                client.addHeader("user-agent", "Android")
                client.addHeader("accept-language", Locale.getDefault().language)
                // These timeouts are in milliseconds, so 20000 is 20 seconds; the retry setting
                // below allows up to 2 retries.
                client.setConnectTimeout(20000)
                client.setTimeout(20000)
                client.setResponseTimeout(20000)
                client.setMaxRetriesAndTimeout(2, 20000)
                client.setURLEncodingEnabled(true)
                client.get(context, ApiClient.buildUrl(urlEndPoint), requestParams, handler)
            }
        }

    /**
     * Same as getRequest with a fresh empty RequestParams2, which still gets version params and a
     * signature.
     */
    suspend fun getRequestDefault(
        urlEndPoint: String,
        context: Context
    ): ResultWrapper<JSONObject> = getRequest(urlEndPoint, context, RequestParams2())

    /**
     * Same pipeline as getRequest except for client.post; any header or timeout change must be
     * made in all three request methods to keep them consistent.
     */
    suspend fun postRequest(
        urlEndPoint: String,
        context: Context,
        requestParams: RequestParams2,
    ): ResultWrapper<JSONObject> =
        withContext(Dispatchers.IO) {
            suspendCoroutine {
                if (Looper.myLooper() == null) Looper.prepare()
                val responseHandler = ContinuationResponseHandler(it)
                requestParams.addVersionParams()
                RequestSecurity.signParams(requestParams)
                val handler = ApiClient.createHandler(context, responseHandler, urlEndPoint)
                val client = ApiClient.syncClient
                client.addHeader("user-agent", "Android")
                client.addHeader("accept-language", Locale.getDefault().language)
                client.setConnectTimeout(20000)
                client.setTimeout(20000)
                client.setResponseTimeout(20000)
                client.setMaxRetriesAndTimeout(2, 20000)
                client.setURLEncodingEnabled(true)
                client.post(context, ApiClient.buildUrl(urlEndPoint), requestParams, handler)
            }
        }

    /**
     * Same as postRequest, but sends with client.put.
     */
    suspend fun putRequest(
        urlEndPoint: String,
        context: Context,
        requestParams: RequestParams2,
    ): ResultWrapper<JSONObject> =
        withContext(Dispatchers.IO) {
            suspendCoroutine {
                if (Looper.myLooper() == null) Looper.prepare()
                val responseHandler = ContinuationResponseHandler(it)
                requestParams.addVersionParams()
                RequestSecurity.signParams(requestParams)
                val handler = ApiClient.createHandler(context, responseHandler, urlEndPoint)
                val client = ApiClient.syncClient
                client.addHeader("user-agent", "Android")
                client.addHeader("accept-language", Locale.getDefault().language)
                client.setConnectTimeout(20000)
                client.setTimeout(20000)
                client.setResponseTimeout(20000)
                client.setMaxRetriesAndTimeout(2, 20000)
                client.setURLEncodingEnabled(true)
                client.put(context, ApiClient.buildUrl(urlEndPoint), requestParams, handler)
            }
        }

    // Resumes the waiting coroutine with the request's result
    @Keep
    class ContinuationResponseHandler(
        val continuation: Continuation<ResultWrapper<JSONObject>>
    ) : BrinetiaHttpResponseHandler() {
        override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
            // The callback gives domain, message, code; ResultWrapper.Error takes them in the
            // order code, domain, message.
            continuation.resume(ResultWrapper.Error(errorCode, errorDomain, errorMessage))
        }

        override fun onSuccess(response: BrinetiaServerResponse) {
            // Only response.data is passed on; the rest of the BrinetiaServerResponse is dropped.
            continuation.resume(ResultWrapper.Success(response.data))
        }
    }

    @Keep
    class EmptyResponseHandler protected constructor(context: Context) : BrinetiaCallback(context, false) {
        override fun onSuccess(payload: BrinetiaModel) {
            throw NullPointerException()
        }

        override fun onSuccess(items: ArrayList<*>) {
            throw NullPointerException()
        }
    }
}
