/*
 * Request payload pairing an integrity name with its health check result.
 */
package com.brinetia.healthcheck.data.api.request

data class HealthCheckPatchRequest(
    val integrityName: String,

    val result: HealthCheckResultRequest
)
