package com.brinetia.brinetia.recycler.adapter.gameRoom

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.recycler.viewHolder.gameRoom.GameRoomFeedHolder

import kotlin.math.max

/**
 * This class is the adapter for general chat rooms and game rooms
 */
class GameRoomFeedAdapter : PaginatedAdapter<GameRoom>(R.attr.colorBackground) {
    init {
        addAll(UltraRoomManager.activeRooms)
    }

    /**
     * Gets most relevant timestamp for a given room
     *
     * @param room room to get timestamp of
     * @return timestamp to use for sorting
     */
    private fun getSortTimestamp(room: GameRoom): Long {
        // General rooms sort only by the user's own timestamp, while other rooms use whichever of
        // the room and user timestamps is later.
        return if (room is GameRoom.GeneralGameRoom) {
            room.userTimeStamp
        } else {
            max(room.timeStamp, room.userTimeStamp)
        }
    }

    /**
     * Apply items and sort them
     *
     * @param gameRooms items to sort
     */
    fun addAll(gameRooms: List<GameRoom>) {
        // Rooms whose id is already in the adapter are skipped, so calling this twice with the
        // same list adds nothing the second time.
        val filteredGameRooms = gameRooms.filter { gameRoom ->
            mItems.all { it.roomId != gameRoom.roomId }
        }.sortedByDescending { getSortTimestamp(it) }

        // New rooms are appended after the existing items and sorted newest first only among
        // themselves, so the whole list is not re-sorted.
        mItems.addAll(filteredGameRooms)
        // With 5 existing items and 3 new ones, this notifies positions 5 to 7, and an empty batch
        // notifies a range of zero.
        notifyItemRangeInserted(mItems.size - filteredGameRooms.size, filteredGameRooms.size)
    }

    /**
     * Reset adapter
     */
    fun clear() {
        mItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Get the type of view for the given position
     *
     * @param position postion of item to get view type for
     * @return view type for item at position
     */
    override fun getItemViewType(position: Int): Int {
        // Loader items get FULL_TYPE and every other item gets 0, and a position past the end also
        // gets 0.
        return if (mItems.getOrNull(position)?.isLoader == true) FULL_TYPE else 0
    }

    /**
     * ViewHolder binding
     *
     * @param holder [RecyclerView.ViewHolder] to bind data to
     * @param position position of item to bind
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoaderHolder) {
            holder.onBind()
        } else if (holder is GameRoomFeedHolder) {
            holder.onBind(mItems[position])
        }
    }

    /**
     * Create required viewHolder for given view type
     *
     * @param parent view group to parent viewHolder to
     * @param viewType type of viewHolder to create
     * @return newly created viewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == FULL_TYPE) {
            onCreateLoaderHorizontal(parent)
        } else {
            val photoViewHolder = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_game_room_feed, parent, false)
            GameRoomFeedHolder(photoViewHolder)
        }
    }

    /**
     * Update a room if it is displayed in the feed
     *
     * @param gameRoom updated game room object
     */
    fun updateGameRoom(gameRoom: GameRoom) {
        // A room with an empty id never matches, and an id that is not shown leaves the list
        // unchanged.
        mItems.indexOfFirst { room ->
            room.roomId.isNotEmpty() && room.roomId == gameRoom.roomId
        }.takeIf { it >= 0 }?.let { pos ->
            mItems.removeAt(pos)
            mItems.add(pos, gameRoom)
            notifyItemChanged(pos)
        }
    }

    /**
     * Update data if there has been new information sent to connected [GameRoom] objects
     */
    fun updateRooms() {
        val activeRooms = UltraRoomManager.activeRooms

        // Add new rooms
        activeRooms.filter { room ->
            mItems.all { it.roomId != room.roomId }
        }.sortedBy { getSortTimestamp(it) }.forEach { room ->
            mItems.add(0, room)
            notifyItemInserted(0)
        }

        // Update the current rooms in place
        activeRooms.forEach { room ->
            mItems.indexOfFirst { item ->
                item.roomId.isNotEmpty() && item.roomId == room.roomId
            }.takeIf { it >= 0 }?.let {
                // Rooms whose details are unchanged are skipped, so rebinding and change
                // animations happen only for rooms that really changed.
                if (room.equalsDetails(mItems[it])) return@forEach
                mItems.removeAt(it)
                mItems.add(it, room)
                notifyItemChanged(it)
            }
        }

        // Clear rooms that are no longer active in UltraRoomManager
        mItems.filter { room ->
            room.roomId.isNotEmpty() && activeRooms.none { it.roomId == room.roomId }
        }.forEach { room ->
            mItems.indexOfFirst { it.roomId == room.roomId }.takeIf { it >= 0 }?.let {
                // Each removal shifts later positions, so the index is looked up again for every
                // room instead of being reused.
                mItems.removeAt(it)
                notifyItemRemoved(it)
            }
        }
    }

    companion object {
        private const val FULL_TYPE = 1
    }
}
