package com.brinetia.brinetia.model.singleton.chat

import android.content.Context
import com.brinetia.brinetia.api.apis.chat.ChatApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.singleton.game.MuteManager
import kotlin.math.sign

/**
 * The private chat feed: the user's conversations and pending chat requests, and the listeners of
 * the chat tab.
 */
object ChatFeedManager {

    var chatRequestAddedListener: ((chatRequestCount: Int, moreExist: Boolean) -> Unit)? = null
    var conversationChangedListener: ((conversation: Conversation) -> Unit)? = null

    const val ONE_WEEK = 7 * 24 * 60 * 60 * 1000L

    val chatRequests = mutableListOf<Conversation>()
    val conversations = mutableListOf<Conversation>()

    var currentlyFetching = false
    var forceRefresh = false
    // True once a full fetch has filled the feed; clearing the feed resets it
    var originalFetch = false
    private var mFetchingConversations = false
    private var mFinishedConversations = false
    private var mLastConversationFetch = 0L

    // The server says whether more chat requests exist; a full fetch resets paging, an empty
    // page ends it.
    private var mServerDoneRequests = false
    private var mFetchingRequests = false
    private var mFinishedRequests = false
    private var mLastFetch = 0L
    private var mLastRequestFetch = 0L
    private var mLastResponse = 0L

    /**
     * When the user last left the chat tab.
     */
    var lastChatCheck = 0L
        private set

    fun addChatRequest(chatRequest: Conversation, withListener: Boolean) {
        // Only a pending request that is not blocked is added, once per partner.
        if (chatRequest.userState != Conversation.REQUEST_PENDING || chatRequest.blocked) return

        if (chatRequests.none { it.pUid == chatRequest.pUid }) {
            chatRequests.add(chatRequest)
            if (withListener) {
                chatRequestAddedListener?.invoke(chatRequests.size, !mServerDoneRequests)
            }
        }
    }

    private fun parseConversations(response: BrinetiaServerResponse, key: String): MutableList<Conversation> {
        val array = JSONParser.parseJSONArray(response.data, key)
        return MutableList(array.length()) { i ->
            Conversation(JSONParser.parseJSONObjectFromString(array.getString(i)))
        }
    }

    /**
     * Fetches the whole feed (chat requests and conversations) and replaces both lists.
     */
    fun fetchChatFeed(
        context: Context,
        onSuccess: (chatRequestCount: Int, moreExist: Boolean, conversations: List<Conversation>) -> Unit,
        onFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit,
    ) {
        mLastFetch = System.currentTimeMillis()
        forceRefresh = false
        currentlyFetching = true
        ChatApi(context).getChatFeed(object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                currentlyFetching = false
                mFetchingConversations = false
                mFinishedConversations = false
                // more_chat_requests == 1 means more exist.
                mServerDoneRequests = JSONParser.parseJSONInteger(response.data, "more_chat_requests") != 1
                mFinishedRequests = false
                mFetchingRequests = false
                chatRequests.clear()
                chatRequests.addAll(parseConversations(response, "chat_requests"))
                conversations.clear()
                conversations.addAll(parseConversations(response, "conversations"))
                if (chatRequests.size > 1) chatRequests.sortByDescending { it.unix }
                sortConversations(conversations)
                mLastResponse = System.currentTimeMillis()
                originalFetch = true
                onSuccess.invoke(chatRequests.size, !mServerDoneRequests, conversations)
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                currentlyFetching = false
                onFailure.invoke(errorDomain, errorMessage, errCode)
            }
        })
    }

    /**
     * The background refresh: replaces the chat requests and merges the conversations, so older
     * pages already loaded stay.
     */
    fun fetchChatFeedForRefresh(
        context: Context,
        onSuccess: (chatRequestCount: Int, moreExist: Boolean, conversations: List<Conversation>) -> Unit,
        onFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit,
    ) {
        ChatApi(context).getChatFeed(object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                val hasMore = JSONParser.parseJSONInteger(response.data, "more_chat_requests") == 1
                mServerDoneRequests = !hasMore
                mFinishedRequests = false
                chatRequests.clear()
                chatRequests.addAll(parseConversations(response, "chat_requests"))
                // Unknown conversations are added and their matching chat request removed.
                for (conversation in parseConversations(response, "conversations")) {
                    updateConversation(conversation, false, true)
                }
                onSuccess.invoke(chatRequests.size, hasMore, conversations)
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                onFailure.invoke(errorDomain, errorMessage, errCode)
            }
        })
    }

    /**
     * Fetches the page of conversations older than the oldest one held. Returns false when nothing
     * was sent: an empty list, a page in flight, or the end reached.
     */
    fun fetchConversations(
        context: Context,
        onSuccess: (conversations: List<Conversation>) -> Unit,
        onHalt: () -> Unit,
        onFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit,
    ): Boolean {
        if (mFetchingConversations || mFinishedConversations || conversations.isEmpty()) return false
        mFetchingConversations = true
        mLastConversationFetch = System.currentTimeMillis()
        val lastUnix = conversations.minOf { it.unix }
        ChatApi(context).getConversations(lastUnix, object : BrinetiaHttpResponseHandler() {
            private val fetchTime = System.currentTimeMillis()

            override fun onSuccess(response: BrinetiaServerResponse) {
                if (fetchTime >= mLastConversationFetch) mFetchingConversations = false
                if (mLastResponse < mLastFetch || fetchTime < mLastResponse) onHalt.invoke()
                // A page asked for before a newer full fetch replaced the list is dropped.
                if (mLastResponse >= mLastFetch && fetchTime >= mLastResponse) {
                    val newConversations = parseConversations(response, "conversations")
                    if (newConversations.isEmpty()) mFinishedConversations = true
                    if (newConversations.size > 1) newConversations.sortByDescending { it.unix }
                    conversations.addAll(newConversations)
                    onSuccess.invoke(newConversations)
                }
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                mFetchingConversations = false
                onFailure.invoke(errorDomain, errorMessage, errCode)
            }
        })
        return true
    }

    fun isMoreChatRequests(): Boolean = !mServerDoneRequests

    /**
     * Fetches the page of chat requests older than the oldest one held. Returns false when nothing
     * was sent: an empty list, a page in flight, or the end reached.
     */
    fun fetchChatRequests(
        context: Context,
        onSuccess: (chatRequests: List<Conversation>) -> Unit,
        onHalt: () -> Unit,
        onFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit,
    ): Boolean {
        if (mFetchingRequests || mFinishedRequests || chatRequests.isEmpty()) return false
        mFetchingRequests = true
        mLastRequestFetch = System.currentTimeMillis()
        val lastUnix = chatRequests.minOf { it.unix }
        ChatApi(context).getChatRequests(lastUnix, object : BrinetiaHttpResponseHandler() {
            private val fetchTime = System.currentTimeMillis()

            override fun onSuccess(response: BrinetiaServerResponse) {
                if (fetchTime >= mLastRequestFetch) mFetchingRequests = false
                if (mLastResponse < mLastFetch || fetchTime < mLastResponse) onHalt.invoke()
                // A page asked for before a newer full fetch replaced the list is dropped.
                if (mLastResponse >= mLastFetch && fetchTime >= mLastResponse) {
                    mServerDoneRequests = JSONParser.parseJSONInteger(response.data, "more_chat_requests") != 1
                    val newRequests = parseConversations(response, "chat_requests")
                    if (newRequests.isEmpty()) mFinishedRequests = true
                    if (newRequests.size > 1) newRequests.sortByDescending { it.unix }
                    chatRequests.addAll(newRequests)
                    onSuccess.invoke(newRequests)
                }
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                mFetchingRequests = false
                onFailure.invoke(errorDomain, errorMessage, errCode)
            }
        })
        return true
    }

    fun clearChatFeed() {
        conversationChangedListener = null
        chatRequestAddedListener = null
        chatRequests.clear()
        conversations.clear()
        lastChatCheck = 0L
        mFetchingRequests = false
        mFinishedRequests = false
        mFetchingConversations = false
        mFinishedConversations = false
        mLastFetch = 0L
        mLastRequestFetch = 0L
        mLastConversationFetch = 0L
        mLastResponse = 0L
        // Clearing marks the feed for a fresh full fetch.
        forceRefresh = true
        originalFetch = false
    }

    fun removeChatRequest(uid: String) {
        val index = chatRequests.indexOfFirst { it.pUid == uid }
        if (index >= 0) chatRequests.removeAt(index)
    }

    fun removeConversation(uid: String) {
        val index = conversations.indexOfFirst { it.pUid == uid }
        if (index >= 0) {
            // The room is unmuted before the conversation goes.
            MuteManager.muteRoom(conversations[index].cid, 0)
            conversations.removeAt(index)
        }
    }

    fun sortConversations(convos: MutableList<Conversation>) {
        // Recent messages (under one week) come first, then online partners, then the rest, each
        // group newest first.
        val now = System.currentTimeMillis()
        fun key(c: Conversation): Long = when {
            c.lastMessage.isNotEmpty() && now - c.unix < ONE_WEEK -> c.unix * -3
            c.pOnline -> c.unix * -2
            else -> -c.unix
        }
        convos.sortWith { o1, o2 -> (key(o1) - key(o2)).sign }
    }

    fun updateChatCheck() {
        lastChatCheck = System.currentTimeMillis()
    }

    fun updateConversation(conversation: Conversation, withListener: Boolean, withAddition: Boolean) {
        // Pending, blocked or inactive conversations are not kept.
        if (conversation.userState < 0 || conversation.blocked || !conversation.active) return

        val index = conversations.indexOfFirst { it.pUid == conversation.pUid }
        if (index >= 0) {
            conversations[index] = conversation
            if (withListener) conversationChangedListener?.invoke(conversation)
        } else if (withAddition) {
            conversations.add(conversation)
            removeChatRequest(conversation.pUid)
        }
    }
}
