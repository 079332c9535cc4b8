/*
 * Reads an HTTP response body into a JSON object and converts a payload with an "err" field into
 * an error result. readResponseJson joins the body's lines and parses the text. parseError reads
 * code, domain and message from the "err" object, passes domain and message to the handler's
 * reportError, and then returns them as an Error.
 */
package com.brinetia.common.api.configuration

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import org.json.JSONObject
import com.brinetia.common.api.model.ResultWrapper
import okhttp3.ResponseBody
import unnamed.JsonUtils

interface ApiErrorHandler<T> {

    fun onResult(value: T?)

    fun mapException(context: Context, throwable: Throwable): ResultWrapper<Nothing>

    fun reportError(context: Context, domain: String, msg: String)

    object ResponseParser {
        fun parseError(handler: ApiErrorHandler<*>, context: Context, json: JSONObject): ResultWrapper<Nothing> {

            if (!json.isNull("err")) {
                val details = JsonUtils.optJsonObject("err", json)
                val code = JsonUtils.optInt(0, "code", details)
                val domain = JsonUtils.getStringOrEmpty(details, "domain")
                val msg = JsonUtils.getStringOrEmpty(details, "msg")

                handler.reportError(context, domain, msg)

                return ResultWrapper.Error(code, domain, msg)
            }

            // This is reached when "err" is missing or JSON null: the whole payload becomes the
            // message, with code 3 and nothing reported.
            return ResultWrapper.Error(code = 3, message = json.toString())
        }

        fun readResponseJson(response: ResponseBody): JSONObject {
            val text = StringBuilder()
            val reader = BufferedReader(response.charStream())
            try {
                while (true) {
                    // Line breaks are dropped while joining, so the text that gets parsed is all
                    // the lines run together.
                    val line = reader.readLine() ?: break
                    text.append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // The IOException is rethrown after logging, so callers such as parseResponse
                // still receive the failure.
                throw e
            }
            return JsonUtils.parseJsonObject(text.toString())
        }
    }
}
