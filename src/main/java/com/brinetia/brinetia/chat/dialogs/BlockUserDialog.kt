package com.brinetia.brinetia.chat.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chatfeed.ChatFeedManager
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.dialogs.GenericDialog
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.profile.Blockable
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.FollowingAndBlockManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog

import org.json.JSONObject

/**
 * Asks user to confirm they want to block or unblock [username]
 *
 * @param context the context to present the dialog in
 * @param username username of the user being blocked  / unblocked
 * @param puid puid of the user being blocked  / unblocked
 * @param wouldYouLike if it was triggered by a would you like to block a user dialog
 * @param block whether to block or unblock the user
 * @param blockable optional target notified once the block state changes
 */
class BlockUserDialog(private val context: Context, private val username : String,
                      private val puid : String, private val wouldYouLike : Boolean,
                      private val block : Boolean, private val blockable : Blockable? = null) {

    /**
     * The dialog is shown as a side effect of construction; creating the object is enough to
     * present it.
     */
    init {
        createDialog()
    }

    /**
     * Creates the dialog and initializes it based on parameters passed in
     */
    private fun createDialog() {
        // An unblock prompt never comes from a would-you-like flow, so that combination shows
        // nothing and the instance does nothing.
        if (wouldYouLike && !block) {
            return
        }
        // Cancelling only dismisses the dialog; no request is sent and no state changes.
        val negativeButtonListener = View.OnClickListener {}

        val dialog: GenericDialog = if (block) {
            SimpleDialog(context, "BLOCK_USER",
                    context.getString(R.string.block_title),
                    StringHelper.insertBoldString(context,
                            context.getString(if (wouldYouLike) R.string.block_message_like else R.string.block_message), username),
                    context.getString(R.string.block_yes), context.getString(R.string.block_no), View.OnClickListener {
                blockUser()
            }, negativeButtonListener)
        } else {
            SimpleDialog(context, "UNBLOCK_USER",
                    context.getString(R.string.unblock_title),
                    StringHelper.insertBoldString(context,
                            context.getString(R.string.unblock_message), username),
                    context.getString(R.string.unblock_yes), context.getString(R.string.block_no), View.OnClickListener {
                unblockUser()
            }, negativeButtonListener)
        }
        dialog.show()
    }

    /**
     * Blocks the user by initiating a
     * request to the server.
     */
    private fun blockUser() {
        CommunicationManager.getInstance().blockUser(context, puid, object : BrinetiaHttpResponseHandler() {

            override fun onSuccess(response: BrinetiaServerResponse) {
                val bundle = Bundle()
                bundle.putString("puid", puid)
                Analytics.logEvent("BLOCK_SUCCESS", bundle)
                // The local block list is updated only after the server confirms, so a failed
                // request leaves it unchanged.
                FollowingAndBlockManager.addToBlock(puid, true)
                // Analytics and the local block list are updated before this check, so a success
                // still counts even when the screen has closed; only the UI updates are skipped
                // for a finishing activity.
                if (context is Activity && context.isFinishing) {
                    return
                }
                blockable?.block()
                Toast.makeText(context, StringHelper.insertString(context.getString(R.string.user_blocked), username), Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(errorDomain: String, errorMessage : String, errCode: Int) {
                // A finishing activity can no longer host the error dialog, so failures are
                // dropped silently in that case.
                if (context is Activity && context.isFinishing) {
                    return
                }
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
            }

        })
    }

    /**
     * Unblocks the user
     * ChatFeedManager - will update the conversation
     * returned by the server
     */
    private fun unblockUser() {
        CommunicationManager.getInstance().unblockUser(context, puid, object : BrinetiaHttpResponseHandler() {

            override fun onSuccess(response: BrinetiaServerResponse) {
                val bundle = Bundle()
                bundle.putString("puid", puid)
                Analytics.logEvent("UNBLOCK_SUCCESS", bundle)
                // The server may return the conversation with this user; when it is absent, the
                // chat feed and mute state are left as they are.
                val conversationJson: JSONObject? = JSONParser.parseJSONObject(response.data, "conversation")
                if (conversationJson != null) {
                    val conversation = Conversation(conversationJson)
                    ChatFeedManager.updateConversation(conversation, true, true)
                    // Unblocking also unmutes the conversation's room, so messages from the user
                    // are not silenced after the block is lifted.
                    MuteManager.unmuteRoom(conversation.cid, 0)
                }
                // Local state is cleared only after the server confirms the unblock.
                FollowingAndBlockManager.addToBlock(puid, false)
                if (context is Activity && context.isFinishing) {
                    return
                }
                blockable?.unblock()
                Toast.makeText(context, StringHelper.insertString(context.getString(R.string.user_unblocked), username), Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(errorDomain: String, errorMessage : String, errCode: Int) {
                if (context is Activity && context.isFinishing) {
                    return
                }
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
            }

        })
    }

}
