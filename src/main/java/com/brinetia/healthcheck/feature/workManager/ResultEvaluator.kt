package com.brinetia.healthcheck.feature.workManager

class ResultEvaluator(
    private val verifier: SuspendableController
): Evaluator {

    override suspend fun evaluate(input: CheckInput): Boolean {
        // The verifier runs even when the check's own status is not SUCCESS.
        val outcome = verifier.dispatch(input)
        val verifierSuccess = outcome is Outcome.Success
        val resultSuccess = input.result.status == Status.SUCCESS
        Logger.log("Result $verifierSuccess && $resultSuccess", null)
        // Both must succeed.
        return verifierSuccess && resultSuccess
    }
}
