package com.brinetia.common.api.configuration

import android.content.Context
import unnamed.ApiResult
import unnamed.JsonUtils
import unnamed.ResponseBody

 internal suspend fun <T : Any> parseResponse(
    context: Context,
    handler: ApiErrorHandler<T>,
    response: ResponseBody,
): ApiResult {

        return try {
            val json = ApiErrorHandler.ResponseParser.readResponseJson(response)

            // An absent or null "err" means success. A missing "data" object falls back to the
            // whole response.
            when (json.isNull("err")) {
                //Success
                true -> ApiResult.Success(JsonUtils.optJsonObject("data", json) ?: json)
                //Error
                else -> ApiErrorHandler.ResponseParser.parseError(handler, context, json)
            }
        } catch (throwable: Throwable) {
            // Read and parse failures are mapped by the handler instead of being thrown.
            handler.mapException(context, throwable)
        }
}
