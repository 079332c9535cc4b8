package com.brinetia.onboarding.authentication

import android.content.Context
import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.brinetia.common.api.model.ResultWrapper

/**
 * Interface for Facebook Authentication
 */
internal interface FacebookAuthenticator {
    /**
     * Returns a callback to the constructed facebook authentication for callbacks in
     * activity results.
     *
     * @param context used for logging events
     * @param onFailureCallback handles failure when logging in, might include an exception or null for failures
     * @param successCallback returns the token once auth is a success
     */
    fun getFacebookCallback(
        context: Context,
        onFailureCallback: (FacebookException?) -> Unit,
        successCallback: (String) -> Unit
    ): FacebookCallback<LoginResult>

    /**
     * Logs in the user with their facebook auth token
     *
     * @param token facebook auth token
     */
    suspend fun loginWithFacebook(context: Context, token: String): ResultWrapper<*>

    /**
     * Handles start of facebook auth sdk
     *
     * @param resultOwner used for ActivityResult callback owner
     * @param facebookCallback argument to provide facebook sdk with callback on success
     */
    fun startFacebookSdk(
        resultOwner: ActivityResultRegistryOwner,
        facebookCallback: FacebookCallback<LoginResult>
    )
}
