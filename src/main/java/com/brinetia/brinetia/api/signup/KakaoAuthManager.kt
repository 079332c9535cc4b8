/*
 * Drives Kakao sign-in through the Kakao SDK and hands the resulting token to the app's backend
 * login. A full login first runs a logout step. It then tries a KakaoTalk login when UserApiClient
 * reports one is available, and calls loginViaKakaoTalk otherwise or after a failure that is not a
 * cancel. It always ends by requesting the account_email and profile_nickname scopes, and the
 * token from that last step decides the outcome. loginWithKakao returns or throws that outcome,
 * while loginAndSignUp sends the token to OnboardingApi, turns the reply into a LoginResult
 * through UserManager and passes it to the caller's callback.
 */
package com.brinetia.brinetia.api.signup

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient
import com.brinetia.brinetia.api.apis.user.OnboardingApi
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.model.singleton.user.UserManager
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.Pair
import unnamed.TriFunction

object KakaoAuthManager {

    /**
     * Runs KakaoAccountLambda on Dispatchers.Default and returns its token and error pair
     * unchanged.
     */
    @JvmStatic
    suspend fun loginViaKakaoTalk(context: Context): Pair<OAuthToken?, Throwable?> {
        return withContext(Dispatchers.Default) {
            KakaoAccountLambda(context).invoke()
        }
    }

    suspend fun loginWithKakao(context: Context): OAuthToken? {
        withContext(Dispatchers.Default) {
            KakaoLogoutLambda().invoke()
        }
        val isKakaotalkInstalled = UserApiClient.instance.isKakaoTalkLoginAvailable(context)
        if (isKakaotalkInstalled) {
            val result = withContext(Dispatchers.Default) {
                KakaoLoginLambda(context).invoke()
            }
            val loginError = result.error
            if (loginError != null || result.token == null) {
                // A user cancel ends the login quietly with null, skipping both the fallback and
                // the scope request.
                if (loginError is ClientError && loginError.reason == ClientErrorCause.Cancelled) {
                    return null
                } else {
                    loginViaKakaoTalk(context)
                }
            }
        } else {
            loginViaKakaoTalk(context)
        }
        // This step runs whether or not the earlier step succeeded, so its token alone decides the
        // result.
        val result = withContext(Dispatchers.Default) {
            KakaoLoginWithScopesLambda(context, arrayListOf("account_email", "profile_nickname")).invoke()
        }

        val error = result.error
        if (error == null && result.token != null)
            return result.token
        else if (error != null)
            throw error

        // Reached only when the scoped login gives neither a token nor an error.
        return null
    }

    suspend fun loginAndSignUp(context: Context, block: TriFunction<Context, LoginResult, String, Unit>): Throwable? {
        withContext(Dispatchers.Default) {
            KakaoLogoutLambda().invoke()
        }

        val isKakaotalkInstalled = UserApiClient.instance.isKakaoTalkLoginAvailable(context)
        if (isKakaotalkInstalled) {
            val result = withContext(Dispatchers.Default) {
                KakaoLoginLambda(context).invoke()
            }
            val loginError = result.error
            if (loginError != null || result.token == null) {
                if (loginError is ClientError && loginError.reason == ClientErrorCause.Cancelled) {
                    return null
                } else {
                    loginViaKakaoTalk(context)
                }
            }
        } else {
            loginViaKakaoTalk(context)
        }

        val finalResult = withContext(Dispatchers.Default) {
            KakaoLoginWithScopesLambda(context, arrayListOf("account_email", "profile_nickname")).invoke()
        }

        val token = finalResult.token
        val error = finalResult.error
        return if (error == null && token != null) {
            // A null response is replaced by ResultWrapper.Error(), so processLoginResult always
            // receives a wrapper.
            val res = OnboardingApi(context).loginWithKakao(token.accessToken, token.refreshToken) ?: ResultWrapper.Error()
            val loginData = UserManager.processLoginResult(context, res, "kakao")
            block.invoke(context, loginData, token.accessToken)
            null
        } else {
            // A missing token without an error still yields a non-null Throwable, so callers treat
            // it as a failure.
            error ?: Throwable()
        }
    }

    /**
     * Performs only the backend half of loginAndSignUp, for callers that already hold Kakao
     * tokens, with no SDK calls.
     */
    suspend fun signUpWithKakaoToken(context: Context, accessToken: String, refreshToken: String): LoginResult {
        val result = OnboardingApi(context).loginWithKakao(accessToken, refreshToken) ?: ResultWrapper.Error()
        return UserManager.processLoginResult(context, result, "kakao")
    }

}
