/*
 * Shows a list of users in a RecyclerView and mixes in placeholder User.EmptyUser rows whose type
 * number is also their view type: 2 is a find-friends button, 3 a contest winner and 4 game room
 * details, while loader items are 0 and ordinary users 1. Pages arrive through addUsers, which
 * skips users already held, and the add methods insert placeholder rows and store the Contest or
 * GameRoom those rows bind. checkUsers syncs follow flags from FollowingAndBlockManager, and
 * getPagingStamp derives the cursor for the next page from the held follow stamps.
 */
package com.brinetia.brinetia.recycler.adapter.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.FollowingAndBlockManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.recycler.viewHolder.contest.WinnerHolder
import com.brinetia.brinetia.recycler.viewHolder.gameRoom.GameRoomDetailsHolder
import com.brinetia.brinetia.recycler.viewHolder.user.FriendsButtonViewHolder
import com.brinetia.brinetia.recycler.viewHolder.user.UserListViewHolder

class UserListAdapter(private val adapterType: Int, @AttrRes val backgroundColor: Int) :
    PaginatedAdapter<User>(backgroundColor) {

    /**
     * contest used when onBindViewHolder for contest winner item
     */
    private var contest: Contest? = null

    /**
     * gameRoom used when onBindViewHolder for game room details item
     */
    private var gameRoom: GameRoom? = null

    companion object {
        const val ADAPTER_TYPE_CONTEST = 0
        const val ADAPTER_TYPE_GAME_ROOM = 1
        const val ADAPTER_TYPE_OTHER = 2
    }

    //----------------------------------
    // region Internal
    //----------------------------------

    // Returns the users of newList whose uid does not appear in oldList
    private fun filterNewUsers(oldList: List<User>, newList: List<User>): MutableList<User> {
        // filterTo into a new ArrayList gives addUsers a mutable list it can sort in place.
        // Matching is by uid alone, so a user already held is kept as is even if the incoming copy
        // differs.
        return newList.filterTo(ArrayList()) { newUser ->
            oldList.firstOrNull { it.uid == newUser.uid } == null
        }
    }

    fun addContestWinner(contest: Contest) {
        this.contest = contest
        // A second winner placeholder is never added: if one exists, only position 0 is refreshed
        // so that its holder rebinds with the new contest; otherwise a type-3 placeholder is
        // appended at the end.
        if (mItems.firstOrNull { it is User.EmptyUser && it.type == 3 } != null) {
            notifyItemChanged(0)
        } else {
            mItems.add(User().EmptyUser(3))
            notifyItemInserted(mItems.lastIndex)
        }
    }

    fun addFindFriendsButton() {
        // Returning early keeps at most one find-friends row, and that row is appended after
        // whatever is already held.
        if (mItems.firstOrNull { it is User.EmptyUser && it.type == 2 } != null) {
            return
        }
        mItems.add(User().EmptyUser(2))
        notifyItemInserted(mItems.lastIndex)
    }

    fun addGameRoomDetails(gameRoom: GameRoom) {
        this.gameRoom = gameRoom
        // The details placeholder is inserted at index 0, so when it already exists, notifying
        // position 0 rebinds it with the new GameRoom.
        if (mItems.firstOrNull { it is User.EmptyUser && it.type == 4 } != null) {
            notifyItemChanged(0)
        } else {
            mItems.add(0, User().EmptyUser(4))
            notifyItemInserted(0)
        }
    }

    /**
     * Returns how many users were actually appended. Example: with 5 incoming users, 2 of whom
     * share a uid with held items, the other 3 are sorted newest followStamp first and inserted
     * from the old size onward. An empty result sends no notification and returns 0.
     */
    fun addUsers(newUsers: List<User>): Int {
        val initialSize = mItems.size
        val filteredItems = filterNewUsers(newList = newUsers, oldList = mItems)
        filteredItems.apply {
            if (isNotEmpty()) {
                if (size > 1) {
                    sortByDescending { it.followStamp }
                }
                mItems.addAll(filteredItems)
                notifyItemRangeInserted(initialSize, filteredItems.size)
            }
        }
        return filteredItems.size
    }

    /**
     * loops through a local list
     * of users followed and followers
     * and checks their follow status updating the mItems list
     * accordingly
     */

    fun checkUsers() {
        val updatedUsers: List<User> = FollowingAndBlockManager.getUsers()
        val userCount = mItems.size
        if (userCount > 0) {
            for (i in 0 until userCount) {
                val user = mItems[i]
                val updatedUser = updatedUsers.firstOrNull { it.uid == user.uid }
                updatedUser?.let {
                    // Each held item is matched by uid against the manager's list, and items not
                    // found are left alone. Both flags are copied and the row is refreshed only
                    // when either one differs, so unchanged rows are not rebound.
                    if ((it.localFollowsUser != user.localFollowsUser)
                        || ((it.userFollowsLocal
                            != user.userFollowsLocal))
                    ) {
                        user.localFollowsUser = it.localFollowsUser
                        user.userFollowsLocal = it.userFollowsLocal
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    //----------------------------------
    // endregion Internal
    //----------------------------------

    //----------------------------------
    // region RecyclerView
    //----------------------------------
    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = mItems[position]
        // The loader test runs first, so a loader item gets 0 whatever its class. Other EmptyUser
        // items use their type number, which matches the cases in onCreateViewHolder.
        return if (item.isLoader) {
            0
        } else if (item is User.EmptyUser) {
            item.type
        } else {
            1
        }
    }

    /**
     * Picks the held item with the smallest followStamp and treats stamps of zero or below as the
     * current time so they do not win. Example: stamps 500, 0, 300 with now 1000 compare as 500,
     * 1000, 300 and give 300. On a tie the earlier item is kept, and an empty list gives the
     * current time.
     */
    fun getPagingStamp(): Long {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val oldestUser: User? = mItems.firstOrNull()?.let { first ->
            mItems.drop(1).fold(first) { acc, user ->
                val accTime = if (acc.followStamp <= 0) currentTimeMillis else acc.followStamp
                val userTime = if (user.followStamp <= 0) currentTimeMillis else user.followStamp
                if (accTime > userTime) {
                    user
                } else {
                    acc
                }
            }
        }
        // If oldestUser is null, return the current time
        val stamp = oldestUser?.followStamp ?: currentTimeMillis
        return stamp
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        when (holder) {
            is LoaderHolder -> {
                holder.onBind()
            }

            is UserListViewHolder -> {
                holder.onBind(item)
            }

            is WinnerHolder -> {
                // Winner and details rows bind only once their Contest or GameRoom has been
                // stored. The find-friends holder falls to the else branch and is never bound.
                contest?.let {
                    holder.onBind(it)
                }
            }

            is GameRoomDetailsHolder -> {
                gameRoom?.let {
                    holder.onBind(it)
                }
            }

            else -> {
                // DO NOTHING
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                onCreateLoader(parent)
            }

            3 -> {
                WinnerHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_contest_winner, parent, false
                    )
                )
            }

            2 -> {
                FriendsButtonViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_friends_button, parent, false)
                )
            }

            4 -> {
                GameRoomDetailsHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_game_room_details, parent, false)
                )
            }

            else -> {
                // The layout is picked from the local user's privacy flag when a holder is
                // created, so holders that already exist keep the layout they were created with if
                // the flag later changes.
                val view =
                    if (UserManager.localUser()?.isPrivacyOnlyMe == true) {
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.user_list_item_no_follow, parent, false)
                    } else {
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.user_list_item, parent, false)
                    }
                UserListViewHolder(
                    view, adapterType, backgroundColor
                )
            }
        }
    }
    //----------------------------------
    // endregion RecyclerView
    //----------------------------------
}
