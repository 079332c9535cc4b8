/*
 * Shows the chat feed (chat requests, conversations and game rooms) in a paginated list with
 * pull-to-refresh, drawn from the shared state held by ChatFeedManager and UltraRoomManager.
 * onCreate wires up the list, adapter, empty state and refresh gesture, then either draws the
 * lists the manager already holds or fetches the feed with the loader shown. onResume redraws from
 * those lists, registers listeners on both managers and starts a timer that refreshes quietly
 * every REFRESH_DELAY ms. onPause cancels that timer task and clears the listeners, and onDestroy
 * saves the scroll position and stops the timer.
 */
package com.brinetia.brinetia.chatfeed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chatfeed.chatfeedtiles.ChatHeaderHolder
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.main.RedesignedMainHelper
import com.brinetia.brinetia.search.UserSearchActivity
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.LoaderView
import com.brinetia.brinetia.views.SmoothSwipeRefresh
import com.brinetia.brinetia.views.recyclerviews.SmoothPaginatedRecycler

import java.util.Timer
import java.util.TimerTask

/**
 * Implements the MainView lifecycle calls, and onCreate must run before the others because it
 * assigns the views and adapter they use. Every view field is nullable, so calls made before
 * onCreate do nothing.
 */
class ChatFeedView(context: Context, attrs: AttributeSet)
    : SmoothSwipeRefresh(context, attrs),
    MainView {

    companion object {
        // Interval between background refreshes of the feed while it is shown
        const val REFRESH_DELAY = 30000L
    }

    /**
     * One Timer lasts for the view's whole life. onPause cancels only the task, because a
     * cancelled Timer cannot schedule again; onDestroy cancels the Timer itself.
     */
    private val mTimer = Timer()

    private var recyclerView: SmoothPaginatedRecycler? = null
    private var emptyView: View? = null
    private var emptyImage: ImageView? = null
    private var emptyText: TextView? = null
    private var emptyHeader: ChatHeaderHolder? = null

    private var loaderView: LoaderView? = null

    private var chatFeedAdapter: ChatFeedAdapter? = null
    /**
     * Replaced on each resume, because a TimerTask can be scheduled only once.
     */
    private var mTimerTask: TimerTask? = null

    /**
     * Each callback posts its work to the main looper, so adapter and tab updates run on the UI
     * thread whichever thread the managers call from. Each assignment replaces the manager's
     * previous listener, so only the latest registered view receives updates.
     */
    private fun addChatListeners() {
        ChatFeedManager.conversationChangedListener = { conversation ->
            Handler(Looper.getMainLooper()).post {
                chatFeedAdapter?.replaceConversation(conversation)
                (context as? MainActivity)?.refreshTabs()
            }
        }
        // A new request makes the feed non-empty, so the empty view is hidden before the request
        // is placed at the given index.
        ChatFeedManager.chatRequestAddedListener = { chatRequest, index ->
            Handler(Looper.getMainLooper()).post {
                removeEmptyView()
                chatFeedAdapter?.replaceChatRequest(chatRequest, index, true)
            }
        }
        UltraRoomManager.gameRoomListener = { gameRoom ->
            Handler(Looper.getMainLooper()).post {
                chatFeedAdapter?.updateGameRoom(gameRoom)
                (context as? MainActivity)?.refreshTabs()
            }
        }
        // Adding or removing a room redraws every game room rather than using the room that was
        // passed in.
        UltraRoomManager.gameRoomRemoveListener = { _ ->
            Handler(Looper.getMainLooper()).post {
                chatFeedAdapter?.updateGameRooms()
            }
        }
        UltraRoomManager.gameRoomAddListener = { _ ->
            Handler(Looper.getMainLooper()).post {
                chatFeedAdapter?.updateGameRooms()
            }
        }
    }

    /**
     * The header still binds an empty ChatHeader. The image and text show only when no room is
     * active, so with one active room only the header remains.
     */
    private fun addEmptyView() {
        emptyView?.visibility = View.VISIBLE
        emptyHeader?.onBind(Conversation.ChatHeader())
        emptyImage?.visibility = when (UltraRoomManager.getActiveRooms().isNotEmpty()) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        emptyText?.visibility = when (UltraRoomManager.getActiveRooms().isNotEmpty()) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    /**
     * A full reload empties the list first, so only the loader is visible until the success
     * callback refills it. Both callbacks stop the loader and the swipe spinner, and on failure
     * the list stays empty behind an error dialog.
     */
    private fun fetchChatFeed() {
        removeEmptyView()

        chatFeedAdapter?.clearItems()
        chatFeedAdapter?.removeLoader()
        context?.let {
            ChatFeedManager.fetchChatFeed(context, { numRequests, numConversations, newConversations ->
                val bundle = Bundle()
                bundle.putInt("num_requests", numRequests)
                bundle.putInt("num_conversations", newConversations.size)
                Analytics.logEvent("CHAT_FEED_FETCH_SUCCESS", bundle)

                // Cleared again so the result replaces whatever the list holds by the time this
                // callback runs.
                chatFeedAdapter?.clearItems()
                chatFeedAdapter?.addItems(numRequests, numConversations, newConversations)
                isRefreshing = false
                loaderView?.cancel()

                // The empty state is shown only when both the request count and the returned list
                // are empty, for example 0 requests and no conversations.
                if (numRequests == 0 && newConversations.isEmpty()) {
                    addEmptyView()
                } else {
                    removeEmptyView()
                }
            }, { failureDomain, failureMessage, failureCode ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(
                    context,
                    failureDomain,
                    failureMessage,
                    failureCode
                )
                loaderView?.cancel()
                isRefreshing = false
            })
        }
    }

    /**
     * A timer-driven refresh that shows no loader, clears nothing and swaps items in place through
     * replaceItems. Its failure callback does nothing, so a periodic refresh never opens a dialog.
     */
    private fun fetchChatFeedForRefresh() {
        context?.let {
            ChatFeedManager.fetchChatFeedForRefresh(context, { numRequests, numConversations, newConversations ->
                val bundle = Bundle()
                bundle.putInt("num_requests", numRequests)
                bundle.putInt("num_conversations", newConversations.size)
                Analytics.logEvent("CHAT_FEED_REFRESH_SUCCESS", bundle)

                chatFeedAdapter?.replaceItems(numRequests, numConversations, newConversations)
                // This step can only hide the empty view, never show it, so an empty result leaves
                // the current empty state as it is.
                if (numRequests > 0 || newConversations.isNotEmpty()) {
                    removeEmptyView()
                }
            }, { _, _, _ -> })
        }
    }

    /**
     * Pull-to-refresh runs the same full reload as the first load, and the spinner is stopped
     * inside fetchChatFeed's callbacks.
     */
    private fun initRefreshController() {
        setOnRefreshListener {
            Analytics.logEvent("SWIPE_REFRESH_CHAT_FEED")
            fetchChatFeed()
        }
        setColorSchemeColors(context.getAttrColor(R.attr.colorAccent))
    }

    /**
     * Draws the lists ChatFeedManager already holds, without fetching.
     */
    private fun initializeExistingFeed() {
        chatFeedAdapter?.clearItems()
        chatFeedAdapter?.addItems(
            ChatFeedManager.chatRequests.size,
            ChatFeedManager.isMoreChatRequests(),
            ChatFeedManager.conversations)
        if (ChatFeedManager.chatRequests.isEmpty()
            && ChatFeedManager.conversations.isEmpty()) {
            addEmptyView()
        } else {
            removeEmptyView()
        }
    }

    private fun initializeFriendsButton() {
        findViewById<View>(R.id.friend_button).setOnClickListener {
            Analytics.logEvent("ADD_CHAT_TO_SEARCH", context)
            context.startActivity(Intent(context, UserSearchActivity::class.java))
            (context as? Activity)?.overridePendingTransition(
                R.anim.slide_from_top_bar, R.anim.nothing
            )
        }
    }

    /**
     * The search bar sits inside the empty view, so it is wired up only when that layout is
     * present.
     */
    private fun initializeSearchBar() {
        emptyView?.let {
            it.findViewById<View>(R.id.search_bar)?.let { view ->
                view.setOnClickListener {
                    ChatHeaderHolder.searchBarClick(view.context)
                }
            }
        }
    }

    private fun removeEmptyView() {
        emptyView?.visibility = View.GONE
    }

    override fun onCreate() {
        recyclerView = findViewById(R.id.chat_scroll)

        chatFeedAdapter = ChatFeedAdapter(recyclerView)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = chatFeedAdapter

        // Restores the scroll position saved by onDestroy, then clears it so it is applied only
        // once.
        RedesignedMainHelper.chatScrollState?.let {
            recyclerView?.layoutManager?.onRestoreInstanceState(it)
        }
        RedesignedMainHelper.chatScrollState = null

        // The paginated recycler calls this to load the next page of conversations.
        recyclerView?.getMoreItems = setGetMoreItems@{
            val onSuccess: (List<Conversation>) -> (Unit) = { conversations ->
                val bundle = Bundle()
                bundle.putInt("num_conversations", conversations.size)
                Analytics.logEvent("MORE_CONVERSATIONS_FETCH_SUCCESS", bundle)

                loaderView?.cancel()
                chatFeedAdapter?.addConversations(conversations)
                chatFeedAdapter?.removeLoader()

                if (conversations.isNotEmpty()) {
                    removeEmptyView()
                }
            }
            val onFailure: (String, String, Int) -> (Unit) = { failureDomain: String, failureMessage: String, failureCode: Int ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(
                    context,
                    failureDomain,
                    failureMessage,
                    failureCode
                )
                loaderView?.cancel()
                chatFeedAdapter?.removeLoader()
            }
            val onHalt: () -> (Unit) = {
                loaderView?.cancel()
                chatFeedAdapter?.removeLoader()
            }
            // The loader row is added only when fetchConversations returns true. onSuccess, onHalt
            // and onFailure each remove it again.
            if (ChatFeedManager.fetchConversations(context, onSuccess, onHalt, onFailure)) {
                Analytics.logEvent("MORE_CONVERSATIONS_FETCHED")
                // An anonymous Conversation whose isLoader returns true acts as the spinner row at
                // the end of the list.
                chatFeedAdapter?.addLoader(object : Conversation() {
                    override fun isLoader() = true
                })
            }
        }

        emptyView = findViewById(R.id.empty_holder)
        emptyView?.let {
            emptyImage = findViewById(R.id.empty_chat_image)
            emptyText = findViewById(R.id.empty_chat_text)
            emptyHeader = ChatHeaderHolder(
                it.findViewById(R.id.friends_header))
        }
        initializeFriendsButton()
        initializeSearchBar()
        // Starts hidden; the branches below decide whether to show it.
        removeEmptyView()

        initRefreshController()

        loaderView = findViewById(R.id.loader)

        // When originalFetch is set, the manager's lists are drawn directly; otherwise the feed is
        // fetched with the full-screen loader shown.
        if (ChatFeedManager.originalFetch) {
            initializeExistingFeed()
        } else {
            loaderView?.show()
            fetchChatFeed()
        }
    }

    override fun onDestroy() {
        // Stored in RedesignedMainHelper so the next onCreate can restore the scroll position.
        RedesignedMainHelper.chatScrollState = recyclerView?.layoutManager?.onSaveInstanceState()
        mTimer.cancel()
    }

    override fun onPause() {
        mTimerTask?.cancel()
        ChatFeedManager.updateChatCheck()
        // The listeners are cleared here; addChatListeners sets them again on resume.
        ChatFeedManager.conversationChangedListener = null
        ChatFeedManager.chatRequestAddedListener = null
        UltraRoomManager.gameRoomListener = null
        UltraRoomManager.gameRoomRemoveListener = null
        UltraRoomManager.gameRoomAddListener = null
    }

    override fun onResume() {
        // forceRefresh takes priority over the cached lists and triggers a full reload.
        if (ChatFeedManager.forceRefresh) {
            loaderView?.show()
            fetchChatFeed()
        } else if (ChatFeedManager.chatRequests.isNotEmpty()
            || ChatFeedManager.conversations.isNotEmpty()) {
            removeEmptyView()
            chatFeedAdapter?.clearItems()
            // On every resume the lists are re-sorted and redrawn from scratch rather than updated
            // in place.
            ChatFeedManager.sortConversations()
            chatFeedAdapter?.addItems(
                ChatFeedManager.chatRequests.size,
                ChatFeedManager.isMoreChatRequests(),
                ChatFeedManager.conversations)
        } else {
            // With no cached data, the empty view is shown only if no fetch is running, so that a
            // pending fetch's callback decides instead.
            if (!ChatFeedManager.currentlyFetching) {
                chatFeedAdapter?.clearItems()
                addEmptyView()
            }
        }

        emptyHeader?.refreshRooms()
        chatFeedAdapter?.updateGameRooms()
        addChatListeners()
        ChatFeedManager.updateChatCheck()
        // Any earlier task is cancelled first, so repeated resumes without a pause do not stack
        // several refresh tasks.
        mTimerTask?.cancel()
        mTimerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, so the refresh is posted to the main
                // looper.
                Handler(Looper.getMainLooper()).post {
                    fetchChatFeedForRefresh()
                }
            }
        }
        // The first run comes after 30000 ms, then one every 30000 ms. Because the rate is fixed,
        // runs that fall late are caught up in quick succession.
        mTimer.scheduleAtFixedRate(mTimerTask, REFRESH_DELAY, REFRESH_DELAY)
    }
}
