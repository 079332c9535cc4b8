/*
 * Shows chat requests and conversations in a paginated list backed by ChatFeedAdapter, with all
 * data loaded through ChatFeedManager calls that report back via success, failure and, for paging,
 * halt callbacks. onViewCreated sets up pull-to-refresh and runs a full fetch that empties the
 * adapter first. onResume refetches, rebuilds the list from the manager's cached data or shows the
 * empty holder. It then registers the manager listeners and starts a timer that quietly replaces
 * items every REFRESH_DELAY milliseconds. onPause cancels that task and clears both listeners, so
 * they are active only while the fragment is resumed.
 */
package com.brinetia.brinetia.chatfeed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.search.SearchActivity
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog

import java.util.Timer
import java.util.TimerTask

class ChatFeedFragment : Fragment() {
    private var recyclerView: PaginatedRecycler? = null
    private var swipeContainer: SwipeRefreshLayout? = null
    /**
     * Replaced on every resume and cancelled on pause, while mTimer lives until onDestroy and runs
     * each task on its own background thread.
     */
    private var mTimerTask: TimerTask? = null
    private val mTimer = Timer()
    // Adapter to hold the chat feed UI
    private var chatFeedAdapter = ChatFeedAdapter()

    companion object {
        // 30 * 1000 = 30,000 ms, used both as the wait before the first timed refresh and as the
        // period between refreshes.
        const val REFRESH_DELAY: Long = 30 * 1000
    }

    /*
    Adds the empty view to the chat feed fragment
    @param  view  root view of the Fragment
     */
    private fun addEmptyView(view: View?) {
        val emptyView = view?.findViewById<View>(R.id.empty_holder)
        emptyView?.visibility = View.VISIBLE
    }

    /*
    Fetch the chat requests and conversations
     */
    private fun fetchChatFeed() {
        // Returns without fetching once the view is gone, and clears the items and loader so the
        // list is blank while the request is in flight.
        val view = view ?: return
        removeEmptyView(view)
        // The success callback clears again before adding, so anything inserted while the request
        // ran is dropped in favour of the fresh result.
        chatFeedAdapter.clearItems()
        chatFeedAdapter.removeLoader()
        // deal with successful case
        val onSuccess = { num_requests: Int, more_requests: Boolean, newItems: List<Conversation> ->
            val bundle = Bundle()
            bundle.putInt("num_requests", num_requests)
            bundle.putInt("num_conversations", newItems.size)

            Analytics.logEvent("CHAT_FEED_FETCH_SUCCESS", bundle)
            chatFeedAdapter.clearItems()
            chatFeedAdapter.addItems(num_requests, more_requests, newItems)
            swipeContainer?.isRefreshing = false
            if (num_requests == 0 && newItems.isEmpty()) {
                // The empty holder appears only when there are zero requests and zero
                // conversations.
                addEmptyView(view)
            } else {
                removeEmptyView(view)
            }
        }
        // deal with failed case
        val onFailure = { errorCode: String, errorString: String, statusCodeOrBrinetiaError: Int ->
            val context = context
            if (context != null) {
                // The error dialog is shown only while the fragment still has a context, but the
                // spinner is stopped either way.
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorCode, errorString, statusCodeOrBrinetiaError)
            }
            swipeContainer?.isRefreshing = false
        }
        // run success or failure flow
        val context = context ?: return
        // A detached fragment has no context, so no request is made and neither callback runs.
        ChatFeedManager.fetchChatFeed(context, onSuccess, onFailure)
    }

    /**
     * Unlike fetchChatFeed, this keeps the current items until the result arrives, leaves the
     * swipe spinner alone and ignores failures. It can hide the empty holder but never shows it.
     */
    private fun fetchChatFeedForRefresh() {
        // deal with successful case
        val onSuccess = { num_requests: Int, more_requests: Boolean, newItems: List<Conversation> ->
            val bundle = Bundle()
            bundle.putInt("num_requests", num_requests)
            bundle.putInt("num_conversations", newItems.size)

            Analytics.logEvent("CHAT_FEED_REFRESH_SUCCESS", bundle)
            chatFeedAdapter.replaceItems(num_requests, more_requests, newItems)
            if (num_requests > 0 || newItems.isNotEmpty()) {
                // Reads the fragment's view when the callback runs; removeEmptyView accepts null.
                removeEmptyView(view)
            }
        }
        // deal with failed case
        val onFailure = { _: String, _: String, _: Int -> }
        // run success or failure flow
        val context = context ?: return
        ChatFeedManager.fetchChatFeedForRefresh(context, onSuccess, onFailure)
    }

    private fun initRefreshController() {
        val view = view ?: return
        swipeContainer = view.findViewById(R.id.swipe_container)
        // A pull runs the full fetch, and both of its callbacks turn the spinner off again.
        swipeContainer?.setOnRefreshListener {
            Analytics.logEvent("SWIPE_REFRESH_CHAT_FEED")
            fetchChatFeed()
        }
        // The same color in all four slots keeps the spinner from cycling colors.
        swipeContainer?.setColorSchemeResources(
            R.color.colorAccent,
            R.color.colorAccent,
            R.color.colorAccent,
            R.color.colorAccent
        )
    }

    private fun initializeFriendsButton(view: View?) {
        val friendButton = view?.findViewById<View>(R.id.friend_button)
        // The button is shown and wired only when the "search" feature is enabled; otherwise it
        // takes no space.
        if (FeatureManager.checkEnabled("search")) {
            friendButton?.visibility = View.VISIBLE
            friendButton?.setOnClickListener {
                context?.let {
                    Analytics.logEvent("ADD_CHAT_TO_SEARCH", it)
                    val extras = Bundle()
                    extras.putBoolean("focus", true)
                    // These extras are handed to SearchActivity unchanged; how "focus" and "type"
                    // are read is decided there.
                    extras.putInt("type", 1)
                    val intent = Intent(it, SearchActivity::class.java)
                    intent.putExtras(extras)
                    startActivity(intent)
                    (it as? Activity)?.overridePendingTransition(R.anim.slide_from_top_bar, R.anim.nothing)
                }
            }
        } else {
            friendButton?.visibility = View.GONE
        }
    }

    private fun removeEmptyView(view: View?) {
        val emptyView = view?.findViewById<View>(R.id.empty_holder)
        emptyView?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_chat_feed, container, false)
        val verticalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView = view.findViewById(R.id.vertical_scroll)
        recyclerView?.let {
            it.layoutManager = verticalLayoutManager
            it.adapter = chatFeedAdapter
            // The recycler calls this to load further conversations; each of the three callbacks
            // below removes the loader row added at the end.
            it.getMoreItems = setGetMoreItems@{
                // deal with successful case
                val onSuccess = { newItems: List<Conversation> ->
                    val bundle = Bundle()
                    bundle.putInt("num_conversations", newItems.size)

                    Analytics.logEvent("MORE_CONVERSATIONS_FETCH_SUCCESS", bundle)
                    chatFeedAdapter.addConversations(newItems)
                    chatFeedAdapter.removeLoader()
                    if (newItems.isNotEmpty()) {
                        // The empty holder is hidden only if at least one conversation arrived.
                        removeEmptyView(this@ChatFeedFragment.view)
                    }
                }
                // deal with failed case
                val onFailure = { errorCode: String, errorString: String, statusCodeOrBrinetiaError: Int ->
                    context?.let { context ->
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorCode, errorString, statusCodeOrBrinetiaError)
                    }
                    chatFeedAdapter.removeLoader()
                }
                // deal with halt case
                val onHalt = {
                    chatFeedAdapter.removeLoader()
                }
                // run success, failure, or halt flow
                context?.let { context ->
                    if (ChatFeedManager.fetchConversations(context, onSuccess, onHalt, onFailure)) {
                        // The loader row is added only when fetchConversations returns true. The
                        // anonymous Conversation whose isLoader() is true serves as that row.
                        Analytics.logEvent("MORE_CONVERSATIONS_FETCHED")
                        chatFeedAdapter.addLoader(object : Conversation() {
                            override fun isLoader(): Boolean {
                                return true
                            }
                        })
                    }
                }
            }
        }

        initializeFriendsButton(view)
        return view
    }

    override fun onPause() {
        super.onPause()
        // Only the task is cancelled; mTimer itself stays usable for the next resume.
        mTimerTask?.cancel()
        ChatFeedManager.conversationChangedListener = null
        ChatFeedManager.chatRequestAddedListener = null
    }

    override fun onResume() {
        super.onResume()
        // A forced refresh from the manager wins. Otherwise, when both cached lists are empty, the
        // empty holder is shown only if no fetch is running, leaving that case to the running
        // fetch's result.
        if (ChatFeedManager.forceRefresh) {
            fetchChatFeed()
        } else if (ChatFeedManager.chatRequests.isEmpty() && ChatFeedManager.conversations.isEmpty()) {
            if (!ChatFeedManager.currentlyFetching) {
                chatFeedAdapter.clearItems()
                addEmptyView(view)
            }
        } else {
            removeEmptyView(view)
            chatFeedAdapter.clearItems()
            // The cached conversations are sorted before being handed to the adapter, so the order
            // matches the manager's sort.
            ChatFeedManager.sortConversations()
            chatFeedAdapter.addItems(
                ChatFeedManager.chatRequests.size,
                ChatFeedManager.isMoreChatRequests(),
                ChatFeedManager.conversations
            )
        }
        // Both listeners post to the main looper, so adapter and view updates run on the UI thread
        // whatever thread the manager calls from.
        ChatFeedManager.conversationChangedListener = { conversation: Conversation ->
            Handler(Looper.getMainLooper()).post {
                chatFeedAdapter.replaceConversation(conversation)
                (context as? MainActivity)?.refreshTabs()
            }
        }
        ChatFeedManager.chatRequestAddedListener = { numRequests: Int, moreRequests: Boolean ->
            Handler(Looper.getMainLooper()).post {
                removeEmptyView(view)
                chatFeedAdapter.replaceChatRequest(numRequests, moreRequests, true)
            }
        }
        // A TimerTask cannot be scheduled twice, so any previous one is cancelled and a new one is
        // built on each resume.
        mTimerTask?.cancel()
        mTimerTask = object : TimerTask() {
            override fun run() {
                // run() executes on the Timer's thread, so the refresh is posted to the main
                // thread before it touches the adapter.
                Handler(Looper.getMainLooper()).post { fetchChatFeedForRefresh() }
            }
        }
        mTimer.scheduleAtFixedRate(mTimerTask, REFRESH_DELAY, REFRESH_DELAY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The holder starts hidden; initRefreshController and fetchChatFeed both need the
        // fragment's view, which is available once onCreateView has returned.
        removeEmptyView(view)
        initRefreshController()
        fetchChatFeed()
    }

    override fun onDestroy() {
        // Cancelling the Timer stops its background thread, and this instance will not schedule on
        // it again.
        super.onDestroy()
        // Ends the Timer thread once this fragment instance is finished with it.
        mTimer.cancel()
    }


}
