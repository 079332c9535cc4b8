/*
 * Starts a Facebook login for the held activity that asks for the email permission. The caller is
 * told InProgress first. An SDK callback built from the error and token handlers is then
 * registered under the login request code, so the final result reaches the same callback.
 */
package com.brinetia.onboarding.authentication

import androidx.activity.ComponentActivity
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import unnamed.FacebookLoginCallback
import kotlin.jvm.functions.Function1
import unnamed.LoginCallbackAdapter
import unnamed.LoginResult
import kotlin.Unit

/**
 * Facilitate the login flow for Facebook auth method.
 */
class FacebookLoginLauncher(
    val activity: ComponentActivity,
) {

    /**
     * Trigger the flow.
     *
     * @param callback used to trigger the relevant callback depending on the flow result.
     */
    fun login(callback: Function1<LoginResult, Unit>) {
        val onError = FacebookErrorHandler(callback)
        val onToken = FacebookTokenHandler(callback)
        // Sent before the SDK call, so the caller sees InProgress ahead of any result delivered by
        // the handlers.
        callback.invoke(LoginResult.InProgress)
        val loginCallback = FacebookLoginCallback(this, onError, onToken)
        // A new callback manager is created on every call, so each login attempt gets its own
        // registration.
        val callbackManager = CallbackManager.Factory.create()
        val loginManager = LoginManager.getInstance()
        loginManager.logIn(activity, callbackManager, listOf("email"))
        val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        (callbackManager as CallbackManagerImpl).registerCallback(requestCode, LoginCallbackAdapter(loginManager, loginCallback))
    }
}
