/*
 * Refreshes whichever games tab MainActivity is showing. For a GamesView it first compares the
 * time since the stored "last_auto_refresh" with a feature-configured rate, and reloads the whole
 * view when that rate is exceeded. Otherwise it updates pinned games through GameManager and
 * refreshes the gamesAdapter carousels. It then reconciles the gameListAdapter's pinned row and
 * "kp" keep-playing row using RecyclerView change notifications, and finally it may switch to the
 * empty state. A ServerDrivenGamesView is only told to show its empty state, and any other tab is
 * left as it is.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.gameList.GameListAdapter
import com.brinetia.brinetia.view.views.game.GamesView
import com.brinetia.brinetia.view.views.game.ServerDrivenGamesView
import java.util.Date
import unnamed.AppCoroutines
import unnamed.GameListItemFactory
import unnamed.GameListItems
import unnamed.GameListUtils
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.extension.hoursInMillis

class GamesRefreshTask(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val currentView = activity.viewModel?.tabNavigator?.currentTab
        when {
            currentView is GamesView -> {
                val ctx = currentView.context
                // How long (ms) until we should refresh the entire catalogue?
                val refreshRateMs =
                    FeatureManager.getFeature(ctx, "fetch_games_refresh").getLong(hoursInMillis(24), "refresh_rate")
                // Holds the milliseconds elapsed since the stored timestamp. With a 24-hour rate,
                // a timestamp 25 hours old gives 90,000,000 ms, which is above 86,400,000, so the
                // branch below reloads.
                val lastRefreshMs = Date().time - DataStorePrefs.getLong(ctx, "last_auto_refresh")
                if (lastRefreshMs > refreshRateMs) {
                    // Time to refresh the entire list!
                    currentView.loaderView?.show()
                    currentView.reload()
                    // After a full reload, the return skips every incremental update below.
                    return
                }

                // The pinned-game request below passes the local user's uid, or an empty string
                // when there is no local user, together with the rotating_pinned feature.
                val gm = GameManager
                // Try to refresh the pinned games list
                gm.openPinnedGame(
                    currentView.context,
                    AppCoroutines.scope,
                    UserManager.getLocalUser()?.uid ?: "",
                    FeatureManager.getFeature(ctx, "rotating_pinned")
                )
                // Refresh headers
                if (gm.getPinnedCount() > 0) {
                    // The keep-playing header is updated only while GameManager reports at least
                    // one pinned game.
                    currentView.gamesAdapter?.let {
                        it.keepPlayingAdapter?.updateGames(
                            it.keepPlayingHolder?.header,
                            gm.getPinnedGameList(),
                            false
                        )
                    }
                }
                // Refresh primary carousel
                currentView.gamesAdapter?.let {
                    val pinnedGames = GameListUtils.toGameList(gm.pinnedGames)
                    // When the carousel still holds items but the pinned list is now empty, the
                    // row found for type 2 is redrawn instead of receiving an empty list; e.g.
                    // itemCount 3 with no pinned games takes this branch.
                    if ((it.pinnedGameHolder?.itemCount ?: 0) > 0 && pinnedGames.isEmpty()) {
                        it.notifyItemChanged(it.findPositionForType(2))
                    } else {
                        it.pinnedGameHolder?.updateGames(it.secondKeepPlayingHolder?.header, pinnedGames, false)
                    }
                }
                currentView.gamesAdapter?.refreshGameList()
                currentView.gamesAdapter?.loadInstalledGames(currentView.context)

                // Refresh VERTICAL
                val adapter = currentView.gameListAdapter
                if (adapter != null) {
                    val pinnedHolder = adapter.pinnedHolder
                    val gameListItem = pinnedHolder?.item
                    val pinnedName =
                        if (pinnedHolder != null && gameListItem != null) gameListItem.gameId else null

                    val health = gm.currentGame
                    // The pinned row is redrawn only when its shown game id differs from the
                    // current game's id, e.g. shown "a" and current "b", or a shown id with no
                    // current game. Two nulls count as equal, so no redraw happens.
                    if (pinnedName != health?.gameId) {
                        val index = adapter.items.indexOfFirst { it is GameListItems.PinnedGame }
                        if (index >= 0) {
                            adapter.notifyItemChanged(index)
                        }
                    }

                    // Insert the "kp" row if it is missing, otherwise sync the keep playing positions
                    val listRef = adapter.items.firstOrNull { it.rowKey() == "kp" }
                    // If the "kp" row is missing and this returns null, nothing is added and the
                    // else branch below runs the sync instead.
                    val newKeepPlaying = GameListItemFactory.createKeepPlayingItem()

                    when {
                        // Add
                        listRef == null && newKeepPlaying != null -> {
                            // The new row goes before the first header, "dw" row or Section. If
                            // none exists the index is -1 and nothing is inserted.
                            val position =
                                adapter.items.indexOfFirst { it.isHeader() || it.rowKey() == "dw" || it is GameListItems.Section }
                            if (position >= 0) {
                                adapter.items.add(position, newKeepPlaying)
                                adapter.notifyItemInserted(position)
                            }
                        }

                        // Sync or adjust
                        else -> {
                            (adapter.gameListHolder?.recyclerView?.adapter as? GameListAdapter)?.let { adapter ->
                                val recyclerViewGames =
                                    adapter.keepPlayingHolderAdapter.trackedGameIds()
                                // The inner adapter here is the nested GameListAdapter, which
                                // shadows the outer one. For each tracked id, this records its
                                // position in the nested list before the rebuild (-1 if absent)
                                // and its position in the current id order, so the differences can
                                // be replayed as notifications after the list is cleared.
                                val oldRecyclerViewPositions =
                                    recyclerViewGames.associateWith { name ->
                                        adapter.recyclerView.indexOfFirst { (it as? Game)?.gameId == name }
                                    }
                                val modelPositions =
                                    recyclerViewGames.associateWith { name ->
                                        adapter.keepPlayingHolderAdapter.gameIds()
                                            .indexOfFirst { it == name }
                                    }
                                // The backing list is replaced in full before any notification, so
                                // every notification below refers to the new contents.
                                adapter.recyclerView.apply {
                                    clear()
                                    addAll(GameListItemFactory.createKeepPlayingItems(adapter.keepPlayingHolderAdapter))
                                }

                                recyclerViewGames.forEach { game ->
                                    val posBefore = oldRecyclerViewPositions[game]
                                    val posAfter = modelPositions[game]
                                    // Both maps were built from the same ids, so this check passes
                                    // for every tracked game.
                                    if (posBefore != null && posAfter != null) {
                                        // E.g. a game going from 0 to 2 gets a move plus changes
                                        // at 0 and 2; -1 before and 1 after gets an insert at 1; 3
                                        // before and -1 after gets a removal at 3.
                                        when {
                                            posBefore < 0 && posAfter < 0 -> {
                                            } // in neither list
                                            posBefore < 0 -> adapter.notifyItemInserted(posAfter)
                                            posAfter < 0 -> adapter.notifyItemRemoved(posBefore)
                                            posBefore != posAfter -> {
                                                adapter.notifyItemMoved(posBefore, posAfter)
                                                adapter.notifyItemChanged(posBefore)
                                                adapter.notifyItemChanged(posAfter)
                                            }

                                            else -> adapter.notifyItemChanged(posAfter)
                                        }
                                    }
                                }

                                // Tracking is reset only after every tracked id has been
                                // reconciled above.
                                adapter.keepPlayingHolderAdapter.resetTracking()
                            }
                        }
                    }

                    // Whichever branch ran, the adapter is told its items changed and every
                    // factory item is refreshed.
                    adapter.onItemsUpdated()
                    GameListItemFactory.items.forEach { it.refresh() }
                }

                // possible empty state is the last check
                currentView.gamesAdapter?.let { adapter ->
                    adapter.items.filterIsInstance<Game>().takeIf { it.isEmpty() }?.let {
                        val gameManager = GameManager
                        val hasPinnedCount = gameManager.getPinnedCount() > 0
                        val hasPinnedGames = gameManager.pinnedGames.size > 0
                        // The empty state needs no Game items in the adapter plus a positive
                        // pinned count with an empty pinnedGames collection, e.g. a count of 2
                        // with size 0.
                        if (hasPinnedCount && !hasPinnedGames)
                            currentView.showEmpty()
                    }
                }
            }

            currentView is ServerDrivenGamesView -> currentView.showEmpty()
        }
    }
}
