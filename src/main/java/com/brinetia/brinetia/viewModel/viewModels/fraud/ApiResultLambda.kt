package com.brinetia.brinetia.viewModel.viewModels.fraud

import org.json.JSONObject
import com.brinetia.common.api.model.ResultWrapper as taf

internal class ApiResultLambda(private val viewModel: FraudViewModel): (taf<*>) -> Unit {
    override fun invoke(p1: taf<*>) {
        // Keeps only the latest result; each call overwrites verificationResult.
        viewModel.verificationResult = p1
    }
}
