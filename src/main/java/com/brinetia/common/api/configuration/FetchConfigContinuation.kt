/*
 * Reads a response body as JSON and turns it into a result. A payload with a null or missing "err"
 * becomes Success, holding its "data" object or the whole payload if there is none. Any other
 * payload goes to parseError. Any throwable from reading or parsing is passed to the handler's
 * mapException.
 */
package com.brinetia.common.api.configuration

import android.content.Context
import com.brinetia.common.api.model.ResultWrapper
import okhttp3.ResponseBody
import org.json.JSONObject
import unnamed.JsonUtils

 internal suspend fun <T : Any> parseResponse(
    context: Context,
    handler: ApiErrorHandler<T>,
    response: ResponseBody,
): ResultWrapper<JSONObject> {

        return try {
            val json = ApiErrorHandler.ResponseParser.readResponseJson(response)

            when (json.isNull("err")) {
                //Success
                true -> ResultWrapper.Success(JsonUtils.optJsonObject("data", json) ?: json)
                //Error
                else -> ApiErrorHandler.ResponseParser.parseError(handler, context, json)
            }
        } catch (throwable: Throwable) {
            handler.mapException(context, throwable)
        }
}
