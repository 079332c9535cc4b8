/*
 * Requests a Play Integrity token bound to a caller-supplied nonce and checks whether a token
 * string has the expected shape. Each attest call creates a fresh IntegrityManager from the stored
 * context, suspends until the token request completes, and wraps the outcome in a Result.
 */
package com.brinetia.healthcheck.feature.safetyNetAttestation.nonceProvider

import android.content.Context
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import kotlinx.coroutines.tasks.await

class IntegrityNonceProvider(
    private val context: Context
): NonceProvider {

    override fun isWellFormed(token: String?): Boolean {
        // A well-formed token has exactly five dot-separated segments, so "a.b.c.d.e" passes while
        // "a.b.c" or an empty string fails.
        return !token.isNullOrEmpty() && token.split(".").size == 5
    }

    override suspend fun attest(nonce: String?): Result<String> {
        val integrityManager = IntegrityManagerFactory.create(context)
        val integrityTokenRequest = IntegrityTokenRequest
            .builder()
            .setNonce(nonce)
            .build()
        val task = integrityManager.requestIntegrityToken(integrityTokenRequest)
        task.await()
        return if (task.isSuccessful) {
            val result = task.result ?: return Result.failure(NonceUnavailableException())
            Result.success(result.token())
        }
        else {
            // Failure reports the exception's cause, falling back to NonceUnavailableException
            // when the task has no exception or the exception has no cause.
            val cause = task.exception?.cause ?: NonceUnavailableException()
            Result.failure(cause)
        }
    }
}
