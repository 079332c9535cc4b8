/*
 * Suspend callable that signs the user up with the request's email and password, then hands the
 * outcome to the view model's dispatchAuth.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import unnamed.AuthFlows
import unnamed.AuthMethod
import unnamed.AuthRequest
import unnamed.SignupFlow

internal class FetchUserLambda (

    private val context: Context,

    private val request : AuthRequest.Credentials,
    private val userType: AuthMethod,
    private val viewModel: OnboardingViewModel4,

) : suspend () -> Unit {

    override suspend fun invoke() {
        SignupFlow
            .signUp(
                context,
                request.email,
                request.password,
                userType
            )
            .let {
                // Pairs the request email with the signUp result, so dispatchAuth receives a
                // Completed request rather than the raw credentials.
                val completed =
                    AuthRequest
                        .Completed(
                            request.email,
                            it
                        )

                viewModel.dispatchAuth(context, userType, completed)
            }
    }
}
