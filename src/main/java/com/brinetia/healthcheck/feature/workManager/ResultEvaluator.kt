package com.brinetia.healthcheck.feature.workManager

import unnamed.ApiResult
import unnamed.AttestationDataSource
import unnamed.AttestationExecution
import unnamed.ExecutionStatus
import unnamed.Logger

class ResultEvaluator(
    private val verifier: AttestationDataSource
): Evaluator {

    override suspend fun evaluate(input: AttestationExecution): Boolean {
        // The execution is submitted even when its own status is not SUCCESS. The verdict needs
        // both the submission to succeed and that status.
        val outcome = verifier.submitExecution(input)
        val verifierSuccess = outcome is ApiResult.Success
        val resultSuccess = input.result.status == ExecutionStatus.SUCCESS
        Logger.log("Result $verifierSuccess && $resultSuccess", null)
        return verifierSuccess && resultSuccess
    }
}
