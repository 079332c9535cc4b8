/*
 * Posts the request parameters to the "login/facebook" endpoint as a one-argument suspend lambda.
 * invoke makes a fresh copy bound to the caller's continuation and starts it with a Unit success.
 * Step 0 sends the request with this object as its continuation, and step 1 runs when ApiRequests
 * resumes it with the answer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.brinetia.api.apis.user

import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import org.json.JSONObject

internal class FacebookLoginCall(
    val repository: UserAuthApi,
    val params: RequestParams2,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Result<JSONObject>>, Any?> {
    /**
     * Step counter: 0 before the request is sent, 1 once it has been sent and the answer is
     * awaited or has arrived.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val deferred =
                result
            deferred.throwOnFailure()
            return deferred.getOrNull()
        }
        result.throwOnFailure()
        this.label = 1
        // If postRequest suspends, COROUTINE_SUSPENDED is passed up, and the answer later comes
        // back through invokeSuspend with label already 1.
        val res = ApiRequests.postRequest("login/facebook", repository.context, params, this)
        if (res === coroutine_suspended) {
            return coroutine_suspended
        }
        return res
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return FacebookLoginCall(repository, params, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Continuation<Result<JSONObject>>): Any? {
        // A new instance per call keeps label at 0, so a reused lambda never skips the send step.
        return (create(p1 as Continuation<*>) as FacebookLoginCall).invokeSuspend(Result.success(Unit))
    }
}
