package com.brinetia.brinetia.api.apis.user

import com.brinetia.brinetia.api.model.RequestParams2

/*
Did-params callback whose body always fails with a NullPointerException.
*/
class UnimplementedDidParamsHandler : (RequestParams2) -> Unit {
    /**
     * Any call throws, so this must never be passed where the callback is invoked.
     */
    override fun invoke(didParams: RequestParams2) {
        throw NullPointerException()
    }
}
