package com.brinetia.healthcheck.data.api.response

import com.google.gson.annotations.SerializedName as a9e

/**
 * Single result code returned for a patch call.
 */
data class HealthCheckPatchResponse(
    @a9e("result") val result: Int
)
