package com.brinetia.brinetia.api.singleton

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.SyncHttpClient
import com.brinetia.common.util.error.CommonErrorResponses
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import cz.msebera.android.httpclient.Header
import java.net.HttpURLConnection
import java.net.URL

/**
 * Singleton object used to perform a check for internet connection
 */
internal object InternetConnectivityChecker {

    /**
     * What the probes reach: the server that the system property brinetia.base_url names (a server
     * on this machine, for tests and the start command), else an outside page and address.
     */
    private val probeUrl: String
        get() = System.getProperty("brinetia.base_url") ?: "https://www.google.com"
    private val pingHost: String
        get() = System.getProperty("brinetia.base_url")?.let { URL(it).host } ?: "8.8.8.8"

    @Suppress("NestedBlockDepth")
    fun runConnectivityProbes(context: Context, callback: BrinetiaCallback) {
        // One bundle collects the outcome of every probe, so the final success or failure event
        // reports why earlier probes fell through.
        val bundle = Bundle()
        var urlc: HttpURLConnection? = null
        try {
            val url = URL(probeUrl)
            urlc = url.openConnection() as HttpURLConnection
            urlc.setRequestProperty("User-Agent", "Android")
            urlc.setRequestProperty("Connection", "close")
            // Each probe gets a 500 ms budget so that the three probes in sequence stay short on a
            // dead connection.
            urlc.connectTimeout = 500
            urlc.readTimeout = 500
            urlc.connect()
            val status = urlc.responseCode
            // Any status other than 200, redirects included, falls through to the ping probe.
            if (status == 200) {
                Analytics.logEvent("INTERNET_CHECK_2_SUCCESS", context)
                callback.onSuccess()
                return
            }
        } catch (e: Exception) {
            // Lots of things we need to catch
            bundle.putString("HTTP_EXCEPTION", e.message)
        } finally {
            urlc?.disconnect()
        }

        val runtime = Runtime.getRuntime()
        try {
            // Exit value 0 means ping got a reply; a missing binary or refused exec lands in the
            // catch and falls through.
            val pingProcess = runtime.exec("/system/bin/ping -c 1 $pingHost")
            // waitFor blocks until ping ends, so this must run off the main thread, as
            // checkInternetConnection does.
            val exitValue = pingProcess.waitFor()
            bundle.putInt("PROCESS_EXIT_VALUE", exitValue)
            if (exitValue == 0) {
                Analytics.logEvent("INTERNET_CHECK_3_SUCCESS", bundle, context)
                callback.onSuccess()
                return
            }
        } catch (e: Exception) {
            bundle.putString("PROCESS_EXCEPTION", e.message)
        }

        // SyncHttpClient delivers its callbacks on the calling thread, so the last probe also
        // finishes on the background thread.
        val pingOne = SyncHttpClient()
        pingOne.addHeader("user-agent", "Android")
        pingOne.addHeader("Connection", "close")
        pingOne.connectTimeout = 500
        pingOne.setTimeout(500)
        pingOne.responseTimeout = 500
        pingOne.get(probeUrl, BrinetiaParams(), object: AsyncHttpResponseHandler() {
            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                // The status code is stored even when it is 0, as for a connection that never
                // received a response.
                bundle.putInt("CLIENT_EXCEPTION", statusCode)
                Analytics.logEvent("INTERNET_CHECK_FAILURE", bundle, context)
                // This is the only failure path; callback.onFailure runs only after all three
                // probes have failed.
                callback.onFailure(CommonErrorResponses.NETWORK_NOT_CONNECTED_ERROR)
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                Analytics.logEvent("INTERNET_CHECK_4_SUCCESS", bundle, context)
                callback.onSuccess()
            }

        })

    }

    /**
     * Attempts to find the active network info for the provided context
     *
     * @param context Device context
     *
     * @return If found, will return information about the active network
     *         connection, otherwise null
     */
    private fun findNetworkInfo(context: Context): NetworkInfo? {
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetworkInfo
    }

    fun checkInternetConnection(context: Context, callback: BrinetiaCallback) {
        // The system network state is trusted first, so no probe runs when it already reports a
        // connection.
        if (isConnectedToInternet(context)) {
            Analytics.logEvent("INTERNET_CHECK_1_SUCCESS", context)
            callback.onSuccess()
            return
        }
        // Probes use blocking I/O and a process wait, so they run on a new thread; the callback is
        // then invoked on that thread, not the caller's.
        Thread {
            runConnectivityProbes(context, callback)
        }.start()

    }

    /**
     * Checks if the user has an active internet connection
     *
     * @param context Device context
     *
     * @return If a device has wifi or cellular data connection, true, otherwise false
     */
    fun isConnectedToInternet(context: Context): Boolean {
        val info = findNetworkInfo(context)
        return (info != null) && info.isConnected
    }

    /**
     * Checks if the user has an active wifi connection
     *
     * @param context Device context
     *
     * @return If a device has an active wifi connection,
     *         true, otherwise false
     */
    @Suppress("MagicNumber")
    fun isConnectedToWifi(context: Context): Boolean {
        val info = findNetworkInfo(context)
        // The network must be both of type WIFI and connected; a Wi-Fi network still connecting
        // returns false.
        return (info != null) && (info.type == ConnectivityManager.TYPE_WIFI) && info.isConnected
    }
}
