/*
 * Shows one pending chat request row with the other person's name, last message and avatar, and
 * opens a private chat for it when tapped. onBind fills the views and replaces the click listener
 * on every bind, so a tap always carries the latest conversation. openPrivateChat logs an
 * analytics event and starts PrivateChatActivity with the conversation under the "conversation"
 * extra. When the context is an Activity, it also swaps in a slide-from-bottom transition.
 */
package com.brinetia.brinetia.recycler.viewHolder.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.view.activity.chat.PrivateChatActivity

class ChatRequestHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Exposes the row's root view, read-only, for its context.
     */
    val view: View
        get() = rootView
    private val rootView: View = view
    private val nameView = view.findViewById<TextView>(R.id.name)
    private val messageView = view.findViewById<TextView>(R.id.message)
    private val avatarView = view.findViewById<ImageView>(R.id.avatar)
    private val shrinkableLayout = view.findViewById<ShrinkableConstraintLayout>(R.id.shrinkable)

    private fun openPrivateChat(holder: ChatRequestHolder, chatRequest: Conversation, view: View) {
        val context = holder.view.context

        context?.let {
            Analytics.logEvent("SINGLE_CHAT_REQUEST_SELECTED", context)
            val intent = Intent(it, PrivateChatActivity::class.java)
            intent.putExtra("conversation", chatRequest)
            context.startActivity(intent)

            (it as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }

    fun onBind(chatRequest: Conversation) {
        nameView.text = chatRequest.pName
        messageView.text = chatRequest.lastMessage

        //reset the profile image
        avatarView.setImageDrawable(null)
        // The clear above keeps a recycled row from showing the previous request's avatar until
        // this load finishes.
        ImageHelper.displayImageFromUrl(chatRequest.pAvatar, avatarView)

        shrinkableLayout.setOnClickListener { openPrivateChat(this, chatRequest, it) }
    }
}
