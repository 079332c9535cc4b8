/*
 * A category row holder that shows games in its RecyclerView through a NetflixGameCardItem adapter
 * and hides two header texts.
 */
package unnamed

import android.view.View

import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.viewHolder.abstracts.CategoryRowHolder
import com.brinetia.brinetia.recycler.viewHolder.gameList.NetflixGameCardItem
import androidx.annotation.Keep

@Keep
class GameListHolder(view: View) : CategoryRowHolder(view) {
    val adapter = NetflixGameCardItem(this)

    init {
        view.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        view.findViewById<View>(R.id.new_playlist_text).visibility = View.GONE
        recyclerView.adapter = adapter
    }

    override fun bind(item: GameListModel) {
        super.bind(item)

        // Games are fetched from GameListManager on every bind, and then refresh redraws them. The
        // same adapter is reused across binds.
        adapter.setGames(GameListManager.getGames(item))

        adapter.refresh()
    }

    override fun getCallback(): GameRowCallback = adapter
}
