/*
 * Maps a Google Sign-In ApiException to LoginResult.Error. The NETWORK_ERROR status becomes
 * googleNetworkError, and every other status becomes googleLoginError.
 */
package com.brinetia.onboarding.authentication

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.LoginResult
import unnamed.SocialLoginError
import kotlin.Unit

/**
 * Handle Google error.
 */
internal class GoogleErrorHandler(
    val helper: GoogleSignInHelper,
) : Lambda<Unit>(1), Function1<ApiException, Unit> {

    override fun invoke(p1: ApiException): Unit {
        val error = when (p1.statusCode) {
            CommonStatusCodes.NETWORK_ERROR -> SocialLoginError.googleNetworkError
            else -> SocialLoginError.googleLoginError
        }
        // Uses the callback held by the helper, so the error reaches the same listener that
        // started the flow.
        helper.callback.invoke(LoginResult.Error(error))
        return Unit
    }

}
