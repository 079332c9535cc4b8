package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.views.game.GamesView

/**
 * Posted on resume so it runs after layout: counts a pinned-game impression when the item at
 * [position] (the pinned row) is the first one visible.
 */
class PostResumeAction(private val gamesView: GamesView, private val position: Int) : Runnable {
    override fun run() {
        val manager = gamesView.recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (manager.findFirstVisibleItemPosition() == position) {
            GameManager.incrementPinnedImpression(gamesView.context, UserManager.getLocalUser()?.uid ?: "")
        }
    }
}
