/*
 * Posts the request parameters to the "login" endpoint as a one-argument suspend lambda. invoke
 * binds a fresh instance to the caller's continuation and starts it with a Unit success. Step 0
 * sends the request with this object as the continuation, and step 1 returns the answer or
 * rethrows its failure once ApiRequests resumes it.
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

internal class LoginCall(
    val repository: UserAuthApi,
    val params: RequestParams2,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Result<JSONObject>>, Any?> {
    /**
     * 0 selects the sending branch; 1 selects the unwrapping branch.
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
        // A failure in the starting result aborts the lambda before the request is sent.
        result.throwOnFailure()
        this.label = 1
        // If this suspends, the answer arrives later through invokeSuspend with label 1.
        val res = ApiRequests.postRequest("login", repository.context, params, this)
        if (res === coroutine_suspended) {
            return coroutine_suspended
        }
        return res
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return LoginCall(repository, params, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Continuation<Result<JSONObject>>): Any? {
        // A new instance per call keeps label at 0, so the send step always runs.
        return (create(p1 as Continuation<*>) as LoginCall).invokeSuspend(Result.success(Unit))
    }
}
