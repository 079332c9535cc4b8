/*
 * Handles a finished games load for a GamesView. It first stops the loader and the pull-to-refresh
 * spinner. It then fills the main adapter with the loaded games, special items and boosted games,
 * and refreshes the two nested horizontal adapters. Last, it toggles the empty message and runs
 * the tutorial, analytics, boost banner, shortcut and time-tracking steps. hideLoading repeats
 * only the spinner and loader reset.
 */
package unnamed

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.game.GameShortcutHelper
import com.brinetia.brinetia.model.singleton.impression.PendingImpressions
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.views.game.GamesView
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.timetracking.util.TimeTrackingUtils

class GamesViewCallback(
    private val gamesView: GamesView,
    context: Context
) : GamesLoadCallback(context, false) {
    public override fun onGamesLoaded(games: ArrayList<*>) {
        gamesView.loaderView?.hide()
        if (gamesView.swipeRefreshLayout != null) {
            gamesView.swipeRefreshLayout!!.isRefreshing = false
        }

        // Casts every element, so a non-Game entry throws ClassCastException before any list work
        // starts.
        val gamesList = games.map { it as Game }

        val gameAdapter = gamesView.gameAdapter
        if (gameAdapter != null) {
            // Clear pending impressions
            PendingImpressions.clear(context)

            // Add games to adapter
            gameAdapter.games = gamesList.toMutableList()
            // Special items go in first; addAll(1, …) then needs at least one entry in the list or
            // it throws IndexOutOfBoundsException.
            gameAdapter.addSpecialItems()
            // Add boost games
            gameAdapter.games.addAll(1, SpecialOfferManager.getBoostedGames())

            // Update nested recycler adapters
            val oneRowGameAdapter = gameAdapter.keepPlayingHolderAdapter

            if (oneRowGameAdapter != null) {
                val recyclerViewHolder = gameAdapter.keepPlayingHolder

                // The holder may be null, and then a null recycler is passed along with the
                // keep-playing games.
                oneRowGameAdapter.replaceAll(
                    recyclerViewHolder?.horizontalRecycler,
                    GameManager.getKeepPlayingGames(),
                    true
                )
            }

            val recentlyPlayedGameAdapter = gameAdapter.secondKeepPlayingAdapter

            if (recentlyPlayedGameAdapter != null) {
                val recyclerViewHolder = gameAdapter.secondKeepPlayingHolder

                val reversedGames = GameManager.getDiscoverGames()

                recentlyPlayedGameAdapter.replaceAll(
                    recyclerViewHolder?.horizontalRecycler,
                    reversedGames,
                    true
                )
            }

            // One full refresh after every list change, so the outer list redraws with both nested
            // rows already replaced.
            gameAdapter.notifyDataSetChanged()
        }

        // Checks the discover-weekly games as well, so the empty message shows only when both lists are
        // empty. This runs even when there is no adapter.
        if (gamesList.isEmpty() && GameManager.getNumberOfDiscoveries() == 0) {
            gamesView.updateEmptyMessage()
        } else {
            gamesView.clearEmptyMessage()
        }

        // The tutorial is shown only after the lists are in place.
        if (TutorialOverlay.shouldShowTutorial(context)) {
            TutorialOverlay.show(context)
        }

        gamesView.observeButtons()

        Analytics.setUserProperties(context, UserManager.getLocalUser())

        // Update the boost banner
        gamesView.updateBoostBanner()

        // Shortcut handling depends on the pinned_shortcut feature read from FeatureManager for
        // this context.
        val gameShortcutHelper = GameShortcutHelper(context, FeatureManager.getFeature(context, "pinned_shortcut"))
        gameShortcutHelper.refreshShortcuts()

        TimeTrackingUtils.startTimeService(context, false)
    }

    /**
     * Same indicator reset as at the start of onGamesLoaded, without touching any list.
     */
    public override fun hideLoading() {
        gamesView.loaderView?.hide()

        if (gamesView.swipeRefreshLayout != null) {
            gamesView.swipeRefreshLayout!!.isRefreshing = false
        }
    }
}
