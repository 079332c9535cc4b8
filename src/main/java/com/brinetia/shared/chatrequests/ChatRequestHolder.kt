/*
 * Shows one chat request as a row with the sender's name, the last message and an avatar loaded
 * through Universal Image Loader. Tapping the row logs an analytics event and starts
 * PrivateChatActivity with the request as its "conversation" extra, sliding it in from the bottom.
 * Each bind resets the avatar and the click listener, so a recycled row shows and opens only the
 * request it was last bound to.
 */
package com.brinetia.shared.chatrequests

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.chatfeed.Conversation
import com.brinetia.shared.imageutils.ImageHelper
import com.brinetia.shared.privatechat.PrivateChatActivity
import com.brinetia.shared.views.ShrinkableConstraintLayout
import com.nostra13.universalimageloader.core.ImageLoader

class ChatRequestHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val nameView = view.findViewById<TextView>(R.id.name)
    private val messageView = view.findViewById<TextView>(R.id.message)

    private val avatarView = view.findViewById<ImageView>(R.id.avatar)

    private val shrinkableView = view.findViewById<ShrinkableConstraintLayout>(R.id.shrinkable)

    fun onBind(chatRequest: Conversation) {
        nameView.text = chatRequest.pName
        messageView.text = chatRequest.lastMessage

        // Display options for the avatar load come from ImageHelper.
        val options = ImageHelper.getImageOptionsForAvatar()

        // Avatar
        avatarView.setImageDrawable(null)
        // The image is cleared and any pending load for this ImageView is cancelled before a new
        // one starts. Without this, a recycled row could briefly show, or later receive, the
        // previous request's avatar.
        ImageLoader.getInstance().cancelDisplayTask(avatarView)
        ImageLoader.getInstance().displayImage(chatRequest.pAvatar, avatarView, options)

        // The context is looked up when the row is tapped, and nothing happens if it is null.
        shrinkableView.setOnClickListener {
            view.context?.apply {
                Analytics.logEvent("SINGLE_CHAT_REQUEST_SELECTED")

                val intent = Intent(this, PrivateChatActivity::class.java)
                intent.putExtra("conversation", chatRequest)
                // The slide-in animation has to be set right after startActivity, and it is
                // skipped when the context is not an Activity.
                startActivity(intent)
                (this as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }
    }

}
