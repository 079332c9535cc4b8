package com.brinetia.brinetia.viewModel.viewModels.fraud

import org.json.JSONObject
import com.brinetia.common.api.model.ResultWrapper

internal class ApiResultLambda(private val viewModel: FraudViewModel): (ResultWrapper<*>) -> Unit {
    override fun invoke(result: ResultWrapper<*>) {
        // Keeps only the latest result; each call overwrites verificationResult.
        viewModel.verificationResult = result
    }
}
