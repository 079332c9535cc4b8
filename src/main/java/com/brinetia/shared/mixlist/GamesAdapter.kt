/*
 * Drives the main mixlist RecyclerView from one flat list that mixes placeholder rows with game
 * rows, and getItemViewType maps each entry to a holder type. The constructor and replaceAll build
 * the layout: addEmptyItems adds the header rows, the trailing counter and an optional invite
 * card, and boosted games are then placed under the boosted title. Later, the notify methods patch
 * rows in place against GameManager and CampaignManager state instead of rebuilding everything.
 * Holders for single-instance rows are cached so those methods can reach them directly. Game rows
 * shown on screen and carousel impressions are gathered into gamesSeen and stored by
 * saveImpressions.
 */
package com.brinetia.shared.mixlist

import android.content.Context
import android.os.AsyncTask
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brinetia.shared.R
import com.brinetia.shared.campaigns.CampaignManager
import com.brinetia.shared.game.Game
import com.brinetia.shared.game.GameManager
import com.brinetia.shared.io.PrefUtils
import com.brinetia.shared.main.MainViewPager
import com.brinetia.shared.mixlist.horizontalgametiles.HorizontalAdapter
import com.brinetia.shared.mixlist.verticalgametiles.BoostedTitleHolder
import com.brinetia.shared.mixlist.verticalgametiles.DiscoverWeeklyCounterHolder
import com.brinetia.shared.mixlist.verticalgametiles.HorizontalScrollHolder
import com.brinetia.shared.mixlist.verticalgametiles.InviteHolder
import com.brinetia.shared.mixlist.verticalgametiles.MyMixlistHolder
import com.brinetia.shared.mixlist.verticalgametiles.PinnedGameHolder
import com.brinetia.shared.mixlist.verticalgametiles.VerticalViewHolder
import com.brinetia.shared.mixlist.verticalgametiles.mixlisttiles.BoostedGameHolder
import com.brinetia.shared.mixlist.verticalgametiles.mixlisttiles.MixlistGameHolder
import com.brinetia.shared.mixlist.verticalgametiles.mixlisttiles.NewMixlistGameHolder
import com.brinetia.shared.mixlist.verticalgametiles.mixlisttiles.OldMixlistGameHolder
import com.brinetia.shared.pagination.LoaderHolder
import com.brinetia.shared.pagination.PaginatedAdapter
import com.brinetia.shared.pagination.SmoothPaginatedRecycler
import com.brinetia.shared.timeplay.InstalledApp
import com.brinetia.shared.timeplay.TimeHelper
import com.brinetia.shared.utils.FeatureManager
import com.brinetia.shared.video.BrinetiaVideoView

/**
 * items and boostedGames only seed mItems; recyclerView and viewPager receive the active video,
 * scroll type and shrink layout from touched game rows.
 */
class GamesAdapter(items:List<Game>, boostedGames: List<Game>,
                   val recyclerView: SmoothPaginatedRecycler,
                   val viewPager: MainViewPager
):PaginatedAdapter<Game>(R.color.colorBackground){

    /**
     * Single-instance row holders, set when onCreateViewHolder first builds them and returned
     * again for later requests of that type.
     */
    private var discoverWeeklyHolder: HorizontalScrollHolder? = null
        set(value) {
            field = value
        }
    private var keepPlayingHolder: HorizontalScrollHolder? = null
        set(value) {
            field = value
        }
    /**
     * Inner adapters of the two scrollers, taken from their holders so the notify methods can
     * replace carousel contents without rebinding the row.
     */
    private var discoverWeeklyAdapter: HorizontalAdapter? = null
        set(value) {
            field = value
        }
    private var keepPlayingAdapter: HorizontalAdapter? = null
        set(value) {
            field = value
        }
    private var pinnedGameHolder: PinnedGameHolder? = null
        set(value) {
            field = value
        }
    private var inviteHolder: InviteHolder? = null
        set(value) {
            field = value
        }
    /**
     * Video last started through startVideo; another one replaces it only once this one is no
     * longer playing.
     */
    private var videoView: BrinetiaVideoView? = null
    /**
     * Package numbers of game rows seen since the last saveImpressions; the set drops repeats.
     */
    private val gamesSeen = HashSet<String>()

    /**
     * With the invite card off, the order becomes pinned game, boosted title, boosted games, keep
     * playing, discover weekly, mixlist header, the passed games, counter. 9 is BOOSTED_TITLE, and
     * the lookup runs after addEmptyItems because the title only exists from then on.
     */
    init{
        mItems = items.toMutableList()
        addEmptyItems()
        mItems.addAll(getItemPosition(9) + 1, boostedGames.toMutableList())
    }

    /**
     * Every add at index 0 pushes the earlier ones down, so the headers end up as pinned game,
     * boosted title, keep playing, discover weekly, mixlist header, and the counter is appended
     * after the games.
     */
    private fun addEmptyItems(){
        val gameCount = getGameCount()
        mItems.add(0, Game().MyMixlistItem())
        mItems.add(0, Game().DiscoverWeeklyScroller())
        mItems.add(0, Game().KeepPlayingScroller())
        mItems.add(0, Game().BoostedTitle())
        mItems.add(0, Game().PinnedGame())
        mItems.add(Game().DiscoverWeeklyCounter())

        val t = FeatureManager.getFeature("invite_card")
        if (!t.enabled) {return}
        // The count is taken before the placeholders are added, so it covers only the games
        // that were in mItems on entry.
        val location = when (gameCount) {
            0 -> "zero"
            1 -> "one"
            2 -> "two"
            else -> "threeplus"
        }
        // The parameter for the count bucket is an offset from the mixlist header (3 is
        // MY_MIXLIST). With the header at index 4 and an offset of 2, the card goes to index 6,
        // right after the first game; an offset of zero or less leaves the card out.
        val invitePosition = t.getIntParam(location)
        if (invitePosition > 0) {
            mItems.add(getItemPosition(3) + invitePosition, Game().InviteItem())
        }
    }

    // Index of the first placeholder item of the given view type, or 0 if there is none
    private fun getItemPosition(type: Int): Int {
        // Scans the whole list but keeps only the first match; the 0 fallback means a missing
        // placeholder resolves to the top row.
        var position: Int = -1
        mItems.forEachIndexed { i, item ->
            if (position < 0 && ((item is Game.PinnedGame && type == PINNED_GAME)
                || (item is Game.KeepPlayingScroller && type == KEEP_PLAYING_SCROLLER)
                || (item is Game.DiscoverWeeklyScroller && type == DISCOVER_WEEKLY_SCROLLER)
                || (item is Game.MyMixlistItem && type == MY_MIXLIST)
                || (item is Game.InviteItem && type == INVITE_ITEM)
                || (item is Game.DiscoverWeeklyCounter && type == DISCOVER_WEEKLY_COUNTER)
                || (item is Game.BoostedTitle && type == BOOSTED_TITLE))){
                position = i
            }
        }
        return if (position < 0) 0 else position
    }

    private fun startVideo(video: BrinetiaVideoView){
        // A new video only takes over when none is registered or the registered one has stopped,
        // so a playing video is not cut off by another row.
        if (videoView == null || videoView?.playing == false) {
            videoView = video
            recyclerView.setVideoView(video)
            viewPager.setVideoView(video)
            video.start()
        }
    }

    override fun getItemViewType(position: Int):Int{
        val item = mItems.getOrNull(position)
        // The loader check comes first and placeholders come before the game checks. A
        // time-economy game becomes NEW_GAME_ITEM even when its campaign is valid, and a position
        // outside the list gives null, which falls through to GAME_ITEM.
        return if (item?.isLoader() == true) LOADER
        else if (item is Game.PinnedGame) PINNED_GAME
        else if (item is Game.BoostedTitle) BOOSTED_TITLE
        else if (item is Game.KeepPlayingScroller) KEEP_PLAYING_SCROLLER
        else if (item is Game.DiscoverWeeklyScroller) DISCOVER_WEEKLY_SCROLLER
        else if (item is Game.MyMixlistItem) MY_MIXLIST
        else if (item is Game.InviteItem) INVITE_ITEM
        else if (item is Game.DiscoverWeeklyCounter) DISCOVER_WEEKLY_COUNTER
        else if (item?.economyVersion == Game.TIME_ECONOMY) NEW_GAME_ITEM
        else if (item?.campaign?.isValid() == true) BOOSTED_GAME
        else GAME_ITEM
    }

    fun getGameCount(): Int {
        // Counts every non-null entry, placeholders and loaders included, so it is a pure game
        // count only before addEmptyItems adds the headers.
        return mItems.filterIsInstance<Game>().size
    }

    fun onResume(){
        // Forwards to the cached invite holder, and does nothing if that row was never created.
        inviteHolder?.removeLoad()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            // Pinned, keep playing, discover weekly and invite rows return their cached holder
            // when one exists, so at most one of each is built and the notify methods can reach
            // it.
            PINNED_GAME -> pinnedGameHolder ?: run{
                createPinnedGameHolder(viewGroup).also {
                    pinnedGameHolder = it
                }
            }
            KEEP_PLAYING_SCROLLER -> keepPlayingHolder ?: run{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.fragment_keep_playing, viewGroup, false)
                // The second argument is 0 here and 1 for discover weekly. The inner adapter is
                // kept so notifyKeepPlayingChanged can swap its games without touching the outer
                // list.
                HorizontalScrollHolder(view, 0).also {
                    keepPlayingHolder = it
                    keepPlayingAdapter = it.horizontalAdapter
                }
            }
            DISCOVER_WEEKLY_SCROLLER -> discoverWeeklyHolder ?: run{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.fragment_keep_playing, viewGroup, false)
                HorizontalScrollHolder(view, 1).also {
                    discoverWeeklyHolder = it
                    discoverWeeklyAdapter = it.horizontalAdapter
                }
            }
            MY_MIXLIST -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.my_mixlist, viewGroup, false)
                MyMixlistHolder(view)
            }
            INVITE_ITEM -> inviteHolder ?: run {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.invite_item, viewGroup, false)
                InviteHolder(view).also {
                    inviteHolder = it
                }
            }
            LOADER -> onCreateLoader(viewGroup)
            NEW_GAME_ITEM -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.game_item_new, viewGroup, false)
                NewMixlistGameHolder(view)
            }
            BOOSTED_TITLE -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.title_boosted, viewGroup, false)
                BoostedTitleHolder(view)
            }
            DISCOVER_WEEKLY_COUNTER -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.discover_weekly_counter, viewGroup, false)
                DiscoverWeeklyCounterHolder(view)
            }
            BOOSTED_GAME -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_boosted_offer, viewGroup, false)
                // A package number refreshes that item only; an empty one refreshes the whole mixlist
                BoostedGameHolder(view) {
                    if (it.isNotEmpty()) {
                        val position = mItems.indexOfFirst { item -> item?.packageNumber == it }

                        if (position >= 0) notifyItemChanged(position)
                    } else {
                        notifyMixlistChanged()
                    }
                }
            }
            else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.fragment_games_item, viewGroup, false)
                OldMixlistGameHolder(view)
            }
        }
    }

    protected fun createPinnedGameHolder(parent: ViewGroup): PinnedGameHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_pinned_game, parent, false)
        return PinnedGameHolder(view)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Each game row that reaches the window adds its package number to gamesSeen;
        // saveImpressions later writes and clears the set.
        if (holder is MixlistGameHolder) {
            gamesSeen.add(holder.packageNumber)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // When a scroller row leaves the screen, its inner adapter is told to redraw all of its
        // items.
        when(holder.itemViewType) {
            KEEP_PLAYING_SCROLLER -> keepPlayingAdapter?.notifyDataSetChanged()
            DISCOVER_WEEKLY_SCROLLER -> discoverWeeklyAdapter?.notifyDataSetChanged()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? MixlistGameHolder?)?.also { gameHolder ->
            gameHolder.onRecycle()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Install and discovery counts are read on every bind, so header rows reflect the current
        // GameManager state.
        val hasInstalls:Boolean = GameManager.getInstance().numberOfInstalls > 0
        val hasDiscoveries:Boolean = GameManager.getInstance().numberOfDiscoveries > 0
        (viewHolder as? VerticalViewHolder)?.onBind(mItems[position], hasInstalls, hasDiscoveries)

        if (viewHolder is HorizontalScrollHolder) {
            (viewHolder.horizontalRecycler as View).setOnTouchListener { _, _ ->
                recyclerView.setScrollType(0)
                // Returning false leaves the touch to the horizontal list itself, after the outer
                // recycler is switched to scroll type 0.
                false
            }
        } else if (viewHolder is MixlistGameHolder) {
            viewHolder.setOnVideoStart {
                startVideo(it)
            }
            // Listeners are cleared first so that rebinding the same holder does not pile up touch
            // handlers.
            viewHolder.clearTouchListeners()
            viewHolder.addTouchListener { _, _ ->
                recyclerView.shrinkView = viewHolder.getShrinkLayout()
                recyclerView.setScrollType(1)
                viewPager.setShrinkView(viewHolder.getShrinkLayout())
                // Returning true consumes the touch once the row's shrink layout has been handed
                // to both the recycler and the view pager and scroll type 1 is set.
                true
            }
        } else if (viewHolder is LoaderHolder) {
            viewHolder.onBind()
        }
    }

    fun executeInstallCheck(context: Context?){
        // A null context skips the check altogether.
        if (context != null) InstallCheckTask(this).execute(context)
    }

    // Moves mixlist games that are now installed into the keep playing list
    private class InstallCheckTask(val gamesAdapter: GamesAdapter): AsyncTask<Context, Void, List<InstalledApp>>(){
        /**
         * Runs off the main thread and keeps installed apps whose name matches the package number
         * of a mixlist game flagged isInstall.
         */
        override fun doInBackground(vararg params: Context?): List<InstalledApp> {
            val installedApps = TimeHelper.getInstalledApps(params.getOrNull(0))
            val mixlistGames = GameManager.getInstance().moreGames
            return installedApps.filter { app ->
                mixlistGames.any { game ->
                    game.packageNumber == app.name && game.isInstall == true
                }
            }
        }

        /**
         * Back on the main thread, the matching games move from the more-games list to keep
         * playing; a null result makes the filter yield nothing.
         */
        override fun onPostExecute(installedApps: List<InstalledApp>?) {
            super.onPostExecute(installedApps)
            val keepPlayingGames = GameManager.getInstance().moreGames.filter { game ->
                installedApps?.any { app ->
                    app.name == game.packageNumber
                } == true
            }
            keepPlayingGames.forEach { game ->
                GameManager.getInstance().addKeepPlayingGame(game)
                GameManager.getInstance().removeMoreGame(game.packageNumber)
            }

            // Both views are refreshed only when at least one game moved.
            if (keepPlayingGames.isNotEmpty()){
                gamesAdapter.notifyKeepPlayingChanged()
                gamesAdapter.notifyMixlistChanged()
            }
        }
    }

    fun notifyKeepPlayingChanged(){
        keepPlayingAdapter?.replaceAll(keepPlayingHolder?.horizontalRecycler, GameManager.getInstance().getKeepPlayingGames(true), false)
    }

    fun notifyDiscoverWeeklyChanged(){
        val discoverWeekly = GameManager.getInstance().getDiscoverGames()
        // If the carousel shows games but the new list is empty, the scroller row is rebound
        // through the outer adapter; otherwise the inner adapter gets the new list. With no
        // adapter the count reads 0, and the replace call does nothing.
        if ((discoverWeeklyAdapter?.itemCount ?: 0) > 0 && discoverWeekly.size == 0){
            notifyItemChanged(getItemPosition(DISCOVER_WEEKLY_SCROLLER))
        } else {
            discoverWeeklyAdapter?.replaceAll(discoverWeeklyHolder?.horizontalRecycler, discoverWeekly, false)
        }
    }

    // Syncs the displayed items with the dirty games and campaigns reported by the managers
    fun notifyMixlistChanged() {
        val boostedGamesMore = CampaignManager.getCampaignGames()
        val boostedGamesVisible = CampaignManager.getDirtyCampaigns()

        val newGames = GameManager.getInstance().moreGames
        val newGamesDirty = GameManager.getInstance().moreDirty

        // Compares package numbers, so a missing holder together with no pinned game counts as
        // unchanged.
        val pinnedGameNew = pinnedGameHolder?.getPinnedGame()?.packageNumber != GameManager.getInstance().pinnedGame?.packageNumber
        // True when the keep playing list exists and is visible. Refresh rebinds the row once
        // installs appear while the list is hidden, and Dirty rebinds it when installs drop to
        // zero while the list is shown.
        val keepPlayingEmptiness = keepPlayingHolder?.horizontalRecycler != null && keepPlayingHolder?.horizontalRecycler?.visibility == View.VISIBLE
        val keepPlayingRefresh = !keepPlayingEmptiness && (GameManager.getInstance().numberOfInstalls ?: 0) > 0
        val keepPlayingDirty = keepPlayingEmptiness && GameManager.getInstance().numberOfInstalls == 0

        // A payload lets the item animator rebind the same cached holder in place.
        if (pinnedGameNew) notifyItemChanged(getItemPosition(PINNED_GAME), true)
        if (keepPlayingRefresh) keepPlayingHolder?.onBind(null, hasInstalls = true, hasDiscoveries = false)
        else if(keepPlayingDirty) keepPlayingHolder?.onBind(null, hasInstalls = false, hasDiscoveries = false)

        // Dirty names that GameManager no longer lists but that still appear from the mixlist
        // header downward.
        val belowGamesGone = newGamesDirty.filter { dirtyName ->
            newGames.find { newGame ->
                newGame.packageNumber == dirtyName
            } == null && mItems.subList(getItemPosition(MY_MIXLIST), mItems.size).find { item ->
                item?.packageNumber == dirtyName
            } != null
        }

        // Dirty names that GameManager lists but that the rows from the header downward do not
        // show yet.
        val belowGamesAdd = newGamesDirty.filter { dirtyName ->
            newGames.find { newGame ->
                newGame.packageNumber == dirtyName
            } != null && mItems.subList(getItemPosition(MY_MIXLIST), mItems.size).find { item ->
                item?.packageNumber == dirtyName
            } == null
        }

        // Dirty campaign names missing from the campaign games but still shown between the boosted
        // title and the mixlist header.
        val topGamesGone = boostedGamesVisible.filter { dirtyName ->
            boostedGamesMore.find { boostedGame ->
                boostedGame.packageNumber == dirtyName
            } == null && mItems.subList(getItemPosition(BOOSTED_TITLE), getItemPosition(MY_MIXLIST)).find { item ->
                item?.packageNumber == dirtyName
            } != null
        }

        // Header rows are notified before any removals, while their looked-up positions still
        // match the list.
        if (belowGamesGone.isNotEmpty() || belowGamesAdd.isNotEmpty()) {
            notifyItemChanged(getItemPosition(MY_MIXLIST))
        }

        if (topGamesGone.isNotEmpty()) {notifyItemChanged(getItemPosition(BOOSTED_TITLE))}
        // Positions are looked up again for each name because every removal shifts later rows.
        // indexOfFirst finds the boosted copy first, since that band comes before the mixlist
        // rows.
        topGamesGone.forEach { game ->
            val gonePosition = mItems.indexOfFirst { feedItem -> game == feedItem?.packageNumber }
            mItems.removeAt(gonePosition)
            notifyItemRemoved(gonePosition)
        }

        belowGamesGone.forEach {
            val gone = mItems.indexOfFirst { game -> it == game?.packageNumber }
            mItems.removeAt(gone)
            notifyItemRemoved(gone)
        }

        // New games go in at lastIndex, just before the trailing counter: with 20 items a game
        // lands at 19 and the counter moves to 20. An empty list uses 0.
        belowGamesAdd.forEach {
            val add = newGames.find { game -> it == game.packageNumber }
            if (add != null) {
                val index = if (mItems.lastIndex == -1) {0} else {mItems.lastIndex}
                mItems.add(index, add)
                notifyItemInserted(index)
            }
        }
    }

    /**
     * Rebuilds the layout the same way the constructor does, then pushes fresh keep playing and
     * discover weekly lists into the cached inner adapters before a full refresh.
     */
    fun replaceAll(games: List<Game>, boostedGames: List<Game>){
        mItems = games.toMutableList()
        addEmptyItems()
        mItems.addAll(getItemPosition(BOOSTED_TITLE) + 1, boostedGames)

        keepPlayingAdapter?.replaceAll(keepPlayingHolder?.horizontalRecycler, GameManager.getInstance().getKeepPlayingGames(true), true)
        discoverWeeklyAdapter?.replaceAll(discoverWeeklyHolder?.horizontalRecycler, GameManager.getInstance().getDiscoverGames(), true)
        notifyDataSetChanged()
    }

    fun addAll(games: List<Game>){
        // Pages go in before the last entry so the counter stays at the bottom; with 10 items they
        // start at index 9. An empty list, as after clear, takes nothing.
        val position = mItems.size - 1
        if(position < 0){return}
        mItems.addAll(position, games)
        notifyItemRangeInserted(position, games.size)
    }

    fun clear(){
        // Drops the placeholders too, so the list stays empty until replaceAll rebuilds it.
        mItems = ArrayList()
        notifyDataSetChanged()
    }

    fun saveImpressions(){
        // Carousel impressions are moved out of the inner adapter so the next save does not count
        // them twice.
        discoverWeeklyAdapter?.also {
            gamesSeen.addAll(it.getGamesSeen())
            it.clearGamesSeen()
        }
        pinnedGameHolder?.getPinnedGame()?.packageNumber?.also {
            gamesSeen.add(it)
        }
        // Names from earlier saves are merged back in by splitting on ", ", and the set drops any
        // duplicates.
        PrefUtils.getFromPrefs("SO_IMPRESSED", "")?.also {
            if (it != "") {
                gamesSeen.addAll(it.split(", "))
            }
        }
        // HashSet.toString gives "[a, b]", and cutting off the brackets stores "a, b", the same
        // form that the split above reads.
        PrefUtils.saveToPrefs("SO_IMPRESSED", gamesSeen.toString().substring(1, (gamesSeen.toString().length -1)))
        // Cleared after saving, so the next save starts from the stored names plus any new
        // impressions.
        gamesSeen.clear()
    }

    /**
     * View type ids. init and addEmptyItems pass 9 and 3 to getItemPosition as literals, so
     * BOOSTED_TITLE and MY_MIXLIST must keep those values.
     */
    companion object{
        private const val PINNED_GAME = 0
        private const val KEEP_PLAYING_SCROLLER = 1
        private const val DISCOVER_WEEKLY_SCROLLER = 2
        private const val MY_MIXLIST = 3
        private const val INVITE_ITEM = 4
        private const val GAME_ITEM = 5
        private const val NEW_GAME_ITEM = 6
        private const val DISCOVER_WEEKLY_COUNTER = 7
        private const val LOADER = 8
        private const val BOOSTED_TITLE = 9
        private const val BOOSTED_GAME = 10
    }
}
