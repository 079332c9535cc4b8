package com.brinetia.common.api.model

import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DispatcherHolder

/**
 * Only successes run the transform, on the IO dispatcher. Errors pass through unchanged.
 */
suspend fun ApiResult.runIo(transform: (Any?) -> Any?): ApiResult = when (this) {
    is ApiResult.Success -> withContext(DispatcherHolder.ioDispatcher) {
        ApiResult.Success(transform(value))
    }

    is ApiResult.Error -> this
}

fun ApiResult.toUnitResult(): ApiResult =
    when (this) {
        is ApiResult.Success -> ApiResult.Success(Unit)
        is ApiResult.Error -> this
    }
