package com.brinetia.common.api.model

/**
 * An [ErrorResponse] with its message read from resources; destructures as (key, message, quantity).
 */
data class ResolvedError(
    val key: String,
    val message: String,
    val quantity: Int,
)
