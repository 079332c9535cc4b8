/*
 * Holder for a horizontal row of bonus games in a game list. Construction hides the two header
 * texts, attaches one BonusGamesAdapter to the inherited recyclerView and sizes its items by the
 * repository's current game count. bind reloads the games from BonusGameRepository into that
 * adapter and shows a star icon, and callback hands the same adapter to the base holder.
 */
package unnamed

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.PercentLinearLayoutManager
import com.brinetia.brinetia.model.singleton.bonus.BonusGameRepository
import com.brinetia.brinetia.recycler.viewHolder.abstracts.HorizontalListViewHolder
import com.brinetia.brinetia.recycler.viewHolder.bonus.BonusGamesAdapter

class BonusGameViewHolder(view: View, @JvmField val gameListAdapter: GameListAdapter) :
    HorizontalListViewHolder(view) {
    @JvmField
    val bonusAdapter: BonusGamesAdapter

    init {
        bonusAdapter = BonusGamesAdapter(this)

        // Hide the header texts
        view.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        view.findViewById<View>(R.id.new_playlist_text).visibility = View.GONE
        recyclerView.adapter = bonusAdapter

        // Format the layout of the viewHolder
        val bGames = BonusGameRepository.getBonusGames()
        val layoutManager = PercentLinearLayoutManager(view.context)
        // One game gets percent 1f and any other count gets 0.9f; the choice is made once here and
        // bind does not redo it.
        layoutManager.percent = if (bGames.size == 1) 1f else 0.9f
        recyclerView.layoutManager = layoutManager
    }

    public override fun bind(viewState: GameListItem) {
        super.bind(viewState)
        val bGames = BonusGameRepository.getBonusGames()
        bonusAdapter.setItems(bGames)
        bonusAdapter.notifyDataSetChanged()
        emojiView.visibility = View.VISIBLE
        emojiView.setImageResource(R.drawable.icon_shining_star)
    }

    public override val callback: RecyclerAdapter<*>
        get() = bonusAdapter
}
