/*
 * Builds the rows of a game list screen and serves them to a RecyclerView. refreshItems rebuilds
 * the shared items list from the game, offer and list singletons plus a feature flag, then reports
 * a full change. getItemViewType maps each item to a view type, onCreateViewHolder makes the
 * holder and onBindViewHolder fills it. Game rows join PendingImpressions on bind and leave on
 * detach, and the whole set is cleared on each refresh.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.impression.PendingImpressions
import com.brinetia.brinetia.recycler.viewHolder.abstracts.CategoryRowHolder
import com.brinetia.brinetia.recycler.viewHolder.bonus.BonusUnitsViewHolder
import com.brinetia.brinetia.recycler.viewHolder.empty.EmptyViewHolder
import com.brinetia.brinetia.recycler.viewHolder.game.PinnedGameViewHolder
import com.brinetia.brinetia.recycler.viewHolder.gameList.OfferNetflix
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameRowViewHolder
import com.brinetia.brinetia.model.models.impression.Impressionable
import com.brinetia.brinetia.recycler.viewHolder.game.TitleHolder
import com.brinetia.brinetia.recycler.viewHolder.gameList.HorizontalGameListViewHolder
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import unnamed.BaseGameHolder
import com.brinetia.brinetia.recycler.viewHolder.gameList.NewPlaylistHolder
import com.brinetia.brinetia.view.activity.user.AccessLockController
import org.json.JSONObject

/**
 * recyclerView receives scroll requests and is handed to RecyclerAware holders on bind.
 */
@Retained
class GameListAdapter(@JvmField val recyclerView: SmoothPaginatedRecycler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; refreshItems rebuilds it and every adapter callback reads it by
     * position.
     */
    @JvmField
    val items = arrayListOf<Any?>()

    /**
     * Filled by onCreateViewHolder, after which every pinned-game row reuses this one holder.
     */
    @JvmField
    var pinnedHolder: PinnedGameViewHolder? = null
    /**
     * Same reuse as pinnedHolder, for the "kp" row only.
     */
    @JvmField
    var gameListHolder: HorizontalGameListViewHolder? = null

    /**
     * Fills items before publishing this instance in GameListRepository.adapter.
     */
    init {
        refreshItems(recyclerView.getContext())
        GameListRepository.adapter = this
    }

    /**
     * when takes only the first matching branch; DetachAware holders are told in every case.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is CategoryRowHolder -> {
                // Keeps the inner list's scroll state with its item; nothing is saved when the
                // holder has no item.
                holder.item?.scrollState =
                    holder.recyclerView.layoutManager?.onSaveInstanceState()
            }
            is GameRowViewHolder -> PendingImpressions.remove(holder)
        }

        (holder as? DetachAware)?.onDetached()
    }

    /**
     * Order: pinned game, special row, recommendation lists or fallback rows, then the optional
     * bonus row; every path ends in notifyDataSetChanged.
     */
    fun refreshItems(context: Context) {
        items.clear()
        PendingImpressions.clear(context)
        val lockController = AccessLockController(context)
        // A region lock shows only the featured list, if any, and an empty-state row.
        if (lockController.isRegionLocked(context)) {
            GameListRepository.featuredList()?.let {items.add(it) }
            items.add(GameListItems.Empty())
            notifyDataSetChanged()
            return
        }

        GameManager.instance.pinnedGame?.let { items.add(GameListItems.PinnedGame(it)) }
        if (SpecialOfferManager.specialOffers.size > 0) {
            // Type "special" is what getItemViewType and scrollToSpecial look for; the title falls
            // back to boosted_games when the manager's title is empty.
            val model = GameListModel(JSONObject(), 1).apply {
                setPids(ArrayList(SpecialOfferManager.getAllSpecialOffersAsGames().map { it.packageNumber }))
                type = "special"
                title = SpecialOfferManager.getTitle(context).ifEmpty {
                    context.getString(R.string.boosted_games)
                }
            }
            // Records the id of the row just built in SpecialOfferManager.
            SpecialOfferManager.listID = model.id
            items.add(model)
        }

        val recommendedGames = GameListRepository.gameLists.filter { it.isRecommendationType }
        // Without recommendation lists: featured list, a boosted header over rows for games
        // neither installed nor discover, then the "dw" list if found.
        if (recommendedGames.isEmpty()) {
            GameListRepository.featuredList()?.let { items.add(it) }
            val nonInstalledGames = GameListRepository.games.filterNot {
                it.isInstall || it.isDiscover
            }
            if (nonInstalledGames.isNotEmpty()) {
                items.add(GameListItems.BoostedTitle())
                items.addAll(nonInstalledGames.map { GameListItems.GameOffer(it) })
            }
            val dw = GameListRepository.gameLists.find { it.type == "dw" }
            if (dw != null) {
                items.add(dw)
            }
        } else {
            // Otherwise every repository list is shown in its own order.
            items.addAll(GameListRepository.gameLists.toList())
        }

        val experiment = FeatureManager.getFeature("game_search")
        if (experiment.enabled) {
            // The default of -1 appends the bonus row, since -1 + size + 1 equals size.
            val pos = experiment.getIntParam("bonus_position", -1)
            // With fewer than 2 items the view goes at the end; otherwise a negative position
            // counts from the end and the result is kept at index 2 or later.
            val actualPos = items.size.let { size ->
                if (size < 2) {
                    return@let size
                }
                var actualPos = pos
                if (pos < 0) {
                    actualPos += size + 1
                }
                // For 5 items: pos -3 gives 3, pos 0 is raised to 2 and pos 9 lowered to 5.
                actualPos.coerceIn(2, maxOf(size, 2))
            }
            items.add(actualPos, GameListItems.BonusUnits())
        }

        notifyDataSetChanged()
    }

    fun scrollToSpecial() {
        // Returns at once when no boosts are active.
        if (SpecialOfferManager.specialOffers.size == 0) return

        // Matches the row refreshItems built; -1 when none has type "special".
        val position = items.indexOfFirst {
            (it as GameListModel).type == "special"
        }

        if (position < 0) return
        // Handler.post runs the scroll after the current main-thread work finishes.
        Handler(Looper.getMainLooper()).post {
            recyclerView.scrollToPosition(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type strings are checked first, so a large "special" list still gets B2C_VIEW_TYPE;
        // out-of-range positions end at DEFAULT_VIEW_TYPE.
        return when ((items.getOrNull(position) as GameListModel?)?.type) {
            "special" -> B2C_VIEW_TYPE
            "kp" -> KEEP_PLAYING_VIEW_TYPE
            "soon" -> NEW_PLAYLIST_VIEW_TYPE
            "dw" -> DW_VIEW_TYPE
            else -> {
                // isLarge beats the item-class checks below.
                if ((items.getOrNull(position) as GameListModel?)?.isLarge == true) return LARGE_TYPE
                when (items.getOrNull(position)) {
                    is GameListItems.Empty -> EMPTY_VIEW_TYPE
                    is GameListItems.PinnedGame -> PINNED_GAME_VIEW_TYPE
                    is GameListItems.BoostedTitle -> BOOST_VIEW_TYPE
                    is GameListItems.GameOffer -> NETFLIX_VIEW_TYPE
                    is GameListItems.BonusUnits -> BONUS_VIEW_TYPE
                    else -> DEFAULT_VIEW_TYPE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gameListModel = items[position] as GameListModel
        when (holder) {
            is CategoryRowHolder -> {
                // Only update the data if we're supposed to show a different category
                if (gameListModel.id != holder.item?.id)
                    holder.bind(gameListModel)
            }
            is GameRowViewHolder -> {
                // Tracking data is bound before the plain onBind; the row then waits in
                // PendingImpressions until it detaches.
                if (gameListModel is GameListItems.TrackedItem) {
                    holder.onBind(gameListModel.trackingData())
                }
                holder.onBind()
                PendingImpressions.add(holder as Impressionable)
            }
            // The pinned game row is a BaseGameHolder, bound with its game alone
            is BaseGameHolder -> (gameListModel as? GameListItems.TrackedItem)?.let { holder.bind(it.trackingData()) }
        }

        (holder as? RecyclerAware)?.attach(recyclerView)
    }

    /**
     * Pinned and keep-playing holders are made once and reused; others inflate anew. Large, dw,
     * special and unknown types share one holder class and layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PINNED_GAME_VIEW_TYPE -> {
                pinnedHolder
                    ?: PinnedGameViewHolder(viewGroup.inflateLayout(R.layout.holder_pinned_game))
                        .also { pinnedHolder = it }
            }
            KEEP_PLAYING_VIEW_TYPE -> gameListHolder
                ?: HorizontalGameListViewHolder(viewGroup.inflateLayout(R.layout.row_game_list))
                        .also { gameListHolder = it }
            NETFLIX_VIEW_TYPE -> OfferNetflix(viewGroup.inflateLayout(R.layout.item_offer_netflix))
            LARGE_TYPE -> HorizontalGameListViewHolder(viewGroup.inflateLayout(R.layout.row_game_list))
            BOOST_VIEW_TYPE -> TitleHolder(viewGroup.inflateLayout(R.layout.title_boosted))
            EMPTY_VIEW_TYPE -> EmptyViewHolder(
                viewGroup.inflateLayout(R.layout.row_game_list_empty),
            )
            BONUS_VIEW_TYPE -> BonusUnitsViewHolder(
                viewGroup.inflateLayout(R.layout.item_bonus_units),
            )
            NEW_PLAYLIST_VIEW_TYPE -> NewPlaylistHolder(viewGroup.inflateLayout(R.layout.row_game_list))
            DW_VIEW_TYPE -> HorizontalGameListViewHolder(viewGroup.inflateLayout(R.layout.row_game_list))
            B2C_VIEW_TYPE -> HorizontalGameListViewHolder(viewGroup.inflateLayout(R.layout.row_game_list))
            else -> HorizontalGameListViewHolder(viewGroup.inflateLayout(R.layout.row_game_list))
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds holder views itself; the parent only
     * supplies layout params.
     */
    fun ViewGroup.inflateLayout(layoutRes: Int): View =
        LayoutInflater.from(context).inflate(layoutRes, this, false)

    override fun getItemCount(): Int = items.size

    /**
     * Hooks the impression tracker to the RecyclerView this adapter joins.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        PendingImpressions.attachTo(recyclerView)
    }

    /**
     * Each view type id must be distinct, since RecyclerView pools holders by type.
     */
    private companion object {
        const val PINNED_GAME_VIEW_TYPE = 0
        const val B2C_VIEW_TYPE = 1
        const val DEFAULT_VIEW_TYPE = 2
        const val BOOST_VIEW_TYPE = 3
        const val NETFLIX_VIEW_TYPE = 4
        const val KEEP_PLAYING_VIEW_TYPE = 5
        const val NEW_PLAYLIST_VIEW_TYPE = 6
        const val DW_VIEW_TYPE = 7
        const val LARGE_TYPE = 8
        const val EMPTY_VIEW_TYPE = 11
        const val BONUS_VIEW_TYPE = 10
    }

}
