package unnamed

import com.brinetia.library.network.model.ErrorModel

/**
 * Outcome of a Retrofit call made through safeApiCall: the mapped value, or the [ErrorModel] the
 * failure was turned into.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()
    data class Failure(val error: ErrorModel) : ApiResult<Nothing>()
}
