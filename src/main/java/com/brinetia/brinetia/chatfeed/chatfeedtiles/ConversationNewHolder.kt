/*
 * Binds the compact tile for a new conversation, showing the partner's name, the last message and
 * an online/offline dot and word. It has no game, avatar or loyalty views. Tapping it unmutes the
 * room and opens PrivateChatActivity, passing the Conversation as an extra, just as the regular
 * conversation tile does.
 */
package com.brinetia.brinetia.chatfeed.chatfeedtiles

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.extensions.getResourceId
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.privatechat.PrivateChatActivity
import com.brinetia.brinetia.views.ShrinkableConstraintLayout

class ConversationNewHolder(val view: View): RecyclerView.ViewHolder(view), ChatFeedHolder {
    private val nameView: TextView = view.findViewById(R.id.name)
    private val statusCircleView: ImageView = view.findViewById(R.id.status_circle)
    private val statusWordView: TextView = view.findViewById(R.id.status_word)
    private val messageView: TextView = view.findViewById(R.id.message)
    private val shrinkableView: ShrinkableConstraintLayout = view.findViewById(R.id.shrinkable)

    override fun onBind(conversation: Conversation) {
        nameView.text = conversation.pName
        // The name and the message are set before the context check, so they update even when no
        // context is available.
        messageView.text = conversation.lastMessage
        view.context?.let { context ->
            nameView.setTextColor(context.getAttrColor(if(conversation.isDev) R.attr.colorAccent else R.attr.colorPrimaryText))
            val status = if(conversation.pOnline) {
                statusCircleView.setImageResource(context.getResourceId(R.attr.icon_online_dot))
                R.string.online
            } else {
                statusCircleView.setImageResource(context.getResourceId(R.attr.icon_offline_dot))
                R.string.offline
            }
            context.getString(status).let {
                statusWordView.text = it
            }

            // The navigation matches the regular tile, but this tile logs a different event name
            // and passes no context to Analytics.
            shrinkableView.setOnClickListener {
                MuteManager.unmuteRoom(conversation.cid, 0)
                Analytics.logEvent("CONVERSATION_NEW_ITEM_SELECTED")
                val i = Intent(context, PrivateChatActivity::class.java)
                        .putExtra("conversation", conversation)
                context.startActivity(i)

                (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }
    }
}
