/*
 * Binds a chat message row and handles touches on it. onBind stores the message, fills in the
 * name, time and text, colours developer names with the accent colour, triples the text size when
 * the whole message is one emoji, and loads the avatar. onTouch works from that stored message. A
 * press highlights the row and schedules the options dialog, while a release or cancel withdraws
 * the dialog and restores the colour. A release within the long-press timeout also opens the
 * sender's profile.
 */
package com.brinetia.shared.chat.chattiles

import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.chat.ChatMessage
import com.brinetia.shared.dialogs.social.ChatOptionsDialog
import com.brinetia.shared.imageutils.ImageHelper
import com.brinetia.shared.profile.Profile
import com.brinetia.shared.stringutils.StringHelper
import com.nostra13.universalimageloader.core.ImageLoader
import com.vdurmont.emoji.EmojiManager

class ChatMessageHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnTouchListener, ChatHolder {
    private val nameView: TextView = view.findViewById(R.id.name)
    private val timeView: TextView = view.findViewById(R.id.time)
    private val avatarView: ImageView = view.findViewById(R.id.avatar)
    private val messageView: TextView = view.findViewById(R.id.message)
    private val backgroundView: ConstraintLayout = view.findViewById(R.id.background)
    /**
     * Captured once from the layout, so rebinding always scales from the original size rather than
     * from a previously enlarged one.
     */
    private val textSize: Float = messageView.textSize

    private var lastDown: Long = 0
    private var mMessage: ChatMessage? = null

    init {
        view.setOnTouchListener(this)
    }

    override fun onBind(message: ChatMessage?) {
        mMessage = message
        // Recycled holders may still carry the pressed highlight, so the default background is
        // reset on every bind.
        backgroundView.setBackgroundResource(R.color.colorBackgroundDark)
        nameView.text = mMessage?.name
        timeView.text = mMessage?.time

        // Removed messages carry a marker text; show the deletion notice instead
        val deleted = mMessage?.deleted
        val message =
                if (mMessage?.message == "\u2063[Message removed]" && !deleted.isNullOrEmpty()) {
                    StringHelper.insertColoredString(view.context,
                            view.context.getString(R.string.chat_message_deleted),
                            mMessage?.deleted, R.color.colorSemiLightText, false)
                } else {
                    mMessage?.message
                }
        messageView.text = message

        view.context?.let {
            nameView.setTextColor(ContextCompat.getColor(it, if (mMessage?.isDev == true) R.color.colorAccent
            else R.color.colorPrimaryText))

        }

        // For example, a 14 px base becomes 42 px when the message is a single emoji.
        val textSize = if (EmojiManager.isEmoji(mMessage?.message)) textSize * 3 else textSize

        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // Clearing the drawable and cancelling any pending load keeps a recycled row from showing
        // the previous message's avatar or a late-arriving image.
        avatarView.setImageDrawable(null)
        ImageLoader.getInstance().cancelDisplayTask(avatarView)
        ImageLoader.getInstance().displayImage(mMessage?.avatar, avatarView, ImageHelper.getImageOptionsForAvatar())
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDown = System.currentTimeMillis()
                backgroundView.setBackgroundResource(R.color.colorBackground)
                ChatOptionsDialog.showAfterDelay(view, mMessage)
            }
            MotionEvent.ACTION_CANCEL -> {
                ChatOptionsDialog.cancelShow()
                backgroundView.setBackgroundResource(R.color.colorBackgroundDark)
            }
            MotionEvent.ACTION_UP -> {
                ChatOptionsDialog.cancelShow()
                backgroundView.setBackgroundResource(R.color.colorBackgroundDark)
                // Only a release shorter than the long-press timeout counts as a tap that opens
                // the sender's profile.
                if (System.currentTimeMillis() - lastDown < ViewConfiguration.getLongPressTimeout()) {
                    (view.context as? Activity)?.let {
                        Profile.startProfileActivity(it, mMessage?.uid)
                        it.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
