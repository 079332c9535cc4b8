/*
 * Shows private chat notifications for incoming messages, chat requests and unread message
 * summaries, and opens a conversation on demand. Every path first goes through
 * `canSendNotification`, which blocks silenced rooms (except requests, which have `userState` -2)
 * and the room the user currently has open. Notifications use `cid.hashCode()` as their id value,
 * so all notifications for one conversation share it. Message fetching comes from the
 * `ChatNotificationManager` parent.
 */
package com.brinetia.brinetia.receivers

import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.chatfeed.ChatFeedManager
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.notifications.FirebaseTopicManager
import com.brinetia.brinetia.privatechat.PrivateChatActivity
import com.brinetia.brinetia.services.NotificationSender
import com.brinetia.brinetia.stringutils.StringHelper

object PrivateChatNotificationManager: ChatNotificationManager() {

    /**
     * Does nothing if the conversation, title or body is null. The `return` inside `let` exits the
     * whole function, because the lambda is inline.
     */
    fun onMessageReceived(context: Context, conversation: Conversation?, title: String?, body: String?) {
        val currentContext = AppManager.getContext()
        conversation?.let {
            if(title == null || body == null) return

            if(!canSendNotification(context, currentContext, conversation)) return

            // A `userState` of -2 marks a chat request. It is shown under the
            // "private_chat_request" push type and added to the feed as a request. Every other
            // state is treated as a message and updates the existing conversation.
            when(conversation.userState) {
                -2 -> {
                    val bundle = NotificationSender.getPushBundle(conversation.cid, "private_chat_request")
                    val notiIntent = Intent(context, MainActivity::class.java).putExtra("conversation", conversation)
                    NotificationSender().sendBrinetiaNotification(context, title, body, context.getString(R.string.private_chat_channel), conversation.cid.hashCode(), notiIntent, bundle)
                    ChatFeedManager.addChatRequest(conversation, true)
                }
                else -> {
                    val bundle = NotificationSender.getPushBundle(conversation.cid, "private_chat_message")
                    val notiIntent = Intent(context, MainActivity::class.java).putExtra("conversation", conversation)
                    NotificationSender().sendBrinetiaNotification(context, title, body, context.getString(R.string.private_chat_channel), conversation.cid.hashCode(), notiIntent, bundle)
                    ChatFeedManager.updateConversation(conversation, true, true)
                }
            }

        }
    }

    fun sendNewMessagesNotification(context: Context, conversation: Conversation, uid: String) {
        // The topic for this conversation is unsubscribed before the fetch, even when no
        // notification follows.
        FirebaseTopicManager.unsubscribe(conversation.cid, 0)
        fetchMessagesForPrivateNotification(context, conversation) { messages ->
            val firstIndexOfMe = messages.indexOfFirst { chatMessage ->
                chatMessage.uid != "" && chatMessage.uid == uid
            }
            // If the user's own message is at index 0, no summary is sent.
            if(firstIndexOfMe != 0) {
                val content: String
                val bundle = NotificationSender.getPushBundle("private_chat_history")
                val notiIntent = Intent(context, MainActivity::class.java).putExtra("conversation", conversation)
                content = when {
                    // No own message was found among several fetched messages, so the count shown
                    // is the fetched size, using the "plus" string. A single fetched message is
                    // exactly one new message.
                    firstIndexOfMe < 0 && messages.size > 1 -> StringHelper.insertString(context.getString(R.string.new_messages_plus), messages.size.toString())
                    // The index counts the messages before the user's own one. For a list of
                    // [other, other, me] the index is 2, giving "new_messages" with "2". An index
                    // of 1, or -1 with zero or one fetched message, falls through to the
                    // single-message string.
                    firstIndexOfMe > 1 -> StringHelper.insertString(context.getString(R.string.new_messages), firstIndexOfMe.toString())
                    else -> context.getString(R.string.new_message)
                }
                NotificationSender().sendBrinetiaNotification(context, conversation.pName, content, context.getString(R.string.private_chat_channel), conversation.cid.hashCode(), notiIntent, bundle)
            }
        }
    }

    private fun fetchMessagesForPrivateNotification(context: Context, conversation: Conversation, doAfter: (messages: List<ChatMessage>) -> Unit) {
        // When sending is blocked, `doAfter` is never called, so the caller's callback simply does
        // not run.
        if(!canSendNotification(context, AppManager.getContext(), conversation)) return
        super.fetchMessagesForNotification(context, conversation.cid, 2, doAfter)
    }

    private fun canSendNotification(notiContext: Context, appContext: Context?, conversation: Conversation): Boolean {
        // Silencing suppresses normal messages but not chat requests.
        if(isRoomSilenced(notiContext, conversation.cid) && conversation.userState != -2) return false
        if(notiContext == null) return false
        return !isCurrentlyInRoom(appContext, conversation.cid)
    }

    private fun isCurrentlyInRoom(appContext: Context?, room: String): Boolean {
        appContext?.let {
            // Returns true only when the current context is a `PrivateChatActivity` whose intent
            // carries a conversation with the same cid and whose `active` flag is set. The extra
            // is cast to the `model.models.chat.Conversation` type, and any other type yields
            // false.
            if(appContext is PrivateChatActivity && (appContext.intent?.getSerializableExtra("conversation") as? com.brinetia.brinetia.model.models.chat.Conversation)?.cid == room && appContext.active) return true
        }
        return false
    }

    fun goToPrivateChat(context: Context, conversation: Conversation?) {
        // A null conversation is ignored rather than opening an empty chat.
        if(conversation == null) return
        context.startActivity(
            Intent(context, PrivateChatActivity::class.java)
                .putExtra("conversation", conversation))
    }
}
