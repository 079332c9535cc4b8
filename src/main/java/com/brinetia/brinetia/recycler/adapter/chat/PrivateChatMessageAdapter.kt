package com.brinetia.brinetia.recycler.adapter.chat

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.chat.ChatMessageAdapter
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.models.chat.ChatWebSocket
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.singleton.game.MuteManager

class PrivateChatMessageAdapter(
	context: Context,
	val conversation: Conversation,
	webSocket: ChatWebSocket,
	recyclerView: RecyclerView,
) : ChatMessageAdapter(context, webSocket, recyclerView) {

	/**
	 * Updates the username, avatar, isDev, and last online time stamp of a sender with the information obtained from the receiver
	 * @param chatMessage
	 */
	override fun addMessage(chatMessage: ChatMessage) {
		// Only messages from the other participant are overwritten; the user's own messages keep
		// their fields.
		if (chatMessage.uid == conversation.pUid) {
			chatMessage.name = conversation.pName
			chatMessage.avatar = conversation.pAvatar
			chatMessage.isDev = conversation.isDev
			chatMessage.lastOnline = conversation.pLastOnline
		}
		super.addMessage(chatMessage)
	}

	/**
	 * Updates the username, avatar, isDev, and last online time stamp of a sender with the information obtained from the receiver
	 * @param items
	 */
	override fun addMessages(items: List<ChatMessage>) {
		// Messages are changed in place before the base class stores them, so the list holds the
		// updated sender fields.
		for (message in items) {
			if (message.uid == conversation.pUid) {
				message.name = conversation.pName
				message.avatar = conversation.pAvatar
				message.isDev = conversation.isDev
				message.lastOnline = conversation.pLastOnline
			}
		}
		super.addMessages(items)
	}

	override fun addPersonalMessage(chatMessage: ChatMessage) {
		// Sending a message unmutes the conversation; type 0 here is used for private chats, and
		// the game adapter uses 1.
		MuteManager.unmuteRoom(conversation.cid, 0)
		super.addPersonalMessage(chatMessage)
	}

	override val userTimeStamp: Long
		get() = conversation.userTimeStamp
}
