/*
 * Connects the Facebook login SDK to the onboarding login. startFacebookSdk starts a login that
 * asks for the "email" permission and attaches a callback, normally the one built by
 * getFacebookCallback. That callback logs an event for each outcome and passes a successful access
 * token string to successCallback. The caller can then hand that token to loginWithFacebook, which
 * sends it to the configured repository as a FACEBOOK login.
 */
package com.brinetia.onboarding.authentication

import android.content.Context
import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.onboarding.extension.context.logEvent
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.module.singleton.OnboardingModule

/**
 * Class used for handling facebook authentication being processed
 */
internal class FacebookAuthenticatorImpl : FacebookAuthenticator {

    override fun getFacebookCallback(
        context: Context,
        onFailureCallback: (FacebookException?) -> Unit,
        successCallback: (String) -> Unit
    ): FacebookCallback<LoginResult> {
        return object : FacebookCallback<LoginResult> {
            /**
             * A cancel reports null to onFailureCallback, while an error always carries its
             * FacebookException, so callers can tell the two apart.
             */
            override fun onCancel() {
                context.logEvent("FACEBOOK_AUTH_CANCEL")
                onFailureCallback(null)
            }

            override fun onError(error: FacebookException) {
                context.logEvent("FACEBOOK_AUTH_FAIL")
                onFailureCallback(error)
            }

            override fun onSuccess(result: LoginResult) {
                context.logEvent("FACEBOOK_AUTH_SUCCESS")
                successCallback(result.accessToken.token)
            }
        }
    }

    override suspend fun loginWithFacebook(context: Context, token: String): ResultWrapper<*> {
        return OnboardingModule.config.repository.login(context, RegistrationMethod.FACEBOOK, token)
    }

    override fun startFacebookSdk(
        resultOwner: ActivityResultRegistryOwner,
        facebookCallback: FacebookCallback<LoginResult>
    ) {
        // A new CallbackManager is made on each call, and the callback is registered on the same
        // instance that logIn was given.
        val callbackManager = CallbackManager.Factory.create()
        val loginManager = LoginManager.getInstance()
        loginManager
            .logIn(resultOwner, callbackManager, listOf("email"))

        loginManager.registerCallback(callbackManager, facebookCallback)
    }
}
