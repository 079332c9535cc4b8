/*
 * Runs one Play Integrity attestation: requestAttestation fetches a challenge from the repository,
 * verifyChallenge turns its nonce into a token through the NonceProvider and checks it, and
 * buildFailure builds each failure result. Each result is stamped with the caller's start time and
 * the clock's time when the result is built, and errors are recorded as AttestationError ordinals.
 */
package com.brinetia.healthcheck.feature.safetyNetAttestation

import com.brinetia.healthcheck.feature.safetyNetAttestation.nonceProvider.NonceProvider
import com.brinetia.healthcheck.feature.workManager.Clock
import unnamed.AttestationCheck
import unnamed.AttestationDataSource
import unnamed.AttestationError
import unnamed.AttestationExecution
import unnamed.Challenge
import unnamed.CheckType
import unnamed.ExecutionResult
import unnamed.ExecutionStatus
import unnamed.ExecutionTime
import unnamed.Logger
import unnamed.ApiResult

class AttestationExecutor(
    private val repository: AttestationDataSource,
    private val verifier: NonceProvider,
    private val clock: Clock
) : AttestationCheck {

    private val checkType = CheckType.PLAY_INTEGRITY

    /**
     * Any Exception thrown along the way, from the repository or the nonce provider, is logged and
     * turned into a TASK_FAILED execution, so callers get a result instead of an exception.
     */
    override suspend fun execute(startTime: Long): AttestationExecution {
        return try {
            requestAttestation(startTime)
        } catch (e: Exception) {
            Logger.logException(
                "TASK_FAILED",
                e
            )
            buildFailure(
                AttestationError.TASK_FAILED.ordinal,
                startTime
            )
        }
    }

    /**
     * End time is read from the clock when the failure is built, so a failure after a long network
     * wait includes that wait.
     */
    fun buildFailure(error: Int, startTime: Long) = AttestationExecution(
        checkType = checkType,
        result = ExecutionResult(
            timing = ExecutionTime(startTime, clock.currentTime),
            status = ExecutionStatus.FAILURE,
            error = error
        )
    )

    suspend fun verifyChallenge(
        executionStartTime: Long,
        challenge: Challenge?
    ): AttestationExecution {
        if (challenge == null)
            return buildFailure(
                AttestationError.TASK_FAILED.ordinal,
                executionStartTime
            )

        val nonce = challenge.nonce
            ?: return buildFailure(
                AttestationError.TASK_FAILED.ordinal,
                executionStartTime
            )

        // A failed attest, a null value or an empty string all give TASK_FAILED, so the format
        // check below only sees a non-empty token.
        val token: String = verifier.attest(nonce).getOrNull()
            ?.takeIf { it.isNullOrEmpty().not() }
            ?: return buildFailure(
                AttestationError.TASK_FAILED.ordinal,
                executionStartTime
            )

        // A token that passes isWellFormed is returned with SUCCESS; otherwise the result is
        // FAILURE with INVALID_TOKEN and no token.
        return if (verifier.isWellFormed(token)) AttestationExecution(
            checkType = checkType,
            result = ExecutionResult(
                timing = ExecutionTime(executionStartTime, clock.currentTime),
                status = ExecutionStatus.SUCCESS,
                token = token
            )
        ) else AttestationExecution(
            checkType = checkType,
            result = ExecutionResult(
                timing = ExecutionTime(executionStartTime, clock.currentTime),
                status = ExecutionStatus.FAILURE,
                error = AttestationError.INVALID_TOKEN.ordinal
            )
        )
    }

    suspend fun requestAttestation(executionStartTime: Long): AttestationExecution {
        // A Failure response logs its message, or an empty string when it is null, and maps to
        // SERVER_ERROR; any other ApiResult variant besides Success maps to NETWORK_ERROR.
        return when (val challenge = repository.fetchChallenge()) {
            is ApiResult.Success -> {
                verifyChallenge(executionStartTime, challenge.value)
            }
            is ApiResult.Failure -> {
                Logger.logMessage(challenge.error.message ?: "", null)
                buildFailure(
                    AttestationError.SERVER_ERROR.ordinal,
                    executionStartTime
                )
            }
            else -> {
                buildFailure(
                    AttestationError.NETWORK_ERROR.ordinal,
                    executionStartTime
                )
            }
        }
    }

}
