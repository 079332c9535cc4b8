/*
 * Shows a yes/no confirmation dialog for blocking or unblocking one user, and on confirmation
 * sends the matching request through CommunicationManager. The dialog is built and shown from the
 * constructor, so creating an instance is the whole call; the dialog's actions start blockUser or
 * unblockUser, and the other listener does nothing. On success each handler logs an analytics
 * event with the puid and updates FollowingAndBlockManager, then, only while the context is not a
 * finishing Activity, updates the optional Blockable and shows a toast. Failures show an error
 * dialog under the same finishing check.
 */
package com.brinetia.shared.dialogs.social

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.chatfeed.ChatFeedManager
import com.brinetia.shared.chatfeed.Conversation
import com.brinetia.shared.dialogs.base.SimpleDialog
import com.brinetia.shared.game.MuteManager
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.profile.Blockable
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.user.FollowingAndBlockManager
import com.brinetia.shared.utils.BrinetiaErrorDialog

/**
 * Constructing the object shows the dialog at once; block chooses blocking versus unblocking, and
 * wouldYouLike only matters when block is true, where it selects the alternate message text.
 * blockable defaults to null, in which case no profile icon is updated.
 */
class BlockUserDialog @JvmOverloads constructor(private val context: Context, private val username: String, private val puid: String, private val wouldYouLike: Boolean, private val block: Boolean, private val blockable: Blockable? = null) {
    init {
        createDialog()
    }

    private fun blockUser() {
        CommunicationManager.getInstance().blockUser(context, puid, object: BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                val data = Bundle()
                data.putString("puid", puid)
                // The success event and the blocked list are recorded before the finishing check,
                // so they are kept even when the screen has already closed.
                Analytics.logEvent("BLOCK_SUCCESS", data)
                // update blocked list
                FollowingAndBlockManager.getInstance().addToBlock(puid, true)
                // make sure the activity still exists
                if (context is Activity && (context as Activity).isFinishing) return
                // update interface of any blockable profile icons
                blockable?.block()
                // show toast
                val blockedString = StringHelper.insertString(context.getString(R.string.user_blocked), username)
                Toast.makeText(context, blockedString, Toast.LENGTH_SHORT).show()
            }
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                // make sure the activity still exists
                if (context is Activity && (context as Activity).isFinishing) return
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
            }
        })
    }

    private fun createDialog() {
        // With wouldYouLike set and block false, nothing is shown and no request can be sent.
        if(wouldYouLike && !block)
            return
        // Each branch assigns analyticsName once, so it is set before SimpleDialog receives it.
        val analyticsName: String
        val listener1 = View.OnClickListener { /* do nothing */ }
        val dialog = if (block) {
            analyticsName = "BLOCK_USER"
            val listener2 = View.OnClickListener { blockUser() }
            // The username is inserted in bold into the message; block_message_like replaces
            // block_message when wouldYouLike is true.
            SimpleDialog(context, analyticsName, context.getString(R.string.block_title), StringHelper.insertBoldString(context, context.getString(if (wouldYouLike) R.string.block_message_like else R.string.block_message), username), context.getString(R.string.block_yes), context.getString(R.string.block_no), listener2, listener1)
        } else {
            analyticsName = "UNBLOCK_USER"
            val listener2 = View.OnClickListener { unblockUser() }
            SimpleDialog(context, analyticsName, context.getString(R.string.unblock_title), StringHelper.insertBoldString(context, context.getString(R.string.unblock_message), username), context.getString(R.string.unblock_yes), context.getString(R.string.block_no), listener2, listener1)
        }
        dialog.show()
    }

    private fun unblockUser() {
        CommunicationManager.getInstance().unblockUser(context, puid, object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                // make sure the activity still exists
                if (context is Activity && (context as Activity).isFinishing) return
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                val data = Bundle()
                data.putString("puid", puid)
                Analytics.logEvent("UNBLOCK_SUCCESS", data)
                // update the returned conversation and unmute its room
                val conversationJSON = JSONParser.parseJSONObject(response.data, "conversation")
                if (conversationJSON != null) {
                    val c = Conversation(conversationJSON)
                    // The conversation is moved to the top and shown in the inbox, and its room is
                    // unmuted, before the finishing check, so these happen even if the screen has
                    // already closed.
                    ChatFeedManager.updateConversation(c, moveToTop = true, showOnInbox = true)
                    MuteManager.unmuteRoom(c.cid, 0)
                }
                // update blocked list
                FollowingAndBlockManager.getInstance().addToBlock(puid, false)
                // make sure the activity still exists
                if (context is Activity && (context as Activity).isFinishing) return
                // update interface of any blockable profile icons
                blockable?.unblock()
                // show toast
                val unblockedString = StringHelper.insertString(context.getString(R.string.user_unblocked), username)
                Toast.makeText(context, unblockedString, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
