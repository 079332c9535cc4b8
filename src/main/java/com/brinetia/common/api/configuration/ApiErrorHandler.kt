package com.brinetia.common.api.configuration

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.JsonUtils
import unnamed.ResponseBody

interface ApiErrorHandler<T> {

    fun onResult(value: T?)

    fun mapException(context: Context, throwable: Throwable): ApiResult

    fun reportError(context: Context, domain: String, msg: String)

    internal object ResponseParser {
        fun parseError(handler: ApiErrorHandler<*>, context: Context, json: JSONObject): ApiResult {

            // Only a non-null "err" object is reported to the handler. Any other response becomes
            // a generic error that carries the raw JSON.
            if (!json.isNull("err")) {
                val details = JsonUtils.optJsonObject("err", json)
                val code = JsonUtils.optInt(0, "code", details)
                val domain = JsonUtils.getStringOrEmpty(details, "domain")
                val msg = JsonUtils.getStringOrEmpty(details, "msg")

                handler.reportError(context, domain, msg)

                return ApiResult.Error(code, domain, msg)
            }

            return ApiResult.Error(json.toString(), 3)
        }

        fun readResponseJson(response: ResponseBody): JSONObject {
            val text = StringBuilder()
            val reader = BufferedReader(response.charStream())
            try {
                while (true) {
                    // readLine strips line breaks, so the lines are joined with no separator.
                    val line = reader.readLine() ?: break
                    text.append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return JsonUtils.parseJsonObject(text.toString())
        }
    }
}
