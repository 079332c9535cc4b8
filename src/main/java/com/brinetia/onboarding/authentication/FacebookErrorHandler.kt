/*
 * Turns a Facebook login error callback into a LoginResult for the supplied callback. A null
 * exception is reported as Canceled, and any non-null exception becomes the generic facebookError.
 */
package com.brinetia.onboarding.authentication

import com.facebook.FacebookException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.LoginResult
import unnamed.SocialLoginError
import kotlin.Unit

/**
 * Handle the Facebook error.
 */
internal class FacebookErrorHandler(
    val callback: Function1<LoginResult, Unit>,
) : Lambda<Unit>(1), Function1<FacebookException?, Unit> {

    override fun invoke(p1: FacebookException?): Unit {
        if (p1 == null) {
            callback.invoke(LoginResult.Canceled)
        } else {
            val error = SocialLoginError.facebookError
            callback.invoke(LoginResult.Error(error))
        }
        return Unit
    }
}
