/*
 * Backs a paginated game-room list: shown rows are the result of Room.getFilteredRooms, while a
 * parallel list keeps every room received, so getAllItemCount can differ from the row count. A new
 * result set goes through addGameRooms and later pages through addPaginatedRooms; each row binds
 * as a loader or long room holder by view type.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomfragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.Room
import com.brinetia.brinetia.pagination.LoaderHolder
import com.brinetia.brinetia.pagination.PaginatedAdapter

class GameRoomSearchAdapter : PaginatedAdapter<GameRoom>(R.attr.colorBackground) {

    /**
     * Holds the unfiltered rooms from every page; it is only counted, never bound to views.
     */
    private val mAllItems: MutableList<GameRoom> = mutableListOf()

    companion object {
        private const val LOADER_TYPE = 2
        private const val LONG_ROOM = 1
    }

    fun getAllItemCount(): Int = mAllItems.size

    fun addGameRooms(rooms: List<GameRoom>) {
        mItems.clear()
        mAllItems.clear()
        mItems.addAll(Room.getFilteredRooms(rooms))
        mAllItems.addAll(rooms)
        notifyDataSetChanged()
    }

    fun addPaginatedRooms(rooms: List<GameRoom>) {
        // Saving the old size lets only the new rows be announced; e.g. 10 shown rows plus 4 kept
        // after filtering notifies range (10, 4).
        val startIndex = mItems.size
        mItems.addAll(Room.getFilteredRooms(rooms))
        mAllItems.addAll(rooms)
        notifyItemRangeInserted(startIndex, mItems.size - startIndex)
    }

    fun clear() {
        mItems.clear()
        mAllItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull keeps an out-of-range position from throwing and falls back to the room type.
        val item = mItems.getOrNull(position)
        return if (item != null && item.isLoader()) {
            LOADER_TYPE
        } else {
            LONG_ROOM
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            LOADER_TYPE -> onCreateLoader(viewGroup)
            else -> LongGameRoomHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_game_room_long, viewGroup, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        when (holder) {
            is LoaderHolder -> holder.onBind()
            is LongGameRoomHolder -> holder.onBind(item)
        }
    }
}
