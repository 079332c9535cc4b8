/*
 * Contract for chat rows bound to a possibly null ChatMessage, such as ChatErrorHolder.
 */
package com.brinetia.brinetia.recycler.viewHolder.chat

import com.brinetia.brinetia.model.models.chat.ChatMessage

interface ChatHolder {
    fun onBind(message: ChatMessage?)
}
