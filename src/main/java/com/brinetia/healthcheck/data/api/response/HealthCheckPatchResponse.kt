/*
 * Response whose single integer is read by Gson from key result.
 */
package com.brinetia.healthcheck.data.api.response

import com.google.gson.annotations.SerializedName

data class HealthCheckPatchResponse(
    @SerializedName("result") val result: Int
)
