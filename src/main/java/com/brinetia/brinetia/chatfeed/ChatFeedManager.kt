/*
 * Keeps a process-wide chat feed of chat requests and conversations in memory and loads it from
 * the server. A full fetch replaces both lists and stamps mLastFetch and mLastResponse. The
 * refresh variant replaces the requests but merges conversations into the existing list. Paging
 * calls append older items, using the oldest unix in each list as the cursor, and discard their
 * result when a full fetch was sent or answered after they were. Callers change entries through
 * the add, update and remove methods, which filter out ineligible entries and notify optional
 * listeners; clearChatFeed resets the state and drops both listeners.
 */
package com.brinetia.brinetia.chatfeed

import android.content.Context
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.stringutils.JSONParser
import kotlin.math.sign

object ChatFeedManager {

    /**
     * True from the start of fetchChatFeed until its handler reports success or failure;
     * fetchChatFeedForRefresh leaves it untouched.
     */
    var currentlyFetching = false
    /**
     * Set by clearChatFeed and cleared when fetchChatFeed starts; nothing in this object reads it.
     */
    var forceRefresh = false
    // True once a full fetch has filled the feed; clearing the feed resets it
    var originalFetch = false
    // When the user last left the chat tab
    var lastChatCheck = 0L
        /**
         * Only updateChatCheck writes it, with the current wall-clock time in milliseconds.
         */
        private set
    /**
     * Called with the current number of requests and whether the server reported more to page in.
     */
    var chatRequestAddedListener: ((chatRequestCount: Int, moreExist: Boolean) -> Unit)? = null
    var conversationChangedListener: ((conversation: Conversation) -> Unit)? = null

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000. It is compared with differences of unix values, so
     * the window is one week only if unix is in milliseconds.
     */
    const val ONE_WEEK = 7 * 24 * 60 * 60 * 1000L

    /**
     * Blocks overlapping request pages; set when a page is sent, cleared by the newest page's
     * response, by any failure, or by a full fetch.
     */
    private var mFetchingRequests = false
    private var mFetchingConversations = false
    /**
     * True when the last response carried more_chat_requests with any value other than 1.
     */
    private var mServerDoneRequests = false
    /**
     * Set when a page comes back empty, which stops further paging until the next full fetch or
     * clear.
     */
    private var mFinishedRequests = false
    private var mFinishedConversations = false
    /**
     * Send time of the last full fetch; mLastResponse below is when it was answered, so
     * mLastResponse < mLastFetch means a full fetch is still in flight.
     */
    private var mLastFetch = 0L
    private var mLastRequestFetch = 0L
    private var mLastConversationFetch = 0L
    private var mLastResponse = 0L

    val chatRequests = mutableListOf<Conversation>()
    val conversations = mutableListOf<Conversation>()

    /**
     * Accepts only entries with userState -2 that are not blocked, and ignores a pUid already
     * present; the listener fires only when an entry is actually appended.
     */
    fun addChatRequest(chatRequest: Conversation, withListener: Boolean) {
        if (chatRequest.userState != -2 || chatRequest.blocked)
            return

        // if chat request doesn't exist already, add it!
        val indexRequests =
            chatRequests.indexOfFirst { conversation -> conversation.pUid == chatRequest.pUid }
        if (indexRequests < 0) {
            chatRequests.add(chatRequest)
            if (withListener) {
                chatRequestAddedListener?.invoke(chatRequests.size, isMoreChatRequests())
            }
        }
    }

    /**
     * Both listeners are dropped, so screens must register them again after a clear.
     * mServerDoneRequests and lastChatCheck keep their values.
     */
    fun clearChatFeed() {
        conversationChangedListener = null
        chatRequestAddedListener = null
        chatRequests.clear()
        conversations.clear()
        mFetchingConversations = false
        mFinishedConversations = false
        mFetchingRequests = false
        mFinishedRequests = false
        mLastFetch = 0L
        mLastResponse = 0L
        mLastConversationFetch = 0L
        mLastRequestFetch = 0L
        forceRefresh = true
        originalFetch = false
    }

    fun updateChatCheck() {
        lastChatCheck = System.currentTimeMillis()
    }

    fun fetchChatFeed(
        context: Context,
        onSuccess: (chatRequestCount: Int, moreExist: Boolean, conversations: List<Conversation>) -> Unit,
        onFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit,
    ) {
        // Stamping this before sending makes mLastResponse < mLastFetch, so every paging response
        // that arrives before this fetch completes takes the onHalt path.
        mLastFetch = System.currentTimeMillis()
        forceRefresh = false
        currentlyFetching = true

        CommunicationManager.getInstance().getChatFeed(context, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse?) {
                super.onSuccess(response)
                currentlyFetching = false

                val newChatRequests = JSONParser.parseJSONArray(response?.data, "chat_requests")
                val newConversations = JSONParser.parseJSONArray(response?.data, "conversations")
                mServerDoneRequests = JSONParser.parseJSONInteger(response?.data, "more_chat_requests") != 1
                // The finished flags are reset so that paging can resume against the freshly
                // loaded lists.
                mFinishedConversations = false
                mFinishedRequests = false

                chatRequests.clear()
                for (i in 0 until newChatRequests.length()) {
                    chatRequests.add(
                        Conversation(
                            JSONParser.parseJSONObjectFromString(
                                newChatRequests.getString(i)
                            )
                        )
                    )
                }

                conversations.clear()
                for (i in 0 until newConversations.length()) {
                    conversations.add(
                        Conversation(
                            JSONParser.parseJSONObjectFromString(
                                newConversations.getString(i)
                            )
                        )
                    )
                }

                // Requests are ordered newest first by unix; conversations get the weighted order
                // from sortConversations.
                if (chatRequests.size > 1)
                    chatRequests.sortByDescending { it.unix }
                sortConversations()

                // Stamped after the lists are rebuilt, so any paging request sent earlier has
                // fetchTime < mLastResponse and is discarded when it returns.
                mLastResponse = System.currentTimeMillis()
                mFetchingRequests = false
                mFetchingConversations = false
                originalFetch = true
                // The second argument is true only when more_chat_requests equalled 1.
                onSuccess.invoke(chatRequests.size, !mServerDoneRequests, conversations)
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                currentlyFetching = false
                onFailure.invoke(errorDomain, errorMessage, errCode)
            }
        })
    }

    /**
     * Doesn't touch currentlyFetching, mLastFetch or mLastResponse, so paging requests in flight
     * still apply. Requests are replaced wholesale and left unsorted. Conversations are merged:
     * matches by pUid are replaced in place, eligible new ones are appended and moved out of
     * chatRequests, and none are removed or re-sorted.
     */
    fun fetchChatFeedForRefresh(
        context: Context,
        onSuccess: (chatRequestCount: Int, moreExist: Boolean, conversations: List<Conversation>) -> Unit,
        onFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit,
    ) {
        CommunicationManager.getInstance().getChatFeed(context, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse?) {
                super.onSuccess(response)
                val newChatRequests = JSONParser.parseJSONArray(response?.data, "chat_requests")
                val newConversations = JSONParser.parseJSONArray(response?.data, "conversations")
                val hasMore = JSONParser.parseJSONInteger(response?.data, "more_chat_requests") == 1
                mServerDoneRequests = !hasMore
                mFinishedRequests = false

                chatRequests.clear()
                for (i in 0 until newChatRequests.length()) {
                    chatRequests.add(
                        Conversation(
                            JSONParser.parseJSONObjectFromString(
                                newChatRequests.getString(i)
                            )
                        )
                    )
                }

                for (i in 0 until newConversations.length()) {
                    val conversation = Conversation(JSONParser.parseJSONObjectFromString(
                        newConversations.getString(i)
                    ))

                    updateConversation(conversation, withListener = false, withAddition = true)
                }

                (context as? MainActivity)?.refreshTabs()
                // The conversations passed on are the whole merged list, not just the entries in
                // this response.
                onSuccess.invoke(chatRequests.size, hasMore, conversations)
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                onFailure.invoke(errorDomain, errorMessage, errCode)
            }
        })
    }

    /**
     * Returns false without sending when a page is already in flight, paging has finished, or the
     * list is empty and so has no cursor. The cursor is the oldest unix in the list: for requests
     * with unix 500, 300 and 400 it sends 300.
     */
    fun fetchChatRequests(
        context: Context,
        onSuccess: (chatRequests: List<Conversation>) -> Unit,
        onHalt: () -> Unit,
        onFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit,
    ): Boolean {
        if (!mFetchingRequests && !mFinishedRequests && chatRequests.isNotEmpty()) {
            mFetchingRequests = true
            mLastRequestFetch = System.currentTimeMillis()
            val lastUnix = chatRequests.minByOrNull { conversation -> conversation.unix }?.unix ?: 0L
            CommunicationManager.getInstance().getChatRequests(context, lastUnix, object : BrinetiaHttpResponseHandler() {
                // Captured when the handler is built, just before the request goes out, so it is
                // at or after mLastRequestFetch for this request.
                private val fetchTime = System.currentTimeMillis()

                override fun onSuccess(response: BrinetiaServerResponse?) {
                    super.onSuccess(response)

                    // Only the newest paging request clears the flag. An older response, for
                    // example one sent before a clear, has fetchTime < mLastRequestFetch and
                    // leaves the flag alone.
                    if (fetchTime >= mLastRequestFetch)
                        mFetchingRequests = false
                    // onHalt fires when a full fetch is still pending or finished after this
                    // request was sent. This test is the exact negation of the one below,
                    // which checks this handler's own fetchTime, so exactly one branch runs.
                    if (mLastResponse < mLastFetch || fetchTime < mLastResponse) {
                        onHalt.invoke()
                    }

                    // Example: a full fetch is sent at 1000 and answered at 1200. A page with
                    // fetchTime 1100 fails fetchTime >= 1200 and halts, while one with fetchTime
                    // 1300 is applied.
                    if (mLastResponse >= mLastFetch && fetchTime >= mLastResponse) {
                        val newChatRequests = JSONParser.parseJSONArray(response?.data, "chat_requests")
                        mServerDoneRequests = JSONParser.parseJSONInteger(response?.data, "more_chat_requests") != 1
                        val finalArray = newChatRequests
                        val newRequests = mutableListOf<Conversation>()

                        for (i in 0 until finalArray.length()) {
                            newRequests.add(Conversation(JSONParser.parseJSONObjectFromString(finalArray.getString(i))))
                        }

                        // An empty page is the only thing that marks request paging as finished.
                        if (newRequests.isEmpty()) {
                            mFinishedRequests = true
                        }

                        if (newRequests.size > 1)
                            newRequests.sortByDescending { it.unix }

                        // The page is sorted newest first and appended at the end, so the list
                        // stays in descending order only if the server returns items older than
                        // the cursor.
                        chatRequests.addAll(newRequests)
                        onSuccess.invoke(newRequests)
                    }
                }

                // The in-flight flag is cleared before the callbacks run, even if a newer request
                // is still pending.
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    mFetchingRequests = false
                    super.onFailure(errorDomain, errorMessage, errCode)
                    onFailure.invoke(errorDomain, errorMessage, errCode)
                }
            })
            return true
        }
        return false
    }

    /**
     * Works like fetchChatRequests, using the conversation list and mLastConversationFetch as the
     * guard. Appended pages are sorted newest first by unix and skip the weighted sort. This
     * method doesn't update mServerDoneRequests.
     */
    fun fetchConversations(
        context: Context,
        onSuccess: (conversations: List<Conversation>) -> Unit,
        onHalt: () -> Unit,
        onFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit,
    ): Boolean {
        if (!mFetchingConversations && !mFinishedConversations && conversations.isNotEmpty()) {
            mFetchingConversations = true
            mLastConversationFetch = System.currentTimeMillis()
            val lastUnix = conversations.minByOrNull { conversation -> conversation.unix }?.unix ?: 0L
            CommunicationManager.getInstance().getConversations(context, lastUnix, object : BrinetiaHttpResponseHandler() {
                private val fetchTime = System.currentTimeMillis()

                override fun onSuccess(response: BrinetiaServerResponse?) {
                    super.onSuccess(response)

                    if (fetchTime >= mLastConversationFetch)
                        mFetchingConversations = false
                    if (mLastResponse < mLastFetch || fetchTime < mLastResponse) {
                        onHalt.invoke()
                    }

                    if (mLastResponse >= mLastFetch && fetchTime >= mLastResponse) {
                        val newConversations = JSONParser.parseJSONArray(response?.data, "conversations")
                        val finalArray = newConversations
                        val newConvos = mutableListOf<Conversation>()

                        for (i in 0 until finalArray.length()) {
                            newConvos.add(Conversation(JSONParser.parseJSONObjectFromString(finalArray.getString(i))))
                        }

                        if (newConvos.isEmpty()) {
                            mFinishedConversations = true
                        }

                        if (newConvos.size > 1)
                            newConvos.sortByDescending { it.unix }

                        conversations.addAll(newConvos)
                        onSuccess.invoke(newConvos)
                    }
                }

                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    mFetchingConversations = false
                    super.onFailure(errorDomain, errorMessage, errCode)
                    onFailure.invoke(errorDomain, errorMessage, errCode)
                }
            })
            return true
        }
        return false
    }

    /**
     * A null cid never matches, so the result is null.
     */
    fun getConversation(cid: String?): Conversation? {
        return conversations.firstOrNull { cid != null && it.cid == cid }
    }

    /**
     * True if any entry in either list has lastMessageSeen false.
     */
    fun hasUnreadConversation(): Boolean {
        return conversations.any { conversation -> !conversation.lastMessageSeen } ||
                chatRequests.any { conversation -> !conversation.lastMessageSeen }
    }

    fun isMoreChatRequests(): Boolean {
        return !mServerDoneRequests
    }

    /**
     * Removes only the first entry with that pUid; absent uids are ignored.
     */
    fun removeChatRequest(uid: String) {
        val indexRequests = chatRequests.indexOfFirst { conversation ->
            conversation.pUid == uid
        }
        if (indexRequests >= 0) {
            chatRequests.removeAt(indexRequests)
        }
    }

    /**
     * Before the first matching conversation is dropped, MuteManager.muteRoom is called with its
     * cid and 0.
     */
    fun removeConversation(uid: String) {
        val index = conversations.indexOfFirst { conversation ->
            conversation.pUid == uid
        }
        if (index >= 0) {
            val conversation = conversations[index]
            MuteManager.muteRoom(conversation.cid, 0)
            conversations.removeAt(index)
        }
    }

    fun sortConversations() {
        this.sortConversations(conversations)
    }

    /**
     * Each key is unix times a weight, negated so that larger products sort first. The weight is 3
     * for a conversation with a last message inside the one-week window, otherwise 2 if the
     * partner is online, otherwise 1. Example: A at unix 1000 with a recent message gives -3000,
     * and B at 1400 online gives -2800, so A comes first even though it is older.
     */
    fun sortConversations(convos: MutableList<Conversation>) {
        convos.sortWith(object : Comparator<Conversation> {
            // Read once per sort, so every comparison judges the one-week window against the same
            // instant and the order stays consistent.
            val now = System.currentTimeMillis()
            override fun compare(o1: Conversation, o2: Conversation): Int {
                val k1 = if (o1.lastMessage.isNotEmpty() && (now - o1.unix < ONE_WEEK)) {
                    o1.unix * -3
                } else if (o1.pOnline) {
                    o1.unix * -2
                } else {
                    -o1.unix
                }

                val k2 = if (o2.lastMessage.isNotEmpty() && (now - o2.unix < ONE_WEEK)) {
                    o2.unix * -3
                } else if (o2.pOnline) {
                    o2.unix * -2
                } else {
                    -o2.unix
                }
                // Only the sign of the key difference is returned, which keeps the Long difference
                // within an Int result.
                return (k1 - k2).sign
            }
        })
    }

    /**
     * Ignores entries with negative userState, blocked entries and inactive ones. It replaces a
     * match by pUid, and the listener fires only for a replacement. It appends a new entry only
     * when withAddition is true.
     */
    fun updateConversation(
        conversation: Conversation,
        withListener: Boolean,
        withAddition: Boolean,
    ) {
        if (conversation.userState < 0 || conversation.blocked || !conversation.active)
            return

        val index = conversations.indexOfFirst {
            it.pUid == conversation.pUid
        }

        if (index >= 0) {
            conversations[index] = conversation
            if (withListener) {
                conversationChangedListener?.invoke(conversation)
            }
        } else if (withAddition) {
            conversations.add(conversation)
            // The partner moves from the request list to the conversation list, so the same pUid
            // doesn't show up in both.
            removeChatRequest(conversation.pUid)
        }
    }
}
