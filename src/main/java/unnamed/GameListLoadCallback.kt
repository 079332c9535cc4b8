package unnamed

import android.content.Context
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.views.game.GamesView
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import java.util.ArrayList
import com.brinetia.brinetia.model.singleton.analytics.Analytics

/**
 * The fetch for the games tab's list path (GameListAdapter): a fresh adapter replaces the current
 * one and fills itself from the new lists, then the tutorial, user properties and boost banner
 * are updated.
 */
class GameListLoadCallback(
    private val gamesView: GamesView,
    context: Context
) : GamesLoadCallback(context, false) {
    override fun onGamesLoaded(games: ArrayList<*>) {
        hideLoading()
        val adapter = GameListAdapter(gamesView.recyclerView)
        gamesView.gameListAdapter = adapter
        gamesView.recyclerView.adapter = adapter
        if (TutorialOverlay.shouldShowTutorial(context)) {
            TutorialOverlay.show(context)
        }
        Analytics.setUserProperties(context, UserManager.getLocalUser())
        gamesView.updateBoostBanner()
    }

    override fun hideLoading() {
        gamesView.loaderView?.hide()
        gamesView.swipeRefreshLayout?.isRefreshing = false
    }
}
