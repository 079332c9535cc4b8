package com.brinetia.onboarding.authentication

import com.facebook.FacebookException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as FunctionBase
import unnamed.LoginResult
import unnamed.SocialLoginError
import kotlin.Unit as UnitResult

/**
 * Handle the Facebook error.
 */
internal class FacebookErrorHandler(
    val callback: Function1<LoginResult, UnitResult>,
) : FunctionBase<UnitResult>(1), Function1<FacebookException?, UnitResult> {

    override fun invoke(p1: FacebookException?): UnitResult {
        // A null exception counts as Canceled. Any non-null exception maps to the same
        // facebookError, whatever its type.
        if (p1 == null) {
            callback.invoke(LoginResult.Canceled)
        } else {
            val error = SocialLoginError.facebookError
            callback.invoke(LoginResult.Error(error))
        }
        return UnitResult
    }
}
