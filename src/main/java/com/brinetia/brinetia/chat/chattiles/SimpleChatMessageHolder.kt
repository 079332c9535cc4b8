/*
 * Binds a chat row that shows either a text message or a gif, and leaves reaction chips to the
 * parent holder. onBind fills whichever view matches the message type, then sizes the text from
 * the size captured when the holder was built.
 */
package com.brinetia.brinetia.chat.chattiles

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.chat.chatviews.BrinetiaGifView
import com.brinetia.brinetia.emoji.Emojis
import com.brinetia.brinetia.stringutils.StringHelper

class SimpleChatMessageHolder(
    view: View,
    onEvent: (eventType: String, uid: String, time: Long, emoji: String, remove: Boolean) -> Unit
) : ReactionableMessageHolder(view, onEvent) {
    private val messageView = view.findViewById<TextView?>(R.id.message)
    private val gifView = view.findViewById<BrinetiaGifView?>(R.id.gif)
    /**
     * Captured once from the layout so emoji scaling always starts from the base size; 0 when the
     * layout has no message view.
     */
    private val textSize = messageView?.textSize ?: 0F

    override fun onBind(message: ChatMessage?) {
        setMessage(message)
        super.onBind(message)
        // 0 is a text message, 1 is a gif
        when (getMessage()?.messageType) {
            0 -> {
                messageView?.text =
                    if (getMessage()?.isDeleted == true) {
                        StringHelper.insertColoredString(
                            itemView.context, itemView.context.getString(R.string.chat_message_deleted),
                            getMessage()?.deleted, R.attr.colorSemiLightText, false
                        )
                    }
                    else {
                        message?.let {
                            ChatMessage.getLinkedMessage(it, getBackgroundView().context)
                        }
                    }
            }
            1 -> {
                when {
                    // A loaded gif object is preferred; otherwise a non-empty gifId is shown, and
                    // with neither the gif view is left untouched.
                    getMessage()?.gif != null -> gifView?.showGif(getMessage()?.gif)
                    getMessage()?.gifId?.isNotEmpty() == true -> gifView?.showGif(getMessage()?.gifId ?: "")
                }
            }
        }
        // Lets links in the bound text respond to taps.
        messageView?.movementMethod = LinkMovementMethod.getInstance()
        // When Emojis.isEmoji accepts the text, it is drawn three times larger: a 14px base
        // becomes 42px. The next bind goes back to 14px because textSize never changes.
        val size = (if(Emojis.isEmoji(getMessage()?.message)) textSize * 3 else textSize)
        messageView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
