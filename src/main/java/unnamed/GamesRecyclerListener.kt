package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.views.game.GamesView

/**
 * Counts a pinned-game impression when the games list comes to rest with its first item visible.
 */
class GamesRecyclerListener(private val gamesView: GamesView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findFirstVisibleItemPosition() == 0) {
            GameManager.incrementPinnedImpression(gamesView.context, UserManager.getLocalUser()?.uid ?: "")
        }
    }
}
