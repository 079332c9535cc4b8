/*
 * Builds OkHttp clients and Retrofit services whose requests pass through a signing interceptor.
 * For GET the query string is split into key/value pairs, and for any other method the form-style
 * body is. The configured addUniversalParams then fills a second map, and
 * SecurityUtils.hashRequest receives both maps and hashSecret. Whatever the second map then holds
 * is appended to the query or body before default headers are added. Both client builders share
 * one lazily created cookie handler unless a caller passes an override, and they use one timeout
 * for every phase.
 */
package com.brinetia.common.api.util

import com.brinetia.common.di.lazy.InvalidatableLazy
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.util.security.SecurityUtils
import java.io.BufferedReader
import java.io.IOException
import java.net.CookieHandler
import java.net.CookieManager
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Delegation makes hashSecret and addUniversalParams resolve to the supplied configuration.
 */
class ApiUtils(
    private val configuration: ApiUtilsConfiguration,
) : ApiUtilsConfiguration by configuration {

    companion object {
        @Suppress("UNUSED")
        const val VERSION_FIELD = ""

        const val HOST_APP_FIELD = "hostApp"

        const val DEV_KEY_FIELD = "key"

        /**
         * Every client built here shares this handler unless given an override; a CookieManager is
         * created on first read.
         */
        val cookieHandlerDelegate: InvalidatableLazy<CookieHandler> = InvalidatableLazy { CookieManager() }

        /**
         * Twenty seconds in milliseconds, applied alike to the call, connect, read and write
         * timeouts.
         */
        val SOCKET_TIMEOUT = 20.secondsInMillis()

        /**
         * Joins the lines with no separator, so line breaks are dropped; an IOException stops
         * reading and returns what was gathered so far.
         */
        fun getStringFromRetrofitResponse(response: ResponseBody): String {
            val sb = StringBuilder()
            val br = BufferedReader(response.charStream())
            try {
                var line: String? = null
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return sb.toString()
        }

        /**
         * This client lacks the logging and signing interceptors; cookieOverride replaces the
         * shared handler for this client only.
         */
        fun createRawClient(cookieOverride: CookieHandler? = null): OkHttpClient {
            val cookieHandler by cookieHandlerDelegate
            return with(OkHttpClient.Builder()) {
                cookieJar(JavaNetCookieJar(cookieOverride ?: cookieHandler))
                callTimeout(SOCKET_TIMEOUT, TimeUnit.MILLISECONDS)
                connectTimeout(SOCKET_TIMEOUT, TimeUnit.MILLISECONDS)
                readTimeout(SOCKET_TIMEOUT, TimeUnit.MILLISECONDS)
                writeTimeout(SOCKET_TIMEOUT, TimeUnit.MILLISECONDS)
                retryOnConnectionFailure(true)
                cache(null)
                build()
            }
        }
    }

    val logger = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    // Adds the universal params and the request hash to every outgoing request
    val requestInterceptor = Interceptor { chain ->
        with(chain.request()) {
            val originalParams: MutableMap<String, String>
            val paramsToAdd: HashMap<String, String>
            // Only GET carries its parameters in the URL; every other method is treated as having
            // a form body.
            val modifiedRequest = if (method == "GET") {
                originalParams = parseQueryParams(this)
                paramsToAdd = HashMap()
                addUniversalParams(originalParams, paramsToAdd)
                // Called after the universal params are added, so the hash sees both the original
                // and the added entries.
                SecurityUtils.hashRequest(originalParams, paramsToAdd, hashSecret)
                addQueryParams(this, paramsToAdd).also(this@ApiUtils::addDefaultHeaders).build()
            } else {
                originalParams = parseBodyParams(this)
                paramsToAdd = HashMap()
                addUniversalParams(originalParams, paramsToAdd)
                SecurityUtils.hashRequest(originalParams, paramsToAdd, hashSecret)
                buildRequestBody(this, paramsToAdd, method).also(this@ApiUtils::addDefaultHeaders).build()
            }
            chain.proceed(modifiedRequest)
        }
    }

    /**
     * Rebuilds the request from the existing body text plus "&key=value" for each param, keeping
     * the original content type; any method other than PUT or DELETE is sent as POST. Example:
     * body "a=1" with {"t":"9"} becomes "a=1&t=9".
     */
    private fun buildRequestBody(
        request: Request,
        params: Map<String, String>,
        method: String,
    ): Request.Builder {
        val existingRequestBody = request.body
        var bodyAsString = readBodyAsString(existingRequestBody)
        params.forEach { (key, value) -> bodyAsString += "&$key=$value" }
        return with(request.newBuilder()) {
            when (method) {
                "PUT" ->
                    put(
                        body = bodyAsString.toRequestBody(existingRequestBody?.contentType())
                    )
                "DELETE" ->
                    delete(
                        body = bodyAsString.toRequestBody(existingRequestBody?.contentType())
                    )
                else ->
                    post(
                        body = bodyAsString.toRequestBody(existingRequestBody?.contentType())
                    )
            }
        }
    }

    /**
     * Appends each param to the existing URL query through OkHttp's addQueryParameter, which
     * percent-encodes it.
     */
    private fun addQueryParams(
        request: Request,
        params: Map<String, String>
    ): Request.Builder = with(request.url.newBuilder()) {
        params.forEach { (key, value) -> addQueryParameter(key, value) }
        request.newBuilder().url(url = build())
    }

    /**
     * Inline and reified so that T's class is available to Retrofit.create. The logger is added
     * before the signing interceptor, so it records each request before the params are appended.
     */
    inline fun <reified T : Any> createClient(
        baseUrl: String,
        cookieOverride: CookieHandler? = null,
    ): T {
        val cookieHandler by cookieHandlerDelegate
        val client = with(OkHttpClient.Builder()) {
            addInterceptor(logger)
            addInterceptor(requestInterceptor)
            cookieJar(JavaNetCookieJar(cookieOverride ?: cookieHandler))
            callTimeout(SOCKET_TIMEOUT, TimeUnit.MILLISECONDS)
            connectTimeout(SOCKET_TIMEOUT, TimeUnit.MILLISECONDS)
            readTimeout(SOCKET_TIMEOUT, TimeUnit.MILLISECONDS)
            writeTimeout(SOCKET_TIMEOUT, TimeUnit.MILLISECONDS)
            cache(null)
            build()
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(T::class.java)
    }

    /**
     * addHeader appends rather than replaces, so a request that already has these headers ends up
     * with two values.
     */
    private fun addDefaultHeaders(builder: Request.Builder) {
        builder.addHeader("user-agent", "Android")
        builder.addHeader("accept-language", Locale.getDefault().language)
    }

    /**
     * Writes the body into an okio Buffer and decodes it as UTF-8; a null body yields an empty
     * string.
     */
    private fun readBodyAsString(body: RequestBody?): String = body?.run {
        Buffer().also { writeTo(it) }.readUtf8()
    } ?: ""

    /**
     * Splits on '&' and then on '=', skipping any piece without exactly one '='; values stay as
     * encoded. Example: "a=1&b&c=x=y" gives {a=1}.
     */
    private fun parseQueryParams(request: Request): MutableMap<String, String> {
        val map: MutableMap<String, String> = HashMap()
        for (param in (request.url.query ?: "").split('&')) {
            val pair = param.split('=')
            if (pair.size == 2) map[pair[0]] = pair[1]
        }
        return map
    }

    /**
     * Applies the same parsing to the body text, so a JSON body containing no '=' yields an empty
     * map.
     */
    private fun parseBodyParams(request: Request): MutableMap<String, String> {
        val bodyAsString: String = readBodyAsString(request.body)
        val map: MutableMap<String, String> = HashMap()
        for (param in bodyAsString.split('&')) {
            val pair = param.split('=')
            if (pair.size == 2) map[pair[0]] = pair[1]
        }
        return map
    }

}
