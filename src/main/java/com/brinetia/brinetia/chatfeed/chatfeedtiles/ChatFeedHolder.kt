/*
 * Declares how chat feed holders bind a Conversation.
 */
package com.brinetia.brinetia.chatfeed.chatfeedtiles

import com.brinetia.brinetia.chatfeed.Conversation

interface ChatFeedHolder {
    fun onBind(conversation: Conversation)
}
