/*
 * Binds a Conversation to a compact chat-feed row that shows the partner's name, last message and
 * online status, and opens PrivateChatActivity when the row is tapped. onBind fills the views and
 * installs a click listener that captures the bound conversation. openPrivateChat unmutes the
 * room, logs an analytics event and starts the chat with a slide-up transition.
 */
package com.brinetia.brinetia.recycler.viewHolder.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.extension.getResourceId
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.view.activity.chat.PrivateChatActivity

class ConversationNewHolder (view: View) : RecyclerView.ViewHolder(view), ChatFeedHolder {

    private val rootView: View = view

    val view: View
        get() = rootView

    private val nameView: TextView = view.findViewById(R.id.name)
    private val statusCircle: ImageView = view.findViewById(R.id.status_circle)
    private val statusWord: TextView = view.findViewById(R.id.status_word)
    private val messageView: TextView = view.findViewById(R.id.message)
    private val shrinkable: ShrinkableConstraintLayout = view.findViewById(R.id.shrinkable)


    /**
     * Runs straight away with no signup prompt. The conversation travels as the "conversation"
     * extra, and the transition applies only when the context is an Activity.
     */
    private fun openPrivateChat(conversation: Conversation, context: Context, view: View) {

        MuteManager.unmuteRoom(conversation.cid, 0)
        Analytics.logEvent("CONVERSATION_NEW_ITEM_SELECTED", context)

        val intent = Intent(context, PrivateChatActivity::class.java)
        intent.putExtra("conversation", conversation)
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }

    override fun onBind(conversation: Conversation) {

        nameView.text = conversation.pName
        // Name and last message are set before the context block, so they do not depend on a
        // context being available.
        messageView.text = conversation.lastMessage

        rootView.context?.let { context ->

            nameView.setTextColor(
                if (conversation.isDev) {
                    // Developer names use the theme's accent color; all others use the
                    // primary-text color.
                    context.getAttrColor(R.attr.colorAccent)
                } else {
                    context.getAttrColor(R.attr.colorPrimaryText)
                }
            )


            when (conversation.pOnline) {
                true -> {
                    statusCircle.setImageResource(context.getResourceId(R.attr.icon_online_dot))
                    statusWord.text = context.getString(R.string.online)
                }
                else -> {
                    statusCircle.setImageResource(context.getResourceId(R.attr.icon_offline_dot))
                    statusWord.text = context.getString(R.string.offline)
                }
            }

            // Rebinding replaces the listener, so a reused row opens the conversation it currently
            // shows.
            shrinkable.setOnClickListener { view ->
                openPrivateChat(conversation, context, view)
            }
        }
    }
}
