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
import com.brinetia.brinetia.model.singleton.chat.RoomJoinRequests
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import unnamed.ChatSession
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
    var room: RoomJoinRequests? = null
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

            if (room == null || room.requests().isEmpty()) {
                activity.showEmptyState()

                val adapter = activity.adapter
                if (adapter != null) {
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()
                }
            } else {
                activity.emptyView?.visibility = View.GONE
                activity.confirmAllButton?.visibility = View.VISIBLE

                // update the loading flag of the current room
                ChatSession.getRoom(activity.room?.roomId ?: "")?.isLoading = true

                val adapter = activity.adapter
                if (adapter != null) {
                    adapter.items.clear()
                    // The copy comes from the adapter's own requests source, not from
                    // activity.room.
                    adapter.items.addAll(adapter.requests.requests())
                    adapter.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * With no room, the lookup uses an empty id.
     */
    fun showEmptyState() {
        emptyView?.visibility = View.VISIBLE
        confirmAllButton?.visibility = View.GONE

        // clear the loading flag of the current room
        ChatSession.getRoom(room?.roomId ?: "")?.isLoading = false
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
        // ActionClickListener gets 0 here and 1 for the confirm-all button.
        closeButton.setOnClickListener(ActionClickListener(this, 0))

        // make sure the room id arg has a value
        val roomId = intent.getStringExtra(ROOM_ID_ARG) ?: return

        // reuse the cached join requests of this room, or create and cache new ones
        val roomCache = ChatSession.roomCache ?: return
        // Only one room's join requests are cached at a time. Opening another room replaces the
        // cached object, while reopening the same room keeps its loaded requests. Without a room
        // cache, only the layout and back button are set up.
        val roomObject: RoomJoinRequests =
            if (roomCache.joinRequests?.roomId == roomId) {
                // matches room id, return room object
                roomCache.joinRequests ?: return
            } else {
                // doesn't match, generate a new room object with id and set to room cache
                val newRoom = RoomJoinRequests(
                    roomCache.session,
                    roomId
                )
                roomCache.joinRequests = newRoom
                newRoom
            }
        // After this point, room is never null.
        room = roomObject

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
            room?.load(
                this,
                getMore = true,
                LoadSuccessCallback(this),
                LoadFailureCallback(this)
            )
        }

        // hide the confirmAll button until it is needed
        confirmAllButton?.visibility = View.GONE

        // set the onclick of the confirm all button
        confirmAllButton?.setOnClickListener(ActionClickListener(this, 1))

        // load the join requests
        room?.load(this, getMore = true, LoadSuccessCallback(this), LoadFailureCallback(this))

        // set loadMore listener for paging
        recycler?.setGetMoreItems(GetMoreItemsListener(this))

        loader?.startLoading()

        // update current state with existing join requests
        adapter?.let {
            // Cached requests are shown at once, before the load started above returns.
            it.items.clear()
            it.items.addAll(it.requests.requests())
            it.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()

        // The listener is dropped while paused so adapter events don't reach a background
        // activity. onResume restores it, including on first display.
        adapter?.listener = null
    }

    override fun onResume() {
        super.onResume()

        adapter?.listener = AdapterListener(this)
    }
}
