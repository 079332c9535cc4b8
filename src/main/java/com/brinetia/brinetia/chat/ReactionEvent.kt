/*
 * Carries one emoji reaction on a chat message; its key joins the sender id, message time and
 * emoji with double colons.
 */
package com.brinetia.brinetia.chat

import com.brinetia.brinetia.model.models.chat.ChatMessage

class ReactionEvent(
    val puid: String = "",
    val msgTime: Long = 0L,
    val emoji: String = "",
    val eventName: String = "",
    val chatMessage: ChatMessage? = null,
) {
    val key: String
        get() = "$puid::$msgTime::$emoji"
}
