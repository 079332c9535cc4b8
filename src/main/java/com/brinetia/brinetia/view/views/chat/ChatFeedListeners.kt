package com.brinetia.brinetia.view.views.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.recycler.viewHolder.chat.ChatHeaderHolder
import com.brinetia.brinetia.view.activity.user.UserSearchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

// The callbacks ChatFeedView hands to the recycler, the swipe refresh, ChatFeedManager and
// UltraRoomManager. Manager callbacks may arrive off the main thread, so each posts to the main
// looper before it touches the adapter or the tabs.

private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Action 1 is the search bar of the empty state, action 2 the add-chat button; both open the user
 * search.
 */
class ClickHandler(private val target: View, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = target.context
        when (action) {
            1 -> ChatHeaderHolder.searchBarClick(context)
            2 -> {
                Analytics.logEvent("ADD_CHAT_TO_SEARCH", context)
                context.startActivity(Intent(context, UserSearchActivity::class.java))
                (context as? Activity)?.overridePendingTransition(R.anim.slide_from_top_bar, R.anim.nothing)
            }
        }
    }
}

class RefreshListener(private val feedView: ChatFeedView) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        Analytics.logEvent("SWIPE_REFRESH_CHAT_FEED")
        feedView.loadConversations()
    }
}

/**
 * Pages in older conversations. The loader row is added only when a page was requested; the
 * success, halt and failure paths each remove it.
 */
class MoreItemsListener(private val feedView: ChatFeedView) : () -> Unit {
    override fun invoke() {
        val context = feedView.context ?: return
        val onSuccess: (List<Conversation>) -> Unit = { conversations ->
            val bundle = Bundle()
            bundle.putInt("num_conversations", conversations.size)
            Analytics.logEvent("MORE_CONVERSATIONS_FETCH_SUCCESS", bundle)
            feedView.loader?.hide()
            feedView.chatAdapter?.addConversations(conversations)
            feedView.chatAdapter?.removeLoader()
            if (conversations.isNotEmpty()) {
                feedView.hideEmptyState()
            }
        }
        val onHalt: () -> Unit = {
            feedView.loader?.hide()
            feedView.chatAdapter?.removeLoader()
        }
        val onFailure: (String, String, Int) -> Unit = { domain, message, code ->
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, domain, message, code)
            feedView.loader?.hide()
            feedView.chatAdapter?.removeLoader()
        }
        if (ChatFeedManager.fetchConversations(context, onSuccess, onHalt, onFailure)) {
            Analytics.logEvent("MORE_CONVERSATIONS_FETCHED")
            // An anonymous Conversation whose isLoader is true serves as the placeholder row.
            feedView.chatAdapter?.addLoader(object : Conversation() {
                override val isLoader get() = true
            })
        }
    }
}

/**
 * A full fetch succeeded: the list is rebuilt, and an empty feed shows the empty state.
 */
class SuccessCallback(private val feedView: ChatFeedView) : (Int, Boolean, List<Conversation>) -> Unit {
    override fun invoke(numRequests: Int, isMore: Boolean, conversations: List<Conversation>) {
        val bundle = Bundle()
        bundle.putInt("num_requests", numRequests)
        bundle.putInt("num_conversations", conversations.size)
        Analytics.logEvent("CHAT_FEED_FETCH_SUCCESS", bundle)

        feedView.chatAdapter?.clearItems()
        feedView.chatAdapter?.addItems(numRequests, isMore, conversations)
        feedView.isRefreshing = false
        feedView.loader?.hide()
        if (numRequests == 0 && conversations.isEmpty()) {
            feedView.showEmptyState()
        } else {
            feedView.hideEmptyState()
        }
    }
}

class FailureCallback(private val feedView: ChatFeedView) : (String, String, Int) -> Unit {
    override fun invoke(domain: String, message: String, code: Int) {
        BrinetiaErrorDialog.createBrinetiaErrorDialog(feedView.context, domain, message, code)
        feedView.loader?.hide()
        feedView.isRefreshing = false
    }
}

/**
 * A new chat request: the requests row is replaced.
 */
class ConvoAddListener(private val feedView: ChatFeedView) : (Int, Boolean) -> Unit {
    override fun invoke(numRequests: Int, isMore: Boolean) {
        mainHandler.post {
            feedView.hideEmptyState()
            feedView.chatAdapter?.replaceChatRequest(numRequests, isMore, true)
        }
    }
}

class ConvoChangeListener(private val feedView: ChatFeedView) : (Conversation) -> Unit {
    override fun invoke(conversation: Conversation) {
        mainHandler.post {
            feedView.chatAdapter?.replaceConversation(conversation)
            (feedView.context as? MainActivity)?.refreshTabs()
        }
    }
}

/**
 * A game room changed: its tile in the header is updated.
 */
class ChatConnectedListener(private val feedView: ChatFeedView) : (GameRoom) -> Unit {
    override fun invoke(gameRoom: GameRoom) {
        mainHandler.post {
            feedView.chatAdapter?.updateGameRoom(gameRoom)
            (feedView.context as? MainActivity)?.refreshTabs()
        }
    }
}

/**
 * A game room was left or removed: the whole room list is rebuilt.
 */
class ChatClosedListener(private val feedView: ChatFeedView) : (GameRoom) -> Unit {
    override fun invoke(gameRoom: GameRoom) {
        mainHandler.post { feedView.chatAdapter?.updateGameRooms() }
    }
}

/**
 * A game room was added: the whole room list is rebuilt.
 */
class ChatErrorListener(private val feedView: ChatFeedView) : (GameRoom) -> Unit {
    override fun invoke(gameRoom: GameRoom) {
        mainHandler.post { feedView.chatAdapter?.updateGameRooms() }
    }
}
