package com.brinetia.healthcheck.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * The signed check requests the backend hands this device.
 */
data class HealthCheckTasksResponse(
    @SerializedName("did") val deviceId: String?,
    val tasks: List<Task>?
) {
    data class Task(val request: String?, val signature: String?)
}
