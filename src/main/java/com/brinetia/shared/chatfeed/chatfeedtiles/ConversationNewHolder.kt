/*
 * Shows one conversation as a feed row with its name, last message and an online or offline
 * status, and makes the row open the private chat when tapped. The name is drawn in the accent
 * colour when the conversation's isDev flag is set, and in the primary text colour otherwise. A
 * tap calls MuteManager.unmuteRoom with the conversation's cid and 0, logs an analytics event, and
 * then starts PrivateChatActivity with the conversation attached.
 */
package com.brinetia.shared.chatfeed.chatfeedtiles

import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.chatfeed.Conversation
import com.brinetia.shared.game.MuteManager
import com.brinetia.shared.privatechat.PrivateChatActivity
import com.brinetia.shared.views.ShrinkableConstraintLayout

class ConversationNewHolder(val view: View) :
    RecyclerView.ViewHolder(view), ChatFeedHolder {

    private val nameView = view.findViewById<TextView>(R.id.name)
    private val statusCircleView = view.findViewById<ImageView>(R.id.status_circle)
    private val statusWordView = view.findViewById<TextView>(R.id.status_word)
    private val messageView = view.findViewById<TextView>(R.id.message)

    private val shrinkableView = view.findViewById<ShrinkableConstraintLayout>(R.id.shrinkable)

    override fun onBind(conversation: Conversation) {
        nameView.text = conversation.pName
        messageView.text = conversation.lastMessage

        // The context is the receiver for getColor, getString and the Intent below. If it is null,
        // only the name and message are set, and the colour, status and click listener are left as
        // they were.
        view.context?.apply {
            nameView.setTextColor(ContextCompat.getColor(this, if (conversation.isDev) R.color.colorAccent else R.color.colorPrimaryText))

            if (conversation.pOnline) {
                statusCircleView.setImageResource(R.drawable.circle_green)
                statusWordView.text = getString(R.string.online)
            } else {
                statusCircleView.setImageResource(R.drawable.circle_gray)
                statusWordView.text = getString(R.string.offline)
            }

            // The listener is replaced on every bind, so a recycled holder always acts on the
            // conversation it is showing now.
            shrinkableView.setOnClickListener {
                MuteManager.unmuteRoom(conversation.cid, 0)

                Analytics.logEvent("CONVERSATION_NEW_ITEM_SELECTED")

                val intent = Intent(this, PrivateChatActivity::class.java)
                intent.putExtra("conversation", conversation)
                // The transition override must come right after startActivity to replace its
                // default animation. The safe cast skips the animation when the context is not an
                // Activity.
                startActivity(intent)
                (this as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }
    }
}
