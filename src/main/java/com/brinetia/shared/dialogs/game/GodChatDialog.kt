/*
 * Asks the user for a free-text message and, on submit, sends it to the server and opens the
 * private chat that the server returns. The positive button reads the edit field, shows the shared
 * loader, dismisses this dialog and calls submitGodChat. The response handler then closes that
 * same loader on either outcome. A failure goes to BrinetiaErrorDialog, while a success is parsed
 * into a Conversation and handed to PrivateChatActivity through an intent extra.
 */
package com.brinetia.shared.dialogs.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.chatfeed.Conversation
import com.brinetia.shared.dialogs.SweetLoader
import com.brinetia.shared.dialogs.base.GenericDialog
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.privatechat.PrivateChatActivity
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.utils.BrinetiaErrorDialog

import java.io.Serializable

class GodChatDialog(c: Context) : GenericDialog(c, "GOD_CHAT") {
    /**
     * Kept as a property so that the request callbacks, which run after this dialog is dismissed,
     * can still close the loader.
     */
    val mProgressDialog: SweetLoader

    init {
        mProgressDialog = SweetLoader(c)
        val view = (c.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_generic_edit, null)
        (view.findViewById<View>(R.id.dialog_title) as TextView).text = c.getString(R.string.god_chat_title)
        val text = view.findViewById<View>(R.id.dialog_edit) as EditText
        text.hint = c.getString(R.string.god_chat_hint)
        b().setPositiveButton(c.getString(R.string.submit_button)) { di, i ->
            val message = text.text.toString()
            // An empty message closes the dialog without submitting; surrounding whitespace is not
            // trimmed, so a lone space is still submitted.
            if (message == "") {
                dismiss()
                return@setPositiveButton
            }
            // The loader is shown before this dialog closes, so a progress indicator stays on
            // screen while the request runs.
            mProgressDialog.show()
            dismiss()
            Analytics.logEvent("GOD_CHAT_SUBMIT")
            CommunicationManager.getInstance().submitGodChat(c, message, object : BrinetiaHttpResponseHandler() {
                override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                    mProgressDialog.dismiss()
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(c, errorDomain, errorMessage, errCode)
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    mProgressDialog.dismiss()
                    // A response without a "conversation" object ends here, after the loader is
                    // closed, with no screen opened and no success event logged.
                    val convoObj = JSONParser.parseJSONObject(response.data, "conversation") ?: return
                    val convo = Conversation(convoObj)
                    Analytics.logEvent("GOD_CHAT_SUCCESS")
                    val intent = Intent(c, PrivateChatActivity::class.java)
                    // The cast selects the Serializable overload of putExtra.
                    intent.putExtra("conversation", convo as Serializable)
                    c.startActivity(intent)
                    // The slide animation is only applied when the context is an Activity; any
                    // other context starts the screen without it.
                    if (c is Activity) {
                        (c as Activity).overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                    }
                }
            })
        }
        b().setNegativeButton(c.getString(R.string.cancel_button)) { di, i -> dismiss() }
        b().setView(view)
    }
}
