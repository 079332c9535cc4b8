/*
 * Callback that appends a further page of loaded games to a GamesView's adapter after ending the
 * loading state. Its hideLoading clears the shared BooleanRef flag and stops the loader and
 * swipe-refresh indicators.
 */
package unnamed

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.recycler.adapter.game.GamesAdapter
import com.brinetia.brinetia.view.views.game.GamesView
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class GamesAppendCallback(
    @JvmField val gamesView: GamesView,
    @JvmField val loadState: Ref.BooleanRef,
    context: Context
) : GamesLoadCallback(context, false) {

    override fun onGamesLoaded(games: ArrayList<*>) {
        hideLoading()
        gamesView.gameAdapter?.removeLoader()
        val gameArray = ArrayList<Game>()
        for (item in games) {
            val game: Game = item as Game
            gameArray.add(game)
        }
        val adapter: GamesAdapter? = gamesView.gameAdapter
        if (adapter != null) {
            // Games go in before the current last item: with 4 entries they start at index 3,
            // which leaves the old last entry at the end. An empty list receives nothing.
            val lastPosition: Int = adapter.games.size - 1
            if (lastPosition >= 0) {
                adapter.games.addAll(lastPosition, gameArray)
                adapter.notifyItemRangeInserted(lastPosition, gameArray.size)
            }
        }
    }

    override fun hideLoading() {
        loadState.element = false
        gamesView.loaderView?.hide()
        gamesView.swipeRefreshLayout?.isRefreshing = false
        gamesView.gameAdapter?.removeLoader()
    }
}
