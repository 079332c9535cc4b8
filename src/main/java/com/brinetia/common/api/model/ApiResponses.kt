/*
 * Extension helpers on ResultWrapper that pass Error results through unchanged. runIo maps a
 * success value, and toUnitResult discards it.
 */
package com.brinetia.common.api.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

typealias ApiResponse<T> = ResultWrapper<T>

suspend fun <T, R> ResultWrapper<T>.runIo(transform: (T) -> R): ResultWrapper<R> = when (this) {
    is ResultWrapper.Success -> withContext(Dispatchers.IO) {
        ResultWrapper.Success(transform(data))
    }

    is ResultWrapper.Error -> this
}

fun ResultWrapper<*>.toUnitResult(): ResultWrapper<Unit> =
    when (this) {
        is ResultWrapper.Success -> ResultWrapper.Success(Unit)
        is ResultWrapper.Error -> this
    }
