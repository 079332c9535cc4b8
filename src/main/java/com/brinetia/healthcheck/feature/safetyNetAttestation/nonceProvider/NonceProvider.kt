package com.brinetia.healthcheck.feature.safetyNetAttestation.nonceProvider

/**
 * Turns a backend nonce into a device attestation token.
 */
interface NonceProvider {
    fun isWellFormed(token: String?): Boolean

    suspend fun attest(nonce: String?): Result<String>
}
