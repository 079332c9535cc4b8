package com.brinetia.healthcheck.feature.workManager

import unnamed.AttestationExecution

/**
 * Decides whether a finished check passed.
 */
interface Evaluator {
    suspend fun evaluate(input: AttestationExecution): Boolean
}
