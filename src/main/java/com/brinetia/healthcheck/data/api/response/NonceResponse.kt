/*
 * Response holding a nonce string, read by Gson from key hash.
 */
package com.brinetia.healthcheck.data.api.response

import com.google.gson.annotations.SerializedName

data class NonceResponse(
    @SerializedName("hash")  val hash: String
)
