/*
 * Feeds the game details RecyclerView from a mutable item list, mapping each item to one of five
 * view types: loader, level, details, badge title and badge. For the level and details types, the
 * game's economy version picks both the layout and the holder class. The latest level and details
 * holders are kept so that resetBoost can reach them. Badge indices count from
 * BADGE_START_POSITION, so setBadge and badgeHolder convert between list indices and badge
 * indices. onBindViewHolder binds only loader and badge holders; level, details and title holders
 * get nothing at bind time here.
 */
package com.brinetia.brinetia.gamedetails.gameinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.gamedetails.gameinfo.contentholders.ContentViewHolder
import com.brinetia.brinetia.gamedetails.gameinfo.contentholders.NewContentHolder
import com.brinetia.brinetia.gamedetails.gameinfo.contentholders.OldContentHolder
import com.brinetia.brinetia.gamedetails.gameinfo.levelholders.LevelHolderView
import com.brinetia.brinetia.gamedetails.gameinfo.levelholders.IconGxpHistoryHolder
import com.brinetia.brinetia.gamedetails.gameinfo.levelholders.NewLevelHolder
import com.brinetia.brinetia.pagination.LoaderHolder
import com.brinetia.brinetia.pagination.PaginatedAdapter
import com.brinetia.brinetia.views.BadgeView

/**
 * Adapter class that contains the logic for grouping and identifying content for the GamesDetails screen
 * @constructor Creates an GameDetailsAdapter
 * @param context this Activity's context.
 * @param items is a list of [GameDetailsItem]
 * @param fragment is the [GameDetailsFragment] where the adapter will be used
 */
class GameDetailsAdapter(val context: Context?, items: List<GameDetailsItem>, val fragment: GameDetailsFragment, private val mGame: Game) :
    PaginatedAdapter<GameDetailsItem>(R.attr.colorBackgroundDark) {
    /**
     * The level holder created most recently; each new LEVEL_TYPE holder replaces it, and
     * resetBoost reads it.
     */
    var gameDetailsLevelHolder: LevelHolderView? = null
    /**
     * The details holder created most recently, replaced on each DETAILS_TYPE creation and used by
     * resetBoost.
     */
    private var detailsHolder: ContentViewHolder? = null

    init {
        // Copies the incoming list into a new mutable list, so that add, setItem and setBadge can
        // change it.
        this.mItems = items.toMutableList()
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * The loader check runs first, so the item type of a loader item is never consulted. A null
     * item from an out-of-range position, or any other item type, falls through to
     * BADGE_TITLE_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mItems.getOrNull(position)
        return when {
            item?.isLoader() == true -> LOADER_TYPE
            item?.itemType == GameDetailsItem.ItemType.LEVEL -> LEVEL_TYPE
            item?.itemType == GameDetailsItem.ItemType.DETAILS -> DETAILS_TYPE
            item?.itemType == GameDetailsItem.ItemType.BADGE -> BADGE_TYPE
            else -> BADGE_TITLE_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        when (holder) {
            is LoaderHolder -> holder.onBind()
            is BadgeHolder -> badgeHolder(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADER_TYPE -> {
                onCreateLoader(parent)
            }
            LEVEL_TYPE -> {
                // TIME_ECONOMY games get the new level layout with NewLevelHolder; every other
                // economy version gets the GXP history layout.
                val levelHolder: LevelHolderView = if (mGame.economyVersion == Game.TIME_ECONOMY) {
                    val view = LayoutInflater.from(context).inflate(R.layout.game_details_new_level_view, parent, false)
                    NewLevelHolder(view, fragment, mGame)
                } else {
                    val view = LayoutInflater.from(context).inflate(R.layout.game_details_gxp_history_view, parent, false)
                    IconGxpHistoryHolder(view, fragment, mGame)
                }
                // Stored so that resetBoost can later clear this holder's boost state.
                gameDetailsLevelHolder = levelHolder
                levelHolder
            }
            BADGE_TYPE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_badge_list, parent, false) as BadgeView
                BadgeHolder(view)
            }
            DETAILS_TYPE -> {
                // The pairing is the reverse of the level case: TIME_ECONOMY games get
                // OldContentHolder with the vertical contents layout, and all other games get
                // NewContentHolder with the horizontal layout.
                val detailsHolder: ContentViewHolder = if (mGame.economyVersion == Game.TIME_ECONOMY) {
                    val view = LayoutInflater.from(context).inflate(R.layout.game_details_contents_view, parent, false)
                    OldContentHolder(view, mGame)
                } else {
                    val view = LayoutInflater.from(context).inflate(R.layout.game_details_horizontal_contents_view, parent, false)
                    NewContentHolder(view, mGame)
                }
                this.detailsHolder = detailsHolder
                detailsHolder
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_badges_title, parent, false)
                BadgeTitleHolder(view)
            }
        }
    }

    /**
     * Clears boost state on the last level and details holders; a holder that has not been created
     * yet is null and is skipped.
     */
    fun resetBoost() {
        detailsHolder?.removeBoost()
        gameDetailsLevelHolder?.removeBoost()
    }

    /**
     * Sets up the badge view with the badge of the item, whose position is relative to the start of the badge list
     */
    private fun badgeHolder(holder: BadgeHolder, item: GameDetailsItem, position: Int) {
        val badgeInfo = item.badgeInfo
        // Turns the list position into a badge index. For example, list position 5 minus
        // BADGE_START_POSITION 2 gives badge index 3. The index is written even when context is
        // null.
        badgeInfo?.position = position - BADGE_START_POSITION
        if (context != null && badgeInfo != null) {
            holder.badgeView.setUpBadge(context, badgeInfo)
        }
    }

    fun add(item: GameDetailsItem) {
        mItems.add(item)
        // Appends at the end and notifies only that last index, so existing rows are not rebound.
        notifyItemInserted(mItems.size - 1)
    }

    class BadgeTitleHolder(view: View) : RecyclerView.ViewHolder(view)

    class BadgeHolder(itemView: BadgeView) : RecyclerView.ViewHolder(itemView) {
        val badgeView = itemView
    }

    fun setBadge(badge: GameDetailsItem, position: Int) {
        // Turns a badge index into a list index. For example, badge 0 maps to list index 2. An
        // index at or past the list size is silently ignored, so this never appends.
        val finalPosition = position + BADGE_START_POSITION
        if (finalPosition < mItems.size) {
            mItems[finalPosition] = badge
            notifyItemChanged(finalPosition)
        }
    }

    fun setItem(item: GameDetailsItem, position: Int) {
        // There is no bounds check, so a position outside the list throws
        // IndexOutOfBoundsException.
        mItems[position] = item
        notifyItemChanged(position)
    }

    companion object {
        private const val LOADER_TYPE = 0
        private const val LEVEL_TYPE = 1
        private const val BADGE_TITLE_TYPE = 2
        private const val BADGE_TYPE = 3
        private const val DETAILS_TYPE = 4
        // Position needs to be calculated and this is the start of the badge list
        const val BADGE_START_POSITION = 2
    }
}
