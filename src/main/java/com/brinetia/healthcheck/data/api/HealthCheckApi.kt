package com.brinetia.healthcheck.data.api

import com.brinetia.healthcheck.data.api.response.HealthCheckPatchResponse
import com.brinetia.healthcheck.data.api.response.HealthCheckSettingsResponse
import com.brinetia.healthcheck.data.api.response.HealthCheckTasksResponse
import com.brinetia.healthcheck.data.api.response.NonceResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * The backend's health check routes.
 */
interface HealthCheckApi {
    @GET("healthcheck/nonce")
    suspend fun fetchNonce(): NonceResponse

    @GET("healthcheck/settings")
    suspend fun fetchSettings(): HealthCheckSettingsResponse

    @GET("healthcheck")
    suspend fun fetchTasks(): HealthCheckTasksResponse

    /** [execution] is a HealthCheckPatchRequest as JSON. */
    @FormUrlEncoded
    @PATCH("healthcheck")
    suspend fun submitExecution(@Field("execution") execution: String): HealthCheckPatchResponse
}
