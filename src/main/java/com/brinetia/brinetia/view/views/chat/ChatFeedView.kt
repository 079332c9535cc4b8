/*
 * Drives the swipe-to-refresh chat feed: a paginated recycler of chat requests and conversations,
 * plus an empty state with a friends header. It follows the MainView lifecycle. onCreate finds the
 * views, restores the saved scroll position, and either rebuilds the rows from ChatFeedManager's
 * cached data or starts a fetch. onResume rebuilds the rows, attaches listeners on ChatFeedManager
 * and UltraRoomManager, and schedules a repeating RefreshTask. onPause cancels the task and clears
 * those listeners, and onDestroy saves the scroll position and cancels the timer. onCreate must
 * run first, since the other methods use the views it finds.
 */
package com.brinetia.brinetia.view.views.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.views.SmoothSwipeRefresh
import com.brinetia.brinetia.recycler.viewHolder.chat.ChatHeaderHolder
import com.brinetia.brinetia.viewModel.implementation.main.RedesignedMainHelper
import java.util.Timer
import com.brinetia.brinetia.recycler.adapter.chat.ChatFeedAdapter
import com.brinetia.brinetia.viewModel.interfaces.main.MainView
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.model.models.chat.Conversation
import unnamed.RefreshTask
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.TimeUtils

class ChatFeedView(
    context: Context,
    attributeSet: AttributeSet
) : SmoothSwipeRefresh(context, attributeSet), MainView {

    companion object {
        const val initialIndex = 0
        /**
         * The value TimeUtils.secondsToMillis gives for 30, used both as the first delay and as
         * the period of the refresh task.
         */
        private val refreshInterval = TimeUtils.secondsToMillis(30)
    }

    /**
     * One Timer serves the whole life of the view. Once onDestroy cancels it, java.util.Timer
     * refuses new tasks, so onResume must not run after onDestroy.
     */
    val refreshTimer = Timer()
    var chatRecycler: SmoothPaginatedRecycler? = null
    var chatAdapter: ChatFeedAdapter? = null
    var loader: LoaderView? = null

    // empty state holders
    var emptyHolder: View? = null
    var emptyChatImage: ImageView? = null
    var emptyChatText: TextView? = null
    var friendsHeaderHolder: ChatHeaderHolder? = null

    /**
     * The task currently scheduled on refreshTimer; it is null while paused.
     */
    var refreshTask: RefreshTask? = null

    override fun onCreate() {
        chatRecycler = findViewById(R.id.chat_scroll)
        chatAdapter = ChatFeedAdapter(chatRecycler)
        chatRecycler?.layoutManager = LinearLayoutManager(context)
        chatRecycler?.adapter = chatAdapter

        // RedesignedMainHelper.chatScrollState holds the scroll position saved in onDestroy. It is applied once
        // and then cleared, so a later setup does not restore it again.
        RedesignedMainHelper.run {
            chatScrollState?.let { state ->
                chatRecycler
                    ?.layoutManager
                    ?.onRestoreInstanceState(state)
            }
            chatScrollState = null
        }

        // Further pages are requested through MoreItemsListener, which is built with this view.
        chatRecycler?.getMoreItems = MoreItemsListener(this)

        emptyHolder = findViewById(R.id.empty_holder)
        emptyHolder?.let {
            emptyChatImage = findViewById(R.id.empty_chat_image)
            emptyChatText = findViewById(R.id.empty_chat_text)
            friendsHeaderHolder = ChatHeaderHolder(it.findViewById(R.id.friends_header))
        }

        // The friend button must exist in the layout; findViewById returns null otherwise and the
        // call throws.
        findViewById<View>(R.id.friend_button).setOnClickListener(ClickHandler(this, 2))
        emptyHolder?.findViewById<View>(R.id.search_bar)?.let { searchBar ->
            searchBar.setOnClickListener(ClickHandler(searchBar, 1))
        }

        // The empty state starts hidden, and a branch below decides whether to show it.
        hideEmptyState()

        // Pulling to refresh is handled by RefreshListener, and the spinner takes the theme's
        // accent color.
        setOnRefreshListener(RefreshListener(this))
        setColorSchemeColors(context.getAttrColor(R.attr.colorAccent))
        loader = findViewById(R.id.loader)

        // When the store is already loaded, the list is rebuilt from cached data and nothing is
        // fetched. The requests row counts the chat requests; the rows are the conversations.
        if (ChatFeedManager.originalFetch) {
            chatAdapter?.clearItems()
            chatAdapter?.addItems(
                numRequests = ChatFeedManager.chatRequests.size,
                isMore = ChatFeedManager.isMoreChatRequests(),
                conversations = ChatFeedManager.conversations
            )

            // The empty state is shown only when both the chat requests and the conversations are
            // empty.
            if(ChatFeedManager.chatRequests.isEmpty() && ChatFeedManager.conversations.isEmpty())
                showEmptyState()
            else
                hideEmptyState()
        }
        else {
            // The loader is scheduled here and the feed is fetched from scratch.
            loader?.scheduleShow()
            loadConversations()
        }
    }

    override fun onDestroy() {
        // Saved here so that the next onCreate can restore the position once.
        RedesignedMainHelper.chatScrollState = chatRecycler?.layoutManager?.onSaveInstanceState()
        refreshTimer.cancel()
    }

    override fun onPause() {
        // A cancelled TimerTask cannot be scheduled again, so the reference is dropped and
        // onResume builds a fresh one.
        refreshTask?.cancel()
        refreshTask = null
        ChatFeedManager.updateChatCheck()
        // The listeners are cleared here; onResume sets them again.
        ChatFeedManager.chatRequestAddedListener = null
        ChatFeedManager.conversationChangedListener = null
        UltraRoomManager.gameRoomListener = null
        UltraRoomManager.gameRoomRemoveListener = null
        UltraRoomManager.gameRoomAddListener = null
    }

    override fun onResume() {
        // A forced refresh reloads the whole feed with the loader showing.
        if (ChatFeedManager.forceRefresh) {
            loader?.scheduleShow()
            loadConversations()
        }
        else if (ChatFeedManager.chatRequests.isEmpty() && ChatFeedManager.conversations.isEmpty()) {
            // While a fetch is running, the rows and the empty state are left untouched.
            if (!ChatFeedManager.currentlyFetching) {
                chatAdapter?.clearItems()
                showEmptyState()
            }
        }
        else {
            hideEmptyState()
            chatAdapter?.clearItems()
            val convos = ChatFeedManager.conversations
            // sortConversations orders this list in place before it reaches the adapter.
            ChatFeedManager.sortConversations(convos)

            chatAdapter?.addItems(
                numRequests = ChatFeedManager.chatRequests.size,
                isMore = ChatFeedManager.isMoreChatRequests(),
                conversations = convos
            )
        }

        friendsHeaderHolder?.refreshRooms()
        chatAdapter?.updateGameRooms()

        ChatFeedManager.chatRequestAddedListener = ConvoAddListener(this)
        ChatFeedManager.conversationChangedListener = ConvoChangeListener(this)
        UltraRoomManager.gameRoomListener = ChatConnectedListener(this)
        UltraRoomManager.gameRoomRemoveListener = ChatClosedListener(this)
        UltraRoomManager.gameRoomAddListener = ChatErrorListener(this)
        // Runs after the listeners are attached, in the same way onPause calls it after cancelling
        // the task.
        ChatFeedManager.updateChatCheck()

        refreshTask?.cancel()
        // The first run comes one interval after resume, and then one runs every interval at a
        // fixed rate.
        refreshTask = RefreshTask(this).also { task ->
            refreshTimer
                .scheduleAtFixedRate(task, refreshInterval, refreshInterval)
        }
    }

    fun showEmptyState() {
        emptyHolder?.visibility = View.VISIBLE
        // The header is bound to an empty ChatHeader, so it shows with no conversation data.
        friendsHeaderHolder?.onBind(Conversation.ChatHeader())
        // The image and text appear only while UltraRoomManager holds no active game rooms.
        emptyChatImage?.visibility = when(UltraRoomManager.activeRooms.isEmpty()) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        emptyChatText?.visibility = when(UltraRoomManager.activeRooms.isEmpty()) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun loadConversations() {
        hideEmptyState()
        // The rows and the paging loader are cleared before the fetch, so the results are not
        // added after stale rows.
        chatAdapter?.clearItems()
        chatAdapter?.removeLoader()

        // Both outcomes are handled by callbacks built with this view and passed to
        // ChatFeedManager.fetchChatFeed.
        val success = SuccessCallback(this)
        val onFailure = FailureCallback(this)

        context?.let {
            ChatFeedManager.fetchChatFeed(it, success, onFailure)
        }
    }

    fun onShown() {}

    /**
     * MainView override that ignores the flag.
     */
    override fun setUseScrollState(useScrollState: Boolean) {}

    fun hideEmptyState() {
        emptyHolder?.visibility = View.GONE
    }
}
