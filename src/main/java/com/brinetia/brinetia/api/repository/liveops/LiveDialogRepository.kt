/*
 * Fetches the live dialog and posts dialog interactions through LiveDialogsApi's callback
 * handlers. The results are passed to the caller's lambdas along with the Context the caller
 * supplied. A successful fetch is parsed from the "dialog" object of the response data into a
 * DialogResponse with Gson.
 */
package com.brinetia.brinetia.api.repository.liveops

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.liveops.LiveDialogsApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.model.liveops.DialogResponse
import com.brinetia.brinetia.app.App
import javax.inject.Inject
import org.json.JSONObject

class LiveDialogRepository {

    @Inject
    lateinit var api:LiveDialogsApi

    init {
        App.appComponent?.inject(this)
    }

    fun getLiveDialog(
        context: Context,
        onSuccess:((context: Context, response: DialogResponse)->Unit),
        onFailure: ((context: Context, error: String?, message: String?, statusCode: Int?)->Unit)
    ) {
        api.getLiveDialog(object: BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                // The base handler's onFailure runs first, before the caller's callback gets the
                // domain, message and code.
                super.onFailure(errorDomain, errorMessage, errCode)
                onFailure(context, errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)
                onSuccess(context, parseLiveDialogServerResponse(response))
            }
        })
    }

    fun sendUserInteraction(
        context: Context,
        dialogId: String,
        action: String,
        onFailure: ((context: Context, error: String?, message: String?, statusCode: Int?)->Unit)
    ) {
        // Only failures are passed back to the caller; on success the base handler's onSuccess is
        // the only code that runs.
        api.postDialogInteraction(dialogId, action, object: BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                onFailure(context, errorDomain, errorMessage, errCode)
            }
        })
    }

    @VisibleForTesting
    fun parseLiveDialogServerResponse(rawResponse: BrinetiaServerResponse): DialogResponse {
        val data = rawResponse.data
        // A missing "dialog" object is replaced by an empty one. Gson then builds a DialogResponse
        // with default fields, so this method never returns null.
        val dialog = JSONParser.parseJSONObject(data, "dialog") ?: JSONObject()
        val gson = Gson()
        val type = DialogResponse::class.java
        return gson.fromJson(dialog.toString(), type)
    }
}
