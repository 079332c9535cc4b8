/*
 * Shows a game's details as a flat list of rows: a header, then either a badges section or an
 * achievements section, then a contents row. buildItems composes that list from the adapter's
 * state (extraItems, achievements and expanded), and updateItems rebuilds it, diffs it against the
 * current list and dispatches the changes. setAchievements replaces and sorts the achievements
 * before updating. getItemViewType maps each row model to a number that onCreateViewHolder turns
 * into a holder. The header holder is kept once created, so setHeaderClickListener does nothing
 * until the header row has been created.
 */
package com.brinetia.brinetia.recycler.adapter.game

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.gamedetails.gameinfo.viewholder.GameAchievementViewHolder
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.recycler.viewHolder.game.GameDetailsHeaderHolder

import com.brinetia.brinetia.gamedetails.gameinfo.viewholder.AchievementFooterHolder
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.gamedetails.gameinfo.viewholder.BadgeHolder
import com.brinetia.brinetia.gamedetails.gameinfo.viewholder.BadgeTitleHolder
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import unnamed.ThrottledClickListener
import unnamed.GameContentCallback
import com.brinetia.brinetia.recycler.viewHolder.game.GameDetailsFooterHolder
import android.view.View.OnClickListener
import unnamed.ItemDiffCallback
import androidx.annotation.Keep
import unnamed.LearnMoreViewHolder
import com.brinetia.brinetia.viewModel.interfaces.game.GameDetailsModel
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.extension.insertStrings
import unnamed.inflate

@Keep
class GameDetailsAdapter(val contentType: Int,
                         val game: Game,
                         clickListener: OnClickListener,
                         hasBadges: Boolean,
                         val showAchievements: Boolean,
                         val contentCallback: GameContentCallback?): PaginatedAdapter<GameDetailsModel>(R.attr.colorBackgroundDark) {

    val clickListener: View.OnClickListener = clickListener

    /**
     * When showAchievements is true this is false, so buildItems never takes the badges branch and
     * the achievements branch can apply.
     */
    val badgesEnabled = hasBadges && !showAchievements

    /**
     * Assigned in onCreateViewHolder for view type 1 and null before that.
     */
    var gameHolder: GameDetailsHeaderHolder? = null
    /**
     * Null means badges are not loaded yet and shows a title plus placeholder. An empty list shows
     * no badge section. A non-empty list adds its items after the title.
     */
    var extraItems: List<GameDetailsModel>? = null
    val achievements = arrayListOf<GameAchievement>()
    var footerCallback: GameContentCallback? = null
    /**
     * Read by buildItems to choose between all achievements and the first three, and passed to the
     * footer holder.
     */
    var expanded: Boolean = false

    /**
     * Aliases the base class list, so assigning here replaces the list the base adapter works
     * with.
     */
    private var items: MutableList<GameDetailsModel>
        get() = mItems
        set(value) { mItems = value }

    @Keep
    class HeaderItem: GameDetailsModel {
        override val isLoader: Boolean
            get() = false
    }

    @Keep
    class ContentsItem: GameDetailsModel {
        override val isLoader: Boolean
            get() = false
    }

    @Keep
    class AchievementHeaderItem: GameDetailsModel {
        override val isLoader: Boolean
            get() = false
    }

    @Keep
    class AchievementFooterItem(val expanded: Boolean): GameDetailsModel {
        override val isLoader: Boolean
            get() = false
    }


    class EmptyMarker

    @Keep
    class BadgesTitleItem: GameDetailsModel {
        override val isLoader: Boolean
            get() = false
    }

    @Keep
    class BadgesPlaceholderItem: GameDetailsModel {
        /**
         * Its view type falls to 0, so it is drawn by the loader holder from onCreateLoader.
         */
        override val isLoader: Boolean
            get() = true
    }

    init {
        // At this point extraItems is null and achievements is empty. With badges unlocked and
        // enabled the list is header, badges title, placeholder, contents. Otherwise it is just
        // header, contents.
        items = buildItems()
        BadgeManager.addFetchedPid(game.packageNumber)
    }

    fun buildItems(): ArrayList<GameDetailsModel> {
        val list = arrayListOf<GameDetailsModel>()
        list.add(HeaderItem())

        when {
            game.badgesUnlocked && badgesEnabled -> {
                // Badges
                val badges = extraItems
                if (badges == null) {
                    list.add(BadgesTitleItem())
                    list.add(BadgesPlaceholderItem())
                } else if (badges.isNotEmpty()) {
                    list.add(BadgesTitleItem())
                    list.addAll(badges)
                }
            }
            showAchievements && achievements.isNotEmpty() -> {
                // Achievements
                list.add(AchievementHeaderItem())
                // For example, 5 achievements collapsed give header, achievement header, 3
                // achievements, footer, contents, which is 7 rows, and 9 rows when expanded.
                // Exactly 3 achievements get no footer.
                if (achievements.size > 3) {
                    list.addAll(
                        if (expanded) achievements
                        else achievements.take(3)
                    )
                         list.add(AchievementFooterItem(expanded))
                } else {
                    list.addAll(achievements)
                }
            }
        }

        list.add(ContentsItem())

        return list
    }

    fun updateItems() {
        val newItems = buildItems()
        // The diff compares the old list with the new one before items is replaced.
        DiffUtil.calculateDiff(ItemDiffCallback(items, newItems))
            .apply {
                // Hide the loading when placeholders are removed
                if (newItems.none { it is BadgesPlaceholderItem }) {
                    mLoader?.switchOn(false)
                    mLoader = null
                }

                // Items is replaced before dispatching so that getItemCount and binding see the
                // new list when the change notifications arrive.
                items = newItems
                dispatchUpdatesTo(AdapterListUpdateCallback(this@GameDetailsAdapter))
            }
    }

    fun setHeaderClickListener(clickListener: View.OnClickListener?) {
        // This has an effect only after the header holder exists. Clicks on the mute button are
        // wrapped with a 500L throttle.
        gameHolder?.muteButton?.let { it.setOnClickListener(ThrottledClickListener(it, 500L, clickListener)) }
    }

    fun setAchievements(list: List<GameAchievement>) {
        // An empty list returns early, so previously set achievements stay in place.
        if (!showAchievements) return
        if (list.isEmpty()) return

        achievements.clear()
        achievements.addAll(list)
        // Sort order by status is 1 first, then 0, then 2, then -1 and any other value last. Ties
        // are broken by the description.
        achievements.sortWith(
            compareBy<GameAchievement>(
                { achievement ->
                    when (achievement.progressState) {
                         0 -> 1
                         2 -> 2
                         1 -> 0
                        -1 -> 3
                        else -> 3
                    }
                },
                { achievement -> achievement.desc }
            )
        )

        // Rebuilds the rows so the achievement section reflects the new sorted list.
        updateItems()
    }

    override fun getItemCount() = items.size

    /**
     * Placeholders and any unlisted model map to 0, which onCreateViewHolder turns into a loader.
     */
    override fun getItemViewType(position: Int) =
        when (items.getOrNull(position)) {
            is HeaderItem              -> 1
            is ContentsItem            -> 4
            is Badge               -> 3
            is BadgesTitleItem         -> 2
            is AchievementHeaderItem   -> 5
            is AchievementFooterItem   -> 6
            is GameAchievement         -> 7
            else                       -> 0
        }

    /**
     * Binding switches on the holder class, not the item. A mismatched pair such as a
     * BadgeHolder with a non-badge item binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexes directly, so a position outside the list throws here.
        val item = items[position]
        when (holder) {
            is LoaderHolder -> onBindLoader(holder)
            is BadgeHolder -> if(item is Badge) {
                // Badges follow the header and the badges title rows (the holder stores position - 2)
                holder.onBind(item, position)
            }
            is AchievementFooterHolder -> {
                // The footer receives the full count and the expanded flag, not just the number of
                // visible rows.
                holder.onBind(achievements.size, expanded, footerCallback)
            }
            is LearnMoreViewHolder -> {
                // For example, 2 of 5 achievements with state 1 insert "2" and "5" into the
                // progress string.
                val completed = achievements.count { it.progressState == 1 }
                val total = achievements.size
                val context = holder.progressText.context
                holder.progressText.setText(
                    context.insertStrings(R.string.achievement_header_progress_insertion,
                        completed.toString(), total.toString())
                )
            }
            is GameAchievementViewHolder -> {
                // Type 7 is only returned for GameAchievement items, so this holder always pairs
                // with one.
                holder.bind(item as GameAchievement, game)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The created header is stored in gameHolder for later click wiring.
            1 -> GameDetailsHeaderHolder(
                parent.inflate(R.layout.game_details_gxp_history_view),
                contentType,
                game,
                showAchievements,
                clickListener
            ).also { gameHolder = it }

            2 -> BadgeTitleHolder(parent.inflate(R.layout.item_badges_title))
            3 -> BadgeHolder(parent.inflate(R.layout.item_badge_list))
            // A contentType of 2 selects the bottom-sheet contents layout. Any other value uses
            // the horizontal layout.
            4 -> GameDetailsFooterHolder(
                parent.inflate(
                    if (contentType == 2) R.layout.game_details_contents_bottom_sheet else R.layout.game_details_horizontal_contents_view
                ),
                game,
                contentType,
                contentCallback
            )

            5 -> LearnMoreViewHolder(parent.inflate(R.layout.item_achievement_header))
            6 -> AchievementFooterHolder(parent.inflate(R.layout.item_achievement_footer))
            7 -> GameAchievementViewHolder(parent.inflate(R.layout.item_achievement))
            else -> onCreateLoader(parent)
        }
    }
}
