/*
 * Builds and maintains a sectioned RecyclerView list of game rooms: a search bar, then created,
 * joined and popular sections, each headed by a title item, with popular rooms packed three to a
 * row. All room data is read from UltraRoomManager.currentGameChatRoomManager, and a missing
 * manager is treated as empty lists. addGameRooms rebuilds mItems wholesale, while the add, remove
 * and update methods patch it in place and send item-level notifications. Title items carry a type
 * of 0, 1 or 2 that the other methods use to find each section, and getItemViewType and
 * onCreateViewHolder share the view type codes 0 to 4.
 */
package com.brinetia.brinetia.recycler.adapter.gameRoom

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.recycler.viewHolder.gameRoom.GameRoomSearchHolder
import com.brinetia.brinetia.recycler.viewHolder.gameRoom.LongGameRoomHolder
import com.brinetia.brinetia.recycler.viewHolder.gameRoom.RoomTitleHolder
import com.brinetia.brinetia.recycler.viewHolder.gameRoom.ShortGameRoomHolder
import kotlin.math.min

/**
 * The constructor fills the list at once, so the adapter has content before it is first attached.
 */
class GameRoomAdapter(context: Context) : PaginatedAdapter<GameRoom>(R.attr.colorBackgroundDark) {
    init {
        addGameRooms(context)
    }

    /**
     * Add all the GameRooms
     */
    fun addGameRooms(context: Context) {

        // Clearing first makes repeated calls rebuild the list instead of appending to it, and it
        // leaves the search bar as item 0.
        mItems.clear()
        // SearchBar
        mItems.add(GameRoom.GameRoomSearchBar())
        // Created
        val creator = UltraRoomManager.currentGameChatRoomManager?.createdRooms ?: listOf()
        // Joined
        val joined = UltraRoomManager.currentGameChatRoomManager?.joinedRooms ?: listOf()
        // Popular
        val popular = UltraRoomManager.currentGameChatRoomManager?.popularRooms ?: listOf()

        // Created
        if (creator.isNotEmpty()) {
            // Title type 0 is the key that addCreatedRooms and removeEmptySection use to find the
            // created section.
            mItems.add(GameRoom.GameRoomTitle(context.getString(R.string.game_room_created), 0))
            creator.forEach { mItems.add(it) }
        }

        // Joined
        if (joined.isNotEmpty()) {
            mItems.add(GameRoom.GameRoomTitle(context.getString(R.string.game_room_joined), 1))
            joined.forEach { mItems.add(it) }
        }

        // Popular
        if (popular.isNotEmpty()) {
            mItems.add(GameRoom.GameRoomTitle(context.getString(R.string.game_room_popular), 2))
            // Popular Rooms
            for ( i in 0.until((popular.size + (3 - 1)) / 3)) {
                // The loop runs (size + 2) / 3 times, which rounds up. For example, 7 popular
                // rooms give 3 rows, and the last row holds index 6 plus two nulls from getOrNull.
                mItems.add(GameRoom.TripleGameRoom(
                    popular.getOrNull(i * 3),
                    popular.getOrNull(i * 3 + 1),
                    popular.getOrNull(i * 3 + 2)
                ))
            }
        }
        // A full reset is used because the sections can appear, disappear or resize arbitrarily.
        notifyDataSetChanged()
    }

    /**
     * add GameRoom
     */
    fun addCreatedRooms(context: Context) {

        val joined = UltraRoomManager.currentGameChatRoomManager?.createdRooms ?: listOf()
        // Rooms whose roomId already appears anywhere in mItems are skipped, so calling this again
        // does not duplicate rows.
        val filtered = joined.filter {
            !mItems.any { gr -> gr.roomId == it.roomId }
        }

        val titlePos = mItems.indexOfFirst { it is GameRoom.GameRoomTitle && it.type == 0 }

        if (titlePos < 0) {
            val searchPos = mItems.indexOfFirst { it is GameRoom.GameRoomSearchBar }
            if(searchPos >= 0 && filtered.isNotEmpty()) {
                // With no created title yet, the section is opened directly under the search bar.
                // If the search bar is missing or there is nothing new, nothing is added.
                mItems.add(searchPos + 1, GameRoom.GameRoomTitle(context.getString(R.string.game_room_created), 0))
                notifyItemInserted(searchPos + 1)
                // Each room is inserted at searchPos + 2, directly under the title, so the rooms
                // end up in reverse order. For example, filtered [A, B] yields title, B, A.
                filtered.forEach {  room ->
                    mItems.add(searchPos + 2, room)
                    notifyItemInserted(searchPos + 2)
                }
            }
        } else {
            // New rooms go directly under the existing title, again in reverse order, ahead of
            // older entries.
            filtered.forEach {  room ->
                mItems.add(titlePos + 1, room)
                notifyItemInserted(titlePos + 1)
            }
        }

    }

    /**
     * add GameRoom
     */
    fun addJoinedRooms(context: Context) {
        val joined = UltraRoomManager.currentGameChatRoomManager?.joinedRooms ?: listOf()
        val filtered = joined.filter {
            !mItems.any { gr -> gr.roomId == it.roomId }
        }

        val titlePos = mItems.indexOfFirst { it is GameRoom.GameRoomTitle && it.type == 1 }

        if (titlePos < 0) {
            // A new joined section is placed just before the popular title, or at the end of the
            // list when there is no popular section.
            var joinedPos = mItems.indexOfFirst { it is GameRoom.GameRoomTitle && it.type == 2 }
            if(joinedPos < 0)
                joinedPos = mItems.size

            if(filtered.isNotEmpty()) {
                mItems.add(joinedPos, GameRoom.GameRoomTitle(context.getString(R.string.game_room_joined), 1))
                notifyItemInserted(joinedPos)
                // Each insert at joinedPos + 1 pushes earlier rooms down, so the filtered order is
                // reversed here as well.
                filtered.forEach {  room ->
                    mItems.add(joinedPos + 1, room)
                    notifyItemInserted(joinedPos + 1)
                }
            }
        } else {
            filtered.forEach {  room ->
                mItems.add(titlePos + 1, room)
                notifyItemInserted(titlePos + 1)
            }
        }

    }

    /**
     *  Populate the GameRoomAdapter
     */
    fun addPaginatedRooms(context: Context) {

        val joinedRooms = UltraRoomManager.currentGameChatRoomManager?.joinedRooms ?: listOf()
        val popularRooms = UltraRoomManager.currentGameChatRoomManager?.popularRooms ?: listOf()

        val filteredRooms = joinedRooms.filter {
            !mItems.any { item -> item.roomId == it.roomId }
        }

        var filteredPopular = popularRooms.filter {
            // A popular room counts as already shown only if some triple row contains its id.
            !mItems.any { item -> (item as? GameRoom.TripleGameRoom)?.contains(it.roomId) ?: false }
        }

        // The size is recorded again once joined rooms are placed in their section, so the insert
        // range below covers only the appended items; a triple that is topped up in place is
        // reported as changed instead.
        var size = mItems.size

        if (filteredRooms.isNotEmpty()) {
            // addJoinedRooms reads the manager again and sends its own insert notifications, so
            // the same new joined rooms are placed in their section rather than appended.
            addJoinedRooms(context)
            size = mItems.size
        }

        if (filteredPopular.isNotEmpty()) {
            val string = context.getString(R.string.game_room_popular)
            // The popular title is found by comparing its text, not its type. It is appended at
            // the end, so the popular section is expected to be last.
            if(!mItems.any { it is GameRoom.GameRoomTitle && it.sectionTitle == string })
                mItems.add(GameRoom.GameRoomTitle(string, 2))

            // If the title was just appended, the last item is a title, its empty slot count is 0,
            // and the top-up step is skipped.
            val item = mItems.last()

            ((item as? GameRoom.TripleGameRoom)?.getEmptySlots() ?: 0).let { emptySlots ->
                if(emptySlots > 0) {
                    // Example: the last triple has 1 empty slot and 5 new rooms arrive. roomsToAdd
                    // takes the first room and filteredPopular keeps the other 4, which become 2
                    // new rows.
                    val roomsToAdd = filteredPopular.subList(0, min(emptySlots, filteredPopular.size))
                    filteredPopular = filteredPopular.subList(min(emptySlots, filteredPopular.size), filteredPopular.size)
                    (0..roomsToAdd.size).forEach { i ->
                        (item as? GameRoom.TripleGameRoom)?.addGameRoom(roomsToAdd.getOrNull(i))
                    }

                    notifyItemChanged(mItems.lastIndex)
                }
            }

            // Popular Rooms
            for ( i in 0.until((filteredPopular.size + (3 - 1)) / 3)) {
                mItems.add(GameRoom.TripleGameRoom(
                    filteredPopular.getOrNull(i * 3),
                    filteredPopular.getOrNull(i * 3 + 1),
                    filteredPopular.getOrNull(i * 3 + 2)
                ))
            }
        }

        // The count is everything appended after size was recorded, which may be zero.
        notifyItemRangeInserted(size, mItems.size - size)
    }

    fun clear() {
        mItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The loader check comes before the class check, so a loader item always gets type 3. Any
        // other unmatched item, or an out-of-range position, falls back to type 1.
        return if (mItems.getOrNull(position)?.isLoader == true) 3
        else when (mItems.getOrNull(position)) {
            is GameRoom.GameRoomTitle -> 0
            is GameRoom.TripleGameRoom -> 2
            is GameRoom.GameRoomSearchBar -> 4
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions beyond the list are ignored.
        val item = mItems.getOrNull(position) ?: return
        when {
            holder is LoaderHolder -> holder.onBind()
            holder is RoomTitleHolder && item is GameRoom.GameRoomTitle -> holder.onBind(item)
            holder is ShortGameRoomHolder && item is GameRoom.TripleGameRoom -> holder.onBind(item)
            // The long holder is bound with any item, since view type 1 is the fallback.
            holder is LongGameRoomHolder -> { holder.onBind(item) }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // pid becomes an empty string when there is no manager, and it is passed only to the
        // search bar holder.
        val pid =  UltraRoomManager.currentGameChatRoomManager?.pid ?: ""
        return when (viewType) {
            0 -> RoomTitleHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_title, viewGroup, false)
            )
            2 -> ShortGameRoomHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.row_game_rooms, viewGroup, false)
            )
            4 -> GameRoomSearchHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.game_room_search_bar, viewGroup, false), pid
            )
            3 -> onCreateLoader(viewGroup)
            else -> LongGameRoomHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_game_room_long, viewGroup, false)
            )
        }
    }

    fun removeRooms(context: Context) {
        val joinedRooms = (UltraRoomManager.currentGameChatRoomManager?.joinedRooms ?: listOf())
        val creatorRooms = (UltraRoomManager.currentGameChatRoomManager?.createdRooms ?: listOf())
        val rooms = joinedRooms + creatorRooms
        // Rooms shown in the list that are no longer joined or created
        val filteredRooms = mItems.filter { item ->
            item.roomId.isNotEmpty() && rooms.none { it.roomId == item.roomId }
        }

        // Each position is looked up again because every removal shifts the items after it.
        for (item in filteredRooms) {
            val pos = mItems.indexOfFirst { it.roomId == item.roomId }
            if(pos >= 0) {
                mItems.removeAt(pos)
                notifyItemRemoved(pos)
            }
        }

        // Only the created and joined headers are checked for emptiness. Popular rows are handled
        // separately by the rebuild check.
        removeEmptySection(0)
        removeEmptySection(1)

        refreshStaleTripleRooms(context)
    }

    /**
     * Remove a section title if it has become empty (no rooms left under it).
     * A section is empty when the item right after its header has no room id
     * (or there is none left).
     */
    private fun removeEmptySection(sectionType: Int) {
        val titlePos = mItems.indexOfFirst {
            it is GameRoom.GameRoomTitle && it.type == sectionType
        }
        // The check uses a strict > 0, so a title at position 0 is never removed.
        if (titlePos > 0) {
            val next = mItems.getOrNull(titlePos + 1)
            // The next item has an empty roomId when it is another title or a non-room row, which
            // means the section holds no rooms.
            if (next == null || next.roomId.isEmpty()) {
                mItems.removeAt(titlePos)
                notifyItemRemoved(titlePos)
            }
        }
    }

    /**
     * Rebuilds the whole list when a popular triple no longer matches
     * the current popular rooms.
     */
    private fun refreshStaleTripleRooms(context: Context) {
        val popularRooms = UltraRoomManager.currentGameChatRoomManager?.popularRooms ?: emptyList()
        val staleTriples = mItems.filter { item ->
            item is GameRoom.TripleGameRoom && !item.checkAll(popularRooms)
        }
        // If any triple fails checkAll against the current popular list, the whole list is rebuilt
        // through addGameRooms instead of being patched.
        if (staleTriples.isEmpty()) return
        addGameRooms(context)
    }

    fun updateGameRoom(gameRoom: GameRoom) {
        // Items with empty ids, such as titles and the search bar, can never match, so only room
        // rows are replaced.
        val pos = mItems.indexOfFirst { it.roomId.isNotEmpty() && it.roomId == gameRoom.roomId }
        if(pos >= 0) {
            mItems.removeAt(pos)
            mItems.add(pos, gameRoom)
            notifyItemChanged(pos)
        }
    }

    fun updateGameRooms() {
        val creatorRooms = (UltraRoomManager.currentGameChatRoomManager?.createdRooms ?: listOf())
        val joinedRooms = (UltraRoomManager.currentGameChatRoomManager?.joinedRooms ?: listOf())

        creatorRooms.forEach { gr ->
            val pos = mItems.indexOfFirst { it.roomId == gr.roomId }
            // Only the unread count is copied, onto the existing item, and only positions whose
            // count actually changed are notified. A room in both lists is settled by the first
            // loop.
            if(pos >= 0 && mItems[pos].unreadMessages != gr.unreadMessages) {
                mItems[pos].unreadMessages = gr.unreadMessages
                notifyItemChanged(pos)
            }
        }

        joinedRooms.forEach { gr ->
            val pos = mItems.indexOfFirst { it.roomId == gr.roomId }
            if(pos >= 0 && mItems[pos].unreadMessages != gr.unreadMessages) {
                mItems[pos].unreadMessages = gr.unreadMessages
                notifyItemChanged(pos)
            }
        }
    }

    fun updateRooms() {
        val creatorRooms = UltraRoomManager.currentGameChatRoomManager?.createdRooms ?: listOf()
        val popularRooms = UltraRoomManager.currentGameChatRoomManager?.popularRooms ?: listOf()

        creatorRooms.forEach { room ->
            val pos = mItems.indexOfFirst { it.roomId.isNotEmpty() && it.roomId == room.roomId }
            // The item is swapped whole only when equalsDetails reports a difference.
            if(pos >= 0 && !room.equalsDetails(mItems[pos])) {
                mItems.removeAt(pos)
                mItems.add(pos, room)
                notifyItemChanged(pos)
            }
        }

        popularRooms.forEach { room ->
            val pos = mItems.indexOfFirst { it is GameRoom.TripleGameRoom && it.contains(room.roomId) }
            (mItems.getOrNull(pos) as? GameRoom.TripleGameRoom)?.let {
                if(!it.equalsDetails(room)) {
                    // The room is updated inside its triple, and the whole row is redrawn.
                    it.updateRoom(room)
                    notifyItemChanged(pos)
                }
            }
        }
    }

    companion object

}
