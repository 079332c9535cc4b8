/*
 * Shows the user's chat requests in a paginated list with pull-to-refresh. onResume rebuilds the
 * list from the ChatFeedManager.chatRequests cache and leaves the screen if that cache is empty.
 * When the recycler asks for more items, a fetch starts and a loader row is appended. The success,
 * failure and halt callbacks each remove that loader. A swipe refresh fetches the whole chat feed
 * again and then fills the list from the cache.
 */
package com.brinetia.shared.chatrequests

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.brinetia.shared.BrinetiaActivity
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.chatfeed.ChatFeedManager
import com.brinetia.shared.chatfeed.Conversation
import com.brinetia.shared.pagination.PaginatedRecycler
import com.brinetia.shared.utils.BrinetiaErrorDialog
import com.brinetia.shared.utils.ScreenUtils

class ChatRequestActivity : BrinetiaActivity() {

    private var recyclerView: PaginatedRecycler? = null
    private var swipeContainer: SwipeRefreshLayout? = null
    /**
     * The same adapter instance is shared by the pagination hook, onResume and the refresh
     * callbacks.
     */
    private var chatRequestAdapter = ChatRequestAdapter()

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed finishes the activity, and this replaces the default exit animation
        // with a slide down.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarColor(this, R.color.colorBackground)
        setContentView(R.layout.activity_chat_request)

        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        recyclerView = findViewById(R.id.requests_recycler)
        recyclerView?.layoutManager = mLayoutManager
        recyclerView?.adapter = chatRequestAdapter
        // Hook the recycler calls to load more. Its success callback appends the new batch, which
        // the adapter sorts newest first within that batch, and drops the loader. Failure shows an
        // error dialog and also drops the loader, and a halt only drops the loader.
        recyclerView?.getMoreItems = {
            val onSuccess: (List<Conversation>) -> Unit = { requests: List<Conversation> ->

                val bundle = Bundle()
                bundle.putInt("num_conversations", requests.count())
                Analytics.logEvent("MORE_CHAT_REQUESTS_SUCCESS", bundle)

                chatRequestAdapter.addItems(requests)
                chatRequestAdapter.removeLoader()

                Unit
            }

            val onFailure: (String, String, Int) -> Unit = { errDomain, errMessage, errCode ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this, errDomain, errMessage, errCode)
                chatRequestAdapter.removeLoader()
                Unit
            }

            val onHalt: () -> Unit = {
                chatRequestAdapter.removeLoader()
            }

            val sent = ChatFeedManager.fetchChatRequests(this, onSuccess, onHalt, onFailure)
            if (sent) {
                // fetchChatRequests reports whether a request was sent. Only then are the event
                // logged and a loader row added, so a loader appears only for a fetch that was
                // started here.
                Analytics.logEvent("MORE_CHAT_REQUESTS_FETCHED")
                // An anonymous Conversation whose isLoader is true. The adapter maps it to its
                // loader view type instead of a chat request row.
                chatRequestAdapter.addLoader(object : Conversation() {
                    override val isLoader: Boolean
                        get() = true
                })
            }
        }

        val backButton: View = findViewById(R.id.back_button)
        backButton.setOnClickListener {
            onBackPressed()
        }

        initRefreshController()
    }

    override fun onResume() {
        super.onResume()

        // addItems appends, so clearing first keeps rows from doubling each time the screen
        // resumes.
        chatRequestAdapter.clearItems()
        chatRequestAdapter.addItems(ChatFeedManager.chatRequests)

        // An empty cache closes the screen through onBackPressed, which also plays the slide-down
        // exit.
        if (chatRequestAdapter.itemCount == 0) onBackPressed()
    }

    /**
     * Empties the list and removes any loader before refetching, so stale rows are gone while the
     * spinner runs. fetchChatFeed reloads the whole feed. The success callback ignores its
     * arguments and reads ChatFeedManager.chatRequests instead, clearing again first so that rows
     * added in the meantime are not duplicated.
     */
    private fun fetchChatRequests() {
        chatRequestAdapter.clearItems()
        chatRequestAdapter.removeLoader()

        val onSuccess: (Int, Boolean, List<Conversation>) -> Unit = { _: Int, _: Boolean, _: List<Conversation> ->
            chatRequestAdapter.clearItems()
            chatRequestAdapter.removeLoader()

            // Update adapter here.
            val chatRequests = ChatFeedManager.chatRequests
            chatRequestAdapter.addItems(chatRequests)

            swipeContainer?.isRefreshing = false

            val bundle = Bundle()
            bundle.putInt("num_conversations", chatRequests.count())
            Analytics.logEvent("CHAT_REQUESTS_FETCH_SUCCESS", bundle)

            Unit
        }

        // The list was already cleared before the fetch, so after a failure it stays empty until
        // the next refresh or resume.
        val onFailure: (String, String, Int) -> Unit = { errDomain, errMessage, errCode ->
            BrinetiaErrorDialog.createBrinetiaErrorDialog(this, errDomain, errMessage, errCode)
            swipeContainer?.isRefreshing = false
            Unit
        }

        ChatFeedManager.fetchChatFeed(this, onSuccess, onFailure)
    }

    private fun initRefreshController() {
        swipeContainer = findViewById(R.id.swipe_container)
        swipeContainer?.setOnRefreshListener {
            Analytics.logEvent("SWIPE_REFRESH_CHAT_REQUESTS")
            fetchChatRequests()
        }

        // The same accent colour is given for every step of the spinner's colour cycle.
        swipeContainer?.setColorSchemeResources(
            R.color.colorAccent,
            R.color.colorAccent,
            R.color.colorAccent,
            R.color.colorAccent
        )
    }

}
