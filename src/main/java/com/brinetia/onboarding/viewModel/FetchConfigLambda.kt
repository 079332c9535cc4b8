/*
 * Suspend callable that begins the auth flow for userType and passes its result, with the same
 * context and method, to the view model's dispatchAuth.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import unnamed.AuthFlows
import unnamed.AuthMethod

internal class FetchConfigLambda (

    private val context: Context,

    private val userType: AuthMethod,
    private val viewModel: OnboardingViewModel4,

) : suspend () -> Unit {

    override suspend fun invoke() {
        AuthFlows
            .begin(context, userType)
            .let { viewModel.dispatchAuth(context, userType, it) }
    }
}
