package com.brinetia.onboarding.authentication

import android.content.Context
import com.brinetia.common.api.model.ResultWrapper
import kotlin.Pair

/**
 * Interface for Kakao Authentication
 */
internal interface KakaoAuthenticator {
    /**
     * Logs in user with given account [accessToken] and [refreshToken].
     *
     * @param context context used for the login request
     * @param accessToken account access token
     * @param refreshToken account refresh token
     */
    suspend fun loginWithKakao(
        context: Context,
        accessToken: String,
        refreshToken: String
    ): ResultWrapper<*>

    /**
     * Launches kakao sdk using given instance of [context]
     */
    suspend fun launchKakaoSdk(context: Context): ResultWrapper<Pair<String, String?>?>
}
