/*
 * Accepts request parameters as a function and throws NullPointerException on every call.
 */
package com.brinetia.brinetia.api.apis.user

import com.brinetia.brinetia.api.model.RequestParams2

internal class GoogleLoginHandler : Function1<RequestParams2, Unit> {
    override fun invoke(didParams: RequestParams2) {
        throw NullPointerException()
    }
}
