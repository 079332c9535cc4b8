/*
 * Shows a plain chat message as styled text or a GIF above the reaction row managed by the parent
 * holder. onBind lets the parent rebuild the reactions first, then fills the views for message
 * type 0 or 1 and enlarges emoji-only text.
 */
package com.brinetia.brinetia.recycler.viewHolder.chat

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.emoji.Emojis
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.views.chat.BrinetiaGifView

class SimpleChatMessageHolder(
    view: View,
    onEvent: (String, String, Long, String, Boolean) -> Unit
): ReactionableMessageHolder(view, onEvent){
    /**
     * Either view may be absent from the layout, so every use goes through a safe call.
     */
    private val message: TextView? = view.findViewById(R.id.message)
    private val gifView: BrinetiaGifView? = view.findViewById(R.id.gif)
    /**
     * The base size in pixels is read once, so recycled binds scale from it and never from an
     * already enlarged size.
     */
    private val fontSize: Float = message?.textSize ?: 0f

    override fun onBind(message: ChatMessage?) {
        mMessage = message
        super.onBind(message)
        when (mMessage?.messageType) {
            // text message
            0 ->{
                this.message?.let { textView ->
                    if(mMessage?.isDeleted() == true) {
                        textView.text = StringHelper.insertColoredString(itemView.context, itemView.context.getString(R.string.chat_message_deleted), mMessage?.deleted, R.attr.colorSemiLightText, false)
                    } else {
                        // Here message is the bound ChatMessage parameter, not the TextView
                        // property.
                        textView.text = message?.let { ChatMessage.getLinkedMessage(it, backgroundView.context) }
                    }
                }
            }
            // gif message
            1 -> {
                when {
                    // A loaded gif object wins over gifId; other message types leave both views
                    // unchanged.
                    mMessage?.gif != null -> gifView?.updateMedia(mMessage?.gif)
                    !mMessage?.gifId.isNullOrEmpty() -> gifView?.setGifId(mMessage?.gifId ?: "")
                }
            }
        }
        this.message?.movementMethod = LinkMovementMethod.getInstance()

        // For example, 14px text becomes 42px; the else branch restores the base size on a
        // recycled holder.
        if(Emojis.isEmoji(mMessage?.message))
            this.message?.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 3)
        else
            this.message?.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
    }
}
