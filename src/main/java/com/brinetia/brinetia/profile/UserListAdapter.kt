/*
 * Adapts a list of User items in which non-user rows are also stored as Users. The loader row is a
 * User whose isLoader is true; the find-friends button, contest winner and game room details rows
 * are User.EmptyUser entries that carry their view type. getItemViewType maps each item to a type,
 * and onCreateViewHolder and onBindViewHolder build and bind the matching holder; contest and game
 * room rows bind from mContest or mGameRoom, not from the item itself. addUsers appends
 * de-duplicated users sorted by follow stamp, getPagingStamp supplies the cursor for the next
 * page, and checkUsers syncs follow flags with FollowingAndBlockManager.
 */
package com.brinetia.brinetia.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.viewHolder.user.FriendsButtonViewHolder
import com.brinetia.brinetia.contests.Contest
import com.brinetia.brinetia.contests.WinnerHolder
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomdetails.GameRoomDetailsHolder
import com.brinetia.brinetia.pagination.LoaderHolder
import com.brinetia.brinetia.pagination.PaginatedAdapter
import com.brinetia.brinetia.user.FollowingAndBlockManager
import com.brinetia.brinetia.user.User

/**
 * adapterType and backgroundColor are passed to every UserListViewHolder; backgroundColor also
 * goes to PaginatedAdapter.
 */
class UserListAdapter(private val adapterType: Int, @AttrRes val backgroundColor: Int) : PaginatedAdapter<User>(backgroundColor) {

    companion object {
        const val ADAPTER_TYPE_CONTEST = 0
        const val ADAPTER_TYPE_GAME_ROOM = 1
        const val ADAPTER_TYPE_OTHER = 2

        /**
         * EmptyUser.type stores one of the last three values, so getItemViewType can return it
         * directly.
         */
        private const val LOADER_TYPE = 0
        private const val USER_REQUEST_TYPE = 1
        private const val FRIEND_BUTTON_TYPE = 2
        private const val CONTEST_WINNER_TYPE = 3
        private const val GAME_ROOM_DETAILS_TYPE = 4
    }

    private var mContest: Contest? = null
    private var mGameRoom: GameRoom? = null

    // Users of the first list whose uid does not appear in the second list
    private fun findInList(firstIter: List<User>, secondIter: List<User>) : MutableList<User>{
        // Compares every pair, giving n×m checks; duplicates within firstIter itself are all kept.
        return mutableListOf<User>().apply {
            for (user in firstIter) {
                var hasUserWeFollow = false
                for (localUser in secondIter) {
                    if (localUser.uid == user.uid) {
                        hasUserWeFollow = true
                        break
                    }
                }
                if (!hasUserWeFollow)
                    add(user)
            }
        }
    }

    fun addFindFriendsButton() {
        // This check keeps the button to one row, however many times a short page arrives.
        val alreadyHasFindFriends = mItems.firstOrNull {
            (it as? User.EmptyUser)?.type == FRIEND_BUTTON_TYPE
        } != null

        if (alreadyHasFindFriends)
            return

        mItems.add(User().EmptyUser(FRIEND_BUTTON_TYPE))
        notifyItemInserted(mItems.size - 1)
    }

    fun addContestWinner(contest: Contest) {
        // The contest is stored before the row check, so an existing winner row rebinds to the new
        // contest.
        mContest = contest
        val alreadyHasFindFriends = mItems.firstOrNull {
            (it as? User.EmptyUser)?.type == CONTEST_WINNER_TYPE
        } != null

        if (alreadyHasFindFriends) {
            notifyItemChanged(0)
            return
        }

        mItems.add(User().EmptyUser(CONTEST_WINNER_TYPE))
        notifyItemInserted(mItems.size - 1)
    }

    fun addGameRoomDetails(gameRoom: GameRoom) {
        mGameRoom = gameRoom
        val alreadyHasGameRoomDetails = mItems.firstOrNull {
            (it as? User.EmptyUser)?.type == GAME_ROOM_DETAILS_TYPE
        } != null

        if (alreadyHasGameRoomDetails) {
            notifyItemChanged(0)
            return
        }

        // Inserted at index 0, so the details row sits above every user row.
        mItems.add(0, User().EmptyUser(GAME_ROOM_DETAILS_TYPE))
        notifyItemInserted(0)
    }

    /**
     * Returns how many users were actually added. For example, with uids A and B listed, passing
     * [B, C, D] appends C and D at offset 2 and returns 2.
     */
    fun addUsers(users: List<User>): Int {
        val offset = mItems.size
        val newUsers = findInList(users, mItems)

        if (newUsers.isEmpty())
            return newUsers.size

        if (newUsers.size > 1)
            // Only the new batch is sorted, newest follow stamp first; rows already in the list
            // keep their order.
            newUsers.sortByDescending { it.followStamp }

        mItems.addAll(newUsers)
        notifyItemRangeInserted(offset, newUsers.size)

        return newUsers.size
    }

    /**
     * Rows with no matching uid in the local users are left untouched; a row is notified only when
     * either follow flag differs.
     */
    fun checkUsers() {
        val localUsers = FollowingAndBlockManager.getUsers()
        val size = mItems.size
        for (i in 0 until size) {
            val contentItem = mItems[i]
            val localUser = localUsers.firstOrNull {
                it.uid == contentItem.uid
            }

            localUser?.run {
                if (localUser.localFollowsUser != contentItem.localFollowsUser
                        || localUser.userFollowsLocal != contentItem.userFollowsLocal) {
                    contentItem.localFollowsUser = localUser.localFollowsUser
                    contentItem.userFollowsLocal = localUser.userFollowsLocal
                    notifyItemChanged(i)
                }
            }
        }
    }

    // Oldest follow stamp in the list, treating missing stamps as the current time
    fun getPagingStamp(): Long {
        val currentTime = System.currentTimeMillis()
        // Stamps of 0 or less are ranked as the current time so that they do not win the minimum;
        // stamps [500, 0, 300] give 300.
        val last = mItems.minByOrNull {
            if (it.followStamp <= 0)
                currentTime
            else
                it.followStamp
        }

        if (last?.followStamp != null)
            return last.followStamp

        // Only an empty list reaches this line.
        return currentTime
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = mItems[position]
        return when {
            // The loader is checked first; any other plain User becomes USER_REQUEST_TYPE.
            item.isLoader() -> LOADER_TYPE
            item is User.EmptyUser -> item.type
            else -> USER_REQUEST_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        // FriendsButtonViewHolder has no branch, so it is not bound; winner and game room holders
        // are bound only when their object is set.
        when (holder) {
            is LoaderHolder -> holder.onBind()
            is UserListViewHolder -> holder.onBind(item)
            is WinnerHolder -> mContest?.let { holder.onBind(it) }
            is GameRoomDetailsHolder -> mGameRoom?.let { holder.onBind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADER_TYPE -> onCreateLoader(parent)
            FRIEND_BUTTON_TYPE -> FriendsButtonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_friends_button, parent, false))
            CONTEST_WINNER_TYPE -> WinnerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contest_winner, parent, false))
            GAME_ROOM_DETAILS_TYPE -> GameRoomDetailsHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_game_room_details, parent, false))
            else -> UserListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.user_list_item, parent, false), adapterType, backgroundColor)
        }
    }
}
