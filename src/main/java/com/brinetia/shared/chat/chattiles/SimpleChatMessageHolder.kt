/*
 * Binds one chat message into a row and turns touches on that row into either a chat-options
 * dialog or a profile opening. onBind stores the message that the touch handler later acts on, so
 * a row's touch always refers to whatever was bound last. Pressing down highlights the row and
 * schedules the options dialog. Releasing or cancelling unschedules it and restores the darker
 * background. Only a release that comes before the long-press timeout opens the sender's profile.
 */
package com.brinetia.shared.chat.chattiles

import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.chat.ChatMessage
import com.brinetia.shared.dialogs.social.ChatOptionsDialog
import com.brinetia.shared.profile.Profile
import com.brinetia.shared.stringutils.StringHelper
import com.vdurmont.emoji.EmojiManager

class SimpleChatMessageHolder(private val messageView: View) : RecyclerView.ViewHolder(messageView), View.OnTouchListener, ChatHolder {
    private var lastDown: Long = 0
    private var mMessage: ChatMessage? = null

    /**
     * Captured once at construction as the base size, so rebinding a reused row that was set to
     * triple size does not triple it again.
     */
    private val textSize = messageView.findViewById<TextView>(R.id.message).textSize
    private val backgroundView: ConstraintLayout = messageView.findViewById(R.id.background)
    private val view: TextView = messageView.findViewById(R.id.message)

    init {
        // Registering any click listener makes the view clickable, so it keeps getting the UP and
        // CANCEL after a DOWN even though onTouch returns false.
        messageView.setOnClickListener { }
        messageView.setOnTouchListener(this)
    }

    override fun onBind(message: ChatMessage?) {
        mMessage = message
        // A message equal to the fixed removed marker with a non-empty deleted field is shown as
        // the deleted-message string with that field inserted in a lighter color; otherwise the
        // raw text is shown.
        view.text = if (mMessage?.message == "\u2063[Message removed]" && mMessage?.deleted?.isNotEmpty() == true) {
            StringHelper.insertColoredString(view.context, view.context.getString(R.string.chat_message_deleted), mMessage?.deleted, R.color.colorSemiLightText, false)
        } else {
            mMessage?.message
        }
        // Checks the raw message, not the displayed text; a message that is just an emoji is drawn
        // at three times the base size, e.g. 40px becomes 120px.
        if (EmojiManager.isEmoji(mMessage?.message)) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize*3)
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    // on touch start chat options
    override fun onTouch(v: View?, motionEvent: MotionEvent?): Boolean {
        when (motionEvent?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDown = System.currentTimeMillis()
                backgroundView.setBackgroundResource(R.color.colorBackground)
                ChatOptionsDialog.showAfterDelay(backgroundView, mMessage)
            }
            // Cancel stops the pending dialog and restores the normal background.
            MotionEvent.ACTION_CANCEL -> {
                ChatOptionsDialog.cancelShow()
                backgroundView.setBackgroundResource(R.color.colorBackgroundDark)
            }
            MotionEvent.ACTION_UP -> {
                ChatOptionsDialog.cancelShow()
                backgroundView.setBackgroundResource(R.color.colorBackgroundDark)
                // A release sooner than the long-press timeout counts as a tap; a longer press
                // leaves only the options path.
                if (System.currentTimeMillis() - lastDown < ViewConfiguration.getLongPressTimeout()) {
                    // view profile on click
                    val activity = view.context as? Activity ?: return false
                    Profile.startProfileActivity(activity, mMessage?.uid)
                    activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                }
            }
        }
        return false
    }
}
