/*
 * Chat adapter tied to one conversation. Before the base adapter adds messages, those from the
 * partner's uid get the conversation's partner name, avatar and dev flag. Sending a personal
 * message first unmutes the conversation's room.
 */
package com.brinetia.shared.privatechat

import android.content.Context
import com.brinetia.shared.chat.ChatMessage
import com.brinetia.shared.chat.ChatMessageAdapter
import com.brinetia.shared.chatfeed.Conversation
import com.brinetia.shared.game.MuteManager

class PrivateChatMessageAdapter(context: Context, val conversation: Conversation) : ChatMessageAdapter(context) {
    override fun addMessage(chatMessage: ChatMessage) {
        if(chatMessage.uid == conversation.pUid){
            chatMessage.name = conversation.pName
            chatMessage.avatar = conversation.pAvatar
            chatMessage.isDev = conversation.isDev
        }
        super.addMessage(chatMessage)
    }

    override fun addMessages(chatMessagesList: List<ChatMessage>) {
        // The fields are set on the same objects that are passed to super, so the caller's list
        // items change too.
        for(chatMessage in chatMessagesList){
            if(chatMessage.uid == conversation.pUid){
                chatMessage.name = conversation.pName
                chatMessage.avatar = conversation.pAvatar
                chatMessage.isDev = conversation.isDev
            }
        }
        super.addMessages(chatMessagesList)
    }

    override fun addPersonalMessage(message: String, now: Long): ChatMessage? {
        // The unmute happens before the base adapter adds the message, so it runs even if that
        // call returns null.
        MuteManager.unmuteRoom(conversation.cid, 0)
        return super.addPersonalMessage(message, now)
    }
}
