package com.brinetia.common.api.model

/**
 * The call forms the app's API classes use for [runIo] and [toUnitResult]: parse maps a success's
 * body, unwrap drops it; errors pass through unchanged.
 */
object ApiResponses {
    suspend fun <T, R> parse(result: ResultWrapper<T>, transform: (T) -> R): ResultWrapper<R> = result.runIo(transform)

    fun unwrap(result: ResultWrapper<*>): ResultWrapper<Unit> = result.toUnitResult()
}
