package com.brinetia.brinetia.api.apis.game

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.util.security.RequestSecurity
import unnamed.ApiClient

/**
 * The game APIs' callback requests: the params get the version and signature, then go out through
 * the shared client, answering into [BrinetiaHttpResponseHandler]. fetch is a PUT, load a GET and
 * send a POST.
 */
object AsyncRequests {
    fun fetchWithCallback(route: String, context: Context, params: RequestParams2, callback: BrinetiaHttpResponseHandler?) {
        ApiClient.client.put(context, ApiClient.buildUrl(route), prepare(params), handler(context, route, callback))
    }

    fun loadWithCallback(route: String, context: Context, params: RequestParams2, callback: BrinetiaHttpResponseHandler?) {
        ApiClient.client.get(context, ApiClient.buildUrl(route), prepare(params), handler(context, route, callback))
    }

    fun sendWithCallback(route: String, context: Context, params: RequestParams2, callback: BrinetiaHttpResponseHandler?) {
        ApiClient.client.post(context, ApiClient.buildUrl(route), prepare(params), handler(context, route, callback))
    }

    private fun prepare(params: RequestParams2): RequestParams2 {
        params.addVersionParams()
        RequestSecurity.signParams(params)
        return params
    }

    private fun handler(context: Context, route: String, callback: BrinetiaHttpResponseHandler?) =
        ApiClient.createHandler(context, callback ?: BrinetiaHttpResponseHandler(), route)
}
