/*
 * Turns private-chat pushes into system notifications and keeps the chat feed in step with them.
 * onMessageReceived and fetchAndNotify both pass through shouldNotify, which lets chat requests
 * (userState -2) through even when muted but drops anything for a chat already on screen. Requests
 * and ordinary messages go to separate senders and separate ChatFeedManager updates.
 * sendNewMessagesNotification instead fetches recent messages and summarises how many came before
 * the user's own. All three senders post under the conversation cid's hash and carry the
 * Conversation in a MainActivity intent.
 */
package com.brinetia.brinetia.notification.singleton.chat

import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.notification.firebase.FirebaseTopicManager
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.chat.PrivateChatActivity
import com.brinetia.brinetia.view.activity.user.MainActivity

object PrivateChatNotificationManager : ChatNotificationManager() {

    fun onMessageReceived(
        context: Context,
        conversation: Conversation?,
        title: String?,
        body: String?
    ) {
        val appContext = AppManager.getContext()

        if(conversation == null || title == null || body == null)
            return

        // ChatFeedManager is updated only when shouldNotify passes, so a muted ordinary chat or
        // one already open leaves the feed untouched here.
        if (shouldNotify(context, appContext, conversation)) {
            // userState -2 takes the request path: it uses the request push bundle and adds a chat
            // request instead of updating an existing conversation.
            if (conversation.userState == -2) {
                sendChatRequestMessage(context, title, body, conversation)
                ChatFeedManager.addChatRequest(conversation, true)
            } else {
                sendChatMessage(context, title, body, conversation)
                ChatFeedManager.updateConversation(conversation, true, true)
            }
        }
    }

    fun sendNewMessagesNotification(context: Context, conversation: Conversation, uid: String) {
        // Unsubscribes from the conversation's topic before fetching; this happens even if
        // fetchAndNotify then declines to notify.
        FirebaseTopicManager.unsubscribe(conversation.cid, 0)
        fetchAndNotify(context, conversation) { messages ->
            // Index of the newest message sent by uid, or -1 if none of the fetched messages is theirs
            var messageCount = -1
            for ((i, message) in messages.withIndex()) {
                if (message.uid != "" && message.uid == uid) {
                    messageCount = i
                    break
                }
            }
            // Index 0 means the first fetched message is the user's own, so nothing new is
            // announced. An index of -1 falls through to the "plus" wording with the total count
            // when more than one message was fetched.
            if (messageCount == 0)
                return@fetchAndNotify
            // Calls the private overload; a positive messageCount equals the number of fetched
            // messages ahead of the user's own.
            sendNewMessagesNotification(context, messageCount, messages.size, conversation)
        }
    }

    private fun sendNewMessagesNotification(
        context: Context,
        count: Int,
        totalCount: Int,
        conversation: Conversation
    ) {
        // Worked example: with the user's message at index 3 the body says 3 new messages. At
        // index 1 it uses the singular string. At -1 with 5 fetched messages it inserts 5 into the
        // "plus" string; at -1 with a single fetched message it uses the singular string.
        val plural = count > 1
        // "plus" applies only when no own message was found; a count of 0 never arrives from the
        // public overload because it returns first.
        val plus = count < 0 && totalCount > 1
        val body: String = if (plus) {
            val string = context.getString(R.string.new_messages_plus)
            StringHelper.insertString(string, totalCount.toString())
        } else if (plural) {
            val string = context.getString(R.string.new_messages)
            StringHelper.insertString(string, count.toString())
        } else {
            context.getString(R.string.new_message)
        }
        // Uses the one-argument push bundle, unlike the request and message senders, which pass
        // the cid.
        val bundle = NotificationSender.getPushBundle("private_chat_history")
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("conversation", conversation)
        val channel = context.getString(R.string.private_chat_channel)

        NotificationSenderImpl().sendBrinetiaNotification(
            context = context,
            title = conversation.pName,
            body = body,
            channelName = channel,
            intent = intent,
            pushBundle = bundle,
            channelID = conversation.cid.hashCode()
        )
    }

    private fun sendChatRequestMessage(
        context: Context,
        username: String?,
        message: String,
        conversation: Conversation
    ) {
        val bundle =
            NotificationSender.getPushBundle(conversation.cid, "private_chat_request")
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("conversation", conversation)
        val channel = context.getString(R.string.private_chat_channel)

        NotificationSenderImpl().sendBrinetiaNotification(
            context = context,
            title = username,
            body = message,
            channelName = channel,
            intent = intent,
            pushBundle = bundle,
            channelID = conversation.cid.hashCode()
        )
    }

    private fun sendChatMessage(
        context: Context,
        title: String?,
        body: String?,
        conversation: Conversation
    ) {
        val bundle = NotificationSender.getPushBundle(conversation.cid, "private_chat_message")
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("conversation", conversation)
        val channel = context.getString(R.string.private_chat_channel)

        NotificationSenderImpl().sendBrinetiaNotification(
            context = context,
            title = title,
            body = body,
            channelName = channel,
            intent = intent,
            pushBundle = bundle,
            channelID = conversation.cid.hashCode()
        )
    }

    private fun shouldNotify(
        notificationContext: Context?,
        appContext: Context?,
        conversation: Conversation
    ): Boolean {
        if (notificationContext == null)
            return false
        // Mute blocks only non-request conversations; a request at userState -2 passes even when
        // muted.
        if (muteCheck(
                notificationContext,
                conversation.cid
            ) && conversation.userState != -2
        ) return false

        return !isChatOpen(appContext, conversation.cid)
    }

    private fun fetchAndNotify(
        context: Context,
        conversation: Conversation,
        messageFunction: (messages: List<ChatMessage>) -> Unit
    ) {
        // Applies the same gate again so nothing is fetched for a muted or already open chat.
        if (!shouldNotify(context, AppManager.getContext(), conversation))
            return
        // Hands the callback to the base class's fetchMessagesForNotification; the summary
        // notification is built only inside that callback.
        fetchMessagesForNotification(
            context, conversation.cid, 2,
            messageFunction
        )
    }

    fun goToPrivateChat(context: Context, conversation: Conversation?) {
        if (conversation == null)
            return
        // Puts the Conversation under "conversation", the same extra isChatOpen later reads back
        // to match the cid.
        val intent = Intent(context, PrivateChatActivity::class.java)
            .putExtra("conversation", conversation)
        context.startActivity(intent)
    }

    private fun isChatOpen(context: Context?, CID: String): Boolean {
        // True only for an active PrivateChatActivity whose serialized "conversation" extra has
        // the same cid; a missing or differently typed extra counts as the chat being closed.
        return if (context is PrivateChatActivity && context.active)
            (context.intent?.getSerializableExtra("conversation") as? Conversation)?.cid == CID
        else
            false
    }
}
