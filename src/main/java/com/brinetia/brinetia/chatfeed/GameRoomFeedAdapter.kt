/*
 * Shows a paginated list of game rooms, keyed by roomId so that addAll and updateRooms never add a
 * room whose roomId is already listed. The first contents come from
 * UltraRoomManager.getActiveRooms(). addAll appends fetched pages, updateGameRoom patches one
 * entry in place, and updateRooms matches the whole list to the manager's current active rooms.
 * Items whose isLoader() is true get their own view type.
 */
package com.brinetia.brinetia.chatfeed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.chatfeed.chatfeedtiles.GameRoomFeedHolder
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.pagination.LoaderHolder
import com.brinetia.brinetia.pagination.PaginatedAdapter

class GameRoomFeedAdapter : PaginatedAdapter<GameRoom>(R.attr.colorBackground) {

    companion object {
        private const val GAME_ROOM_TYPE = 0
        private const val LOADER_TYPE = 1
    }

    init {
        addAll(UltraRoomManager.getActiveRooms())
    }

    /**
     * General rooms rank by userTimeStamp alone, and other rooms by the later of the two stamps;
     * for example, timeStamp 500 with userTimeStamp 300 gives 500.
     */
    private fun GameRoom.getSortNumber(): Long {
        return if(this is GameRoom.GeneralGameRoom) userTimeStamp
        else maxOf(timeStamp, userTimeStamp)
    }

    /**
     * Drops rooms whose roomId is already listed, sorts the rest newest first and appends them
     * after the existing items; with 4 items and 3 new rooms, the inserted range is (4, 3).
     */
    fun addAll(gameRooms: List<GameRoom>) {
        val newRooms = gameRooms.filter { newRoom ->
            mItems.none { it.roomId == newRoom.roomId }
        }.sortedByDescending {
            it.getSortNumber()
        }

        mItems.addAll(newRooms)
        notifyItemRangeInserted(mItems.size - newRooms.size, newRooms.size)
    }

    fun clear() {
        mItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // With getOrNull, an out-of-range position falls back to the room type instead of
        // throwing.
        return if (mItems.getOrNull(position)?.isLoader() == true)
            LOADER_TYPE
        else
            GAME_ROOM_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoaderHolder -> holder.onBind()
            is GameRoomFeedHolder -> holder.onBind(mItems[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LOADER_TYPE)
            onCreateLoaderHorizontal(parent)
        else
            GameRoomFeedHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_game_room_feed,
                    parent,
                    false
                )
            )
    }

    fun updateGameRoom(gameRoom: GameRoom) {
        // An item with an empty roomId never matches, and a matched room keeps its position.
        val index = mItems.indexOfFirst {
            it.roomId.isNotEmpty() && it.roomId == gameRoom.roomId
        }
        if (index >= 0) {
            mItems.removeAt(index)
            mItems.add(index, gameRoom)
            notifyItemChanged(index)
        }
    }

    fun updateRooms() {
        // Works in three passes: insert unseen rooms at the top, replace rooms whose details
        // changed, then drop listed rooms that are no longer active.
        val activeRooms = UltraRoomManager.getActiveRooms()

        // Inserted one by one at the top, so the newest room ends up first
        activeRooms.filter { newRoom ->
            mItems.none { it.roomId == newRoom.roomId }
        }.sortedBy {
            // Ascending order combined with insertion at 0 reverses the order, so sort numbers 10
            // then 30 yield [30, 10, ...].
            it.getSortNumber()
        }.forEach {
            mItems.add(0, it)
            notifyItemInserted(0)
        }

        activeRooms.forEach { newRoom ->
            val index = mItems.indexOfFirst {
                it.roomId.isNotEmpty() && it.roomId == newRoom.roomId
            }

            if(index < 0)
                return@forEach

            if(!newRoom.equalsDetails(mItems[index])) {
                mItems.removeAt(index)
                mItems.add(index, newRoom)
                notifyItemChanged(index)
            }
        }

        // filter takes a snapshot of the stale rooms first, and each index is looked up again
        // because every removal shifts later positions; items with an empty roomId are kept.
        mItems.filter { oldRoom ->
            oldRoom.roomId.isNotEmpty() && activeRooms.none {
                it.roomId == oldRoom.roomId
            }
        }.forEach { gameRoomToRemove ->
            val roomRemoveIndex = mItems.indexOfFirst {
                it.roomId == gameRoomToRemove.roomId
            }

            if(roomRemoveIndex >= 0) {
                mItems.removeAt(roomRemoveIndex)
                notifyItemRemoved(roomRemoveIndex)
            }
        }
    }
}
