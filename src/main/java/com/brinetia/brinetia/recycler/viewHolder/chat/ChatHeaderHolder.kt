/*
 * Header row of the chat feed, with a search bar and a horizontal paginated list of game rooms.
 * Rooms come from UltraRoomManager.activeRooms, and an empty cache triggers a fetch that shows a
 * loader item until it ends. saveScrollState keeps the room list position in
 * UltraRoomManager.roomScrollState, and the next onBind restores it once. notifyMainRecycler adds
 * touch listeners that change the outer recycler's scrollType.
 */
package com.brinetia.brinetia.recycler.viewHolder.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.ChildSmoothPaginatedRecycler
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.gameRoom.GameRoomFeedAdapter
import com.brinetia.brinetia.recycler.viewHolder.gameRoom.GameRoomFeedHolder
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception
import com.brinetia.brinetia.view.activity.user.UserSearchActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

class ChatHeaderHolder(view: View) : RecyclerView.ViewHolder(view), ChatFeedHolder, Listception {
    private val rootView = view
    val view get() = rootView

    private val searchBar: View = view.findViewById(R.id.search_bar)

    internal val roomAdapter = GameRoomFeedAdapter()
    internal val roomRecycler = view.findViewById<ChildSmoothPaginatedRecycler>(R.id.room_recycler)

    override fun onBind(conversation: Conversation) {
        searchBar.setOnClickListener { onSearchBarClick(searchBar, it) }

        // The saved state is nulled after restoring so later binds do not jump back to it.
        UltraRoomManager.roomScrollState?.let {
            roomRecycler.layoutManager?.onRestoreInstanceState(it)
            UltraRoomManager.roomScrollState = null
        }

        // init already loads rooms, so a rebind reloads only when the adapter is still empty.
        if (roomAdapter.itemCount == 0) refreshRooms()
    }

    init {
        roomRecycler.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        roomRecycler.adapter = roomAdapter
        // Pagination fetches without clearing what is already shown.
        roomRecycler.getMoreItems = { fetchGameRooms(false) }

        refreshRooms()
    }

    fun refreshRooms() {
        val rooms = UltraRoomManager.activeRooms

        // With an empty cache the list is fetched from scratch. Otherwise the adapter is refilled
        // from the cache and scrolled back to the start.
        if (rooms.isEmpty()) {
            fetchGameRooms(true)
        } else {
            roomAdapter.clear()
            roomRecycler.visibility = View.VISIBLE
            roomRecycler.scrollToPosition(0)
            roomAdapter.addAll(rooms)
        }
    }

    fun saveScrollState() {
        UltraRoomManager.roomScrollState = roomRecycler.layoutManager?.onSaveInstanceState()
    }

    fun updateGameRoom(gameRoom: GameRoom) {
        roomAdapter.updateGameRoom(gameRoom)
    }

    fun updateGameRooms() {
        roomAdapter.updateRooms()
        roomRecycler.scrollToPosition(0)

        // Only children currently attached to the room recycler are visited. Each
        // GameRoomFeedHolder among them gets addMessages.
        repeat(roomRecycler.childCount) { index ->
            val child = roomRecycler.getChildAt(index) ?: return@repeat
            val holder = roomRecycler.getChildViewHolder(child) ?: return@repeat
            (holder as? GameRoomFeedHolder)?.addMessages()
        }
    }

    private fun fetchGameRooms(clearOnSuccess: Boolean) {
        // A fresh fetch hides the list and empties it right away, and the success callback shows
        // it again.
        if (clearOnSuccess) {
            roomRecycler.visibility = View.GONE
            roomAdapter.clear()
        }

        val context = itemView.context

        // fetchItems returns whether a loader item should be shown. The loader is added after the
        // call, and both callbacks remove it.
        val shouldAddLoader = UltraRoomManager.fetchItems(
            context,
            clearOnSuccess,
            {
                if (clearOnSuccess) roomRecycler.scrollToPosition(0)
                roomRecycler.visibility = View.VISIBLE
                roomAdapter.addAll(UltraRoomManager.activeRooms)
                roomAdapter.removeLoader()
            },
            { errDomain, errMessage, code ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, code)
                roomAdapter.removeLoader()
            }
        )

        // The loader is an anonymous GameRoom whose isLoader is true.
        if (shouldAddLoader) roomAdapter.addLoader(object : GameRoom() { override val isLoader = true })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        // Both listeners return false, so the touch events still reach normal handling.
        rootView.setOnTouchListener { view, event -> onRoomsTouchDown(recyclerView, view, event) }
        roomRecycler.setOnTouchListener { view, event -> onRoomsTouchUp(recyclerView, view, event) }
    }

    fun clear() = roomAdapter.clear()

    companion object {
        // In the companion so it can be called without a holder. It logs an event, opens
        // UserSearchActivity and plays a slide animation when the context is an Activity, all
        // inside the promptSignupWall callback.
        fun searchBarClick(context: Context) {
            UserManager.promptSignupWall(context, "GUEST_CONVERT_CHAT") {
                Analytics.logEvent("CHAT_FEED_SEARCH_BAR", context)

                val searchIntent = Intent(context, UserSearchActivity::class.java)
                context.startActivity(searchIntent)

                (context as? Activity)?.overridePendingTransition(
                    R.anim.slide_from_top_bar,
                    R.anim.nothing
                )
            }
        }

        private fun onSearchBarClick(searchBar: View, view: View) = searchBarClick(searchBar.context)

        private fun onRoomsTouchDown(
            recyclerView: SmoothPaginatedRecycler, view: View, motionEvent: MotionEvent
        ): Boolean {
            recyclerView.scrollType = 1
            return false
        }

        private fun onRoomsTouchUp(
            recyclerView: SmoothPaginatedRecycler, view: View, motionEvent: MotionEvent
        ): Boolean {
            // An outer adapter with 3 items gives scrollType 0. An adapter with 1 item, 0 items or
            // none at all gives 1.
            recyclerView.scrollType =
                if (recyclerView.adapter?.itemCount ?: 0 > 1) 0
                else 1
            return false
        }
    }
}
