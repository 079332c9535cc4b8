package com.brinetia.onboarding.authentication

import android.content.Context
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.module.singleton.OnboardingModule
import kotlin.Pair

/**
 * Class used for handling kakao authentication being processed
 */
internal class KakaoAuthenticatorImpl : KakaoAuthenticator {

    /**
     * The pair holds the access token and a nullable refresh token; a null pair is a closed login.
     */
    override suspend fun launchKakaoSdk(context: Context): ResultWrapper<Pair<String, String?>?> {
        return OnboardingModule.config.registration.launchKakaoLogin(context)
    }

    override suspend fun loginWithKakao(
        context: Context,
        accessToken: String,
        refreshToken: String
    ): ResultWrapper<*> {
        // The access and refresh tokens go to the repository in that order, after the Kakao method
        // tag.
        return OnboardingModule.config.repository.login(context,
            RegistrationMethod.KAKAO, accessToken, refreshToken)
    }
}
