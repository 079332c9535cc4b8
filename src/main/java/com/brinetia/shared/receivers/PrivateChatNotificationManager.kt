package com.brinetia.shared.receivers

import android.content.Context
import android.content.Intent

import com.brinetia.shared.AppManager
import com.brinetia.shared.R
import com.brinetia.shared.chat.ChatMessage
import com.brinetia.shared.chatfeed.ChatFeedManager
import com.brinetia.shared.chatfeed.Conversation
import com.brinetia.shared.notifications.FirebaseTopicManager
import com.brinetia.shared.privatechat.PrivateChatActivity
import com.brinetia.shared.services.NotificationSender
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.timeplay.TimeHelper
import com.brinetia.shared.utils.FeatureManager

import java.io.Serializable

object PrivateChatNotificationManager: ChatNotificationManager() {

    /**
     * Conditions:
     * - The conversation is not already open, unless it is a pending chat request.
     * - Feature: private_chat (push=1)
     * - The user is not currently in the chat room.
     * @param notiContext context used to build the notification
     * @param appContext Activity that will be receiving the chat
     */
    private fun canSendNotification(notiContext: Context, appContext: Context?, conversation: Conversation): Boolean {
        // A pending chat request (userState -2) still notifies when the conversation is open, so
        // the request is not lost.
        if (isChatOpen(notiContext, conversation.cid) && conversation.userState != -2) return false
        if (notiContext == null) return false
        if (!FeatureManager.getBooleanFromIntParam("private_chat", "push")) return false
        if (isCurrentlyInRoom(notiContext, appContext, conversation.cid)) return false
        return true
    }

    private fun fetchMessagesForPrivateNotification(context: Context, conversation: Conversation, callback: (List<ChatMessage>) -> Unit) {
        val appContext = AppManager.getContext()
        if (!canSendNotification(context, appContext, conversation)) return
        // Fetches only the last 2 messages, enough to tell "none new", "one new" or "more" in
        // sendNewMessagesNotification.
        super.fetchMessages(context, conversation.cid, 2, callback)
    }

    /**
     * Is the user currently in the chat in their [PrivateChatActivity]
     * @param notiContext context used to build the notification
     * @param appContext context of the chat being sent, not necessarily topmost Activity
     * @param room CID of the channel associated with the notification
     */
    private fun isCurrentlyInRoom(notiContext: Context, appContext: Context?, room: String): Boolean {
        // Only counts as in the room when this app is the current foreground app and the supplied
        // context is a PrivateChatActivity.
        if (TimeHelper.getCurrentApp(notiContext) == notiContext.packageName && appContext is PrivateChatActivity) {
            // Both the same CID and an active activity are required; a backgrounded chat screen on
            // the same room still allows notifications.
            return appContext.getCID() == room && appContext.isActive()
        }
        return false
    }

    fun goToPrivateChat(context: Context, conversation: Conversation?) {
        if (conversation == null) return
        context.startActivity(Intent(context, PrivateChatActivity::class.java)
                .putExtra("conversation", conversation as Serializable)
        )
    }

    fun onMessageReceived(context: Context, conversation: Conversation?, title: String?, body: String?) {
        val contextActivity = AppManager.getContext()
        if (conversation == null || title == null || body == null) return
        if (!canSendNotification(context, contextActivity, conversation)) return
        // -2: incoming chat request
        if (conversation.userState == -2) {
            val pushBundle = NotificationSender.getPushBundle(conversation.cid, "private_chat_request")
            val intent = Intent(context, AppManager.mainActivityClass)
                    .putExtra("conversation", conversation as Serializable)
            NotificationSender()
                    .sendBrinetiaNotification(context, title, body, context.getString(R.string.private_chat_channel),
                            conversation.cid.hashCode(), intent, pushBundle)
            // Request and message paths differ only in push bundle type and how the chat feed is
            // updated.
            ChatFeedManager.addChatRequest(conversation, true)
        } else {
            val pushBundle = NotificationSender.getPushBundle(conversation.cid, "private_chat_message")
            val intent = Intent(context, AppManager.mainActivityClass)
                    .putExtra("conversation", conversation as Serializable)
            NotificationSender()
                    .sendBrinetiaNotification(context, title, body, context.getString(R.string.private_chat_channel),
                            conversation.cid.hashCode(), intent, pushBundle)
            ChatFeedManager.updateConversation(conversation, true, true)
        }

    }

    fun sendNewMessagesNotification(context: Context, conversation: Conversation, uid: String) {
        // Unsubscribes from the conversation's topic before fetching, even when the notification
        // is later suppressed.
        FirebaseTopicManager.unsubscribe(conversation.cid, 0)
        fetchMessagesForPrivateNotification(context, conversation) { messages ->
            var index = -1
            for ((count, msg) in messages.withIndex()) {
                if (msg.uid != "" && msg.uid == uid) {
                    index = count
                    break
                }
            }
            // Index 0 means the newest fetched message is the user's own, so nothing new has
            // arrived and no notification is sent.
            if (index == 0) return@fetchMessagesForPrivateNotification
            val pushBundle = NotificationSender.getPushBundle("private_chat_history")
            val intent = Intent(context, AppManager.mainActivityClass)
                    .putExtra("conversation", conversation as Serializable)
            // Index below 0 with more than one fetched shows the fetched count with a "plus" string
            // (e.g. 2 fetched, none from uid gives "2+"); index 2 or more shows that count; index 1
            // or a single fetched message means exactly one newer message.
            val body = when {
                index < 0 && messages.size > 1 -> {
                    StringHelper.insertString(context.getString(R.string.new_messages_plus), messages.size.toString())
                }
                index > 1 -> StringHelper.insertString(context.getString(R.string.new_messages), index.toString())
                else -> context.getString(R.string.new_message)
            }
            NotificationSender()
                    .sendBrinetiaNotification(context, conversation.pName, body, context.getString(R.string.private_chat_channel),
                            conversation.cid.hashCode(), intent, pushBundle)
        }
    }
}
