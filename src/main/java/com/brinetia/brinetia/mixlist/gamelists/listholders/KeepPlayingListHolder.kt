/*
 * Shows the keep-playing row, which loads its games page by page. The first onBind builds a
 * KeepPlayingAdapter and attaches it. Every onBind installs a paginator that asks GameManager for
 * the next page, keyed by the list's lastEvaluatedKey. isFetching is shared by the paginator and
 * the callback, so only one request runs at a time, and a loader item sits in the adapter until it
 * ends.
 */
package com.brinetia.brinetia.mixlist.gamelists.listholders

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.mixlist.gamelists.GameList
import com.brinetia.brinetia.mixlist.gamelists.KeepPlayingAdapter
import com.brinetia.brinetia.mixlist.gamelists.ListHolder

class KeepPlayingListHolder(view: View) : ListHolder(view) {
    private var keepPlayingAdapter: KeepPlayingAdapter? = null
    private var isFetching = false
    private var initialized = false

    init {
        // This row has no caption or countdown, so both text views are hidden.
        itemView.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        itemView.findViewById<View>(R.id.new_playlist_text).visibility = View.GONE
    }

    private fun addKeepPlayingPaginator(gameList: GameList) {
        recycler.getMoreItems = getMoreItems@{
            // Only allow one fetch at a time
            if (isFetching) return@getMoreItems

            // Fetch the next page, showing a loader item meanwhile
            gameList.lastEvaluatedKey?.also {
                // The also block is skipped when lastEvaluatedKey is null, which ends paging, and
                // this line bails out if no adapter is set yet.
                val adapter = adapter ?: return@also
                adapter.addLoader(object: Game() {
                    override fun isLoader() = true
                })
                isFetching = true
                GameManager.getInstance().getMoreInstalls(itemView.context, it, object: BrinetiaCallback(itemView.context) {
                    override fun onSuccess(gs: ArrayList<*>) {
                        super.onSuccess(gs)
                        // Storing the new key makes the next request continue after this page.
                        gameList.lastEvaluatedKey = GameManager.getInstance().lastEvaluatedKey
                        val games = gs.map { game -> game as Game }
                        adapter.addAll(games)
                    }

                    // Clearing the flag and the loader lets the next getMoreItems call fetch
                    // again.
                    override fun onFinal() {
                        isFetching = false
                        adapter.removeLoader()
                    }
                })

            }
        }
    }

    override val adapter: KeepPlayingAdapter?
        get() = keepPlayingAdapter

    fun setAdapter(adapter: KeepPlayingAdapter?) {
        keepPlayingAdapter = adapter
    }

    fun notifyKeepPlaying() {
        (recycler.adapter as? KeepPlayingAdapter)?.notifyKeepPlaying()
    }

    override fun onBind(item: GameList) {
        // The adapter is created once, from the first list bound, and later binds reuse it. The
        // paginator is replaced on every bind so it captures the current gameList.
        if (!initialized) {
            initialized = true
            val adapter = KeepPlayingAdapter(item)
            recycler.adapter = adapter
            setAdapter(adapter)
        }
        super.onBind(item)
        addKeepPlayingPaginator(item)
    }
}
