/*
 * Holds suspension state for UserAuthApi.refreshSession. On resumption it records the delivered
 * value and calls that method again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.brinetia.api.apis.user

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GoogleLoginContinuation(
    val owner: UserAuthApi,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var repository: UserAuthApi? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure is stored as its wrapper object, not thrown.
        this.result = result.value
        // Marks the continuation as resumed before re-entering the suspend function
        this.label = this.label or Int.MIN_VALUE
        return owner.refreshSession(null, null, this)
    }
}
