package com.brinetia.library.network.extension

import com.brinetia.library.network.model.ErrorModel
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import unnamed.ApiResult

/**
 * Runs a Retrofit call and maps its body. Any failure becomes an [ApiResult.Failure] holding an
 * [ErrorModel]; cancellation is rethrown.
 */
suspend fun <R, T> safeApiCall(call: suspend () -> R, map: suspend (R) -> T): ApiResult<T> =
    try {
        ApiResult.Success(map(call()))
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        ApiResult.Failure(t.toErrorModel())
    }

/**
 * Like [safeApiCall] for calls that return the raw [Response]: a non-2xx status becomes a failure
 * built from its error body.
 */
suspend fun <R, T> safeResponseCall(call: suspend () -> Response<R>, map: suspend (R?) -> T): ApiResult<T> =
    try {
        val response = call()
        if (response.isSuccessful) {
            ApiResult.Success(map(response.body()))
        } else {
            ApiResult.Failure(errorModel(response.code(), response.errorBody()?.string()))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        ApiResult.Failure(t.toErrorModel())
    }

/**
 * IO failures get code 1601, anything else that is not an HTTP error 1300; an HTTP error keeps
 * the "err" object of the backend's envelope when its body has one.
 */
fun Throwable.toErrorModel(): ErrorModel = when (this) {
    is ErrorModel -> this
    is HttpException -> errorModel(code(), response()?.errorBody()?.string())
    is IOException -> ErrorModel(null, 1601, "IO", null, "IOException: $localizedMessage")
    else -> ErrorModel(null, 1300, "Android Internal", null, "Unknown exception: $localizedMessage")
}

private fun errorModel(httpCode: Int, body: String?): ErrorModel {
    val err = body?.let { runCatching { JSONObject(it).optJSONObject("err") }.getOrNull() }
    return if (err != null) {
        ErrorModel(err.optString("msg"), err.optInt("code", httpCode), err.optString("domain"), null, body)
    } else {
        ErrorModel(null, httpCode, "Http", null, body)
    }
}
