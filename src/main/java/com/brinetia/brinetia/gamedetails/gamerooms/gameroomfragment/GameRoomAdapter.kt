/*
 * Keeps a RecyclerView list of game rooms in step with the room lists of
 * UltraRoomManager.currentGameChatRoomManager: created, joined and popular rooms. addGameRooms
 * rebuilds mItems from scratch as a search bar row, then a titled section of created rooms, one of
 * joined rooms and one of popular rooms packed three per TripleGameRoom row, and ends with
 * notifyDataSetChanged. The other public methods patch mItems in place and send fine-grained
 * notifications, so they expect that layout. Titles are located by their type, and rooms by
 * roomId.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomfragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.pagination.LoaderHolder
import com.brinetia.brinetia.pagination.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.gameRoom.GameRoomSearchHolder

/**
 * The list is filled from the manager as soon as the adapter is constructed, through the init
 * block below.
 */
class GameRoomAdapter(context: Context) : PaginatedAdapter<GameRoom>(R.attr.colorBackgroundDark) {
    // Section title types: 0 = created rooms, 1 = joined rooms, 2 = popular rooms
    companion object {
        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val TITLE = 0
        private const val LONG_ROOM = 1
        private const val TRIPLE_ROOM = 2
        private const val LOADER_TYPE = 3
        private const val SEARCH_BAR_TYPE = 4
    }

    init {
        // Without this the adapter would stay empty until a caller asks for a rebuild.
        this.addGameRooms(context)
    }

    /**
     * Rather than patching rows, rebuilds the whole list as soon as any TripleGameRoom row fails
     * checkAll against the current popular list; the filtered items are only used to decide
     * whether to rebuild.
     */
    private fun removePopularRooms(context: Context) {
        val popularRooms = UltraRoomManager.currentGameChatRoomManager?.popularRooms?.toList() ?: listOf()
        val removedRooms = this.mItems.filter { item ->
            if (item is GameRoom.TripleGameRoom) {
                !item.checkAll(popularRooms)
            } else {
                false
            }
        }
        if (removedRooms.isNotEmpty()) {
            this.addGameRooms(context)
        }
    }

    /**
     * Drops the title of the given section when nothing from that section follows it: the next
     * item is missing or has an empty roomId, as titles do. A title at index 0 is never removed.
     */
    private fun removeTitle(type: Int) {
        val titlePos = this.mItems.indexOfFirst { item ->
            item is GameRoom.GameRoomTitle && item.type == type
        }
        if (titlePos > 0) {
            val nextRoom = this.mItems.getOrNull(titlePos + 1)
            if (nextRoom == null || nextRoom.roomId.isEmpty()) {
                this.mItems.removeAt(titlePos)
                this.notifyItemRemoved(titlePos)
            }
        }
    }

    /**
     * Adds created rooms not already in the list, matched by roomId, directly under the created
     * title.
     */
    fun addCreatedRooms(context: Context) {
        val newRooms = UltraRoomManager.currentGameChatRoomManager?.createdRooms?.filter { createdRoom ->
            this.mItems.none { item -> item.roomId == createdRoom.roomId }
        }?.toList() ?: listOf()

        var titlePos = this.mItems.indexOfFirst { item ->
            item is GameRoom.GameRoomTitle && item.type == 0
        }
        // With no created title yet, the title goes right after the search bar; if there is no
        // search bar either, nothing is added.
        if (titlePos < 0) {
            val searchBarPos = this.mItems.indexOfFirst { item -> item is GameRoom.GameRoomSearchBar }
            if (searchBarPos >= 0) {
                if (newRooms.isNotEmpty()) {
                    val title = context.getString(R.string.game_room_created)
                    this.mItems.add(searchBarPos + 1, GameRoom.GameRoomTitle(title, 0))
                    titlePos = searchBarPos + 1
                    this.notifyItemInserted(searchBarPos + 1)

                    // Each room is inserted at titlePos + 1, so new rooms end up in reverse order:
                    // new rooms [A, B] give title, B, A.
                    newRooms.forEach { newRoom ->
                        this.mItems.add(titlePos + 1, newRoom)
                        this.notifyItemInserted(titlePos + 1)
                    }
                }
            }
        } else {
            newRooms.forEach { newRoom ->
                this.mItems.add(titlePos + 1, newRoom)
                this.notifyItemInserted(titlePos + 1)
            }
        }
    }

    /**
     * Clearing first means any in-place edits are discarded and the list reflects only the
     * manager's current lists.
     */
    fun addGameRooms(context: Context) {
        this.mItems.clear()

        this.mItems.add(GameRoom.GameRoomSearchBar())

        val createdRooms = UltraRoomManager.currentGameChatRoomManager?.createdRooms?.toList() ?: listOf()
        val joinedRooms = UltraRoomManager.currentGameChatRoomManager?.joinedRooms?.toList() ?: listOf()
        val popularRooms = UltraRoomManager.currentGameChatRoomManager?.popularRooms?.toList() ?: listOf()

        if (createdRooms.isNotEmpty()) {
            val title = context.getString(R.string.game_room_created)
            this.mItems.add(GameRoom.GameRoomTitle(title, 0))
            createdRooms.forEach { createdRoom ->
                this.mItems.add(createdRoom)
            }
        }
        if (joinedRooms.isNotEmpty()) {
            val title = context.getString(R.string.game_room_joined)
            this.mItems.add(GameRoom.GameRoomTitle(title, 1))
            joinedRooms.forEach { joinedRoom ->
                this.mItems.add(joinedRoom)
            }
        }
        if (popularRooms.isNotEmpty()) {
            val title = context.getString(R.string.game_room_popular)
            this.mItems.add(GameRoom.GameRoomTitle(title, 2))

            // Ceiling division by three: 7 rooms give (7 + 2) / 3 = 3 rows, and the last row gets
            // room 6 on the left with getOrNull leaving center and right null.
            val popularSize = (popularRooms.size + 2) / 3
            (0 until popularSize).forEach { creationIndex ->
                val roomIndex = creationIndex * 3

                val leftRoom = popularRooms.getOrNull(roomIndex)
                val centerRoom = popularRooms.getOrNull(roomIndex + 1)
                val rightRoom = popularRooms.getOrNull(roomIndex + 2)

                val popularRoom = GameRoom.TripleGameRoom(leftRoom, centerRoom, rightRoom)
                this.mItems.add(popularRoom)
            }
        }

        this.notifyDataSetChanged()
    }

    /**
     * Adds joined rooms not yet in the list under the joined title, with the same reversed order
     * as addCreatedRooms.
     */
    fun addJoinedRooms(context: Context) {
        val joinedRooms = UltraRoomManager.currentGameChatRoomManager?.joinedRooms?.filter { joinedRoom ->
            this.mItems.none { item -> item.roomId == joinedRoom.roomId }
        }?.toList() ?: listOf()

        var titlePos = this.mItems.indexOfFirst { item ->
            item is GameRoom.GameRoomTitle && item.type == 1
        }
        // A missing joined title is inserted just before the popular title, or at the end of the
        // list when there is no popular section, so sections keep their created, joined, popular
        // order.
        if (titlePos < 0) {
            titlePos = this.mItems.indexOfFirst { item ->
                item is GameRoom.GameRoomTitle && item.type == 2
            }
            if (titlePos < 0) {
                titlePos = this.mItems.size
            }
            if (joinedRooms.isNotEmpty()) {
                val title = context.getString(R.string.game_room_joined)
                this.mItems.add(titlePos, GameRoom.GameRoomTitle(title, 1))
                this.notifyItemInserted(titlePos)

                joinedRooms.forEach { joinedRoom ->
                    this.mItems.add(titlePos + 1, joinedRoom)
                    this.notifyItemInserted(titlePos + 1)
                }
            }
        } else {
            joinedRooms.forEach { joinedRoom ->
                this.mItems.add(titlePos + 1, joinedRoom)
                this.notifyItemInserted(titlePos + 1)
            }
        }
    }

    /**
     * Function used for paginating through game rooms.
     * This method adds paginated game rooms inside the popular rooms of the list
     * **/
    fun addPaginatedRooms(context: Context) {
        // Both filters are computed against mItems before anything is added, so popular rooms
        // already sitting in any triple row are skipped.
        val joinedRooms = UltraRoomManager.currentGameChatRoomManager?.joinedRooms?.filter { joinedRoom ->
            this.mItems.none { item -> item.roomId == joinedRoom.roomId }
        }?.toList() ?: listOf()
        val popularRooms = UltraRoomManager.currentGameChatRoomManager?.popularRooms?.filter { popularRoom ->
            this.mItems.none { item -> item is GameRoom.TripleGameRoom && item.contains(popularRoom.roomId) }
        }?.toList() ?: listOf()

        // The size is taken again once joined rooms are placed in their section, so the final
        // range notification covers only the rows appended here.
        var itemSize = this.mItems.size

        if (joinedRooms.isNotEmpty()) {
            // addJoinedRooms sends its own insert notifications, so its rows must not be counted
            // again in the final range.
            this.addJoinedRooms(context)
            itemSize = this.mItems.size
        }

        if (popularRooms.isNotEmpty()) {
            val title = context.getString(R.string.game_room_popular)
            // Unlike the other methods, the popular title is found here by its text, not by its
            // type.
            val titlePos = this.mItems.firstOrNull { item ->
                item is GameRoom.GameRoomTitle && item.sectionTitle == title
            }
            // A newly added title lies after itemSize, so the final range insert covers it.
            if (titlePos == null) {
                this.mItems.add(GameRoom.GameRoomTitle(title, 2))
            }
            // last() cannot fail here, since the popular title was just found or added.
            val lastRoom = this.mItems.last()

            // Add rooms to the last triple rooms if they can fit
            var roomsInLastItem = (lastRoom as? GameRoom.TripleGameRoom)?.getEmptySlots() ?: 0
            if (roomsInLastItem > 0) {
                roomsInLastItem = minOf(roomsInLastItem, popularRooms.size)
                val roomList = popularRooms.subList(0, roomsInLastItem)
                (0..roomsInLastItem).forEach { index ->
                    (lastRoom as? GameRoom.TripleGameRoom)?.addGameRoom(roomList.getOrNull(index))
                }
                // The filled row already existed, so it is reported as changed, not inserted.
                this.notifyItemChanged(this.mItems.lastIndex)
            }
            // What is left after filling the last row becomes new triple rows appended at the end.
            val updatedPopularRooms = popularRooms.subList(roomsInLastItem, popularRooms.size)

            val popularRoomSize = (updatedPopularRooms.size + 2) / 3
            (0 until popularRoomSize).forEach { creationIndex ->
                val roomIndex = creationIndex * 3

                val leftRoom = updatedPopularRooms.getOrNull(roomIndex)
                val centerRoom = updatedPopularRooms.getOrNull(roomIndex + 1)
                val rightRoom = updatedPopularRooms.getOrNull(roomIndex + 2)

                val popularRoom = GameRoom.TripleGameRoom(leftRoom, centerRoom, rightRoom)
                this.mItems.add(popularRoom)
            }
        }

        // Everything appended after the joined rooms goes at the end of the list, so one
        // contiguous range insert describes it.
        this.notifyItemRangeInserted(itemSize, this.mItems.size - itemSize)
    }

    /**
     * Leaves the list fully empty, search bar included, until addGameRooms runs again.
     */
    fun clear() {
        this.mItems.clear()
        this.notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = this.mItems.getOrNull(position)

        // The loader check comes first, so a loader item gets LOADER_TYPE whatever its class; a
        // position past the end falls through to LONG_ROOM.
        return if (item != null && item.isLoader()) {
            LOADER_TYPE
        } else when (item) {
            is GameRoom.GameRoomTitle -> TITLE
            is GameRoom.TripleGameRoom -> TRIPLE_ROOM
            is GameRoom.GameRoomSearchBar -> SEARCH_BAR_TYPE
            else -> LONG_ROOM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder is bound only when the item's class matches it, apart from
        // LongGameRoomHolder, which takes any item. GameRoomSearchHolder gets nothing here and
        // relies on the pid it receives at creation.
        val item = this.mItems.getOrNull(position) ?: return

        if (holder is LoaderHolder) {
            holder.onBind()
        } else if (holder is RoomTitleHolder && item is GameRoom.GameRoomTitle) {
            holder.onBind(item)
        } else if (holder is ShortGameRoomHolder && item is GameRoom.TripleGameRoom) {
            holder.onBind(item)
        } else if (holder is LongGameRoomHolder) {
            holder.onBind(item)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // pid comes from the current manager, or is empty when there is none.
        val pid = UltraRoomManager.currentGameChatRoomManager?.pid ?: ""

        when (viewType) {
            TITLE -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_title, viewGroup, false)
                holder = RoomTitleHolder(view)
            }TRIPLE_ROOM -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.row_game_rooms, viewGroup, false)
                holder = ShortGameRoomHolder(view)
            }LOADER_TYPE -> {
                holder = this.onCreateLoader(viewGroup)
            }SEARCH_BAR_TYPE -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.game_room_search_bar, viewGroup, false)
                holder = GameRoomSearchHolder(view, pid)
            }else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_game_room_long, viewGroup, false)
                holder = LongGameRoomHolder(view)
            }
        }
        return holder
    }

    /**
     * Removes single-room rows whose roomId is in neither the joined nor the created list, then
     * tidies empty titles and checks the popular rows.
     */
    fun removeRooms(context: Context) {
        val joinedRooms = UltraRoomManager.currentGameChatRoomManager?.joinedRooms?.toList() ?: listOf()
        val createdRooms = UltraRoomManager.currentGameChatRoomManager?.createdRooms?.toList() ?: listOf()
        val existingRooms = joinedRooms + createdRooms

        val deletedRooms = this.mItems.filter { item ->
            item.roomId.isNotEmpty() && existingRooms.none { it.roomId == item.roomId }
        }
        deletedRooms.forEach { deletedRoom ->
            val indexOfRoom = this.mItems.indexOfFirst { item -> item.roomId == deletedRoom.roomId }
            if (indexOfRoom >= 0) {
                this.mItems.removeAt(indexOfRoom)
                this.notifyItemRemoved(indexOfRoom)
            }
        }
        // Titles are checked only after the rooms are gone, so a section emptied by this call
        // loses its title too.
        removeTitle(0)
        removeTitle(1)
        // This may rebuild the whole list, which replaces the removals notified above.
        removePopularRooms(context)
    }

    /**
     * Swaps the item with the same non-empty roomId for the given object at the same position; an
     * unknown room is ignored.
     */
    fun updateGameRoom(gameRoom: GameRoom) {
        val itemPos = this.mItems.indexOfFirst { item ->
            item.roomId.isNotEmpty() && item.roomId == gameRoom.roomId
        }
        if (itemPos >= 0) {
            this.mItems.removeAt(itemPos)
            this.mItems.add(itemPos, gameRoom)
            this.notifyItemChanged(itemPos)
        }
    }

    /**
     * Only the unread count is copied into the existing item, and a row is notified only when that
     * count actually changed.
     */
    fun updateGameRooms() {
        val createdRooms = UltraRoomManager.currentGameChatRoomManager?.createdRooms?.toList() ?: listOf()
        val joinedRooms = UltraRoomManager.currentGameChatRoomManager?.joinedRooms?.toList() ?: listOf()

        if (createdRooms.isNotEmpty()) {
            createdRooms.forEach { createdRoom ->
                val index = this.mItems.indexOfFirst { item -> item.roomId == createdRoom.roomId }
                if (index >= 0) {
                    val item = this.mItems[index]
                    if (item.unreadMessages != createdRoom.unreadMessages) {
                        item.unreadMessages = createdRoom.unreadMessages
                        this.notifyItemChanged(index)
                    }
                }
            }
        }
        if (joinedRooms.isNotEmpty()) {
            joinedRooms.forEach { joinedRoom ->
                val index = this.mItems.indexOfFirst { item -> item.roomId == joinedRoom.roomId }
                if (index >= 0) {
                    val item = this.mItems[index]
                    if (item.unreadMessages != joinedRoom.unreadMessages) {
                        item.unreadMessages = joinedRoom.unreadMessages
                        this.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Replaces created rooms whose details differ from the shown item, then updates popular rooms
     * inside their triple rows; joined rooms are not refreshed here.
     */
    fun updateRooms() {
        val createdRooms = UltraRoomManager.currentGameChatRoomManager?.createdRooms ?: listOf()
        createdRooms.forEach { createdRoom ->
            val roomIndex = this.mItems.indexOfFirst { item ->
                item.roomId.isNotEmpty() && item.roomId == createdRoom.roomId
            }
            if (roomIndex >= 0) {
                if (!createdRoom.equalsDetails(this.mItems[roomIndex])) {
                    this.mItems.removeAt(roomIndex)
                    this.mItems.add(roomIndex, createdRoom)
                    this.notifyItemChanged(roomIndex)
                }
            }
        }

        val popularRooms = UltraRoomManager.currentGameChatRoomManager?.popularRooms?.toList() ?: listOf()
        popularRooms.forEach { popularRoom ->
            val roomIndex = this.mItems.indexOfFirst { item -> item is GameRoom.TripleGameRoom && item.contains(popularRoom.roomId) }
            // When the room is in no triple row, roomIndex is -1, getOrNull returns null and the
            // type check skips it.
            val triplePopularRoom = this.mItems.getOrNull(roomIndex)
            if (triplePopularRoom is GameRoom.TripleGameRoom && !triplePopularRoom.equalsDetails(popularRoom)) {
                triplePopularRoom.updateRoom(popularRoom)
                this.notifyItemChanged(roomIndex)
            }
        }
    }
}
