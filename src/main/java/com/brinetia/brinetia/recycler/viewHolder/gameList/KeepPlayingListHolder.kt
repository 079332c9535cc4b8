/*
 * A scrolling row holder that shows one game list and loads further pages as the user scrolls.
 * onBind builds the adapter once, lets the base class bind, then installs a paginator. The
 * paginator and its GameManager callback share the loading flag, the adapter and the list's
 * lastEvaluatedKey.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.models.gamelist.GameList
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.recycler.adapter.gameList.KeepPlayingAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.ListHolder

class KeepPlayingListHolder(view: View) : ListHolder(view)
{
    /**
     * Set on the first bind, so later binds reuse the adapter built from the first bound list.
     */
    private var adapterCreated = false
    protected override var adapter: KeepPlayingAdapter? = null
    var loading = false

    init
    {
        view.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        view.findViewById<View>(R.id.new_playlist_text).visibility = View.GONE
    }

    private fun addKeepPlayingPaginator(gameList: GameList)
    {
        recycler.setGetMoreItems {
            // Ignores scroll triggers while a page is in flight, so only one request and one
            // loader are outstanding.
            if (loading)
                return@setGetMoreItems
            val lastEvaluatedKey = gameList.lastEvaluatedKey
                ?: return@setGetMoreItems
            val adapter = adapter
                ?: return@setGetMoreItems
            // Placeholder item shown while the next page loads
            adapter.addLoader(object : Game()
            {
                override val isLoader: Boolean = true
            })
            loading = true
            GameManager.getMoreInstalls(lastEvaluatedKey, object : BrinetiaCallback(itemView.context)
            {
                override fun onFinal()
                {
                    // Clears the flag and removes the placeholder so the next scroll can request
                    // again.
                    loading = false
                    adapter.removeLoader()
                }

                override fun onSuccess(gs: ArrayList<*>)
                {
                    super.onSuccess(gs)
                    // Stores the key GameManager now holds, so the next page continues from this
                    // one.
                    gameList.lastEvaluatedKey = GameManager.lastEvaluatedKey
                    adapter.addAll(gs.map { game -> game as Game })
                }
            })
        }
    }

    fun notifyKeepPlaying()
    {
        (recycler.adapter as? KeepPlayingAdapter)?.notifyKeepPlaying()
    }

    override fun onBind(item: GameList)
    {
        if (!adapterCreated)
        {
            adapterCreated = true
            val adapter = KeepPlayingAdapter(item)
            recycler.adapter = adapter
            this.adapter = adapter
        }
        super.onBind(item)
        // Set again on every bind, so the closure uses the list currently bound.
        addKeepPlayingPaginator(item)
    }
}
