package com.brinetia.common.api.configuration

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.api.util.ApiUtils
import com.brinetia.common.di.analytics.AnalyticsContainer
import com.brinetia.common.util.error.CommonErrorResponses
import com.brinetia.common.util.json.JSONParser
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * Shared networking behaviour. Implementers supply baseUrl and createClient. Callers get results
 * as ResultWrapper through getClient, safeApiCall, parse and parseError.
 */
interface CommunicationManagerConfiguration<T> {

    companion object

    /** Lazily holds the instance of the client you define by implementing [createClient]. */
    var client: T?

    /** The base url of the communication manager. */
    val baseUrl: String

    /** Instantiate your Client instance here. Do not call this method directly, use [getClient]. */
    suspend fun createClient(context: Context): T?

    /** Resets the client to null, meaning [getClient] will always return an instance of [createClient] afterwards. */
    fun invalidateClient() {
        client = null
    }

    /**
     * Lazily returns [createClient]. Calling [getClient] again will return the previous instance of the client.
     * Do not call [createClient] directly: always use this method when needing an instance of the Client.
     */
    suspend fun getClient(context: Context): T? {
        // A null from createClient is not cached, so each later call tries to create the client
        // again.
        return if (client != null) client else {
            createClient(context)
                .apply { client = this }
        }
    }

    /** @return the current timezone offset **in milliseconds**. */
    fun getTimezoneOffset(): Int {
        val gc = GregorianCalendar()
        val tz: TimeZone = gc.timeZone
        // Includes daylight saving at the current instant. For a zone at UTC-5 with no DST this
        // returns -18000000.
        return tz.getOffset(System.currentTimeMillis())
    }

    /** @return the user agent used by the device. */
    fun getUserAgent(context: Context?): String {
        var userAgent = ""
        try {
            // Any exception from WebSettings leaves the empty string in place and is not rethrown.
            userAgent = WebSettings.getDefaultUserAgent(context)
        } catch (_: Exception) {}
        return userAgent ?: ""
    }

    /**
     * Call this method to safely run an API call and parse the response into a JSONObject.
     *
     * @param apiCall the method you want to run, such as `getClient(context).routeName()`. It is `suspend` and returns
     * a `ResponseBody`.
     * @return a `ResultWrapper` holding the response's "data" object, or the whole response if it has none.
     * Catching errors is managed for you.
     */
    @Deprecated("Use models rather than ResponseBody, and use parse() & parseError() to convert back to ResultWrapper.")
    suspend fun safeApiCall(context: Context, apiCall: suspend () -> ResponseBody) : ResultWrapper<JSONObject> {
        val rawResponse: ResponseBody
        try {
            // Failures of the call and failures of parsing are caught separately, and both go
            // through parseError.
            rawResponse = apiCall()
        } catch (t: Throwable) {
            return t.parseError(context)
        }

        try {
            val jsonResponse = parseResponseBody(rawResponse)
            return when {
                // An "err" key takes precedence over "data", so a response holding both is treated
                // as an error.
                JSONParser.exists(jsonResponse, "err") -> parseErrorResponse(context, jsonResponse)
                else -> {
                    val data = JSONParser.parseJSONObject(jsonResponse, "data") ?: jsonResponse
                    ResultWrapper.Success(data)
                }
            }
        } catch (t: Throwable) {
            return t.parseError(context)
        }
    }

    /**
     * Processes a success event by wrapping the result. If you do any processing or post-call hash
     * generation, it is recommended to do so in your client-class's definition of this method.
     *
     * This is not responsible for any JSON parsing.
     */
    fun <R> R.parse(context: Context): ResultWrapper<R> {
        return ResultWrapper.Success(this)
    }

    /**
     * Method running after any ApiCall that processes a failure event. If you do any error handling, it is recommended
     * to do so in your client-class's definition of this method.
     *
     * Unless you know what you are doing, do not use this method directly. Use [safeApiCall].
     */
    fun Throwable.parseError(context: Context): ResultWrapper<Nothing> {
        return when (this) {
            is IOException -> {
                // Every IOException, including socket timeouts, maps to the shared network-failure
                // error.
                val (domain, message, code) = CommonErrorResponses.NETWORK_FAIL_ERROR.resolve(context)
                ResultWrapper.Error(
                    code = code,
                    domain = domain,
                    message = message
                )
            }
            is HttpException -> {
                // An HTTP error with a body is parsed for its "err" object. Without a body, only
                // the status code and message are kept.
                val body = this.response()?.errorBody()
                when {
                    body != null -> parseErrorResponse(context, parseResponseBody(body))
                    else -> ResultWrapper.Error(code = this.code(), message = this.message())
                }
            }
            else -> {
                // Only throwables that are neither IO nor HTTP failures are logged. Nothing is
                // logged when no analytics instance exists.
                AnalyticsContainer.instance?.logEvent(
                    eventName = "ROUTE_FAILED",
                    params = Bundle().apply {
                        this.putString("ERROR", this@parseError.message ?: "")
                    },
                    context = context
                )
                ResultWrapper.Error(
                    code = null,
                    domain = null,
                    message = this.message
                )
            }
        }
    }

    /** Default handler for any API error. Does nothing unless overridden. */
    fun customErrorHandler(context: Context, code: Int, domain: String, message: String) {
        return
    }

    /**
     * @return true if the active [NetworkCapabilities] object has a wifi, cellular or ethernet transport.
     */
    fun isConnectedToInternet(context: Context): Boolean {
        return getActiveCapabilities(context)?.let { it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

    /**
     * @return true if the active [NetworkCapabilities] object has [NetworkCapabilities.TRANSPORT_WIFI].
     */
    fun isConnectedToWifi(context: Context): Boolean {
        return getActiveCapabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }

    /**
     * ConnectivityManager.activeNetwork needs API 23. Earlier versions take the capabilities of
     * the first network that reports any, which need not be the default network.
     */
    private fun getActiveCapabilities(context: Context) : NetworkCapabilities? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let {
            var networkCapabilities: NetworkCapabilities? = null
            val activeNetworks = it.allNetworks
            var i = 0
            // Stops at the first non-null result. An empty network list yields null, so both
            // connectivity checks return false.
            while (i < activeNetworks.size && networkCapabilities == null) {
                networkCapabilities = it.getNetworkCapabilities(activeNetworks[i])
                i++
            }
            networkCapabilities
        }
    } else {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let {
            it.activeNetwork?.let { an -> it.getNetworkCapabilities(an) ?: null }
        }
    }

    private fun parseErrorResponse(context: Context, jsonResponse: JSONObject?) : ResultWrapper<Nothing> {
        // A null body or a body without "err" gives an error with no code or domain, carrying the
        // raw JSON text as the message.
        return if (jsonResponse != null && JSONParser.exists(jsonResponse, "err")) {
            jsonResponse.let {
                val errorObject = JSONParser.parseJSONObject(it, "err")
                val code = JSONParser.parseJSONInteger(errorObject, "code")
                val domain = JSONParser.parseJSONString(errorObject, "domain")
                val message = JSONParser.parseJSONString(errorObject, "msg")

                // Runs before the Error is returned, so overrides see every parsed "err" payload,
                // including ones found in a 2xx response.
                customErrorHandler(context, code, domain, message)

                ResultWrapper.Error(
                    code = code,
                    domain = domain,
                    message = message
                )
            }
        } else {
            ResultWrapper.Error(
                code = null,
                domain = null,
                message = jsonResponse?.toString()
            )
        }
    }

    private fun parseResponseBody(rawResponse: ResponseBody) : JSONObject {
        val stringResponse = ApiUtils.getStringFromRetrofitResponse(rawResponse)
        return JSONParser.parseJSONObjectFromString(stringResponse)
    }

}
