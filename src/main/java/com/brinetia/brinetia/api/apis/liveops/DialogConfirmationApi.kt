/*
 * Posts a dialog confirmation to the server and reduces the response to a success-or-failure
 * wrapper with no payload.
 */
package com.brinetia.brinetia.api.apis.liveops

import android.content.Context
import com.brinetia.common.api.model.ApiResponses
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests
import org.json.JSONObject
import androidx.annotation.Keep
import com.brinetia.common.api.model.ResultWrapper

@Keep
class DialogConfirmationApi(val context: Context) {
    suspend fun requestDialogConfirmation(
        dialogId: String,
        confirmationType: String,
    ): ResultWrapper<Unit> =
        ApiRequests.postRequest("dialog/confirmation", context, RequestParams2().apply {
            add("dialogId", dialogId)
            add("confirmationType", confirmationType)
        }).run(ApiResponses::unwrap)
}
