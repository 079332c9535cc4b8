/*
 * Feeds a vertical RecyclerView with one mixed list: fixed placeholder rows (pinned game, boosted
 * title, keep-playing and discover-weekly horizontal scrollers, my-mixlist header, trailing
 * counter) wrapped around boosted offers and paged mixlist games. The constructor and replaceAll
 * build that layout. getItemViewType maps each entry to a view type, and onCreateViewHolder
 * inflates the matching holder. The keep-playing and discover-weekly holders and their inner
 * adapters are cached, so later refreshes (notifyKeepPlayingChanged, notifyDiscoverWeeklyChanged,
 * notifyMixlistChanged) can update those rows in place without rebuilding the list.
 * InstallCheckTask finds installed games off the main thread and then moves them from the
 * more-games list into keep playing.
 */
package com.brinetia.brinetia.mixlist

import android.content.Context
import android.os.AsyncTask
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.campaigns.CampaignManager
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.impressions.ImpressionTracker
import com.brinetia.brinetia.main.MainViewPager
import com.brinetia.brinetia.main.RedesignedMainHelper
import com.brinetia.brinetia.mixlist.horizontalgametiles.HorizontalAdapter
import com.brinetia.brinetia.mixlist.verticalgametiles.BoostedTitleHolder
import com.brinetia.brinetia.mixlist.verticalgametiles.DiscoverWeeklyCounterHolder
import com.brinetia.brinetia.mixlist.verticalgametiles.HorizontalScrollHolder
import com.brinetia.brinetia.mixlist.verticalgametiles.MyMixlistHolder
import com.brinetia.brinetia.mixlist.verticalgametiles.PinnedGameHolder
import com.brinetia.brinetia.mixlist.verticalgametiles.mixlisttiles.BoostedGameHolder
import com.brinetia.brinetia.mixlist.verticalgametiles.mixlisttiles.MixlistGameHolder
import com.brinetia.brinetia.mixlist.verticalgametiles.mixlisttiles.NewMixlistGameHolder
import com.brinetia.brinetia.mixlist.verticalgametiles.mixlisttiles.OldMixlistGameHolder
import com.brinetia.brinetia.pagination.LoaderHolder
import com.brinetia.brinetia.pagination.PaginatedAdapter
import com.brinetia.brinetia.timeplay.InstalledApp
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.video.BrinetiaVideoView
import com.brinetia.brinetia.views.recyclerviews.SmoothPaginatedRecycler
import kotlin.Unit

/**
 * The view-type ids in the companion object do double duty: they select a holder, and
 * getItemPosition uses them to locate a placeholder row in mItems.
 */
class GamesAdapter(items: List<Game>, boostedGames: List<Game>, recyclerView: SmoothPaginatedRecycler?, viewPager: MainViewPager?) : PaginatedAdapter<Game>(
    R.attr.colorBackground) {
    val recyclerView = recyclerView
    private val viewPager = viewPager

    /**
     * Null until the keep-playing row is first created in onCreateViewHolder; every use goes
     * through ?. so refreshes before then do nothing.
     */
    private var keepPlayingHolder: HorizontalScrollHolder? = null
    private var keepPlayingAdapter: HorizontalAdapter? = null

    private var discoverWeeklyHolder: HorizontalScrollHolder? = null
    private var discoverWeeklyAdapter: HorizontalAdapter? = null

    /**
     * Holds the pinned holder created most recently; notifyMixlistChanged reads its game to decide
     * whether the pinned row must be rebound.
     */
    private var pinnedGameHolder: PinnedGameHolder? = null

    /**
     * The video passed to startVideo most recently; it is checked there so a second video cannot
     * start while this one is playing.
     */
    private var videoView: BrinetiaVideoView? = null

    init {
        mItems = items.toMutableList()
        // Placeholders are pushed at index 0 in reverse order, giving [Pinned, BoostedTitle,
        // KeepPlaying, DiscoverWeekly, MyMixlist, games..., DiscoverWeeklyCounter].
        addEmptyItems()
        // BoostedTitle sits at index 1, so boosted games go in from index 2 and end up between the
        // title and the keep-playing scroller.
        mItems.addAll(getItemPosition(BOOSTED_TITLE) + 1, boostedGames.toMutableList())

    }



    /**
     * Only valid when mItems holds no placeholders yet; each call adds a fresh set of six.
     */
    private fun addEmptyItems() {
        mItems.add(0, Game().MyMixlistItem())
        mItems.add(0, Game().DiscoverWeeklyScroller())
        mItems.add(0, Game().KeepPlayingScroller())
        mItems.add(0, Game().BoostedTitle())
        mItems.add(0, Game().PinnedGame())
        mItems.add(Game().DiscoverWeeklyCounter())
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        ImpressionTracker.startTracking(recyclerView)
    }

    /**
     * A holder can match GameRowViewHolder and also one of the branches below, so it gets both the
     * impression tracking and the type-specific wiring.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {


        if(viewHolder is GameRowViewHolder) {
            viewHolder.onBind()
            viewHolder.onBind(mItems[position])
            ImpressionTracker.addPendingImpression(viewHolder)
        }
        // The listener returns false, so the touch is not consumed and the horizontal recycler
        // still handles its own scroll; this only tells the parent which scroll direction is
        // active.
        if(viewHolder is HorizontalScrollHolder) {
            (viewHolder.horizontalRecycler as View).setOnTouchListener(object: View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    // 0: horizontal scrolling
                    recyclerView?.setScrollType(0)
                    return false
                }
            })
        } else if(viewHolder is MixlistGameHolder) {
            viewHolder.onVideoStart = { startVideo(it) }

            // Holders are rebound when they scroll back in, so old listeners are cleared first;
            // without this each bind would stack one more listener.
            viewHolder.clearTouchListeners()
            viewHolder.addTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    recyclerView?.setShrinkView(viewHolder.shrinkLayout)
                    // 1: vertical scrolling
                    recyclerView?.setScrollType(1)
                    // The recycler and the view pager both get the touched row's shrink layout, so
                    // both act on the same view.
                    viewPager?.shrinkView = viewHolder.shrinkLayout

                    return true
                }
            })
        } else if(viewHolder is LoaderHolder) {
            viewHolder.onBind()
        }



    }




    /**
     * Drops the pending impression for the recycled holder, so a row that left the screen is not
     * counted with the data bound to it next.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)

        ImpressionTracker.removePendingImpression(viewHolder)
        (viewHolder as? MixlistGameHolder)?.onRecycle()
    }

    fun replaceAll(context: Context?, games: List<Game>, boostedGames: List<Game>) {
        // Pending impressions are flushed before mItems is replaced, while they still refer to the
        // old rows.
        ImpressionTracker.flushPendingImpressions(context)
        mItems = games.toMutableList()
        addEmptyItems()
        // Same layout steps as the constructor, so boosted games again follow the boosted title.
        mItems.addAll(getItemPosition(BOOSTED_TITLE) + 1, boostedGames)
        keepPlayingAdapter?.replaceAll(keepPlayingHolder?.horizontalRecycler, GameManager.getInstance().getKeepPlayingGames(true), true)
        discoverWeeklyAdapter?.replaceAll(discoverWeeklyHolder?.horizontalRecycler, GameManager.getInstance().discoverGames, true)
        notifyDataSetChanged()
    }

    /**
     * When a scroller row leaves the window, its inner adapter is refreshed so it shows current
     * data when it comes back.
     */
    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        when(viewHolder.itemViewType) {
            KEEP_PLAYING_SCROLLER -> {
                keepPlayingAdapter?.notifyDataSetChanged()
            }
            DISCOVER_WEEKLY_SCROLLER -> {
                discoverWeeklyAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Order of checks decides ties: loaders win first, then placeholders, then a time-economy game
     * becomes NEW_GAME_ITEM even if its campaign is valid. A position past the end gives null,
     * which falls through to GAME_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        val game = mItems.getOrNull(position)
        return when {
            game?.isLoader() == true -> LOADER
            game is Game.PinnedGame-> PINNED_GAME
            game is Game.BoostedTitle-> BOOSTED_TITLE
            game is Game.KeepPlayingScroller -> KEEP_PLAYING_SCROLLER
            game is Game.DiscoverWeeklyScroller -> DISCOVER_WEEKLY_SCROLLER
            game is Game.MyMixlistItem -> MY_MIXLIST
            game is Game.DiscoverWeeklyCounter -> DISCOVER_WEEKLY_COUNTER
            game?.economyVersion == Game.TIME_ECONOMY -> NEW_GAME_ITEM
            game?.campaign?.isValid() == true -> BOOSTED_GAME
            else -> GAME_ITEM
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            LOADER -> onCreateLoader(viewGroup)
            // The keep-playing and discover-weekly holders are created once and reused. The pinned
            // holder field tracks the latest pinned holder created.
            // Later notifications reach their views through the cached holder and adapter fields.
            PINNED_GAME -> createPinnedHolder(viewGroup).also { pinnedGameHolder = it }
            // The cached holder is returned as-is once it exists, so one row view is shared by
            // every bind of this type.
            KEEP_PLAYING_SCROLLER -> keepPlayingHolder ?: run {
                val holder = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.fragment_keep_playing, viewGroup, false)
                    .let {
                        // 0: keep playing row
                        HorizontalScrollHolder(it, 0).also {
                            keepPlayingHolder = it
                            keepPlayingAdapter = it.horizontalAdapter
                        }
                    }
                // A scroll position saved through getKeepPlayingScrollState is restored once and
                // then cleared, so a later re-creation does not jump back to it.
                RedesignedMainHelper.kpScrollState?.let{ holder.horizontalRecycler?.layoutManager?.onRestoreInstanceState(it) }
                RedesignedMainHelper.kpScrollState = null
                holder
            }
            DISCOVER_WEEKLY_SCROLLER -> discoverWeeklyHolder ?: run {
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.fragment_keep_playing, viewGroup, false)
                    .let {
                        // 1: discover weekly row
                        HorizontalScrollHolder(it, 1).also {
                            discoverWeeklyHolder = it
                            discoverWeeklyAdapter = it.horizontalAdapter
                        }
                    }
            }
            MY_MIXLIST -> {
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.my_mixlist, viewGroup,false)
                    .let{
                        MyMixlistHolder(it)
                    }
            }
            GAME_ITEM -> {
                LayoutInflater.from(viewGroup.context).inflate(R.layout.fragment_games_item,viewGroup, false)
                    .let {
                        OldMixlistGameHolder(it)
                    }
            }
            DISCOVER_WEEKLY_COUNTER -> {
                LayoutInflater.from(viewGroup.context).inflate(R.layout.discover_weekly_counter, viewGroup, false)
                    .let {
                        DiscoverWeeklyCounterHolder(it)
                    }
            }
            NEW_GAME_ITEM -> {
                LayoutInflater.from(viewGroup.context).inflate(R.layout.game_item_new, viewGroup, false)
                    .let {
                        NewMixlistGameHolder(it)
                    }
            }
            BOOSTED_GAME -> {
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_boosted_offer, viewGroup, false)
                    .let {
                        // The callback gets a package name: a non-empty one refreshes only the row
                        // whose packageNumber matches it, if present; an empty one runs the full
                        // notifyMixlistChanged reconciliation.
                        BoostedGameHolder(it) { pkg ->
                            if(pkg.isNotEmpty()){
                                val position = mItems.indexOfFirst { it?.packageNumber == pkg }
                                if(position >= 0) {
                                    notifyItemChanged(position)
                                }
                            } else {
                                notifyMixlistChanged()
                            }
                        }
                    }
            }
            BOOSTED_TITLE -> {
                LayoutInflater.from(viewGroup.context).inflate(R.layout.title_boosted, viewGroup, false)
                    .let {
                        BoostedTitleHolder(it, true)
                    }
            }
            else -> {
                LayoutInflater.from(viewGroup.context).inflate(R.layout.fragment_games_item,viewGroup, false)
                    .let {
                        OldMixlistGameHolder(it)
                    }
            }
        }
    }

    private fun createPinnedHolder(viewGroup: ViewGroup): PinnedGameHolder =
        LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.holder_pinned_game, viewGroup, false)
            .let { PinnedGameHolder(it) }

    /**
     * Returns the index of the first placeholder of the given type, or 0 if none is found (for
     * example after clear empties the list). Example: in [Pinned, Title, B1, KP, DW, MM, ...],
     * MY_MIXLIST gives 5.
     */
    private fun getItemPosition(type: Int): Int{
        val position = mItems.indexOfFirst { game ->
            (game is Game.PinnedGame &&  type == PINNED_GAME) ||
                    (game is Game.KeepPlayingScroller &&  type == KEEP_PLAYING_SCROLLER) ||
            (game is Game.DiscoverWeeklyScroller &&  type == DISCOVER_WEEKLY_SCROLLER) ||
            (game is Game.MyMixlistItem && type == MY_MIXLIST) ||
                    (game is Game.DiscoverWeeklyCounter && type == DISCOVER_WEEKLY_COUNTER) ||
                    (game is Game.BoostedTitle && type == BOOSTED_TITLE)
        }
        return if(position >= 0){
            position
        } else 0
    }

    /**
     * Leaves mItems with no placeholders at all; addAll then does nothing until replaceAll
     * rebuilds the layout.
     */
    fun clear(context: Context?) {
        mItems = mutableListOf()
        ImpressionTracker.flushPendingImpressions(context)
        notifyDataSetChanged()
    }

    /**
     * Inserts before the last entry so the counter row stays at the bottom. Example: with 9 items,
     * the games go in at index 8 and the counter moves to the end.
     */
    fun addAll(games: List<Game>) {
        val position = mItems.size - 1
        if(position < 0) return
        mItems.addAll(position, games)
        notifyItemRangeInserted(position, games.size)
    }

    /**
     * Counts every non-null entry, placeholder rows included.
     */
    fun getGameCount(): Int = mItems.filterIsInstance<Game>().size

    /**
     * A null context starts no task.
     */
    fun executeInstallCheck(context: Context?) {
        context?.let {
            InstallCheckTask(this)
                .execute(it)
        }
    }

    /**
     * Rebuilds only the inner keep-playing list from GameManager; the outer row is left bound as
     * it is.
     */
    fun notifyKeepPlayingChanged() {
        keepPlayingAdapter?.let{
            it.replaceAll(keepPlayingHolder?.horizontalRecycler,GameManager.getInstance().getKeepPlayingGames(true), false)
        }
    }

    /**
     * When the inner list had items and the new list is empty, the outer row is rebound instead of
     * getting an empty list.
     */
    fun notifyDiscoverWeeklyChanged(){
        val discoverGames = GameManager.getInstance().discoverGames

        //The case where discover weekly disappears, only need to bind the holder
        if((discoverWeeklyAdapter?.itemCount ?: 0) > 0 && discoverGames.size == 0) {
            notifyItemChanged(getItemPosition(DISCOVER_WEEKLY_SCROLLER))
        } else {
            discoverWeeklyAdapter?.replaceAll(
                discoverWeeklyHolder?.horizontalRecycler, discoverGames, false
            )
        }
    }

    /**
     * Reconciles the visible rows with GameManager and CampaignManager state, using their dirty
     * package lists. Changes are made with targeted notify calls, in order: pinned row,
     * keep-playing row, my-mixlist and boosted title rows, then boosted and mixlist entries are
     * removed or added.
     */
    fun notifyMixlistChanged() {
        val campaignGames = CampaignManager.getCampaignGames()
        val dirtyCampaigns = CampaignManager.getDirtyCampaigns()
        val gameManager = GameManager.getInstance()
        val moreGames = gameManager.moreGames
        val dirtyMoreGames = gameManager.moreDirty


        val pinnedGame = pinnedGameHolder?.getPinnedGame()?.packageNumber
        // Rebinds the pinned row only when its package differs from GameManager's pinned game; two
        // nulls count as unchanged.
        if(pinnedGame != gameManager.pinnedGame?.packageNumber) {
            notifyItemChanged(getItemPosition(PINNED_GAME))
        }

        // These two checks rebind keep playing when its visibility disagrees with the install
        // count: hidden or missing with installs, or visible with none.
        if(keepPlayingHolder?.horizontalRecycler == null || keepPlayingHolder?.horizontalRecycler?.visibility != View.VISIBLE) {
            if(gameManager.numberOfInstalls > 0) {
                keepPlayingHolder?.onBind()
            }
        }

        keepPlayingHolder?.horizontalRecycler?.let{recycler ->
            if(recycler.visibility == View.VISIBLE && gameManager.numberOfInstalls == 0) {
                keepPlayingHolder?.onBind()
            }
        }

        // Dirty packages that are still shown from the my-mixlist header onward but are gone from
        // moreGames; packages not shown are skipped by the labelled return.
        val removeGames = arrayListOf<String>()
        dirtyMoreGames.forEach dirty@{
            val foundGame = moreGames.firstOrNull{wal -> wal.packageNumber == it}
            val hadGame = mItems.subList(getItemPosition(MY_MIXLIST), mItems.size)
                .firstOrNull{wal -> wal?.packageNumber == it} ?: return@dirty

            if(foundGame == null) {
                removeGames.add(it)
            }

        }

        // Dirty packages that are in moreGames but not yet shown in the mixlist section.
        val addGames = arrayListOf<String>()
        dirtyMoreGames.forEach dirty@{
            val foundGame = moreGames.firstOrNull{wal -> wal.packageNumber == it}
            val hasGame = mItems.subList(getItemPosition(MY_MIXLIST), mItems.size)
                .firstOrNull{wal -> wal?.packageNumber == it}

            if(hasGame == null && foundGame != null) {
                addGames.add(it)
            }

        }


        val deleteBoosted = arrayListOf<String>()
        dirtyCampaigns.forEach dirty@{
            val foundGame = campaignGames.firstOrNull{wal -> wal.packageNumber == it}
            // The search range runs from the boosted title up to the my-mixlist header. Example:
            // [Pinned, Title, B1, KP, DW, MM] gives subList(1, 5), which covers Title, B1, KP and
            // DW.
            val hadBoosted = mItems.subList(getItemPosition(BOOSTED_TITLE), getItemPosition(MY_MIXLIST))
                .firstOrNull { wal -> wal?.packageNumber == it }
            if (foundGame == null && hadBoosted != null) {
                deleteBoosted.add(it)
            }
        }

        if(removeGames.isNotEmpty() || addGames.isNotEmpty()) {
            notifyItemChanged(getItemPosition(MY_MIXLIST))
        }
        if(deleteBoosted.isNotEmpty()) {
            notifyItemChanged(getItemPosition(BOOSTED_TITLE))
        }

        deleteBoosted.forEach {
            // Searches the whole list; boosted rows come before the mixlist section, so the first
            // match is the boosted entry found above. Each removal is notified at once, so later
            // indexes match the adapter.
            val index = mItems.indexOfFirst { wal -> wal?.packageNumber == it }
            mItems.removeAt(index)
            notifyItemRemoved(index)
        }

        removeGames.forEach {
            // The start is recomputed on each pass because the boosted removals and earlier
            // removals in this loop shift the header's position.
            val start = getItemPosition(MY_MIXLIST)
            val index = start + mItems.subList(start, mItems.size).indexOfFirst { wal ->  wal?.packageNumber == it}
            mItems.removeAt(index)
            notifyItemRemoved(index)
        }

        addGames.forEach {
            val game = moreGames.firstOrNull { wal -> wal.packageNumber == it}
            game?.let{
                // New games go in at lastIndex, just before the trailing counter row; an empty
                // list uses 0.
                var index = mItems.lastIndex

                if(index == -1) index = 0
                mItems.add(index, it)
                notifyItemInserted(index)
            }
        }
    }

    companion object {
        private const val PINNED_GAME = 0
        private const val KEEP_PLAYING_SCROLLER = 1
        private const val DISCOVER_WEEKLY_SCROLLER = 2
        private const val MY_MIXLIST = 3
        private const val DISCOVER_WEEKLY_COUNTER = 7
        private const val LOADER = 8
        private const val NEW_GAME_ITEM = 6
        private const val BOOSTED_GAME = 10
        private const val GAME_ITEM = 5
        private const val BOOSTED_TITLE = 9

        /**
         * Reads installed apps in doInBackground, off the main thread; onPostExecute runs on the
         * main thread and changes GameManager and the adapter there.
         */
        private class InstallCheckTask(gamesAdapter: GamesAdapter) :
            AsyncTask<Context, Unit, List<InstalledApp>>() {
            val gamesAdapter = gamesAdapter

            override fun doInBackground(vararg ctx: Context): List<InstalledApp> {
                // Reads only the first context passed; a null app list is treated as empty.
                val apps = (TimeHelper.getInstalledApps(ctx.getOrNull(0)) ?: listOf())
                val moreGames = GameManager.getInstance().moreGames

                // Keeps apps whose name matches a more-games package that has isInstall set.
                return apps.filter {  moreGames.any{wal ->
                    wal.packageNumber == it.name && wal.isInstall
                }}
            }

            override fun onPostExecute(result: List<InstalledApp>?) {
                super.onPostExecute(result)
                val moreGames = GameManager.getInstance().moreGames
                // moreGames is read again here, and each installed game is matched by its package
                // name against the background result.
                val installedGames = moreGames.filter{result?.any { wal -> wal.name == it.packageNumber } == true}
                installedGames.forEach {
                        GameManager.getInstance().addKeepPlayingGame(it)
                        GameManager.getInstance().removeMoreGame(it.packageNumber)
                    }

                // Rows refresh only when at least one game moved from more games to keep playing.
                if(installedGames.isNotEmpty()) {
                    gamesAdapter.notifyKeepPlayingChanged()
                    gamesAdapter.notifyMixlistChanged()
                }
            }

        }
    }

    private fun startVideo(videoView: BrinetiaVideoView) {
        // While the current video is playing, a new request is ignored; otherwise the new view is
        // registered with the recycler and view pager before it starts.
        if(this.videoView?.playing == true) return

        this.videoView = videoView
        recyclerView?.setVideoView(videoView)
        viewPager?.videoView = videoView
        videoView.start()
    }


    /**
     * Saves the inner scroll position that onCreateViewHolder restores through
     * RedesignedMainHelper.kpScrollState; returns null until the keep-playing row exists.
     */
    fun getKeepPlayingScrollState(): Parcelable? {
        return keepPlayingHolder?.horizontalRecycler?.layoutManager?.onSaveInstanceState()
    }

}
