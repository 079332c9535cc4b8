/*
 * Message list for one private conversation. Messages whose uid equals conversation.pUid get
 * pName, pAvatar, isDev and pLastOnline written onto them before the base adapter adds them.
 * Sending a personal message also calls MuteManager.unmuteRoom for the conversation's cid.
 */
package com.brinetia.brinetia.privatechat

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.chat.ChatMessageAdapter
import com.brinetia.brinetia.chat.ChatWebSocket
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.game.MuteManager

class PrivateChatMessageAdapter(
    context: Context,
    val conversation: Conversation,
    webSocket: ChatWebSocket,
    recyclerView: RecyclerView)
    : ChatMessageAdapter(context, webSocket, recyclerView) {

    override fun addMessage(message: ChatMessage) {
        if (message.uid == conversation.pUid){
            message.name = conversation.pName
            message.avatar = conversation.pAvatar
            message.isDev = conversation.isDev
            message.lastOnline = conversation.pLastOnline
        }
        super.addMessage(message)
    }

    /**
     * Each matching message in the list is changed in place before super.addMessages. Messages
     * with other uids pass through untouched.
     */
    override fun addMessages(messages: List<ChatMessage>) {
        for (message in messages){
            if (message.uid == conversation.pUid){
                message.name = conversation.pName
                message.avatar = conversation.pAvatar
                message.isDev = conversation.isDev
                message.lastOnline = conversation.pLastOnline
            }
        }
        super.addMessages(messages)
    }

    override fun addPersonalMessage(message: ChatMessage) {
        MuteManager.unmuteRoom(conversation.cid, 0)
        super.addPersonalMessage(message)
    }

    /**
     * The user timestamp comes from the conversation rather than from the base adapter.
     */
    override fun getUserTimeStamp(): Long {
        return conversation.userTimeStamp
    }
}
