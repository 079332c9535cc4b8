/*
 * Suspending contract for onboarding account work: fetching a uid, checking the region, login,
 * signup, guest conversion, and the captcha and username checks. Every member is a suspend
 * function, so it must be called from a coroutine.
 */
package com.brinetia.onboarding.module.config.io

import android.content.Context

import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.onboarding.api.model.SignupUserData
import com.brinetia.onboarding.module.config.registration.RegistrationMethod

interface RepositoryProvider {

    suspend fun getUid(context: Context): String

    suspend fun validateRegion(context: Context): Boolean

    suspend fun convertGuest(method: RegistrationMethod, token: String, userData: SignupUserData)

    /**
     * refreshToken, username and password default to empty strings, so a caller using a token-only
     * method can leave them out.
     */
    suspend fun login(
        context: Context,
        method: RegistrationMethod,
        token: String,
        refreshToken: String = "",
        username: String = "",
        password: String = ""
    ) : ResultWrapper<*>

    suspend fun signup(
        context: Context,
        method: RegistrationMethod,
        userData: SignupUserData
    ) : ResultWrapper<*>

    suspend fun isCaptchaRequired(
        username: String,
        password: String,
    ) : Boolean

    suspend fun isUsernameAvailable(username: String) : Boolean
}
