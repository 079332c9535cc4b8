/*
 * Displays one chat request row with the other person's name, the last message and the avatar. A
 * tap logs an analytics event and opens the private chat screen, passing the whole conversation.
 * The screen slides up from the bottom.
 */
package com.brinetia.brinetia.chatrequests

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.privatechat.PrivateChatActivity
import com.brinetia.brinetia.views.ShrinkableConstraintLayout

class ChatRequestHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val nameView: TextView = itemView.findViewById(R.id.name)
    private val messageView: TextView = itemView.findViewById(R.id.message)
    private val avatarView: ImageView = itemView.findViewById(R.id.avatar)
    private val shrinkableView: ShrinkableConstraintLayout = itemView.findViewById(R.id.shrinkable)

    fun onBind(chatRequest: Conversation) {
        nameView.text = chatRequest.pName
        messageView.text = chatRequest.lastMessage

        // Clearing first stops a reused row from showing the previous avatar while the new URL
        // loads.
        avatarView.setImageDrawable(null)
        ImageHelper.displayImageFromUrl(chatRequest.pAvatar, avatarView)

        // Each bind sets a new listener that captures this chatRequest, so a tap opens the
        // conversation bound last.
        shrinkableView.setOnClickListener {
            val context = view.context
            context?.run {
                Analytics.logEvent("SINGLE_CHAT_REQUEST_SELECTED")
                val intent = Intent(context, PrivateChatActivity::class.java)
                // The whole Conversation goes into the intent, so it must be a type that Intent
                // extras accept.
                intent.putExtra(
                    "conversation",
                    chatRequest
                )
                context.startActivity(intent)
                (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }
    }
}
