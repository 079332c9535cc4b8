/*
 * Adds a UserAuthApi extension that posts caller-built params to signup/kakao and returns the
 * unparsed response.
 */
package com.brinetia.brinetia.api.apis.user

import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests

suspend fun UserAuthApi.kakaoSignupLambda(params: RequestParams2) =
    ApiRequests.postRequest("signup/kakao", context, params)
