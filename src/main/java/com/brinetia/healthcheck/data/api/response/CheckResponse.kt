/*
 * Response entry naming one check, with a status that may be absent.
 */
package com.brinetia.healthcheck.data.api.response

data class CheckResponse(
    val name: String,
    val status: Int?
)
