/*
 * Asks the user to confirm blocking or unblocking another user, then sends that request to the
 * server and applies the result locally. The confirmation dialog is shown from the constructor, so
 * creating an instance is the whole call, and the yes button leads to blockUser2 or unblockUser2.
 * On success, analytics and FollowingAndBlockManager are always updated, while the optional
 * Blockable and the toast are skipped if the host Activity is finishing. Failures show an error
 * dialog under the same finishing check.
 */
package com.brinetia.brinetia.view.dialog.chat

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.SocialApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.models.chat.Blockable
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.model.singleton.user.FollowingAndBlockManager
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

/**
 * block picks blocking versus unblocking; wouldYouLike only changes the block message, and with
 * block false it suppresses the dialog entirely. puid identifies the target in requests and
 * analytics, while username appears only in displayed text.
 */
class BlockUserDialog(private val context: Context, private val username: String, private val puid: String,
                      private val wouldYouLike: Boolean, private val block: Boolean, private val blockable: Blockable? = null) {

    init {
        showConfirmDialog()
    }

    private fun blockUser2() {
        SocialApi(context).blockUser(puid, object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                // Shows the server error unless the context is an Activity that is already
                // finishing; a non-Activity context always gets the error dialog.
                if (context !is Activity || !context.isFinishing) {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
                }
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                val bundle = Bundle()
                bundle.putString("puid", puid)
                // The success event and the shared block list are updated before the finishing
                // check, so they are recorded even when the screen has already closed.
                Analytics.logEvent("BLOCK_SUCCESS", bundle, context)
                FollowingAndBlockManager.addToBlock(puid, true)

                if (context is Activity && context.isFinishing) {
                    return
                }

                // The optional blockable is updated first, then the toast.
                blockable?.block()

                val blockedText = context.getString(R.string.user_blocked)
                Toast.makeText(context, StringHelper.insertString(blockedText, username), Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun showConfirmDialog() {
        // Unblock prompts are not offered in the wouldYouLike flow, so this combination shows
        // nothing and sends no request.
        if (wouldYouLike && !block) {
            return
        }

        // Both dialog variants share this no-op cancel handler; only the yes handler differs
        // between them.
        val cancelListener = View.OnClickListener { ignoreClick(it) }

        val d: GenericDialog = if (block) {
            val title = context.getString(R.string.block_title)
            // With block true, wouldYouLike swaps in block_message_like, and the username is
            // inserted in bold into whichever message is picked.
            val messageId = if (wouldYouLike) R.string.block_message_like else R.string.block_message
            val message = StringHelper.insertBoldString(context, context.getString(messageId), username)
            val yes = context.getString(R.string.block_yes)
            val no = context.getString(R.string.block_no)
            val yesListener = View.OnClickListener { onBlockConfirmed(it) }

            SimpleDialog(context, "BLOCK_USER", title, message, yes, no, yesListener, cancelListener)
        } else {
            val title = context.getString(R.string.unblock_title)
            val message = StringHelper.insertBoldString(context, context.getString(R.string.unblock_message), username)
            val yes = context.getString(R.string.unblock_yes)
            // The unblock dialog reuses block_no as its cancel label.
            val no = context.getString(R.string.block_no)
            val yesListener = View.OnClickListener { onUnblockConfirmed(it) }

            SimpleDialog(context, "UNBLOCK_USER", title, message, yes, no, yesListener, cancelListener)
        }

        // Nothing is sent until the user taps yes, so tapping no sends no request.
        d.show()
    }

    // Cancel button takes no action of its own
    @Suppress("UNUSED_PARAMETER")
    private fun ignoreClick(v: View) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBlockConfirmed(v: View) {
        blockUser2()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onUnblockConfirmed(v: View) {
        unblockUser2()
    }

    private fun unblockUser2() {
        SocialApi(context).unblockUser(puid, object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {

                if (context !is Activity || !context.isFinishing) {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
                }
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                val bundle = Bundle()
                bundle.putString("puid", puid)
                Analytics.logEvent("UNBLOCK_SUCCESS", bundle, context)

                // updating the conversation view and loosing mute for the room
                JSONParser.parseJSONObject(response.data, "conversation")?.let {
                    // Runs only when the response data holds a conversation object; that
                    // conversation is refreshed in the chat feed and its room unmuted, and both
                    // steps are skipped otherwise.
                    val convo = Conversation(it)
                    ChatFeedManager.updateConversation(convo, true, true)
                    MuteManager.unmuteRoom(convo.cid, 0)
                }

                // Records puid as no longer blocked before the finishing check, as the block path
                // does, so shared state stays current even after the screen closes.
                FollowingAndBlockManager.addToBlock(puid, false)

                if (context is Activity && context.isFinishing) {
                    return
                }

                // Only reached while the Activity is still alive, so the optional Blockable and
                // the toast never touch a finishing screen.
                blockable?.unblock()

                val unblockedText = context.getString(R.string.user_unblocked)
                Toast.makeText(context, StringHelper.insertString(unblockedText, username), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
