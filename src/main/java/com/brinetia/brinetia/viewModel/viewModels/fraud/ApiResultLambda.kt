package com.brinetia.brinetia.viewModel.viewModels.fraud

import org.json.JSONObject
import unnamed.taf

private class ApiResultLambda(private val viewModel: FraudViewModel): (taf<JSONObject>) -> Unit {
    override fun invoke(p1: taf<JSONObject>) {
        // Keeps only the latest result; each call overwrites apiResult.
        viewModel.apiResult = p1
    }
}
