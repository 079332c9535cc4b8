/*
 * Shows the single chat-requests entry in the chat feed, with a capped request count and a
 * sentence built around it, and opens ChatRequestActivity when tapped. It implements
 * ChatFeedHolder but only acts on the Conversation.ChatRequests variant. openChatRequests logs an
 * analytics event before starting the activity and uses a slide-from-bottom transition when the
 * context is an Activity.
 */
package com.brinetia.brinetia.recycler.viewHolder.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chatrequests.ChatRequestActivity
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.strings.StringHelper

class ChatRequestsHolder(view: View) : RecyclerView.ViewHolder(view), ChatFeedHolder {

    private val rootView: View = view
    val view: View
        get() = rootView
    private val requestMessageView = rootView.findViewById<TextView>(R.id.request_message)
    private val numRequestsView = rootView.findViewById<TextView>(R.id.num_requests)

    private val shrinkableLayout = rootView.findViewById<ShrinkableConstraintLayout>(R.id.shrinkable)

    override fun onBind(conversation: Conversation) {
        // Any other Conversation variant returns early and leaves the row as it was.
        if (conversation !is Conversation.ChatRequests) return

        // A count of 73 shows "50+", 12 with isMore shows "12+", and 12 without it shows "12"; the
        // cap is checked first, so it overrides isMore.
        val numRequestsString = if (conversation.numRequests > 50) {
            "50+"
        } else if (conversation.isMore) {
            "${conversation.numRequests}+"
        } else {
            "${conversation.numRequests}"
        }
        numRequestsView.text = numRequestsString

        val context = this.view.context ?: return
        // The singular text is picked only when numRequests is exactly 1, whether or not isMore is
        // set.
        val baseString = context.getString(
                if (conversation.numRequests == 1) R.string.pending_chat_request
                else R.string.pending_chat_requests
        )
        requestMessageView.text = StringHelper.insertString(baseString, numRequestsString)

        // The listener is replaced on every bind, and it captures the context read above.
        shrinkableLayout.setOnClickListener { openChatRequests(context, it) }
    }

    private fun openChatRequests(context: Context, view: View) {
        Analytics.logEvent("CHAT_REQUESTS_ITEM_SELECTED", context)

        val intent = Intent(context, ChatRequestActivity::class.java)
        context.startActivity(intent)

        (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }

    companion object
}
