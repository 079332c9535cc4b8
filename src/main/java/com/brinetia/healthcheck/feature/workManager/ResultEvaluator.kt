package com.brinetia.healthcheck.feature.workManager

import unnamed.ApiResult as Outcome
import unnamed.AttestationDataSource as SuspendableController
import unnamed.AttestationExecution as CheckInput
import unnamed.ExecutionStatus as Status
import unnamed.Logger

class ResultEvaluator(
    private val verifier: SuspendableController
): Evaluator {

    override suspend fun evaluate(input: CheckInput): Boolean {
        // The verifier runs even when the check's own status is not SUCCESS.
        val outcome = verifier.submitExecution(input)
        val verifierSuccess = outcome is Outcome.Success
        val resultSuccess = input.result.status == Status.SUCCESS
        Logger.log("Result $verifierSuccess && $resultSuccess", null)
        // Both must succeed.
        return verifierSuccess && resultSuccess
    }
}
