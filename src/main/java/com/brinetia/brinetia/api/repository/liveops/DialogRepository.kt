/*
 * Requests the "dialog" endpoint, extracts its "dialog" JSON object and deserializes it with Gson
 * into a DialogResponse. A non-empty errorMessage turns into an Error result; otherwise the dialog
 * is cached in dataSource and returned as Success. Both lateinit fields must be assigned before
 * fetchDialog runs, or access throws UninitializedPropertyAccessException. Each instance registers
 * itself with App.notificationRegistry at construction when that registry is non-null.
 */
package com.brinetia.brinetia.api.repository.liveops

import com.google.gson.Gson
import com.brinetia.brinetia.api.apis.liveops.DialogConfirmationApi
import com.brinetia.brinetia.api.singleton.ApiRequests
import com.brinetia.brinetia.app.App
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.brinetia.common.api.model.ResultWrapper
import unnamed.DialogDataSource
import unnamed.DialogResponse
import kotlinx.coroutines.Dispatchers
import unnamed.JsonUtils
import androidx.annotation.Keep

@Keep
class DialogRepository {

    lateinit var api: DialogConfirmationApi
    lateinit var dataSource: DialogDataSource

    init {
        App.notificationRegistry?.registerDialogRepository(this)
    }

    suspend fun fetchDialog(): ResultWrapper<*> {
        val endpoint = "dialog"
        val response = ApiRequests.getRequestDefault(endpoint, api.context)
        when (response) {
            is ResultWrapper.Error -> {
                return response
            }

            is ResultWrapper.Success -> {
                // Parsing and the dataSource write run on the IO dispatcher; a network Error
                // result is returned unchanged before this point.
                return withContext(Dispatchers.IO) {
                    val rawResponse = response.data
                    // A missing "dialog" key falls back to an empty object, so Gson yields a
                    // DialogResponse whose fields are null instead of throwing.
                    val dialog = JsonUtils.getJsonObject(
                        "dialog",
                        rawResponse
                    ) ?: JSONObject()
                    val dialogResponse = with(dialog) {
                        Gson().fromJson(toString(), DialogResponse::class.java)
                    }
                    // The error message takes priority, and dataSource stays untouched on every
                    // error path.
                    dialogResponse.errorMessage?.let {
                        ResultWrapper.Error(message = it)
                    } ?: run {
                        val resp = dialogResponse.dialog
                        // The cached value may be null when the response carried no dialog.
                        dataSource.dialog = resp
                        ResultWrapper.Success(resp)
                    }

                }


            }
        }
    }
}
