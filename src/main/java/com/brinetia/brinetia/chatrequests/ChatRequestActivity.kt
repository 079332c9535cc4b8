/*
 * Shows the pending chat requests in a paginated list with swipe-to-refresh. onCreate wires the
 * recycler to the activity's single adapter, onResume reloads that adapter from
 * ChatFeedManager.chatRequests, and a swipe calls refreshRequests, which empties the list and
 * leaves fetching to ChatFeedManager with success and failure callbacks bound to this activity.
 */
package com.brinetia.brinetia.chatrequests

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import unnamed.BackClickListener
import com.brinetia.brinetia.recycler.adapter.chat.ChatRequestAdapter
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import unnamed.ThemeAttrs
import unnamed.DisplayUtils

/**
 * The adapter is refilled from ChatFeedManager on every resume, and the screen closes itself
 * once nothing is pending.
 */
class ChatRequestActivity : BaseActivity() {
    /**
     * Nullable because the views exist only after setContentView in onCreate, so every access uses
     * a safe call.
     */
    var swipeContainer: SwipeRefreshLayout? = null
    var recycler: PaginatedRecycler? = null
    /**
     * One adapter lives as long as the activity. onCreate attaches it, and onResume and
     * refreshRequests refill it in place.
     */
    var adapter: ChatRequestAdapter = ChatRequestAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DisplayUtils.setStatusBarColor(this, R.attr.colorBackground)
        setContentView(R.layout.activity_chat_request)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycler = findViewById(R.id.requests_recycler)
        recycler?.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.getMoreItems = LoadMoreItems(this)
        }

        findViewById<View>(R.id.back_button).setOnClickListener(BackClickListener(this, 2))

        swipeContainer = findViewById(R.id.swipe_container)
        swipeContainer?.setOnRefreshListener { refreshRequests(this) }
        swipeContainer?.setColorSchemeColors(
            ThemeAttrs.getColor(this, R.attr.colorAccent)
        )
    }

    override fun onResume() {
        super.onResume()

        // Clearing first stops repeated resumes from appending the same requests twice.
        adapter.clearItems()
        adapter.addItems(ChatFeedManager.chatRequests)
        if (adapter.itemCount == 0) {
            onBackPressed()
        }
    }

    /**
     * Every exit, including the automatic one from onResume, slides the screen down instead of
     * using the default transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    companion object {
        fun refreshRequests(activity: ChatRequestActivity) {
            Analytics.logEvent(
                "SWIPE_REFRESH_CHAT_REQUESTS",
                activity
            )

            // The list and its loader row are emptied before the fetch, so old rows don't stay on
            // screen while ChatFeedManager works. The callbacks receive the activity so they can
            // act on the result.
            activity.adapter.clearItems()
            activity.adapter.removeLoader()

            ChatFeedManager.fetchChatFeed(
                activity,
                LoadSuccessCallback(activity),
                LoadFailureCallback(activity)
            )
        }
    }
}
