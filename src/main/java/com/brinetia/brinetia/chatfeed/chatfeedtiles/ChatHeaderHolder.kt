/*
 * Shows the chat feed's header row, which holds a search bar and a horizontal list of game rooms
 * backed by its own GameRoomFeedAdapter. Rooms come from UltraRoomManager's active list. When that
 * list is empty, or when paging asks for more, a fetch runs through fetchItems. The horizontal
 * scroll position is saved into UltraRoomManager.roomScrollState and restored on the next bind.
 * Touch listeners set the outer recycler's scroll type.
 */
package com.brinetia.brinetia.chatfeed.chatfeedtiles

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.chatfeed.GameRoomFeedAdapter
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.mixlist.gamelists.Listception
import com.brinetia.brinetia.search.UserSearchActivity
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.recyclerviews.ChildSmoothPaginatedRecycler
import com.brinetia.brinetia.views.recyclerviews.SmoothPaginatedRecycler

class ChatHeaderHolder(val view: View) : RecyclerView.ViewHolder(view), ChatFeedHolder, Listception {

    companion object {
        /**
         * Lives in the companion so the search screen can be opened without a holder; the slide
         * animation applies only when the context is an Activity.
         */
        fun searchBarClick(context: Context) {
            Analytics.logEvent("CHAT_FEED_SEARCH_BAR", context)
            context.startActivity(Intent(context, UserSearchActivity::class.java))
            (context as? Activity)?.overridePendingTransition(
                R.anim.slide_from_top_bar,
                R.anim.nothing
            )
        }
    }

    private val searchBar: View = view.findViewById(R.id.search_bar)
    private val adapter = GameRoomFeedAdapter()
    private val recycler: ChildSmoothPaginatedRecycler = view.findViewById(R.id.room_recycler)

    init {
        recycler.layoutManager = LinearLayoutManager(
            view.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recycler.adapter = adapter
        // Paging requests fetch without refresh, so the listed rooms stay and new ones are
        // appended.
        recycler.getMoreItems = setGetMoreItems@{
            fetchGameRooms(false)
        }

        refreshRooms()
    }

    private fun fetchGameRooms(refresh: Boolean) {
        // A refresh hides the list and empties the adapter before fetching, so old rooms are not
        // shown while loading.
        if(refresh) {
            recycler.visibility = View.GONE
            adapter.clear()
        }

        if(UltraRoomManager.fetchItems(
                itemView.context,
                refresh,
                {
                    if(refresh)
                        recycler.scrollToPosition(0)

                    recycler.visibility = View.VISIBLE
                    // addAll skips roomIds that are already present, so rooms fetched earlier are
                    // not duplicated.
                    adapter.addAll(UltraRoomManager.getActiveRooms())
                    adapter.removeLoader()
                },
                { errDomain, errMessage, errCode ->
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(
                        itemView.context,
                        errDomain,
                        errMessage,
                        errCode
                    )
                    adapter.removeLoader()
                }
            ))
            // The placeholder is added only when fetchItems returns true, and its isLoader()
            // override makes the adapter give it the loader view type.
            adapter.addLoader(object : GameRoom() {
                override fun isLoader(): Boolean {
                    return true
                }
            })
    }

    fun clear() { adapter.clear() }

    @SuppressLint("ClickableViewAccessibility")
    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        // Both listeners return false, so the touch is not consumed and normal handling continues;
        // touches in the room list pick 0 only when the outer adapter has more than one item.
        view.setOnTouchListener { _, _ ->
            recyclerView.setScrollType(1)
            false
        }

        recycler.setOnTouchListener { _, _ ->
            recyclerView.setScrollType(
                if((recyclerView.adapter?.itemCount ?: 0) > 1)
                    0
                else 1
            )
            false
        }
    }

    override fun onBind(conversation: Conversation) {
        searchBar.setOnClickListener {
            searchBarClick(searchBar.context)
        }

        // The saved state is cleared after one restore, so later binds keep the current position.
        UltraRoomManager.roomScrollState?.let {
            recycler.layoutManager?.onRestoreInstanceState(it)
            UltraRoomManager.roomScrollState = null
        }

        if(adapter.itemCount == 0)
            refreshRooms()
    }

    /**
     * When rooms are cached, rebuilds the list from the top without fetching; otherwise it starts
     * a refreshing fetch.
     */
    fun refreshRooms() {
        val activeRooms = UltraRoomManager.getActiveRooms()
        if(activeRooms.isEmpty())
            fetchGameRooms(true)
        else {
            adapter.clear()
            recycler.visibility = View.VISIBLE
            recycler.scrollToPosition(0)
            adapter.addAll(activeRooms)
        }
    }

    fun saveScrollState() {
        UltraRoomManager.roomScrollState = recycler.layoutManager?.onSaveInstanceState()
    }

    fun updateGameRoom(gameRoom: GameRoom) { adapter.updateGameRoom(gameRoom) }

    fun updateGameRooms() {
        adapter.updateRooms()

        recycler.scrollToPosition(0)

        // childCount counts only the attached child views, so only tiles currently laid out get
        // addMessages().
        repeat(recycler.childCount) { pos ->
            recycler.getChildAt(pos)?.let {
                (recycler.getChildViewHolder(it) as? GameRoomFeedHolder)?.addMessages()
            }
        }
    }
}
