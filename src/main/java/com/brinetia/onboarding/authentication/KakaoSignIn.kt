/*
 * Runs the Kakao login provided by AuthEnvironment and converts its Outcome into a LoginResult.
 */
package com.brinetia.onboarding.authentication

import android.content.Context
import android.util.Log
import unnamed.AuthEnvironment
import unnamed.LoginResult
import unnamed.Outcome
import unnamed.SocialLoginError

/**
 * Help the user to sign-in using Kakao method.
 */
class KakaoSignIn {

    /**
     * Run the Kakao login flow and return the result.
     */
    suspend fun signIn(context: Context): LoginResult {
        val result = AuthEnvironment.getInstance().socialLogin.kakaoLogin(context)
        return if (result is Outcome.Success) {
            val token = result.value
            // A success that carries no token pair counts as a cancellation, not an error.
            if (token == null) {
                Log.d(context.javaClass.simpleName, "Kakao result is null")
                LoginResult.Canceled
            } else {
                // The pair's first element becomes the access token and its second the ID token,
                // matching Success's argument order.
                val accessToken = token.first
                val idToken = token.second
                val success = LoginResult.Success(accessToken, idToken)
                success
            }
        } else if (result is Outcome.Failure) {
            val error = SocialLoginError.kakaoLoginError
            LoginResult.Error(error)
        } else {
            // Any Outcome that is neither Success nor Failure is also reported as Canceled.
            LoginResult.Canceled
        }
    }
}
