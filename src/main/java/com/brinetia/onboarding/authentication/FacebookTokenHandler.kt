/*
 * Wraps the received Facebook token in LoginResult.Success for the callback, with an empty string
 * as the second token value.
 */
package com.brinetia.onboarding.authentication

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.LoginResult
import kotlin.Unit

/**
 * Handle the Facebook token.
 */
internal class FacebookTokenHandler(
    val callback: Function1<LoginResult, Unit>,
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(p1: String): Unit {
        callback.invoke(LoginResult.Success(p1, ""))
        return Unit
    }
}
