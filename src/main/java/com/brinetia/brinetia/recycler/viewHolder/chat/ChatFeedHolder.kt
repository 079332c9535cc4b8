/*
 * Contract for feed rows bound to a Conversation, such as ChatHeaderHolder.
 */
package com.brinetia.brinetia.recycler.viewHolder.chat

import com.brinetia.brinetia.model.models.chat.Conversation

interface ChatFeedHolder {
    fun onBind(conversation: Conversation)
}
