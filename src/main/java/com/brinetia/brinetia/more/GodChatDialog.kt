/*
 * Lets the user enter an id in a simple edit dialog and asks the server to open a chat for it. On
 * submit the loader is shown and the edit dialog closes before the request goes out. The response
 * handler then closes the loader and either opens PrivateChatActivity with the returned
 * conversation or shows an error dialog.
 */
package com.brinetia.brinetia.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.dialogs.SimpleEditDialog
import com.brinetia.brinetia.dialogs.SweetLoader
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.privatechat.PrivateChatActivity
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.utils.BrinetiaErrorDialog

class GodChatDialog(context: Context): SimpleEditDialog(context, "GOD_CHAT", context.getString(R.string.god_chat_title), R.string.god_chat_hint, R.string.submit_button, R.string.cancel_button) {

    /**
     * Routes the base dialog's submit action to the private onSubmit function below.
     */
    override val onSubmit: (String) -> Unit = { text -> onSubmit(text) }

    val mProgressDialog = SweetLoader(context)

    private fun onSubmit(gid: String) {
        // Empty input sends no request and leaves the loader hidden.
        if (gid.isEmpty()) {
            return
        }
        mProgressDialog.show()
        dismiss()
        Analytics.logEvent("GOD_CHAT_SUBMIT")
        CommunicationManager.getInstance().submitGodChat(context, gid, object: BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                mProgressDialog.dismiss()
                // If the response holds no "conversation" object, the loader closes and nothing
                // else happens.
                JSONParser.parseJSONObject(response.data, "conversation")?.let {
                    val conversation = Conversation(it)
                    Analytics.logEvent("GOD_CHAT_SUCCESS")
                    val intent = Intent(context, PrivateChatActivity::class.java)
                    intent.putExtra("conversation", conversation)
                    // Started from the dialog's context; the slide-from-bottom transition after it
                    // is applied only when that context is an Activity.
                    context.startActivity(intent)
                    (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                }
            }

            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                mProgressDialog.dismiss()
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
            }
        })
    }
}
