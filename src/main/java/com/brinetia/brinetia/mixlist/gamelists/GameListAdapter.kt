/*
 * Builds the home feed as a single RecyclerView adapter whose rows each come from one GameList
 * item in mItems. addNewGames rebuilds that list from BannerManager, GameManager and
 * GameListManager. getItemViewType maps each item to a view type, and onCreateViewHolder turns
 * that type into a holder. The pinned-game, keep-playing and boosted holders are created once and
 * cached, so notifyItemsChanged can refresh those rows in place without rebuilding the feed. Game
 * rows are registered with ImpressionTracker when bound, dropped from it when recycled, and
 * flushed whenever the list is rebuilt or cleared.
 */
package com.brinetia.brinetia.mixlist.gamelists

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.impressions.ImpressionTracker
import com.brinetia.brinetia.main.banner.BannerHolder
import com.brinetia.brinetia.main.banner.BannerManager
import com.brinetia.brinetia.mixlist.GameRowViewHolder
import com.brinetia.brinetia.mixlist.gamelists.gameholders.OfferNetflix
import com.brinetia.brinetia.mixlist.gamelists.listholders.BoostedListHolder
import com.brinetia.brinetia.mixlist.gamelists.listholders.ComingSoonListHolder
import com.brinetia.brinetia.mixlist.gamelists.listholders.DiscoverWeeklyListHolder
import com.brinetia.brinetia.mixlist.gamelists.listholders.KeepPlayingListHolder
import com.brinetia.brinetia.mixlist.gamelists.listholders.LargeOfferListHolder
import com.brinetia.brinetia.mixlist.gamelists.listholders.OfferListHolder
import com.brinetia.brinetia.mixlist.verticalgametiles.BoostedTitleHolder
import com.brinetia.brinetia.mixlist.verticalgametiles.PinnedGameHolder
import com.brinetia.brinetia.views.recyclerviews.SmoothPaginatedRecycler

/**
 * recyclerView may be null; the constructor then builds the list with a null context, and the
 * steps that need the outer recycler (Listception hand-off, saveAllScrollStates) do nothing.
 */
class GameListAdapter(
    val recyclerView: SmoothPaginatedRecycler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct, so their numeric order carries no meaning.
     */
    companion object {
        private const val PINNED_GAME = 0
        private const val GAME_LIST = 2
        private const val MIXLIST_TITLE = 3
        private const val MIXLIST_GAME = 4
        private const val BOOSTED_LIST = 1
        private const val KEEP_PLAYING_LIST = 5
        private const val COMING_SOON_LIST = 6
        private const val DISCOVER_WEEKLY_LIST = 7
        private const val LARGE_GAME_LIST = 8
        private const val BANNER = 9
    }

    /**
     * Adapter positions index straight into this list, so every add or remove must be followed by
     * the matching notify call or RecyclerView's view of the data goes stale.
     */
    private val mItems: MutableList<GameList> = ArrayList()

    /**
     * One instance per adapter: onCreateViewHolder hands back the cached holder for its type
     * instead of inflating again, and the notify methods reach these rows through these fields.
     */
    private var pinnedGameHolder: PinnedGameHolder? = null
    private var keepPlayingHolder: KeepPlayingListHolder? = null
    private var boostedHolder: BoostedListHolder? = null

    init {
        addNewGames(recyclerView?.context)
    }

    /**
     * Returns the first item with the given type string, or null; used to test whether a
     * keep-playing row ("kp") is already shown.
     */
    private fun getFirst(type: String): GameList? {
        return mItems.firstOrNull { it.type == type }
    }

    /**
     * Returns -1 when the feed has no pinned row, which callers treat as nothing to update.
     */
    private fun getPinnedPosition(): Int {
        for (i in mItems.indices) {
            val gameList = mItems[i]
            if(gameList is GameList.PinnedGame) {
                return i
            }
        }

        return -1
    }

    private fun notifyBoostedList() {
        boostedHolder?.notifyBoostedChanged()
    }

    /**
     * Refreshes the existing row when there is one, or when the manager has no keep-playing list
     * to add (the cached holder may still be null, making that a no-op); otherwise inserts a new
     * row.
     */
    private fun notifyKeepPlaying() {
        val oldKeepPlaying = getFirst("kp")
        val newKeepPlaying = GameListManager.getKeepPlayingList()

        if(oldKeepPlaying != null || newKeepPlaying == null) {
            keepPlayingHolder?.notifyKeepPlaying()
            return
        }

        // Insert before the first standard list, discover weekly list or mixlist title
        var position = -1
        // Example: items [banner, pinned, boost, title, game, game] give position 3, so the
        // keep-playing row lands just above the mixlist title; with only banner and pinned, no
        // anchor is found and nothing is inserted.
        for (i in mItems.indices) {
            val item = mItems[i]
            if(item.isStandardListType() || item.type == "dw" || item is GameList.MixlistTitle) {
                position = i
                break
            }
        }

        if(position >= 0) {
            mItems.add(position, newKeepPlaying)
            notifyItemInserted(position)
        }
    }

    /**
     * Compares package numbers of the game the holder shows and the game GameManager now holds; a
     * change only rebinds an existing pinned row and never adds or removes one.
     */
    private fun notifyPinnedGame() {
        val oldPinned = pinnedGameHolder?.getPinnedGame()?.packageNumber
        val newPinned = GameManager.getInstance().pinnedGame?.packageNumber
        if(oldPinned != newPinned) {
            val position = getPinnedPosition()
            if(position >= 0) {
                // A payload lets the item animator rebind the same cached holder in place.
                notifyItemChanged(position, true)
            }
        }
    }

    /**
     * Rebuilds the whole feed in fixed order: banner, pinned game, boosted list (only when it has
     * ids), then either all lists from GameListManager when standard lists exist, or keep playing,
     * a mixlist title followed by one row per game, and discover weekly.
     */
    fun addNewGames(context: Context?) {
        mItems.clear()
        // Pending impressions are flushed before the rows they belong to are thrown away.
        ImpressionTracker.flushPendingImpressions(context)

        val banner = BannerManager.getBanner(0)
        if(banner != null) mItems.add(GameList.GameListBanner(banner))

        val pinnedGame = GameManager.getInstance().pinnedGame
        if(pinnedGame != null) mItems.add(GameList.PinnedGame(pinnedGame))

        val boostedList = GameListManager.getBoostedList()
        if(boostedList != null && !boostedList.getPids().isNullOrEmpty()) mItems.add(boostedList)

        if(GameListManager.getStandardLists().isNotEmpty()) {
            val lists = GameListManager.getLists()
            mItems.addAll(lists)
        } else {
            val keepPlayingList = GameListManager.getKeepPlayingList()
            if(keepPlayingList != null) mItems.add(keepPlayingList)

            val otherGames = GameListManager.getMixlistGames()
            if(otherGames.isNotEmpty()) {
                mItems.add(GameList.MixlistTitle())
                val singleGameLists = otherGames.map { GameList.MixlistGame(it) }
                mItems.addAll(singleGameLists)
            }

            val discoverWeeklyList = GameListManager.getDiscoverWeeklyList()
            if(discoverWeeklyList != null) mItems.add(discoverWeeklyList)
        }

        notifyDataSetChanged()
    }

    /**
     * Empties the feed and flushes pending impressions, the same way addNewGames starts.
     */
    fun clear(context: Context?) {
        mItems.clear()
        ImpressionTracker.flushPendingImpressions(context)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Type strings are checked first, so a "boost" item flagged large still gets BOOSTED_LIST;
     * large is checked before the class checks. An out-of-range position yields a null item, which
     * passes every check and falls through to GAME_LIST.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mItems.getOrNull(position)
        when (item?.type) {
            "boost" -> {
                return BOOSTED_LIST
            }

            "kp" -> {
                return KEEP_PLAYING_LIST
            }

            "soon" -> {
                return COMING_SOON_LIST
            }

            "dw" -> {
                return DISCOVER_WEEKLY_LIST
            }

            else -> {
                if(item?.large == true) {
                    return LARGE_GAME_LIST
                }

                return if(item is GameList.GameListBanner) {
                    BANNER
                } else if(item is GameList.PinnedGame) {
                    PINNED_GAME
                } else if(item is GameList.MixlistTitle) {
                    MIXLIST_TITLE
                } else if(item is GameList.MixlistGame) {
                    MIXLIST_GAME
                } else {
                    GAME_LIST
                }
            }
        }
    }

    /**
     * Updates the pinned, keep-playing and boosted rows in that order, then clears
     * GameListManager's dirty state so the same changes are not applied twice.
     */
    fun notifyItemsChanged() {
        notifyPinnedGame()

        notifyKeepPlaying()

        notifyBoostedList()

        GameListManager.clearDirty()
    }

    /**
     * Impression tracking is bound to whichever recycler the adapter is attached to, which may
     * differ from the constructor's recyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        ImpressionTracker.startTracking(recyclerView)
    }


    /**
     * List rows and game rows take different bind paths; game rows are also queued as pending
     * impressions each time they are bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gameList = mItems[position]
        if(holder is ListHolder) {
            // Skipping a rebind when the id matches keeps a horizontal list from being reset when
            // the same list is bound again, for example after notifyItemChanged.
            if(gameList.id != holder.mItem?.id) holder.onBind(gameList)
        } else if(holder is GameRowViewHolder) {
            (gameList as? GameList.SingleGameList)?.let { holder.onBind(it.game) }
            // Runs for every game row, even when the item is not a SingleGameList and no game was
            // passed in.
            holder.onBind()
            ImpressionTracker.addPendingImpression(holder)
        }

        recyclerView?.let {
            (holder as? Listception)?.notifyMainRecycler(it)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Types without a case of their own, including GAME_LIST, fall to the else branch and get
        // an OfferListHolder.
        when(viewType) {
            PINNED_GAME -> {
                // Reuses the single cached pinned holder so notifyPinnedGame can read the game it
                // shows.
                if(pinnedGameHolder != null) {
                    return pinnedGameHolder!!
                }

                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.holder_pinned_game,
                    viewGroup,
                    false
                )

                val holder = PinnedGameHolder(view)
                pinnedGameHolder = holder
                return holder
            }

            MIXLIST_TITLE -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.title_boosted, viewGroup, false)
                return BoostedTitleHolder(view, false)
            }

            MIXLIST_GAME -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_offer_netflix, viewGroup, false)
                return OfferNetflix(view)
            }

            COMING_SOON_LIST -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.row_game_list, viewGroup, false
                )
                return ComingSoonListHolder(view)
            }

            DISCOVER_WEEKLY_LIST -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.row_game_list, viewGroup, false
                )
                return DiscoverWeeklyListHolder(view)
            }

            LARGE_GAME_LIST -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.row_game_list, viewGroup, false
                )
                return LargeOfferListHolder(view)
            }

            KEEP_PLAYING_LIST -> {
                if(keepPlayingHolder != null) {
                    return keepPlayingHolder!!
                }

                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.row_game_list, viewGroup, false
                )
                val holder = KeepPlayingListHolder(view)
                keepPlayingHolder = holder

                return holder
            }

            BANNER -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.banner_view, viewGroup, false
                )

                // The banner is read again at creation time with the same index 0 used by
                // addNewGames, so the holder shows whatever BannerManager returns now.
                val banner = BannerManager.getBanner(0)

                return BannerHolder(view, banner)
            }

            // The boosted holder is cached like the pinned one and gets a callback that removes
            // its own row from the feed.
            BOOSTED_LIST -> {
                if(boostedHolder != null) {
                    return boostedHolder!!
                }

                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.row_game_list, viewGroup, false
                )

                // Removes the boosted list row on the next main loop pass
                val onBoostNoAds =
                    {
                        var removePosition = -1
                        for (i in mItems.indices) {
                            // Only the first "boost" item counts; addNewGames adds at most one.
                            if(mItems[i].type == "boost") {
                                removePosition = i
                                break
                            }
                        }
                        if(removePosition >= 0) {
                            // The remove is posted, not done inline, because the callback can fire
                            // while the list is binding or laying out, when structural changes are
                            // not allowed. The boosted row is looked up again when it runs, since
                            // the list may have changed in between.
                            Handler().post {
                                val currentPosition = mItems.indexOfFirst { it.type == "boost" }
                                if(currentPosition >= 0) {
                                    mItems.removeAt(currentPosition)
                                    notifyItemRemoved(currentPosition)
                                }
                            }
                        }
                    }

                val holder = BoostedListHolder(view, onBoostNoAds)
                boostedHolder = holder

                return holder
            }

            else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.row_game_list, viewGroup, false
                )
                return OfferListHolder(view)
            }
        }
    }

    /**
     * List rows keep their inner scroll position before reuse; any other holder is taken out of
     * the pending impression set so a recycled view is not counted.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if(holder is ListHolder) {
            holder.saveScrollState()
        } else {
            ImpressionTracker.removePendingImpression(holder)
        }

        super.onViewRecycled(holder)
    }

    /**
     * Covers only the holders currently attached as children; detached list rows already saved
     * their state in onViewRecycled.
     */
    fun saveAllScrollStates() {
        recyclerView?.let {
            val count = it.childCount
            for (i in 0 until count) {
                (it.getChildViewHolder(it.getChildAt(i)) as? ListHolder)?.saveScrollState()
            }
        }
    }
}
