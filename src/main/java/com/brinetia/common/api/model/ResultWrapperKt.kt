@file:JvmName("ResultWrapperKt")

package com.brinetia.common.api.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Parse data
 *
 * Parse the data from a Result Wrapper
 *
 * @param parser a lambda which takes a JSON object and returns a data object
 * @return a Result Wrapper containing the parsed data, or the same error
 */
suspend fun <T> ResultWrapper<JSONObject>.parseResponse(parser : (JSONObject) -> T): ResultWrapper<T> {
  return when(this) {
    is ResultWrapper.Success -> withContext(Dispatchers.Default) {
      ResultWrapper.Success(parser(data))
    }
    is ResultWrapper.Error -> this
  }
}

/**
 * Void data
 *
 * @return a Result Wrapper containing Unit, or the same error
 */
fun ResultWrapper<JSONObject>.voidResponse(): ResultWrapper<Unit> {
  return when(this) {
    is ResultWrapper.Success -> ResultWrapper.Success(Unit)
    is ResultWrapper.Error -> this
  }
}
