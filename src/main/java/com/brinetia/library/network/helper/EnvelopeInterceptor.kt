package com.brinetia.library.network.helper

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * The backend answers each route in its envelope, {"res": 200, "data": {...}} or
 * {"res": code, "err": {"code", "msg", "domain"}}, with HTTP 200. A reply's "data" object becomes
 * the body the Retrofit models read; an "err" reply becomes an HTTP error with the body kept, from
 * which safeApiCall reads the server's error.
 */
class EnvelopeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        val text = body.string()
        val json = runCatching { JSONObject(text) }.getOrNull()
        val err = json?.optJSONObject("err")
        val builder = response.newBuilder()
        if (err != null) {
            builder.code(err.optInt("code").takeIf { it in 400..599 } ?: 400).message(err.optString("msg"))
        }
        val unwrapped = if (err == null) json?.optJSONObject("data")?.toString() else null
        return builder.body((unwrapped ?: text).toResponseBody(body.contentType())).build()
    }
}
