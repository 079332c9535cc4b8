/*
 * Sends the text typed into an edit dialog to the chat API and, on success, opens a private chat
 * screen for the conversation that comes back. The base dialog's submit action goes to submit,
 * which shows a loader, closes the edit dialog, logs an event and sends the request. The response
 * handler then closes the loader and either shows an error dialog or builds a Conversation and
 * starts PrivateChatActivity with a slide-up transition.
 */
package com.brinetia.brinetia.view.dialog.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.chat.ChatApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.dialog.loader.SweetLoader
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleEditDialog
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.chat.PrivateChatActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

class GodChatDialog(context: Context) : SimpleEditDialog(context, "GOD_CHAT", context.getString(R.string.god_chat_title), context.getString(R.string.god_chat_hint), R.string.submit_button, R.string.cancel_button) {

    /**
     * Overriding onSubmit sends the base edit dialog's submitted text into submit below.
     */
    override var onSubmit: ((String) -> Unit)? = { text -> this.submit(text) }

    val mProgressDialog = SweetLoader(context)

    private fun submit(text: String) {
        // Empty text returns before anything is shown or sent, so the dialog stays open and no
        // request is made.
        if (text.isEmpty()) return
        mProgressDialog.show()
        dismiss()
        Analytics.logEvent("GOD_CHAT_SUBMIT")
        ChatApi(context).submitGodChat(text, object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                mProgressDialog.dismiss()
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                mProgressDialog.dismiss()
                // When no conversation object is parsed, the method returns with the loader
                // already closed, so no screen opens and no success event is logged.
                val jObj = JSONParser.parseJSONObject(response.data, "conversation") ?: return
                val convo = Conversation(jObj)
                Analytics.logEvent("GOD_CHAT_SUCCESS")
                val intent = Intent(context, PrivateChatActivity::class.java)
                intent.putExtra("conversation", convo)
                // The slide transition that follows applies only when context is an Activity.
                context.startActivity(intent)
                (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        })
    }
}
