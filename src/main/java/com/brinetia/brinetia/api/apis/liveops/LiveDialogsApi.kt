/*
 * Fetches the current live dialog with an empty GET and reports the user's response with a POST.
 * The POST carries the dialog id and the action as the confirmation type, and replies go to the
 * given callbacks.
 */
package com.brinetia.brinetia.api.apis.liveops

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager

class LiveDialogsApi(private val context: Context) {
    fun getLiveDialog(
            callback: BrinetiaHttpResponseHandler
    ) {
        CommunicationManager.brinetiaGet(
                "dialog",
                context,
                BrinetiaParams(),
                callback
        )
    }

    fun postDialogInteraction(dialogId: String, action: String, callback: BrinetiaHttpResponseHandler) {
        CommunicationManager.brinetiaPost(
            "dialog/confirmation",
            context,
            BrinetiaParams().apply {
                add("dialogId", dialogId)
                // The action string is sent unchanged as confirmationType.
                add("confirmationType", action)
            },
            callback
        )
    }
}
