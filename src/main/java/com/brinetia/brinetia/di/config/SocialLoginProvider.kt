/*
 * Handles Kakao login for the SocialLoginHandler contract by wrapping KakaoLogin.login into an
 * AuthResult. Success carries the access and refresh tokens as a Pair, or null when no token came
 * back. Any exception is logged as the SPLASH_KAKAO_FAILURE analytics event and turned into a
 * Failure built from ApiErrorCodes.kakaoLoginError.
 */
package com.brinetia.brinetia.di.config

import android.content.Context
import android.os.Bundle
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.brinetia.brinetia.api.signup.KakaoLogin
import unnamed.AnalyticsLogger
import unnamed.ApiErrorCodes
import unnamed.AuthResult
import androidx.annotation.Keep
import kotlin.Pair
import unnamed.LoginMethod
import unnamed.SocialLoginHandler

@Keep
class SocialLoginProvider : SocialLoginHandler {

    /**
     * Lists Google, Facebook and Kakao; PASSWORD, GUEST and UNDEFINED are not reported.
     */
    override fun getSupportedProviders(): List<LoginMethod> {
        return listOf(LoginMethod.GOOGLE, LoginMethod.FACEBOOK, LoginMethod.KAKAO)
    }

    override fun reset() {
    }

    override suspend fun loginWithKakao(context: Context): AuthResult {
        return try {
            val oauthToken: OAuthToken? = KakaoLogin.login(context)

            if (oauthToken != null) {
                AuthResult.Success(Pair(oauthToken.accessToken, oauthToken.refreshToken))
            } else {
                // A null token still yields Success with null data, so callers must check the
                // payload rather than the result type.
                AuthResult.Success(null)
            }
        } catch (e: Exception) {
            val errorBundle = Bundle(0)
            // Kakao ClientError details are flattened to msg and reason; other exceptions use
            // toString.
            if (e is ClientError) {
                errorBundle.putString("ERROR", "msg: ${e.msg} reason: ${e.reason}")
            } else {
                errorBundle.putString("ERROR", e.toString())
            }

            AnalyticsLogger.instance.logEventWithDefaults("SPLASH_KAKAO_FAILURE", errorBundle, context)

            // The resolved triple is ordered key, message, code, while Failure takes the code
            // first, hence the reordering.
            val (errorKey, backendErrorMessage, errorCode) = ApiErrorCodes.kakaoLoginError.resolve(context)
            AuthResult.Failure(
                errorCode,
                errorKey,
                backendErrorMessage
            )
        }
    }

}
