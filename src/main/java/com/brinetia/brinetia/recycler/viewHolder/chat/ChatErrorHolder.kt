/*
 * Shows a chat error row: the message text goes through StringTags.insertClickable with a
 * ClickableSpan and the accent color attribute, and tapping the clickable part runs the message's
 * onTryAgain callback.
 */
package com.brinetia.brinetia.recycler.viewHolder.chat

import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.util.strings.StringTags

class ChatErrorHolder(view: View) : RecyclerView.ViewHolder(view), ChatHolder {
    private val rootView = view
    val view get() = rootView

    private val messageText = view.findViewById<TextView>(R.id.error)

    override fun onBind(message: ChatMessage?) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A null message or a null onTryAgain makes the tap do nothing.
                message?.onTryAgain?.invoke()
            }
        }

        val context = rootView.context

        // Without a context the text is not set, so a recycled row keeps the text from its
        // previous bind.
        if (context != null) {
            messageText.text = StringTags.insertClickable(
                context,
                message?.message ?: "",
                clickableSpan,
                R.attr.colorAccent
            )
        }

        // TextView only passes taps to a ClickableSpan when it has LinkMovementMethod.
        messageText.movementMethod = LinkMovementMethod.getInstance()
    }
}
