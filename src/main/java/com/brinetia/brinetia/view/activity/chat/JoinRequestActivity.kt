package com.brinetia.brinetia.view.activity.chat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.model.singleton.chat.JoinRequestManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.models.user.RequesterRoomUser
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import android.widget.Toast
import org.json.JSONObject
import com.brinetia.brinetia.recycler.adapter.gameRoom.JoinRequestAdapter
import com.brinetia.brinetia.extension.getAttrColor

class JoinRequestActivity : BaseActivity() {

    // views
    var refreshLayout: SwipeRefreshLayout? = null
    var confirmAllButton: PressableButton? = null
    var loader: LoaderView? = null
    var recycler: PaginatedRecycler? = null
    var emptyView: TextView? = null

    // adapter + room datasource
    var room: JoinRequestManager? = null
    var adapter: JoinRequestAdapter? = null

    companion object {
        const val ROOM_ID_ARG = "room_id_arg"

        const val NO_VALUE = 0

        /**
         * Both branches rebuild the adapter items from scratch. A null room is treated like one
         * with no requests.
         */
        fun refreshState(activity: JoinRequestActivity) {
            val room = activity.room

            if (room == null || room.getRequests().isEmpty()) {
                activity.showEmptyState()

                activity.adapter?.clear()
            } else {
                activity.emptyView?.visibility = View.GONE
                activity.confirmAllButton?.visibility = View.VISIBLE

                // update the pending-requests flag of the current room
                UltraRoomManager.getGameRoom(activity.room?.cid ?: "")?.pendingRequests = true

                // The copy comes from the adapter's own requests source, not from activity.room.
                activity.adapter?.addRequests()
            }
        }

    }

    /**
     * With no room, the lookup uses an empty id.
     */
    fun showEmptyState() {
        emptyView?.visibility = View.VISIBLE
        confirmAllButton?.visibility = View.GONE

        // clear the pending-requests flag of the current room
        UltraRoomManager.getGameRoom(room?.cid ?: "")?.pendingRequests = false
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Runs after super so the slide-down exit animation replaces the default one.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_join_requests)

        // set the back button click
        val closeButton: View = findViewById(R.id.back_button)
        closeButton.setOnClickListener { onBackPressed() }

        // make sure the room id arg has a value
        val roomId = intent.getStringExtra(ROOM_ID_ARG) ?: return

        // The room's join requests come from the current game's room manager, which caches one
        // room at a time: reopening the same room keeps its loaded requests. Without one, only the
        // layout and back button are set up.
        room = UltraRoomManager.getGameRoomRequestManager(roomId) ?: return
        // After this point, room is never null.

        // define views
        recycler = findViewById(R.id.request_recycler)
        refreshLayout = findViewById(R.id.request_refresh)
        loader = findViewById(R.id.request_loader)
        confirmAllButton = findViewById(R.id.confirm_all_button)
        emptyView = findViewById(R.id.empty_requests)

        // initialize adapter
        room?.let { adapter = JoinRequestAdapter(roomId, it) }

        // setup recycler for adapter + layout manager
        recycler?.adapter = adapter
        recycler?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // refresh action and color for SwipeRefreshLayout
        refreshLayout?.setColorSchemeColors(
            this.getAttrColor(R.attr.colorAccent)
        )
        // Pull-to-refresh uses the same load call and callbacks as the first load.
        refreshLayout?.setOnRefreshListener {

            // reload the join requests
            room?.fetchItems(this, true, { onLoaded() }, { domain, message, code -> onLoadFailed(domain, message, code) })
        }

        // hide the confirmAll button until it is needed
        confirmAllButton?.visibility = View.GONE

        // set the onclick of the confirm all button
        confirmAllButton?.setOnClickListener { confirmAll() }

        // load the join requests
        room?.fetchItems(this, true, { onLoaded() }, { domain, message, code -> onLoadFailed(domain, message, code) })

        // set loadMore listener for paging
        recycler?.getMoreItems = { loadMore() }

        loader?.scheduleShow()

        // update current state with existing join requests
        // Cached requests are shown at once, before the load started above returns.
        adapter?.addRequests()
    }

    override fun onPause() {
        super.onPause()

        // The listener is dropped while paused so adapter events don't reach a background
        // activity. onResume restores it, including on first display.
        adapter?.onProcess = null
    }

    override fun onResume() {
        super.onResume()

        adapter?.onProcess = { refreshState(this) }
    }

    /** A finished load hides the loader and the pull-to-refresh spinner, then redraws the list. */
    private fun onLoaded() {
        loader?.hide()
        refreshLayout?.isRefreshing = false
        refreshState(this)
    }

    private fun onLoadFailed(domain: String, message: String, code: Int) {
        loader?.hide()
        refreshLayout?.isRefreshing = false
        ErrorDialog.Factory.createDefault(this, domain, message, code)
    }

    /**
     * Next page: a loader row is added only when the manager starts a request, and both answers
     * remove it.
     */
    private fun loadMore() {
        val started = room?.fetchItems(this, false, {
            adapter?.removeLoader()
            adapter?.addPaginatedRequests()
        }, { domain, message, code ->
            ErrorDialog.Factory.createDefault(this, domain, message, code)
            adapter?.removeLoader()
        })
        if (started == true) {
            adapter?.addLoader(object : RequesterRoomUser(JSONObject()) {
                override val isLoader: Boolean get() = true
            })
        }
    }

    /** Confirms every pending request; on success the list empties and a toast says so. */
    private fun confirmAll() {
        Analytics.logEvent("GAME_ROOM_CONFIRM_ALL", UltraRoomManager.getGameRoom(room?.cid ?: "")?.getBundle(), this)
        confirmAllButton?.addLoad()
        room?.confirmAllRequests(this, {
            adapter?.clear()
            showEmptyState()
            confirmAllButton?.removeLoad(false)
            Toast.makeText(this, R.string.game_room_pending_confirm_all, Toast.LENGTH_SHORT).show()
        }, { domain, message, code ->
            ErrorDialog.Factory.createDefault(this, domain, message, code)
            confirmAllButton?.removeLoad(true)
        })
    }
}
