/*
 * Response carrying an optional uid and one optional check entry.
 */
package com.brinetia.healthcheck.data.api.response

data class HealthCheckResponse(
    val uid: String?,
    val checks: CheckResponse?
)
