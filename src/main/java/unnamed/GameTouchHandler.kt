package unnamed

import android.view.MotionEvent
import android.view.View
import com.brinetia.brinetia.recycler.adapter.game.GamesAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.MixlistGameHolder

/**
 * Touch on a game row of the games list: the list (and the tab pager, when the adapter has one)
 * shrinks that row's card, and the list scrolls vertically ([kind] 0, the only kind the adapter uses). The touch is consumed, as the older games list did.
 */
class GameTouchHandler(
    private val adapter: GamesAdapter,
    private val holder: MixlistGameHolder,
    private val kind: Int
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        adapter.pagingRecycler.setShrinkView(holder.getShrinkLayout())
        // 1: vertical scrolling
        adapter.pagingRecycler.scrollType = 1
        adapter.callbacks?.shrinkView = holder.getShrinkLayout()
        return true
    }
}
