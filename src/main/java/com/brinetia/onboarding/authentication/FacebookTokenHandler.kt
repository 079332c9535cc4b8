package com.brinetia.onboarding.authentication

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as FunctionBase
import unnamed.LoginResult
import kotlin.Unit as UnitResult

/**
 * Handle the Facebook token.
 */
internal class FacebookTokenHandler(
    val callback: Function1<LoginResult, UnitResult>,
) : FunctionBase<UnitResult>(1), Function1<String, UnitResult> {

    override fun invoke(p1: String): UnitResult {
        // The token goes in the first slot. The second slot is always an empty string.
        callback.invoke(LoginResult.Success(p1, ""))
        return UnitResult
    }
}
