/*
 * ChatManager ties one chat room's paginated list, its adapter, the message input box and a chat
 * websocket together. The constructor wires the UI callbacks: scrolling pulls older history
 * through fetchMessages(false), the adapter's retry and reconnect actions go to the socket, and
 * the send button checks the message before sendMessage. initializeWebSocket routes socket events
 * into the adapter, and each room connect reloads history over HTTP through fetchMessages(true).
 * The flags mCurrentlyFetchingMessages and mFinished control paging, and messagingStarted decides
 * whether the chat image listener is told to show. Most actions log an analytics event carrying
 * the room and the type.
 */
package com.brinetia.brinetia.chat

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.bonus.invite.InviteHelper
import com.brinetia.brinetia.chat.chatviews.ChatEditText
import com.brinetia.brinetia.chat.dialogs.BannedDialog
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatusManager
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.EmojiUtils
import com.brinetia.brinetia.utils.ErrorResponses
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog

import org.json.JSONArray
import org.json.JSONObject

class ChatManager(
    private val context: Context,
    private val recyclerView: PaginatedRecycler,
    private val adapter: ChatMessageAdapter,
    private var webSocket: ChatWebSocket,
    private val chatEditText: ChatEditText,
    private val type: Int,
    private val showAdminOptions: Boolean
) {

    /**
     * The Boolean is false for messages received from the socket and true for messages the local
     * user sends through sendMessage.
     */
    var onMessageAdded: ((ChatMessage, Boolean) -> Unit)? = null
    /**
     * Called after each history batch with the end-of-history flag and the adapter's message
     * count.
     */
    var onMessagesAdded: ((Boolean, Int) -> Unit)? = null
    var onRoomConnect: ((JSONObject) -> Unit)? = null
    /**
     * True from the moment a history request starts until its response is handled, in both the
     * success and failure paths. While it is set, non-refresh fetches are refused.
     */
    private var mCurrentlyFetchingMessages = false
    /**
     * Set when a history page adds no new messages, and cleared again by a successful refresh.
     * While it is set, scroll paging stops.
     */
    private var mFinished = false
    /**
     * Becomes true once a message is sent or a non-empty history batch arrives. Until then, each
     * successful fetch calls showChatImageListener(true).
     */
    private var messagingStarted = false
    var showChatImageListener: (Boolean) -> Unit = {
        /* no-op */
    }

    init {

        // Reverse layout puts position 0 at the bottom, so the newest messages sit at the bottom
        // and scrollToPosition(0) scrolls to them.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        recyclerView.adapter = adapter

        // The scroll event is only logged when fetchMessages returns true, which means a request
        // was actually sent.
        recyclerView.getMoreItems = setGetMoreItems@{
            if (fetchMessages(false)) {
                val bundle: Bundle = Bundle().apply {
                    putString("ROOM", webSocket.getRoom())
                    putInt("TYPE", type)
                }
                Analytics.logEvent("CHAT_HISTORY_SCROLL", bundle)
            }
        }

        adapter.setScrollToBottom {
            (recyclerView.layoutManager as? LinearLayoutManager)?.run {
                // The list only snaps to the bottom when the user is already near it, with the
                // first visible item at positions 0 to 4. A user who has scrolled further up keeps
                // their place.
                if (findFirstVisibleItemPosition() <= 4) recyclerView.scrollToPosition(0)
            }
        }

        adapter.setRetryMessage { msg: String, unix: Long ->
            val bundle: Bundle = Bundle().apply {
                putString("ROOM", webSocket.getRoom())
                putInt("TYPE", type)
            }
            Analytics.logEvent("MESSAGE_RETRY_ATTEMPT", bundle)
            // When retry returns false, showConnectionError also starts a reconnect.
            if (!webSocket.retry(msg, unix)) {
                showConnectionError()
            }
        }

        adapter.setReconnect { showError: Boolean ->
            val bundle = Bundle().apply {
                putString("ROOM", webSocket.getRoom())
                putInt("TYPE", type)
            }
            Analytics.logEvent("RECONNECT_CHAT_SOCKET", bundle)
            webSocket.connect(context)
            if (showError) {
                showConnectionError()
            }
        }

        chatEditText.setSendClickListener {
            // The checks run in a fixed order: chat ban first, then the link check, then the
            // normal send path.
            if (BannedDialog.shouldShow(context, false, false)) {
                BannedDialog.showChatBan(context)
            } else if (InviteHelper.containsMistLink(chatEditText.getSendString())) {
                SimpleDialog(
                    context,
                    "MISTLINK",
                    context.getString(R.string.mistlink_spam_title),
                    context.getString(R.string.mistlink_spam_message),
                    context.getString(R.string.ok_button),
                    "",
                    View.OnClickListener {}
                ).show()
                Analytics.logEvent("MISTLINK_SPAM_ATTEMPT", context)
            } else {
                // This runs before checkSendable and getSendMessage, so both of them see the
                // edited text.
                EmojiUtils.parseEmojiAtEnd(chatEditText)
                if (chatEditText.checkSendable()) {
                    if (webSocket.isConnected()) {
                        chatEditText.getSendMessage()?.apply {

                            // With no local user this falls back to true, so no loyalty level is
                            // attached to the message.
                            val lb = UserManager.localUser()?.hideLoyaltyStatus ?: true

                            if (FeatureManager.checkEnabled("loyalty_status") && !lb) {
                                // Falls back to "bronze" when no loyalty status is available.
                                this.loyaltyLevel = LoyaltyStatusManager.getLoyaltyStatus()?.currentStatus ?: "bronze"
                            }

                            sendMessage(this)
                        }
                    } else {
                        showConnectionError()
                    }
                }
            }
        }

        initializeWebSocket(webSocket)
    }

    /**
     * An empty list is taken as the end of history. This also happens when every fetched message
     * was dropped as a duplicate: for example, a page of 20 that is all already shown sets
     * mFinished to true.
     */
    private fun addMessages(items: List<ChatMessage>) {
        val bundle: Bundle = Bundle().apply {
            putString("ROOM", webSocket.getRoom())
            putInt("TYPE", type)
        }
        if (items.isEmpty()) {
            mFinished = true
            adapter.addTopDate()
            onMessagesAdded?.invoke(mFinished, adapter.numberOfMessages)
            Analytics.logEvent("REACHED_END_OF_HISTORY", bundle)
        } else {
            showChatImageListener.invoke(false)
            messagingStarted = true
            adapter.addMessages(items)
            onMessagesAdded?.invoke(mFinished, adapter.numberOfMessages)
            Analytics.logEvent("MULTIPLE_MESSAGES_ADDED", bundle)
        }
    }

    private fun initializeWebSocket(socket: ChatWebSocket) {

        // Replaces the stored socket, so every later call in this class uses the socket passed in
        // here.
        webSocket = socket

        socket.apply {

            // The local user is read once, when the handlers are registered, and not for each
            // message.
            val localUser = UserManager.localUser()

            setOnMessage {
                val bundle: Bundle = Bundle().apply {
                    putString("ROOM", getRoom())
                    putInt("TYPE", type)
                }
                Analytics.logEvent("MESSAGE_RECEIVED", bundle)
                val message = ChatMessage.getChatMessage(it, getRoom(), type, showAdminOptions)
                // Messages with the local user's uid are skipped because sendMessage already added
                // them through addPersonalMessage. Showing them again would duplicate them.
                if (message.uid != localUser?.uid) {
                    this@ChatManager.onMessageAdded?.invoke(message, false)
                    adapter.addMessage(message)
                    showChatImageListener(false)
                }
            }

            setOnAddReaction { reaction, puid, msgTime ->
                logReactionAnalytics("ADD_REACTION_RECEIVED", reaction, puid, msgTime)
                adapter.addReaction(reaction, puid, msgTime, false)
            }

            setOnRemoveReaction { reaction, puid, msgTime ->
                logReactionAnalytics("REMOVE_REACTION_RECEIVED", reaction, puid, msgTime)
                adapter.removeReaction(reaction, puid, msgTime, false)
            }

            setOnException {

                // Socket exceptions are shown in the list as error rows rather than as dialogs.
                val message: ChatMessage = ChatMessage.getErrorMessage(it)
                val bundle: Bundle = Bundle().apply {
                    putString("ROOM", getRoom())
                    putInt("TYPE", type)
                    putString("MESSAGE", message.message)
                }
                Analytics.logEvent("MESSAGE_EXCEPTION", bundle)
                adapter.addError(message)
            }

            setOnAcknowledgement {
                val bundle: Bundle = Bundle().apply {
                    putString("ROOM", getRoom())
                    putInt("TYPE", type)
                }
                Analytics.logEvent("MESSAGE_ACKNOWLEDGEMENT", bundle)
                adapter.acknowledge(it)
            }

            // Only the two known event names are logged, but every event is still passed to the
            // adapter.
            setOnReactionAcknowledgement { event, reaction, puid, msgTime ->
                when (event) {
                    "on_add_reaction" -> logReactionAnalytics(
                        "ADD_REACTION_ACKNOWLEDGED",
                        reaction,
                        puid,
                        msgTime
                    )
                    "on_remove_reaction" -> logReactionAnalytics(
                        "REMOVE_REACTION_ACKNOWLEDGED",
                        reaction,
                        puid,
                        msgTime
                    )
                }

                adapter.acknowledgeReactionEvent(event, puid, msgTime)
            }

            setOnConnecting {
                val bundle: Bundle = Bundle().apply {
                    putString("ROOM", getRoom())
                    putInt("TYPE", type)
                }
                Analytics.logEvent("ON_CONNECTING_TO_CHAT", bundle)
                chatEditText.setBackgroundText(context.getString(R.string.chat_connecting))
                // Input stays unfocusable by touch while connecting. Nothing in this class turns
                // it back on.
                chatEditText.isFocusableInTouchMode = false
                adapter.addLoader(ChatMessage.ChatLoader())
            }

            setOnRoomConnect {
                this@ChatManager.onRoomConnect?.invoke(it)
                // Every room connect, including a reconnect, triggers a full refresh of the
                // history.
                fetchMessages(true)
            }
        }
    }

    /**
     * The message is added to the list before it goes to the socket, so it shows at once. The unix
     * value sent with it is the same one the adapter's retry callback later passes to
     * webSocket.retry.
     */
    private fun sendMessage(msg: ChatMessage) {
        adapter.addPersonalMessage(msg)
        showChatImageListener(false)
        messagingStarted = true
        val bundle: Bundle = Bundle().apply {
            putString("ROOM", webSocket.getRoom())
            putInt("TYPE", type)
        }
        Analytics.logEvent("MESSAGE_SENT", bundle)
        onMessageAdded?.invoke(msg, true)
        webSocket.send(msg.getRelevantString(), msg.unix, msg.messageType)
        chatEditText.setText("")
    }

    private fun showConnectionError() {
        // A reconnect is started before the error dialog is shown.
        webSocket.connect(context)
        BrinetiaErrorDialog.createBrinetiaErrorDialog(
            context,
            ErrorResponses.CHAT_CONNECTION_ERROR
        )
    }

    /**
     * True when the socket was last active less than 30 minutes ago (1,800,000 ms). For example,
     * last active 10 minutes ago gives 600,000, which is less than 1,800,000, so the result is
     * true.
     */
    fun canSubscribe(): Boolean = System.currentTimeMillis() - webSocket.getLastActive() < 1000 * 60 * 30

    fun connect() {
        val bundle: Bundle = Bundle().apply {
            putString("ROOM", webSocket.getRoom())
            putInt("TYPE", type)
        }
        Analytics.logEvent("CONNECT_CHAT_SOCKET", bundle)
        webSocket.connect(context)
    }

    fun disconnect() {
        val bundle: Bundle = Bundle().apply {
            putString("ROOM", webSocket.getRoom())
            putInt("TYPE", type)
        }
        Analytics.logEvent("DISCONNECT_CHAT_SOCKET", bundle)
        webSocket.disconnect()
    }

    /**
     * Returns true only when an HTTP request was sent. When the socket is disconnected it starts a
     * connect and returns false, and the later room-connect callback then runs the refresh.
     */
    fun fetchMessages(refresh: Boolean): Boolean {
        if (!webSocket.isConnected()) {
            webSocket.connect(context)
            return false
        }
        // A refresh skips the in-progress and end-of-history checks. A scroll fetch honours both.
        if (!refresh && (mCurrentlyFetchingMessages || mFinished)) return false
        // This returns before the loader is added, so no loader is left behind when there is no
        // user.
        val uid = UserManager.localUser()?.uid ?: return false
        val bundle: Bundle = Bundle().apply {
            putString("ROOM", webSocket.getRoom())
            putInt("TYPE", type)
        }
        Analytics.logEvent("FETCH_CHAT_HISTORY", bundle)
        // The loader added here is removed by both onSuccess and onFailure.
        adapter.addLoader(ChatMessage.ChatLoader())
        mCurrentlyFetchingMessages = true
        CommunicationManager.getInstance().getMessages(
            context,
            if (refresh) 0 else adapter.numberOfMessages,
            webSocket.getRoom(),
            if (refresh) 0L else adapter.firstMessage?.unix ?: 0L,
            type,
            uid,
            object : BrinetiaHttpResponseHandler() {
                // The loader added before the request is removed on failure and the flag is reset
                // so a later scroll can retry.
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    adapter.removeLoader()
                    mCurrentlyFetchingMessages = false
                    // A non-Activity context always gets the error dialog, while an Activity gets
                    // it only if it is not finishing.
                    if (context !is Activity || !context.isFinishing) {
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(
                            context,
                            errorDomain,
                            errorMessage,
                            errCode
                        )
                    }
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    adapter.removeLoader()
                    if (!messagingStarted) {
                        showChatImageListener(true)
                    }
                    // The adapter is cleared before parsing, so the messageExists check below does
                    // not throw away the reloaded history as duplicates.
                    if (refresh) {
                        mFinished = false
                        adapter.clear()
                    }
                    val messages: MutableList<ChatMessage> = ArrayList()
                    val arr: JSONArray = JSONParser.parseJSONArray(response.data, "hist")
                    for (i in 0 until arr.length()) {
                        val message = ChatMessage.getChatMessage(
                            JSONParser.parseJSONObjectFromString(arr.getString(i)),
                            webSocket.getRoom(),
                            type,
                            showAdminOptions
                        )
                        // Messages the adapter already holds are dropped, so socket messages that
                        // overlap with a history page are not shown twice.
                        if (!adapter.messageExists(message)) {
                            messages.add(message)
                        }
                    }
                    addMessages(messages)
                    if (refresh) {
                        // A refresh clears and refills the adapter, so the whole data set is
                        // marked as changed.
                        adapter.notifyDataSetChanged()
                    }
                    // The flag is only cleared after the batch has been added, so scroll events
                    // that fire during the add cannot start another fetch.
                    mCurrentlyFetchingMessages = false
                }
            }
        )
        return true
    }

    /**
     * This is the adapter's itemCount, not the numberOfMessages value used as the paging offset.
     */
    fun itemCount(): Int = adapter.itemCount

    fun isConnected(): Boolean = webSocket.isConnected()

    /**
     * Used both for reactions received from the socket and for reactions acknowledged by it. The
     * message is identified by puid and msgTime.
     */
    fun logReactionAnalytics(event: String, reaction: String, puid: String, msgTime: Long) {
        val bundle: Bundle = Bundle().apply {
            putString("ROOM", webSocket.getRoom())
            putInt("TYPE", type)
            putString("REACTION", reaction)
            putString("PUID", puid)
            putLong("TS", msgTime)
        }
        Analytics.logEvent(event, bundle)
    }

    /**
     * These values are passed in as the type argument and sent with every analytics event.
     */
    companion object {
        const val GAME_CHAT_TYPE = 1
        const val PRIVATE_CHAT_TYPE = 2
        const val GAME_ROOM_CHAT_TYPE = 3
    }
}
