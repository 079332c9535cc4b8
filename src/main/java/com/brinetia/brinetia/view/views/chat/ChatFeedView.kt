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
import com.brinetia.brinetia.recycler.viewHolder.chat.FriendsHeaderHolder
import com.brinetia.brinetia.viewModel.implementation.main.MainState
import java.util.Timer
import unnamed.ChatAdapter
import com.brinetia.brinetia.viewModel.interfaces.main.MainView as ChatFeed
import unnamed.ChatSession
import unnamed.ClickHandler
import unnamed.ConversationComparator
import unnamed.ConversationStore
import unnamed.FeedItem
import unnamed.RefreshListener
import unnamed.RefreshTask
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.TimeUtil

class ChatFeedView(
    context: Context,
    attributeSet: AttributeSet
) : SmoothSwipeRefresh(context, attributeSet), ChatFeed {

    companion object {
        const val initialIndex = 0
        private val refreshInterval = TimeUtil.secondsToMillis(30)
    }

    val refreshTimer = Timer()
    var chatRecycler: SmoothPaginatedRecycler? = null
    var chatAdapter: ChatAdapter? = null
    var loader: LoaderView? = null

    // empty state holders
    var emptyHolder: View? = null
    var emptyChatImage: ImageView? = null
    var emptyChatText: TextView? = null
    var friendsHeaderHolder: FriendsHeaderHolder? = null

    var refreshTask: RefreshTask? = null

    override fun onCreate() {
        chatRecycler = findViewById(R.id.chat_scroll)
        chatAdapter = ChatAdapter(chatRecycler)
        chatRecycler?.layoutManager = LinearLayoutManager(context)
        chatRecycler?.adapter = chatAdapter

        // MainState.savedState holds the scroll position saved in onDestroy. It is applied once
        // and then cleared, so a later setup does not restore it again.
        MainState.run {
            savedState?.let { state ->
                chatRecycler
                    ?.layoutManager
                    ?.onRestoreInstanceState(state)
            }
            savedState = null
        }

        chatRecycler?.setGetMoreItems(MoreItemsListener(this))

        emptyHolder = findViewById(R.id.empty_holder)
        emptyHolder?.let {
            emptyChatImage = findViewById(R.id.empty_chat_image)
            emptyChatText = findViewById(R.id.empty_chat_text)
            friendsHeaderHolder = FriendsHeaderHolder(it.findViewById(R.id.friends_header))
        }

        findViewById<View>(R.id.friend_button).setOnClickListener(ClickHandler(this, 2))
        emptyHolder?.findViewById<View>(R.id.search_bar)?.let { searchBar ->
            searchBar.setOnClickListener(ClickHandler(searchBar, 1))
        }

        hideEmptyState()

        setOnRefreshListener(RefreshListener(this))
        setColorSchemeColors(context.getAttrColor(R.attr.colorAccent))
        loader = findViewById(R.id.loader)

        // When the store is already loaded, the list is rebuilt from cached data and nothing is
        // fetched. `current` counts loaded conversations, while the rows come from `pending`.
        if (ConversationStore.isLoaded) {
            chatAdapter?.clear()
            chatAdapter?.update(
                current = ConversationStore.conversations.size,
                moreToLoad = ConversationStore.isEnd.not(),
                data = ConversationStore.pending
            )

            // The empty state is shown only when both the conversations and the pending list are
            // empty.
            if(ConversationStore.conversations.isEmpty() && ConversationStore.pending.isEmpty())
                showEmptyState()
            else
                hideEmptyState()
        }
        else {
            loader?.start()
            loadConversations()
        }
    }

    override fun onDestroy() {
        MainState.savedState = chatRecycler?.layoutManager?.onSaveInstanceState()
    }

    override fun onPause() {
        // The task is cancelled and nulled so that onResume always schedules a fresh one.
        refreshTask?.cancel()
        refreshTask = null
        ConversationStore.sync()
        ChatSession.onClosed = null
    }

    override fun onResume() {
        // A load still in flight is restarted with the loader showing.
        if (ConversationStore.isLoading) {
            loader?.start()
            loadConversations()
        }
        else if (ConversationStore.conversations.isEmpty() && ConversationStore.pending.isEmpty()) {
            // After an error, the current rows and the empty state are left untouched.
            if (!ConversationStore.hasError) {
                chatAdapter?.clear()
                showEmptyState()
            }
        }
        else {
            hideEmptyState()
            chatAdapter?.clear()
            val convos = ConversationStore.pending
            // sortWith orders this list in place before it reaches the adapter.
            convos.sortWith(ConversationComparator())

            chatAdapter?.update(
                current = ConversationStore.conversations.size,
                moreToLoad = ConversationStore.isEnd.not(),
                data = convos
            )
        }

        friendsHeaderHolder?.update()
        chatAdapter?.refresh()

        // These listeners are registered on every resume, and each assignment replaces the
        // previous listener.
        ConversationStore.onAdd = ConvoAddListener(this)
        ConversationStore.onChange = ConvoChangeListener(this)
        ChatSession.onConnected = ChatConnectedListener(this)
        ChatSession.onClosed = ChatClosedListener(this)
        ChatSession.onError = ChatErrorListener(this)
        ConversationStore.sync()

        // A cancelled TimerTask cannot be scheduled again, so a new RefreshTask is made each time.
        // It first runs after 30 s (30000 ms) and then every 30 s.
        refreshTask?.cancel()
        refreshTask = RefreshTask(this).also { task ->
            refreshTimer
                .scheduleAtFixedRate(task, refreshInterval, refreshInterval)
        }
    }

    fun showEmptyState() {
        emptyHolder?.visibility = View.VISIBLE
        friendsHeaderHolder?.bind(FeedItem.Header())
        // The image and text appear only while ChatSession has no messages.
        emptyChatImage?.visibility = when(ChatSession.messages().isEmpty()) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        emptyChatText?.visibility = when(ChatSession.messages().isEmpty()) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun loadConversations() {
        hideEmptyState()
        chatAdapter?.clear()
        chatAdapter?.showLoading()

        val success = SuccessCallback(this)
        val onFailure = FailureCallback(this)

        // Without a context, nothing is loaded and the list stays cleared.
        context?.let {
            ConversationStore.load(it, success, onFailure)
        }
    }

    fun onShown() {}

    override fun setUseScrollState(useScrollState: Boolean) {}

    fun hideEmptyState() {
        emptyHolder?.visibility = View.GONE
    }
}
