/*
 * Connects a paginated message list, its adapter, a chat web socket and the send text field so
 * that one chat room can be shown and used. The constructor sets up a reversed list layout, the
 * adapter's callbacks, the send-button handler and the socket callbacks, in that order. Live
 * events from the socket go straight to the adapter. History comes over HTTP through
 * fetchMessages, which runs as a full refresh when the room connects and as a paged fetch when the
 * list scrolls. isFetching, reachedEnd and hasMessages are shared between the fetch path, its
 * response handler and the send and receive paths.
 */
package com.brinetia.brinetia.model.singleton.chat

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.extension.containsMistLink
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.chat.ChatApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.chat.ChatMessageAdapter
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.models.chat.ChatWebSocket
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.brinetia.util.strings.EmojiConverter
import com.brinetia.brinetia.view.dialog.chat.BannedDialog
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.dialog.feedback.FeedbackStarDialog
import com.brinetia.brinetia.view.views.chat.ChatEditText
import org.json.JSONObject

/**
 * Owns no socket lifecycle of its own: connect and disconnect must be called by the holder, and
 * every reconnect path funnels into webSocket.connect(context).
 */
class ChatManager(
    private val context: Context,
    private val recyclerView: PaginatedRecycler,
    private val adapter: ChatMessageAdapter,
    private var webSocket: ChatWebSocket,
    private val editText: ChatEditText,
    private val chatType: Int,
    private val showAdminOptions: Boolean
) {
    /**
     * Called after each history page is applied, with the current end flag and the adapter's
     * message count.
     */
    var onMessagesAdded : ((reachedEnd: Boolean, messageCount: Int) -> Unit)? = null
    /**
     * isSender is true for messages sent from the send field and false for messages received from
     * the socket.
     */
    var onMessageAdded : ((message: ChatMessage, isSender: Boolean) -> Unit)? = null
    var onRoomConnect : ((roomData : JSONObject) -> Unit)? = null

    /**
     * Set just before a history request starts and cleared in both response callbacks, so
     * scroll-triggered fetches cannot overlap.
     */
    private var isFetching: Boolean = false
    /**
     * Set when a page yields no new messages, which stops further scroll paging until a refresh
     * resets it.
     */
    private var reachedEnd: Boolean = false
    /**
     * Becomes true once any message is sent or any history page adds messages; until then a
     * successful fetch shows the empty-chat image.
     */
    private var hasMessages : Boolean = false
    /**
     * Receives true to show the empty-chat image and false to hide it; the default does nothing.
     */
    var showChatImageListener: (Boolean) -> Unit = { }

    init {
        // reverseLayout is true, so position 0 is the newest message at the bottom, and older
        // history is added toward the top.
        recyclerView.setLayoutManager(
            LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                true
            )
        )
        recyclerView.adapter = adapter
        // Analytics is logged only when fetchMessages actually starts a request, not when it is
        // skipped while busy, at the end or disconnected.
        recyclerView.getMoreItems = {
            if(fetchMessages(false)){
                val analyticsBundle = Bundle()
                analyticsBundle.putString("ROOM", webSocket.room)
                analyticsBundle.putInt("TYPE", chatType)
                Analytics.logEvent("CHAT_HISTORY_SCROLL", analyticsBundle, context)
            }
        }
        adapter.scrollToBottom = {
            (recyclerView.getLayoutManager() as? LinearLayoutManager)?.let {lm ->
                if(lm.findFirstVisibleItemPosition() <= 4){
                    recyclerView.scrollToPosition(0)
                }
            }
        }
        adapter.retryMessage = { uid: String, unix: Long ->
            val analyticsBundle = Bundle()
            analyticsBundle.putString("ROOM", webSocket.room)
            analyticsBundle.putInt("TYPE", chatType)
            Analytics.logEvent("MESSAGE_RETRY_ATTEMPT", analyticsBundle, context)
            if(!webSocket.retry(uid, unix)){    //  Couldn't retry, connection error
                showConnectionError()
            }
        }
        // Always reconnects; the error dialog, which reconnects a second time, appears only when
        // showError is true.
        adapter.reconnect = {showError: Boolean ->
            val analyticsBundle = Bundle()
            analyticsBundle.putString("ROOM", webSocket.room)
            analyticsBundle.putInt("TYPE", chatType)
            Analytics.logEvent("RECONNECT_CHAT_SOCKET", analyticsBundle, context)

            webSocket.connect(context)

            if(showError)
                showConnectionError()
        }
        editText.setSendClickListener {
            // Banned users get the ban dialog and nothing is sent.
            if(BannedDialog.shouldShow(context, checkProfileBan = false, generalInform = false)){
                BannedDialog.showChatBan(context)
            } else {
                FeedbackStarDialog.setShowDialogFlag(context, "chat")
                // Text matching containsMistLink is not sent; a warning dialog is shown instead
                // and the text stays in the field.
                if(editText.getSendString().containsMistLink()){
                    SimpleDialog(
                        context,
                        dialogType = "MISTLINK",
                        title = context.getString(R.string.mistlink_spam_title),
                        message = context.getString(R.string.mistlink_spam_message),
                        positiveString = context.getString(R.string.ok_button),
                        negativeString = "",
                        positiveListener = View.OnClickListener { ignoreClick(it)}
                    ).show()

                    Analytics.logEvent("MISTLINK_SPAM_ATTEMPT", context)
                } else {
                    // Emoji conversion happens before checkSendable, so the sendable check sees
                    // the converted text.
                    EmojiConverter().parseEmojiAtEnd(editText)
                    if(editText.checkSendable()){
                        if(webSocket.isConnected()){
                            // A null message from getSendMessage sends nothing, and the field is
                            // left as is.
                            editText.getSendMessage()?.let {
                                val localUser = UserManager.localUser()
                                // This value is the user's hideLoyaltyStatus flag, defaulting to
                                // true when there is no local user. A loyalty level is attached
                                // only when the feature is enabled and the flag is false.
                                val shouldShowLoyalty = localUser?.hideLoyaltyStatus ?: true
                                if(FeatureManager.checkEnabled(context, "loyalty_status") && !shouldShowLoyalty){
                                    // With no loaded loyalty status the level falls back to
                                    // "bronze".
                                    it.loyaltyLevel = LoyaltyStatusManager.loyaltyStatus?.currentStatus ?: "bronze"
                                }
                                sendMessage(it)
                            }
                        } else {
                            showConnectionError()
                        }
                    }
                }
            }
        }
        // Registers every socket callback; this must run in init so that events arriving after
        // connect reach the adapter.
        setUpSocket(webSocket)
    }

    val isConnected: Boolean
        get() = webSocket.isConnected()

    /**
     * An empty list covers both an empty server page and a page whose every entry was already in
     * the adapter; both mark the end and add the top date row.
     */
    private fun handleFetchedMessages(fetchedMessages: List<ChatMessage>){
        val analyticsBundle = Bundle()
        analyticsBundle.putString("ROOM", webSocket.room)
        analyticsBundle.putInt("TYPE", chatType)

        if(fetchedMessages.isEmpty()){
            reachedEnd = true
            adapter.addTopDate()
            onMessagesAdded?.invoke(reachedEnd, adapter.numberOfMessages)
            Analytics.logEvent("REACHED_END_OF_HISTORY", analyticsBundle, context)
        } else {
            showChatImageListener(false)
            hasMessages = true
            adapter.addMessages(fetchedMessages)
            onMessagesAdded?.invoke(reachedEnd, adapter.numberOfMessages)
            Analytics.logEvent("MULTIPLE_MESSAGES_ADDED", analyticsBundle, context)
        }
    }

    private fun setUpSocket(webSocket: ChatWebSocket){
        // Stores the socket in the field that the callbacks and other methods read.
        this.webSocket = webSocket
        // The local user is captured once here, so the sender check below compares against this
        // snapshot rather than the current user.
        val localUser = UserManager.localUser()
        webSocket.onMessage = { message ->
            val analyticsBundle = Bundle()
            analyticsBundle.putString("ROOM", webSocket.room)
            analyticsBundle.putInt("TYPE", chatType)
            Analytics.logEvent("MESSAGE_RECEIVED", analyticsBundle, context)
            val chatMessage = ChatMessage.getChatMessage(
                data = message,
                cid = webSocket.room,
                type = chatType,
                showAdminOptions = showAdminOptions
            )

            //  Skip messages that came from the local user, check for UID
            if(chatMessage.uid != localUser?.uid) {
                onMessageAdded?.invoke(chatMessage, false)
                adapter.addMessage(chatMessage)
                showChatImageListener(false)
            }
        }
        // fromUser = false marks reactions that came from the socket rather than from local taps.
        webSocket.onAddReaction = {r, puid, t ->
            logReactionAnalytics("ADD_REACTION_RECEIVED", r, puid, t)
            adapter.addReaction(r, puid, t, fromUser = false)
        }
        webSocket.onRemoveReaction = {r, puid, t ->
            logReactionAnalytics("REMOVE_REACTION_RECEIVED", r, puid, t)
            adapter.removeReaction(r, puid, t, fromUser = false)
        }
        webSocket.onException = { message ->
            val exception = ChatMessage.getErrorMessage(data = message)
            val analyticsBundle = Bundle()
            analyticsBundle.putString("ROOM", webSocket.room)
            analyticsBundle.putInt("TYPE", chatType)
            analyticsBundle.putString("MESSAGE", exception.message)
            Analytics.logEvent("MESSAGE_EXCEPTION", analyticsBundle, context)
            adapter.addError(exception)
        }
        webSocket.onAcknowledgement = {message ->
            val analyticsBundle = Bundle()
            analyticsBundle.putString("ROOM", webSocket.room)
            analyticsBundle.putInt("TYPE", chatType)
            Analytics.logEvent("MESSAGE_ACKNOWLEDGEMENT", analyticsBundle, context)
            adapter.acknowledge(message)
        }
        // Only the two named events are logged, but every event is still passed to the adapter.
        webSocket.onReactionAcknowledgement = { event, r, puid, t ->
            if(event == "on_add_reaction") {
                logReactionAnalytics("ADD_REACTION_ACKNOWLEDGED", r, puid, t)
            }else if(event == "on_remove_reaction") {
                logReactionAnalytics("REMOVE_REACTION_ACKNOWLEDGED", r, puid, t)
            }
            adapter.acknowledgeReactionEvent(event, puid, t)
        }
        // While connecting, the field shows connecting text, cannot take focus by touch and the
        // list shows a loader row.
        webSocket.onConnecting = {
            val analyticsBundle = Bundle()
            analyticsBundle.putString("ROOM", webSocket.room)
            analyticsBundle.putInt("TYPE", chatType)
            Analytics.logEvent("ON_CONNECTING_TO_CHAT", analyticsBundle, context)
            editText.setBackgroundText(context.getString(R.string.chat_connecting))
            editText.isFocusableInTouchMode = false
            adapter.addLoader(ChatMessage.ChatLoader())
        }
        webSocket.onRoomConnect = {roomData ->
            onRoomConnect?.invoke(roomData)
            fetchMessages(true)
        }
    }

    private fun sendMessage(message : ChatMessage){
        // The message is shown locally before it is sent, so it appears right away; its
        // acknowledgement arrives later through onAcknowledgement.
        adapter.addPersonalMessage(message)
        showChatImageListener(false)
        hasMessages = true
        val analyticsBundle = Bundle()
        analyticsBundle.putString("ROOM", webSocket.room)
        analyticsBundle.putInt("TYPE", chatType)
        Analytics.logEvent("MESSAGE_SENT", analyticsBundle, context)
        onMessageAdded?.invoke(message, true)

        webSocket.send(
            s = message.getRelevantString(),
            time = message.unix,
            type = message.messageType
        )

        // The field is cleared only after the message object has been built and sent.
        editText.setText("")
    }

    private fun showConnectionError(){
        // Reconnect starts before the error dialog is created, so recovery does not wait for the
        // user to dismiss it.
        webSocket.connect(context)
        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, ErrorResponses.CHAT_CONNECTION_ERROR)
    }

    /**
     * Does nothing; it serves as the positive-button listener of the link warning dialog.
     */
    private fun ignoreClick(view : View){}

    fun canSubscribe(): Boolean {
        // True when the socket was active within the last half hour; for example, lastActive 10
        // minutes ago gives true and 40 minutes ago gives false.
        return (System.currentTimeMillis() - webSocket.lastActive < AlarmReceiver.halfHourIntervalMillis)
    }

    fun connect(){
        val analyticsBundle = Bundle()
        analyticsBundle.putString("ROOM", webSocket.room)
        analyticsBundle.putInt("TYPE", chatType)
        Analytics.logEvent("CONNECT_CHAT_SOCKET", analyticsBundle, context)
        webSocket.connect(context)
    }

    fun disconnect(){
        val analyticsBundle = Bundle()
        analyticsBundle.putString("ROOM", webSocket.room)
        analyticsBundle.putInt("TYPE", chatType)
        Analytics.logEvent("DISCONNECT_CHAT_SOCKET", analyticsBundle, context)
        webSocket.disconnect()
    }

    fun itemCount() : Int{
        // Returns the adapter's row count, not numberOfMessages, which the paging offset uses.
        return adapter.itemCount
    }

    /**
     * Returns true only when a request is actually sent. When disconnected it starts a connect and
     * returns false; the later room connect runs the refresh.
     */
    fun fetchMessages(refresh: Boolean): Boolean{
        if(!webSocket.isConnected()){
            webSocket.connect(context)
            return false
        } else if(!refresh){
            if(isFetching || reachedEnd) return false
        }

        // Without a local user uid no request is made and no loader is added.
        val localUid = UserManager.localUser()?.uid ?: return false

        val analyticsBundle = Bundle()
        analyticsBundle.putString("ROOM", webSocket.room)
        analyticsBundle.putInt("TYPE", chatType)
        Analytics.logEvent("FETCH_CHAT_HISTORY", analyticsBundle, context)

        // The loader row added here is removed first in both onFailure and onSuccess.
        adapter.addLoader(ChatMessage.ChatLoader())
        isFetching = true

        val chatApi = ChatApi(context)
        // Paging asks for messages past those already loaded, e.g. with 40 messages loaded the
        // offset is 40 and ts is the unix time of adapter.firstMessage; a refresh sends 0 for
        // both.
        val offset = if(refresh) 0 else adapter.numberOfMessages
        val ts = if(refresh) 0L else adapter.firstMessage?.unix ?: 0L

        chatApi.getMessages(offset,
            webSocket.room, ts,
            chatType, localUid,
            object : BrinetiaHttpResponseHandler() {
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    adapter.removeLoader()
                    isFetching = false
                    val activity = context as? Activity
                    // The error dialog is skipped only when the context is an Activity that is
                    // finishing; a non-Activity context still gets the dialog.
                    if(activity?.isFinishing != true){
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
                    }
                }

                override fun onSuccess(data: BrinetiaServerResponse) {
                    adapter.removeLoader()
                    // The empty-chat image is shown here first; handleFetchedMessages hides it
                    // again if this page adds messages.
                    if(!hasMessages){
                        showChatImageListener(true)
                    }
                    // The list is cleared only once the response arrives, so old messages stay
                    // visible during a refresh request.
                    if(refresh){
                        reachedEnd = false
                        adapter.clear()
                    }

                    val fetchedChatMessages: ArrayList<ChatMessage> = ArrayList()
                    // Messages are read from the "hist" array of the response data.
                    val fetchedChatMessageJSON = JSONParser.parseJSONArray(data.data, "hist")

                    val numberOfMessages = fetchedChatMessageJSON.length()
                    if(numberOfMessages > 0) {
                        for (i in 0 until numberOfMessages) {
                            // Each array entry is a string that is parsed into a JSON object
                            // before conversion.
                            val fetchedChatMessage = ChatMessage.getChatMessage(
                                data = JSONParser.parseJSONObjectFromString(
                                    fetchedChatMessageJSON.getString(i)),
                                cid = webSocket.room,
                                type = chatType,
                                showAdminOptions = showAdminOptions
                            )
                            //  Make sure messages are unique
                            if (!adapter.messageExists(fetchedChatMessage))
                                // Entries the adapter already holds are dropped, which keeps
                                // overlapping pages from duplicating rows.
                                fetchedChatMessages.add(fetchedChatMessage)
                        }
                    }
                    handleFetchedMessages(fetchedChatMessages)

                    if(refresh)
                        // After clear and re-add, a refresh redraws the whole list.
                        adapter.notifyDataSetChanged()

                    // isFetching is cleared last, after the page has been applied, so a
                    // scroll-triggered fetch cannot start before the new offset is known.
                    isFetching = false
                }
            })

        return true
    }


    fun logReactionAnalytics(event: String, reaction: String, puid: String, msgTime: Long) {
        val analyticsBundle = Bundle().apply {
            // Qualified with this@ChatManager because inside apply the receiver is the Bundle.
            putString("ROOM", this@ChatManager.webSocket.room)
            putInt("TYPE", chatType)
            putString("REACTION", reaction)
            putString("PUID", puid)
            putLong("TS",msgTime)
        }
        Analytics.logEvent(event, analyticsBundle, context)
    }

    companion object {
        const val GAME_CHAT_TYPE = 1
        const val PRIVATE_CHAT_TYPE = 2
        const val GAME_ROOM_CHAT_TYPE = 3       //  Used for game rooms
    }
}
