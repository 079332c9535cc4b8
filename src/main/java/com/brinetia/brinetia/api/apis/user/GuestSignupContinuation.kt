/*
 * Holds suspension state for UserAuthApi.signUpUser. On resumption it stores the delivered value
 * in result and calls that method again with itself as the continuation and null as the other
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.brinetia.api.apis.user

import com.brinetia.brinetia.api.model.RequestParams2
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GuestSignupContinuation(
    val owner: UserAuthApi,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var repository: UserAuthApi? = null
    var params: RequestParams2? = null
    var extra: Serializable? = null
    var pending: Any? = null
    var token: String? = null
    var body: RequestParams2? = null
    var meta: Serializable? = null
    var result: Any? = null
    /**
     * Step index of the suspended method; resumption sets the top bit, so step 3 becomes
     * -2147483645.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed Result is kept as its wrapper object, not thrown.
        this.result = result.value
        // Marks the continuation as resumed before re-entering the suspend function
        this.label = this.label or Int.MIN_VALUE
        return owner.signUpUser(null, this)
    }
}
