/*
 * Shows a room's pending join requests in a paginated list, backed by the JoinRequestManager that
 * UltraRoomManager returns for the "room_id_arg" extra. onCreate wires the views, then
 * fetchRequests loads data and toggleEmpty picks a state. In the empty state it shows the empty
 * text and clears the adapter. Otherwise it reloads the adapter from the manager. Scrolling runs
 * addPagination, which appends only users not yet listed. Both states also write the room's
 * pendingRequests flag, and a successful confirm-all clears the list.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomrequests

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.gamedetails.gamerooms.userroommodels.RequesterRoomUser
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.LoaderView
import com.brinetia.brinetia.views.pressableviews.PressableButton
import org.json.JSONObject

class JoinRequestActivity : BrinetiaActivity() {
    private var requestManager: JoinRequestManager? = null
    private var recyclerView: PaginatedRecycler? = null
    private var adapter: JoinRequestAdapter? = null
    private var swipeContainer: SwipeRefreshLayout? = null
    private var loaderView: LoaderView? = null
    private var confirmAll: PressableButton? = null
    private var empty: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_join_requests)

        findViewById<View>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }

        // A missing extra or manager ends onCreate early, so no views are wired and every nullable
        // field stays null, which turns later ?. calls into no-ops.
        val roomid = intent.getStringExtra("room_id_arg") ?: return
        requestManager = UltraRoomManager.getGameRoomRequestManager(roomid) ?: return
        recyclerView = findViewById(R.id.request_recycler)
        swipeContainer = findViewById(R.id.request_refresh)
        loaderView = findViewById(R.id.request_loader)
        confirmAll = findViewById(R.id.confirm_all_button)
        empty = findViewById(R.id.empty_requests)
        // The manager is known non-null here because the lookup above returns early otherwise.
        adapter = JoinRequestAdapter(roomid, requestManager!!)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(this)
        swipeContainer?.setColorSchemeColors(this.getAttrColor(R.attr.colorAccent))
        swipeContainer?.setOnRefreshListener {
            fetchRequests(true)
        }

        setUpConfirmAll()
        // The forced fetch runs asynchronously, while addRequests below fills the list at once
        // from whatever the manager already holds; the loader stays visible until the fetch
        // handler or error cancels it.
        fetchRequests(true)
        addPagination()
        loaderView?.show()
        adapter?.addRequests()
    }

    override fun onPause() {
        super.onPause()
        // Dropping the callback while paused stops processed requests from running toggleEmpty;
        // onResume installs it again, and since onResume follows onCreate it is present from first
        // display.
        adapter?.onProcess = null
    }

    override fun onResume() {
        super.onResume()
        adapter?.onProcess = {
            toggleEmpty()
        }
    }

    /**
     * The state follows the manager's list, not the adapter's: null or empty shows the empty text,
     * anything else replaces the adapter contents wholesale.
     */
    private fun toggleEmpty() {
        if (requestManager?.requests.isNullOrEmpty()) {
            addEmptyView()
            adapter?.clear()
        } else {
            removeEmptyView()
            adapter?.addRequests()
        }
    }

    private fun fetchRequests(forceRefresh: Boolean) {
        val handler = {
            loaderView?.cancel()
            swipeContainer?.isRefreshing = false
            toggleEmpty()
        }

        // Failure stops both spinners but leaves the list and empty state as they were before
        // showing the dialog.
        val error: (String, String, Int) -> Unit = { domain: String, message: String, requestID: Int ->
            loaderView?.cancel()
            swipeContainer?.isRefreshing = false
            BrinetiaErrorDialog.createBrinetiaErrorDialog(this, domain, message, requestID)
        }

        requestManager?.fetchItems(this, forceRefresh, handler, error)
    }

    private fun addPagination() {
        // The labelled lambda is what PaginatedRecycler calls when it wants the next page.
        recyclerView?.getMoreItems = setGetMoreItems@{
            // The loader row must be removed before appending, so addPaginatedRequests measures
            // its insert index without the placeholder.
            val handler: () -> Unit = {
                adapter?.removeLoader()
                adapter?.addPaginatedRequests()
            }

            val error: (String, String, Int) -> Unit = { domain: String, message: String, requestID: Int ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this, domain, message, requestID)
                adapter?.removeLoader()
            }

            // A placeholder row is appended only when fetchItems returns true. It is a
            // RequesterRoomUser built from an empty JSON object whose isLoader returns true, so
            // the adapter gives it the loader view type.
            if (requestManager?.fetchItems(this, false, handler, error) == true) {
                adapter?.addLoader(object : RequesterRoomUser(JSONObject()) {
                    override fun isLoader(): Boolean {
                        return true
                    }
                })
            }
        }
    }

    private fun addEmptyView() {
        empty?.visibility = View.VISIBLE
        confirmAll?.visibility = View.GONE
        // Clears the room's pending flag so it matches the empty list shown.
        UltraRoomManager.getGameRoom(requestManager?.cid ?: "")?.pendingRequests = false
    }

    private fun removeEmptyView() {
        empty?.visibility = View.GONE
        confirmAll?.visibility = View.VISIBLE
        // Sets the flag whenever requests remain visible.
        UltraRoomManager.getGameRoom(requestManager?.cid ?: "")?.pendingRequests = true
    }

    private fun setUpConfirmAll() {
        // Starts hidden; removeEmptyView reveals it once the manager reports requests.
        confirmAll?.visibility = View.GONE
        confirmAll?.setOnClickListener {
            val success = {
                adapter?.clear()
                addEmptyView()
                confirmAll?.removeLoad(false)

                Toast.makeText(
                        it.context, R.string.game_room_pending_confirm_all, Toast.LENGTH_SHORT
                ).show()
            }

            val error: (String, String, Int) -> Unit = { domain: String, message: String, requestID: Int ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this, domain, message, requestID)
                confirmAll?.removeLoad(true)
            }

            Analytics.logEvent(
                    "GAME_ROOM_CONFIRM_ALL",
                    UltraRoomManager.getGameRoom(requestManager?.cid ?: "")?.getBundle(),
                    this
            )
            // addLoad runs before the request, and each outcome undoes it with removeLoad: false
            // after success, true after an error.
            confirmAll?.addLoad()
            requestManager?.confirmAllRequests(this, success, error)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Replaces the default exit with a slide-to-bottom animation.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }
}
