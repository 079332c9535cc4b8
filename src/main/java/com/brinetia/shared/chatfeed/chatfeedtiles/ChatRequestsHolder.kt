/*
 * Binds the request-summary row. It turns the request count into display text, fills the singular
 * or plural message with that text, and sets a tap action that opens ChatRequestActivity with a
 * slide-up transition.
 */
package com.brinetia.shared.chatfeed.chatfeedtiles

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.chatfeed.Conversation
import com.brinetia.shared.chatrequests.ChatRequestActivity
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.views.ShrinkableConstraintLayout

class ChatRequestsHolder(val view : View) : RecyclerView.ViewHolder(view), ChatFeedHolder {

    private val messageView : TextView = view.findViewById(R.id.request_message)
    private val requestNumberView : TextView = view.findViewById(R.id.num_requests)
    private val shrinkableView : ShrinkableConstraintLayout = view.findViewById(R.id.shrinkable)

    override fun onBind(conversation: Conversation) {
        // Other Conversation types return early, so a recycled holder keeps whatever text it was
        // last bound with.
        if (conversation !is Conversation.ChatRequests) return
        val requestConversation = conversation

        // Above 50 the text is "50+". If isMore is set, 12 becomes "12+". Otherwise it is plain
        // "12". Exactly 50 with isMore still gives "50+" through the second branch.
        val numRequestString = if (requestConversation.numRequests > MAX_REQUEST_NUM) {
            "$MAX_REQUEST_NUM+"
        } else if (requestConversation.isMore) {
            "${requestConversation.numRequests}+"
        } else {
            requestConversation.numRequests.toString()
        }
        requestNumberView.text = numRequestString

        // Without a context the count stays set, but the message and the click listener are left
        // untouched.
        val context = view.context ?: return
        val messageString = context.getString(
                if (requestConversation.numRequests == 1) R.string.pending_chat_request
                else R.string.pending_chat_requests
        )
        // The count text, including any "+", is inserted into the chosen string resource.
        messageView.text = StringHelper.insertString(messageString, numRequestString)


        // Each bind replaces the previous listener, so a recycled row never keeps an old action.
        shrinkableView.setOnClickListener {
            Analytics.logEvent("CHAT_REQUESTS_ITEM_SELECTED")
            context.startActivity(Intent(context, ChatRequestActivity::class.java))
            (context as? Activity)?.overridePendingTransition(
                    R.anim.slide_from_bottom, R.anim.nothing
            )
        }
    }

    companion object {
        private const val MAX_REQUEST_NUM = 50
    }
}
