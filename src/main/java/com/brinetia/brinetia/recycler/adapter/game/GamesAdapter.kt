/*
 * Feeds a paginated RecyclerView with a list of Game items, where marker items from SpecialItems
 * stand for the pinned game, two keep-playing carousels, the mixlist header and a weekly counter,
 * and each has its own view type and holder. getItemViewType maps each item to a type number,
 * onCreateViewHolder builds holders and reuses the cached pinned and keep-playing holders, and
 * onBindViewHolder binds rows and attaches touch handlers. refreshGameList brings the list in line
 * with GameManager state after that state changes. The nested AsyncTask matches installed apps off
 * the main thread, moves the matches into keep-playing, then calls refreshGameList. Impressions
 * are registered on bind and dropped on detach.
 */
package com.brinetia.brinetia.recycler.adapter.game

import android.content.Context
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.impression.PendingImpressions
import com.brinetia.brinetia.recycler.adapter.gameList.HorizontalAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.MixlistGameHolder
import com.brinetia.brinetia.recycler.viewHolder.game.BoostTimerViewHolder
import com.brinetia.brinetia.recycler.viewHolder.game.PinnedGameViewHolder
import com.brinetia.brinetia.viewModel.implementation.main.MainViewModel
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.view.viewPager.user.MainViewPager
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameRowViewHolder
import com.brinetia.brinetia.model.singleton.impression.ImpressionTracker
import com.brinetia.brinetia.recycler.viewHolder.game.OldMixlistGameHolder
import unnamed.GameTouchHandler
import unnamed.ViewTouchListener
import com.brinetia.brinetia.recycler.viewHolder.gameList.HorizontalScrollHolder
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import unnamed.Logger
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder
import unnamed.SpecialItems
import com.brinetia.brinetia.recycler.viewHolder.game.DiscoverWeeklyCounterHolder

/**
 * View type numbers used throughout are 0 pinned, 1 first keep-playing, 2 second keep-playing, 3
 * mixlist header, 5 plain game row, 7 weekly counter and 8 loader; getItemViewType,
 * findPositionForType and onCreateViewHolder must agree on them.
 */
class GamesAdapter(

    games: List<Game>,
    val pagingRecycler: SmoothPaginatedRecycler,
    val callbacks: MainViewPager?

) : PaginatedAdapter<Game>(
    R.attr.colorBackground
) {

    /**
     * Cached so that view type 0 always gets this same holder back from onCreateViewHolder;
     * refreshGameList reads its current game to detect a pin change.
     */
    var pinnedGameHolder: PinnedGameViewHolder? = null

    /**
     * Cached holder for view type 1; the install task replaces the contents of its inner adapter.
     */
    var keepPlayingHolder: HorizontalScrollHolder? = null
    var keepPlayingHolderAdapter: HorizontalAdapter? = null

    /**
     * Same caching for view type 2, built with the second carousel index 1.
     */
    var secondKeepPlayingHolder: HorizontalScrollHolder? = null

    var secondKeepPlayingAdapter: HorizontalAdapter? = null

    /**
     * Aliases the base adapter's mItems, so assigning here replaces the list the base class pages
     * over.
     */
    var games: MutableList<Game> get() = mItems; set(value) { mItems = value }

    // Sets the games data.
    init {
        // A mutable copy lets the marker items be inserted without changing the caller's list.
        this.games = games.toMutableList()
        addSpecialItems()
    }

    /**
     * Undoes per-bind work when a row leaves the screen: its pending impression is dropped,
     * mixlist video is released and simple holders are told they are recycled.
     */
    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is GameRowViewHolder) ImpressionTracker.removePendingImpression(viewHolder)
        if (viewHolder is MixlistGameHolder) viewHolder.destroyVideo()
        if (viewHolder is SimpleViewHolder<*>) viewHolder.onRecycle()
    }

    /**
     * Each add at index 0 pushes the earlier ones right, so the final head order is Pinned (0),
     * KeepPlaying (1), SecondKeepPlaying (2), Mixlist (3), and WeeklyCounter goes last; a second
     * call inserts another full set, and lookups then find the first of each.
     */
    fun addSpecialItems() {
        games.add(0, SpecialItems.MixlistItem())
        games.add(0, SpecialItems.SecondKeepPlayingItem())
        games.add(0, SpecialItems.KeepPlayingItem())
        games.add(0, SpecialItems.PinnedGameItem())
        games.add(SpecialItems.WeeklyCounterItem())
    }

    // Returns the index of the special item for the given view type, or 0 if it is missing.
    fun findPositionForType(type: Int): Int {
        // The type numbers match the ones getItemViewType returns for each marker class.
        val index = games.indexOfFirst {
            (it is SpecialItems.PinnedGameItem && type == 0) ||
                    (it is SpecialItems.KeepPlayingItem && type == 1) ||
                    (it is SpecialItems.SecondKeepPlayingItem && type == 2) ||
                    (it is SpecialItems.MixlistItem && type == 3) ||
                    (it is SpecialItems.WeeklyCounterItem && type == 7)
        }

        // A missing marker maps to index 0, so for type 3 the sublists in refreshGameList would
        // then span the whole list.
        return if (index < 0) 0 else index
    }

    fun refreshGameList() {
        val gameManager = GameManager.instance
        val installedGames = gameManager.getMoreGames()

        // Copied before the clear below, since clearing empties the manager's live list.
        val previousPins = ArrayList(gameManager.getDirtyMoreGamesList())
        gameManager.getDirtyMoreGamesList().clear()

        // Both sides are null when nothing is pinned, which counts as unchanged.
        val currentPin = pinnedGameHolder?.game?.packageNumber
        val currentActivePin = gameManager.pinnedGame?.packageNumber

        if (currentPin != currentActivePin) {
            val pinIndex = findPositionForType(0)
            // A payload lets the item animator rebind the same cached holder in place.
            notifyItemChanged(pinIndex, true)
        }

        // The carousel is rebound only when its visibility disagrees with the install count:
        // hidden with installs above zero, or shown with zero installs.
        val keepPlayingVisible = keepPlayingHolder?.horizontalRecycler?.visibility == View.VISIBLE

        if (!keepPlayingVisible && gameManager.getNumberOfInstalls() > 0) {
            keepPlayingHolder?.onBind()
        }

        // The state may have changed above, so the visibility is read again.
        val keepPlayingStillVisible = keepPlayingHolder?.horizontalRecycler?.visibility == View.VISIBLE

        if (keepPlayingStillVisible && gameManager.getNumberOfInstalls() == 0) {
            keepPlayingHolder?.onBind()
        }

        // A package is dropped when it is no longer among the more-games but still sits at or
        // after the mixlist header.
        val pinnedToRemove = ArrayList<String>()
        for (pinned in previousPins) {
            val installed = installedGames.find { it.packageNumber == pinned }
            // The sublist runs from the mixlist header to the end, covering the plain rows and the
            // weekly counter; the safe call allows null entries.
            val inList = games
                .subList(findPositionForType(3), games.size)
                .find { it?.packageNumber == pinned }

            if (installed == null && inList != null) {
                pinnedToRemove.add(pinned)
            }
        }

        // The reverse case: a package now among the more-games but not yet shown after the header.
        val pinnedToAdd = ArrayList<String>()
        for (pinned in previousPins) {
            val installed = installedGames.find { it.packageNumber == pinned }
            val inList = games
                .subList(findPositionForType(3), games.size)
                .find { it?.packageNumber == pinned }

            if (installed != null && inList == null) {
                pinnedToAdd.add(pinned)
            }
        }

        if (pinnedToRemove.isNotEmpty() || pinnedToAdd.isNotEmpty()) {
            val startIndex = findPositionForType(3)
            // Rebinds only the mixlist header row, and only when some row will be added or
            // removed.
            notifyItemChanged(startIndex)
        }

        for (packageNumber in pinnedToRemove) {
            var index = -1
            // Scans the whole list from the start and takes the first row with that package.
            for (i in 0 until games.size) {
                if (packageNumber == games[i]?.packageNumber) {
                    index = i
                    break
                }
            }
            games.removeAt(index)
            notifyItemRemoved(index)
        }

        for (addPin in pinnedToAdd) {
            val game = installedGames.find { it.packageNumber == addPin }

            if (game != null) {
                // Inserting at lastIndex keeps the weekly counter last: with 7 items the game goes
                // to index 6 and the counter moves to 7; the coercion covers an empty list, where
                // lastIndex is -1.
                val index = games.lastIndex.coerceAtLeast(0)
                games.add(index, game)
                notifyItemInserted(index)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position yields null, which falls through to the plain row type 5.
        val game = games.getOrNull(position)
        val isEvent = game?.isLoader ?: false

        // The loader row (a placeholder whose isLoader is true) takes view type 8 ahead of the
        // special item checks, so it is never drawn as a plain row.
        return if (isEvent) {
            8
        } else {
            when (game) {
                is SpecialItems.PinnedGameItem -> 0
                is SpecialItems.KeepPlayingItem -> 1
                is SpecialItems.SecondKeepPlayingItem -> 2
                is SpecialItems.MixlistItem -> 3
                is SpecialItems.WeeklyCounterItem -> 7
                else -> 5
            }
        }
    }

    /**
     * Game rows get both onBind overloads, the no-argument one first, and are then registered for
     * impression tracking.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameRowViewHolder) {
            holder.onBind()
            holder.onBind(games[position])
            ImpressionTracker.addPendingImpression(holder)
        }

        if (holder is HorizontalScrollHolder) {
            holder.horizontalRecycler.setOnTouchListener(ViewTouchListener(this, 1))
        } else if (holder is MixlistGameHolder) {
            // Clearing first stops a rebound mixlist holder from collecting one handler per bind.
            holder.clearTouchListeners()
            holder.addTouchListener(GameTouchHandler(this, holder, 0))
        } else if (holder is LoaderHolder) {
            holder.onBind()
        }
    }

    /**
     * The pos parameter receives the view type, not an adapter position.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, pos: Int): RecyclerView.ViewHolder {
        Logger.log("GamesAdapter: onCreateViewHolder: viewType= $pos")
        return when (pos) {
            // Returns the cached holder when one exists, so only the first request inflates the
            // layout.
            0 -> pinnedGameHolder ?: run {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.holder_pinned_game, viewGroup, false)
                PinnedGameViewHolder(view).also { pinnedGameHolder = it }
            }
            1 -> keepPlayingHolder ?: run {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.fragment_keep_playing, viewGroup, false)
                HorizontalScrollHolder(
                    view,
                    0
                ).also { holder ->
                    keepPlayingHolder = holder
                    keepPlayingHolderAdapter = holder.horizontalAdapter
                    // Saved carousel scroll state is applied once and then cleared, so later
                    // holder creations do not restore it again.
                    val shopState = MainViewModel.savedShopState
                    if (shopState != null) {
                        holder.horizontalRecycler.layoutManager?.onRestoreInstanceState(shopState)
                    }
                    MainViewModel.savedShopState = null
                }
            }
            2 -> secondKeepPlayingHolder ?: run {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.fragment_keep_playing, viewGroup, false)
                HorizontalScrollHolder(
                    view,
                    1
                ).also { holder ->
                    secondKeepPlayingHolder = holder
                    secondKeepPlayingAdapter = holder.horizontalAdapter
                }
            }
            // Type 3 is the mixlist header and is built fresh on every request, unlike types 0 to
            // 2.
            3 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.my_mixlist, viewGroup, false)
                BoostTimerViewHolder(view)
            }
            7 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.discover_weekly_counter, viewGroup, false)
                DiscoverWeeklyCounterHolder(view)
            }
            // The loader row is built by the base adapter.
            8 -> onCreateLoader(viewGroup)
            else -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.fragment_games_item, viewGroup, false)
                OldMixlistGameHolder(view)
            }
        }
    }

    /**
     * Refreshes the matching inner carousel adapter when a keep-playing holder is recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder.itemViewType) {
            1 -> keepPlayingHolderAdapter?.notifyDataSetChanged()
            2 -> secondKeepPlayingAdapter?.notifyDataSetChanged()
        }
    }

    fun loadInstalledGames(context: Context?) {
        // A null context starts no task.
        if (context != null) {
            InstalledGameTasks.InstalledGamesTask(this).execute(context)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        PendingImpressions.attachTo(recyclerView)
    }

    class InstalledGameTasks {

        class InstalledGamesTask(
            val gamesAdapter: GamesAdapter
        ) : AsyncTask<Context, Void, List<InstalledApp>?>() {

            override fun doInBackground(vararg params: Context): List<InstalledApp>? {
                // A null result from the manager is treated as no installed apps.
                val installedApps = InstalledAppManager.getInstalledAppsBlocking(params.first()) ?: emptyList()
                val installedGames = mutableListOf<InstalledApp>()
                val allGames = GameManager.instance.getMoreGames()

                for (app in installedApps) {
                    // An installed app counts only when a more-game has its name as packageNumber
                    // and is flagged isInstall.
                    val game = allGames.firstOrNull {
                        it.packageNumber == app.name && it.isInstall
                    }

                    if (game != null) {
                        installedGames.add(app)
                    }
                }

                return installedGames
            }

            /**
             * Runs on the main thread, so the GameManager updates and adapter notifications below
             * happen there.
             */
            override fun onPostExecute(installedApps: List<InstalledApp>?) {
                super.onPostExecute(installedApps)
                val gamesToAdd = mutableListOf<Game>()
                val brinetiaGames = GameManager.instance.getMoreGames()

                for (game in brinetiaGames) {
                    // A null result counts as nothing installed, so no game is moved.
                    val isInstalled = installedApps?.any {
                        it.name == game.packageNumber
                    } ?: false

                    if (isInstalled) gamesToAdd.add(game)
                }

                for (addGame in gamesToAdd) {
                    val gameManager = GameManager.instance
                    // Each match moves from the more-games list to the keep-playing list, keyed by
                    // packageNumber.
                    gameManager.addKeepPlayingGame(addGame)
                    gameManager.removeMoreGame(addGame.packageNumber)
                }

                // With no matches, neither the carousel nor the game list is touched.
                if (gamesToAdd.isNotEmpty()) {
                    val adapter = gamesAdapter.keepPlayingHolderAdapter
                    if (adapter != null) {
                        adapter.replaceAll(
                            gamesAdapter.keepPlayingHolder?.horizontalRecycler,
                            GameManager.instance.getKeepPlayingGames(),
                            false
                        )
                    }

                    // Runs after the manager lists are updated, so the comparisons in
                    // refreshGameList see the moved games.
                    gamesAdapter.refreshGameList()
                }
            }
        }
    }

}
