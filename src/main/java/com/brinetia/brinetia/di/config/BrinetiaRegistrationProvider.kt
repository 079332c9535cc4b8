/*
 * Gives the onboarding module this app's registration settings and its Kakao sign-in step.
 * launchKakaoLogin runs the Kakao SDK and turns the returned token into an access and refresh
 * token pair. On any exception it logs an analytics event with the error details and returns a
 * resolved Kakao login error.
 */
package com.brinetia.brinetia.di.config

import android.content.Context
import androidx.core.os.bundleOf
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.api.signup.KakaoApi
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.module.config.registration.RegistrationProvider

class BrinetiaRegistrationProvider : RegistrationProvider {

  override val googleApiKey: String
    get() = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"

  override val validMethods: List<RegistrationMethod>
    get() = listOf(RegistrationMethod.GOOGLE, RegistrationMethod.FACEBOOK, RegistrationMethod.KAKAO)

  override suspend fun launchKakaoLogin(context: Context): ResultWrapper<Pair<String, String>?> {
    return try {
      // If the SDK yields no token, the result is Success(null), not an error.
      val result = KakaoApi.launchKakaoSDK(context)?.let { token: OAuthToken ->
        token.accessToken to token.refreshToken
      }

      ResultWrapper.Success(result)
    } catch (e: Exception) {
      val info = bundleOf()
      // A ClientError logs its msg and reason; any other exception logs its toString text.
      if (e is ClientError) {
        info.putString("ERROR", "msg: ${e.msg} reason: ${e.reason}")
      } else {
        info.putString("ERROR", "$e")
      }
      Analytics.logEvent("SPLASH_KAKAO_FAILURE", info, context)
      // The resolved error goes into Error's arguments as code, domain and message.
      ErrorResponses.KAKAO_LOGIN_ERROR.resolve(context).run {
        ResultWrapper.Error(quantity, key, message)
      }
    }
  }
}
