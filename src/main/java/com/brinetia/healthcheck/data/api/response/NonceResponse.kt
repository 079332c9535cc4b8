package com.brinetia.healthcheck.data.api.response

import com.google.gson.annotations.SerializedName as a9e

/**
 * Carries the hash returned for a nonce request.
 */
data class NonceResponse(
    @a9e("hash")  val hash: String
)
