/*
 * Adds a cancel flag and Brinetia-specific success and failure hooks to the loopj JSON handler; an
 * ErrorResponse is resolved with a context into the three-value failure hook.
 */
package com.brinetia.brinetia.api.model

import android.content.Context

import com.loopj.android.http.JsonHttpResponseHandler
import com.brinetia.common.api.model.ErrorResponse

open class BrinetiaHttpResponseHandler : JsonHttpResponseHandler() {

    /**
     * cancel() only sets this flag; any effect depends on subclasses reading it.
     */
    protected var cancelled: Boolean = false

    fun cancel() {
        cancelled = true
    }

    open fun onSuccess(response: BrinetiaServerResponse) {}
    open fun onFailure(response: BrinetiaServerResponse) {}
    open fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {}

    fun onFailure(context: Context, response: ErrorResponse) {
        val data = response.resolve(context)
        onFailure(data.key, data.message, data.quantity)
    }
}
