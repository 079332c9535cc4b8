/*
 * Binds a chat screen's recycler list, text field and send button to a ChatWebSocket, and logs an
 * analytics event with room and type for most actions. The init block wires the scroll-to-load,
 * retry, reconnect and send handlers. It then registers socket callbacks that feed live messages,
 * errors, acknowledgements and connection state into the ChatMessageAdapter. History arrives over
 * HTTP through fetchMessages, which pages by offset and timestamp and is guarded by the shared
 * flags mCurrentlyFetchingMessages and mFinished. Each room connect triggers a reload fetch, which
 * clears the adapter and starts the history again.
 */
package com.brinetia.shared.chat

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.chat.chatviews.ChatEditText
import com.brinetia.shared.dialogs.base.SimpleDialog
import com.brinetia.shared.dialogs.social.BannedDialog
import com.brinetia.shared.invite.InviteHelper
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.pagination.PaginatedRecycler
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.user.UserManager
import com.brinetia.shared.utils.EmojiUtils
import com.brinetia.shared.utils.ErrorResponses
import com.brinetia.shared.utils.BrinetiaErrorDialog
import org.json.JSONArray
import org.json.JSONObject

/**
 * type goes into every analytics bundle, to ChatMessage.getChatMessage and to the history request;
 * the companion constants are its codes.
 */
class ChatManager(private val context: Context, private val recyclerView: PaginatedRecycler,
                  private val adapter: ChatMessageAdapter, webSocket: ChatWebSocket,
                  private val chatEditText: ChatEditText, private val sendButton: View,
                  private val type: Int) {

    companion object {
        const val GAME_CHAT_TYPE = 1
        const val PRIVATE_CHAT_TYPE = 2
        const val UNKNOWN_TYPE = 0
    }

    private var webSocket: ChatWebSocket = webSocket

    var onRoomConnect: ((disconnected: JSONObject) -> Unit)? = null
    var onMessageAdded: ((message: ChatMessage, isLocal: Boolean) -> Unit)? = null
    var onMessagesAdded: ((finished: Boolean, messageSize: Int) -> Unit)? = null

    /**
     * Set to true once a history fetch yields no new messages, and it blocks scroll fetches until
     * a reload succeeds.
     */
    private var mFinished = false
    /**
     * Set while a history request is in flight, so scroll events don't start a second one; a
     * reload ignores it.
     */
    private var mCurrentlyFetchingMessages = false

    // Subscribing is allowed only within 30 minutes of the socket's last activity
    fun canSubscribe() : Boolean {
        // 30 * 1000 * 60 is 1,800,000 ms, so a socket last active 29 minutes ago passes and one
        // last active 31 minutes ago does not.
        return System.currentTimeMillis() - webSocket.getLastActive() < 30 * 1000 * 60
    }

    init {
        // The reverse layout (last argument true) puts adapter position 0 at the bottom, so older
        // history grows upward.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        recyclerView.adapter = adapter

        // The recycler calls this when it wants more items; the event is logged only when
        // fetchMessages actually started a request.
        recyclerView.getMoreItems = {
            if (fetchMessages(false)) {
                val bundle = Bundle()
                bundle.putString("ROOM", webSocket.getRoom())
                bundle.putInt("TYPE", type)
                Analytics.logEvent("CHAT_HISTORY_SCROLL", bundle)
            }
        }

        adapter.scrollToBottom = {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager && layoutManager.findFirstVisibleItemPosition() <= 4) {
                recyclerView.scrollToPosition(0)
            }
        }

        adapter.retryMessage = { message, timestamp ->
            val bundle = Bundle()
            bundle.putString("ROOM", webSocket.getRoom())
            bundle.putInt("TYPE", type)
            Analytics.logEvent("MESSAGE_RETRY_ATTEMPT", bundle)
            if (!webSocket.retry(message, timestamp)) {
                // retry returns false when it can't resend; showConnectionError then reconnects
                // and shows the error dialog.
                showConnectionError()
            }
        }

        adapter.reconnect = { shouldShowError : Boolean ->
            val bundle = Bundle()
            bundle.putString("ROOM", webSocket.getRoom())
            bundle.putInt("TYPE", type)
            Analytics.logEvent("RECONNECT_CHAT_SOCKET", bundle)
            webSocket.connect()
            if (shouldShowError) {
                // showConnectionError calls connect again after the call above.
                showConnectionError()
            }
        }

        sendButton.setOnClickListener {
            // The ban check runs before any other check, so a banned user never reaches the link
            // check or the send.
            if (BannedDialog.shouldShow(context, false, false)) {
                BannedDialog.showChatBan(context)
                return@setOnClickListener
            }

            // The link check reads the raw text before the emoji parsing below, and it blocks the
            // send with a dialog whose listener does nothing.
            if (InviteHelper.containsMistLink(chatEditText.getSendString())) {
                val title = context.getString(R.string.mistlink_spam_title)
                val message = context.getString(R.string.mistlink_spam_message)
                val button = context.getString(R.string.ok_button)
                val listener = View.OnClickListener {}

                val dialog = SimpleDialog(context, "MISTLINK", title,
                        message, button, "", listener)
                dialog.show()

                Analytics.logEvent("MISTLINK_SPAM_ATTEMPT", context)
                return@setOnClickListener
            }

            // Emoji at the end are parsed before checkSendable, so the check sees the final text.
            EmojiUtils.parseEmojiAtEnd(chatEditText)

            if (chatEditText.checkSendable()) {
                if (webSocket.isConnected()) {
                    val message = chatEditText.getSendString()
                    // This one stamp keys the local message, the socket send and the later
                    // acknowledge and retry calls, so it must not be regenerated between them.
                    val stamp = System.currentTimeMillis()

                    val addedMessage = adapter.addPersonalMessage(message, stamp)
                    // When the adapter adds nothing, nothing is sent and the text stays in the
                    // field.
                    if (addedMessage != null) {
                        val bundle = Bundle()
                        bundle.putString("ROOM", webSocket.getRoom())
                        bundle.putInt("TYPE", type)
                        Analytics.logEvent("MESSAGE_SENT", bundle)

                        onMessageAdded?.let { it(addedMessage, true) }

                        webSocket.send(message, stamp)
                        chatEditText.setText("")
                    }
                } else {
                    // A send while disconnected reconnects and shows the error; the typed text is
                    // kept.
                    showConnectionError()
                }
            }
        }

        initializeWebSocket(webSocket)
    }

    private fun addMessages(messages: MutableList<ChatMessage>) {
        val bundle = Bundle()
        bundle.putString("ROOM", webSocket.getRoom())
        bundle.putInt("TYPE", type)

        var eventString = ""

        // An empty list, even one where every fetched message was already shown, counts as the end
        // of history; for example, a page of 3 duplicates yields an empty list, sets mFinished and
        // adds the top date.
        if (messages.isEmpty()) {
            eventString =  "REACHED_END_OF_HISTORY"
            mFinished = true
            adapter.addTopDate()
            // Listeners receive the flag and the adapter's total message count, not the size of
            // this page.
            onMessagesAdded?.let { it(mFinished, adapter.getNumberOfMessages()) }
        } else {
            eventString =  "MULTIPLE_MESSAGES_ADDED"
            adapter.addMessages(messages)
            onMessagesAdded?.let { it(mFinished, adapter.getNumberOfMessages()) }
        }

        Analytics.logEvent(eventString, bundle)
    }

    private fun initializeWebSocket(webSocket: ChatWebSocket) {
        this.webSocket = webSocket

        // The onMessageAdded listener sees the message before the adapter adds it.
        webSocket.onMessage = { jsonObject ->
            val bundle = Bundle()
            bundle.putString("ROOM", webSocket.getRoom())
            bundle.putInt("TYPE", type)
            Analytics.logEvent("MESSAGE_RECEIVED", bundle)

            val chatMessage = ChatMessage.getChatMessage(jsonObject, webSocket.getRoom(), type)
            onMessageAdded?.let { it(chatMessage, false) }
            adapter.addMessage(chatMessage)
        }

        webSocket.onException = { exception ->
            val chatError = ChatMessage.getErrorMessage(exception)

            val bundle = Bundle()
            bundle.putString("ROOM", webSocket.getRoom())
            bundle.putInt("TYPE", type)
            bundle.putString("MESSAGE", chatError.getMessage())
            Analytics.logEvent("MESSAGE_EXCEPTION", bundle)

            adapter.addError(chatError)
        }

        // The timestamp is the stamp passed to send, so the adapter can match it to the personal
        // message added with that stamp.
        webSocket.onAcknowledgement = { timestamp ->
            val bundle = Bundle()
            bundle.putString("ROOM", webSocket.getRoom())
            bundle.putInt("TYPE", type)
            Analytics.logEvent("MESSAGE_ACKNOWLEDGEMENT", bundle)

            adapter.acknowledge(timestamp)
        }

        // While connecting, the field shows connecting text, can't be focused by touch and has a
        // loader added.
        webSocket.onConnecting = {
            val bundle = Bundle()
            bundle.putString("ROOM", webSocket.getRoom())
            bundle.putInt("TYPE", type)
            Analytics.logEvent("ON_CONNECTING_TO_CHAT", bundle)

            chatEditText.setBackgroundText(context.getString(R.string.connecting))
            chatEditText.isFocusableInTouchMode = false
            adapter.addLoader(ChatMessage.ChatLoader())
        }

        // Every room connect runs a reload fetch, which replaces the history on screen.
        webSocket.onRoomConnect = { disconnected ->
            onRoomConnect?.let { it(disconnected) }
            fetchMessages(true)
        }
    }

    /**
     * Starts a reconnect as well as showing the chat connection error.
     */
    private fun showConnectionError() {
        webSocket.connect()
        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, ErrorResponses.CHAT_CONNECTION_ERROR)
    }

    fun isConnected() : Boolean {
        return webSocket.isConnected()
    }

    fun itemCount() : Int {
        return adapter.itemCount
    }

    fun connect() {
        val bundle = Bundle()
        bundle.putString("ROOM", webSocket.getRoom())
        bundle.putInt("TYPE", type)
        Analytics.logEvent("CONNECT_CHAT_SOCKET", bundle)
        webSocket.connect()
    }

    fun disconnect() {
        val bundle = Bundle()
        bundle.putString("ROOM", webSocket.getRoom())
        bundle.putInt("TYPE", type)
        Analytics.logEvent("DISCONNECT_CHAT_SOCKET", bundle)
        webSocket.disconnect()
    }

    fun fetchMessages(reload: Boolean) : Boolean {
        // When the socket is disconnected, the fetch is dropped after starting a connect; the
        // onRoomConnect handler set in initializeWebSocket then runs a reload fetch.
        if (!webSocket.isConnected()) {
            webSocket.connect()
            return false
        } else if (!reload && (mCurrentlyFetchingMessages || mFinished)) return false

        // Without a local user uid, nothing is requested and no loader is added.
        val user = UserManager.localUser()?.uid ?: return false

        val bundle = Bundle()
        bundle.putString("ROOM", webSocket.getRoom())
        bundle.putInt("TYPE", type)
        Analytics.logEvent("FETCH_CHAT_HISTORY", bundle)

        // The loader added here is removed in both onSuccess and onFailure.
        adapter.addLoader(ChatMessage.ChatLoader())
        mCurrentlyFetchingMessages = true

        // A reload asks from offset 0 at the current time; a scroll fetch with 40 messages shown
        // sends offset 40 and the getUnix value of the adapter's first message.
        var stamp = System.currentTimeMillis()
        if (!reload) {
            adapter.getFirstMessage()?.let {
                stamp = it.getUnix()
            }
        }

        CommunicationManager.getInstance().getMessages(context, if (reload) 0 else adapter.getNumberOfMessages(), webSocket.getRoom(), stamp, type, user, object: BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                // The in-flight flag is cleared before the finishing check, so a failure after the
                // activity closes still allows later fetches. The loader added before the request
                // is removed on failure too.
                adapter.removeLoader()
                mCurrentlyFetchingMessages = false
                if (context is Activity && (context as Activity).isFinishing) return
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                adapter.removeLoader()
                if (reload) {
                    // A reload resets the end flag and empties the adapter before the page is
                    // filtered, so messageExists finds nothing and every entry is kept.
                    mFinished = false
                    adapter.clear()
                }

                val messages = mutableListOf<ChatMessage>()
                val historyStringArray: JSONArray = JSONParser.parseJSONArray(response.getData(), "hist")
                for (index in 0 until historyStringArray.length()) {
                    // Each array entry is a JSON string, which is parsed into an object before
                    // conversion.
                    val chatMessage = ChatMessage.getChatMessage(JSONParser.parseJSONObjectFromString(historyStringArray.getString(index)), webSocket.getRoom(), type)
                    if (!adapter.messageExists(chatMessage)) {
                        messages.add(chatMessage)
                    }
                }

                addMessages(messages)

                if (reload) {
                    // A full refresh is needed because clear() replaced all the content.
                    adapter.notifyDataSetChanged()
                }

                // The in-flight flag is cleared only after the page has been added.
                mCurrentlyFetchingMessages = false
            }
        })

        // true means a request was issued, not that it succeeded.
        return true
    }
}
