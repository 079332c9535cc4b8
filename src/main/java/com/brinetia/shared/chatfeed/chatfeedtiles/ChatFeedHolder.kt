/*
 * Lets the chat feed bind any row holder the same way, by passing it a Conversation.
 */
package com.brinetia.shared.chatfeed.chatfeedtiles

import com.brinetia.shared.chatfeed.Conversation

interface ChatFeedHolder {

    fun onBind(conversation: Conversation)
}
