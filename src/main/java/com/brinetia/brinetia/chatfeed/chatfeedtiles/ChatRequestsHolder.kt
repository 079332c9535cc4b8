/*
 * Binds the tile that summarises pending chat requests in the chat feed. It shows a count label
 * and a singular or plural message with that count inserted. Tapping the tile logs an analytics
 * event and opens ChatRequestActivity with a slide-from-bottom transition. Any Conversation other
 * than ChatRequests is ignored, so the tile keeps whatever it showed before.
 */
package com.brinetia.brinetia.chatfeed.chatfeedtiles

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.chatrequests.ChatRequestActivity
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.views.ShrinkableConstraintLayout

class ChatRequestsHolder(val view: View): RecyclerView.ViewHolder(view), ChatFeedHolder {
    companion object {
        private const val MAX_REQUEST_NUM = 50
    }
    private val messageView: TextView = view.findViewById(R.id.request_message)
    private val requestNumberView: TextView = view.findViewById(R.id.num_requests)
    private val shrinkableView: ShrinkableConstraintLayout = view.findViewById(R.id.shrinkable)

    override fun onBind(conversation: Conversation) {
        if(conversation !is Conversation.ChatRequests) return
        val requests = conversation
        // The cap is checked before isMore, so above 50 the "+" from isMore makes no difference:
        // 51 gives "50+", 7 with isMore gives "7+", and 7 without it gives "7".
        val num = if(requests.numRequests > MAX_REQUEST_NUM) {
            "50+"
        } else if(requests.isMore) {
            "${requests.numRequests}+"
        } else {
            "${requests.numRequests}"
        }

        requestNumberView.text = num
        // With no context, only the count label is updated; the message and the click listener
        // keep their previous values.
        view.context?.let { context ->
            val pendingStr = if(requests.numRequests == 1) {
                R.string.pending_chat_request
            } else {
                R.string.pending_chat_requests
            }

            messageView.text = StringHelper.insertString(context.getString(pendingStr), num)

            shrinkableView.setOnClickListener {
                Analytics.logEvent("CHAT_REQUESTS_ITEM_SELECTED")
                context.startActivity(Intent(context, ChatRequestActivity::class.java))
                (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }
    }
}
