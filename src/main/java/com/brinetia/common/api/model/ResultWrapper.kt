/*
 * Models an outcome as either a success holding data or an error.
 */
package com.brinetia.common.api.model

sealed class ResultWrapper<out T> {
  data class Success<out T>(val data: T) : ResultWrapper<T>()
  /**
   * Extends ResultWrapper<Nothing>, so with covariant T one Error fits any ResultWrapper<T>; each
   * field may be null.
   */
  data class Error (
    val code: Int? = null,
    val domain: String? = null,
    val message: String? = null,
  ) : ResultWrapper<Nothing>()
}
