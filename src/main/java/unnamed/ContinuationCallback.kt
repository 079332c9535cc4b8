/*
 * Connects a call callback to a suspended coroutine. A successful response resumes it with the
 * body, an unsuccessful one with HttpFailureException, and a call failure with the thrown error.
 */
package unnamed

import retrofit2.Response

class ContinuationCallback(continuation: kotlinx.coroutines.CancellableContinuation<Any?>) : ResponseCallback<Any> {
    val continuation: PendingContinuation<Any?> = continuation

    override fun onResponse(call: ApiCall<Any>, response: Response<Any>) {
        if (response.isSuccessful)
            continuation.resumeWith(Result.success(response.body()))
        else continuation.resumeWith(Result.failure(HttpFailureException(response)))
    }

    override fun onFailure(call: ApiCall<Any>, t: Throwable) = continuation.resumeWith(Result.failure(t))
}
