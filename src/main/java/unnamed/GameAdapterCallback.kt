package unnamed

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.recycler.adapter.gameList.NetflixGameListAdapter
import com.brinetia.brinetia.recycler.viewHolder.gameList.HorizontalGameListViewHolder

/**
 * Puts a fetched page of installs into a game row (HorizontalGameListViewHolder's LoadMoreAction):
 * the row's model takes the next-page key and the new pids, the adapter drops its loader and shows
 * the games the row did not have yet.
 */
class GameAdapterCallback(
    private val item: GameListModel,
    private val adapter: NetflixGameListAdapter,
    private val viewHolder: HorizontalGameListViewHolder,
    context: Context
) : GameFetchCallback(context) {
    override fun onEmpty(contentItems: ArrayList<*>) {
        item.lastEvaluatedKey = GameManager.lastEvaluatedKey
        adapter.removeLoader()
        adapter.addAll(contentItems.filterIsInstance<Game>().filter { item.addIfAbsent(it.packageNumber) })
        finish()
    }

    override fun onError(code: Int, domain: String?, message: String?) {
        adapter.removeLoader()
        finish()
    }

    // The request itself frees GameManager.installsRequest; the row may ask again.
    private fun finish() {
        viewHolder.requested = false
    }
}
