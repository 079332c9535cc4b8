/*
 * Shows users from a Paging PagingData stream with the same view-type scheme as UserListAdapter:
 * loaders are 0, User.EmptyUser placeholders use their type number and everything else is 1.
 * USER_COMPARATOR supplies item identity and change detection to the diffing that
 * PagingDataAdapter performs. The winner and game room details rows bind from fields held on the
 * adapter, not from the paged item.
 */
package com.brinetia.brinetia.recycler.adapter.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.recycler.viewHolder.contest.WinnerHolder
import com.brinetia.brinetia.recycler.viewHolder.gameRoom.GameRoomDetailsHolder
import com.brinetia.brinetia.recycler.viewHolder.user.FriendsButtonViewHolder
import com.brinetia.brinetia.recycler.viewHolder.user.UserListViewHolder

class UserListPagingAdapter(private val adapterType: Int, @AttrRes val backgroundColor: Int) :
    PagingDataAdapter<User, RecyclerView.ViewHolder>(USER_COMPARATOR) {

    /**
     * contest used when onBindViewHolder for contest winner item
     */
    private var contest: Contest? = null

    /**
     * gameRoom used when onBindViewHolder for game room details item
     */
    private var gameRoom: GameRoom? = null

    //----------------------------------
    // region ViewHandling
    //----------------------------------
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // getItem can return null while a page is not yet loaded; a null item fails both checks
        // and becomes a regular user row.
        return if (item?.isLoader == true) {
            0
        } else if (item is User.EmptyUser) {
            item.type
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is LoaderHolder -> {
                holder.onBind()
            }

            is UserListViewHolder -> {
                // A null item skips binding, so the holder keeps whatever it was last bound with.
                item?.let { user ->
                    holder.onBind(user)
                }

            }

            is WinnerHolder -> {
                // Winner and details rows bind only when their field is non-null; otherwise the
                // holder is left unbound.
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
                //  DO NOTHING
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                LoaderHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_loader_vertical, parent, false),
                    backgroundColor
                )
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
            // GAME_ROOM_DETAILS_TYPE equals the type 4 carried by details placeholders, so those
            // rows get a GameRoomDetailsHolder.
            GAME_ROOM_DETAILS_TYPE -> {
                GameRoomDetailsHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_game_room_details, parent, false)
                )
            }

            else -> {
                // The layout is chosen from the local user's privacy flag at creation time, and
                // recycled holders keep the layout they were created with.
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
    // endregion ViewHandling
    //----------------------------------

    //----------------------------------
    // region Setters
    //----------------------------------

    fun setGameRoomDetails(gameRoom: GameRoom) {
        // This only stores the value and sends no notification, so a details row already on screen
        // shows it only after its next bind.
        this.gameRoom = gameRoom
    }

    //----------------------------------
    // endregion Setters
    //----------------------------------

    companion object {

        const val ADAPTER_TYPE_CONTEST = 0

        const val ADAPTER_TYPE_GAME_ROOM = 1

        const val ADAPTER_TYPE_OTHER = 2

        const val GAME_ROOM_DETAILS_TYPE = 4

        /**
         * Rows with the same uid count as the same item, so an updated user is treated as a change
         * rather than a removal and insertion; areContentsTheSame relies on User.equals to decide
         * whether that row rebinds.
         */
        val USER_COMPARATOR = object : DiffUtil.ItemCallback<User>() {
            override fun areItemsTheSame(
                oldItem: User, newItem: User
            ): Boolean = oldItem.uid == newItem.uid

            override fun areContentsTheSame(
                oldItem: User, newItem: User
            ): Boolean = oldItem == newItem
        }
    }
}
