package com.brinetia.onboarding.module.config.registration

import android.content.Context
import com.brinetia.common.api.model.ResultWrapper

/**
 * Interface for functions related to the creation and resuming of accounts.
 */
interface RegistrationProvider {

    /**
     * The key used to identify the developer's Google API usage. Required to log in and sign up
     * through google.
     */
    val googleApiKey: String

    /**
     * A list of the ways the user is allowed to sign up on the app.
     */
    val validMethods: List<RegistrationMethod>

    /**
     * A method to launch the kakao account UI from wherever the package provider needs to.
     *
     * @param context The Context that we will be using to launch the UI.
     * @return A [ResultWrapper] class containing a success or an error, the success containing the Kakao ID
     * and the Kakao token, or null when the user closed the Kakao login.
     */
    suspend fun launchKakaoLogin(context: Context): ResultWrapper<Pair<String, String?>?>
}
