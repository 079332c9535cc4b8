package com.brinetia.brinetia.recycler.adapter.gameRoom

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.models.chat.Room
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.recycler.viewHolder.gameRoom.LongGameRoomHolder

/**
 * This class is the adapter for the game search
 */
class GameRoomSearchAdapter : PaginatedAdapter<GameRoom>(R.attr.colorBackground) {

    private val allRooms: MutableList<GameRoom> = ArrayList()

    /**
     * Add new items to adapter
     *
     * @param rooms new items to add to adapter
     */
    fun addGameRooms(rooms: List<GameRoom>) {
        // This replaces the whole contents: mItems holds only the rooms that pass the filter,
        // while allRooms keeps every room received.
        mItems.clear()
        allRooms.clear()
        mItems.addAll(Room.getFilteredRooms(rooms))
        allRooms.addAll(rooms)
        notifyDataSetChanged()
    }

    /**
     * Add paginated items to adapter
     *
     * @param rooms new items to append to current items
     */
    fun addPaginatedRooms(rooms: List<GameRoom>) {
        // The start position is captured before the append, so the notified range covers exactly
        // the filtered rooms that were added.
        val startPosition = mItems.size
        mItems.addAll(Room.getFilteredRooms(rooms))
        allRooms.addAll(rooms)
        // If the filter drops the whole batch, the range count is 0, even though allRooms still
        // grew.
        notifyItemRangeInserted(startPosition, mItems.size - startPosition)
    }

    /**
     * Reset adapter
     */
    fun clear() {
        mItems.clear()
        allRooms.clear()
        notifyDataSetChanged()
    }

    // Count of all added rooms, including the filtered ones
    val allItemCount: Int
        get() = allRooms.size

    /**
     * Get viewHolder type for a given position
     *
     * @param position position of item for which to get the viewHolder type
     * @return viewHolder type of item at given position
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            mItems.getOrNull(position)?.isLoader == true -> LOADER_LONG_TYPE
            else -> ITEM_TYPE
        }
    }

    /**
     * ViewHolder binding
     *
     * @param holder [RecyclerView.ViewHolder] to bind data to
     * @param position position of game room to bind
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read before the holder type is checked, so every position bound here has to
        // exist in mItems.
        val gameRoom = mItems[position]
        if (holder is LoaderHolder) {
            holder.onBind()
        } else if (holder is LongGameRoomHolder) {
            holder.onBind(gameRoom)
        }
    }

    /**
     * Create required viewHolder for given type
     *
     * @param viewGroup group to parent viewHolder to
     * @param viewType type of viewHolder to create
     * @return newly created viewHolder
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Loader items get the vertical loader here, unlike the horizontal loader in the feed
            // adapter.
            LOADER_LONG_TYPE -> onCreateLoader(viewGroup)
            else -> {
                val viewHolder = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_game_room_long, viewGroup, false)
                LongGameRoomHolder(viewHolder)
            }
        }
    }

    companion object {
        private const val ITEM_TYPE = 1
        private const val LOADER_LONG_TYPE = 2
    }
}
