package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.brinetia.common.model.models.gamelist.GameList
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.recycler.adapter.abstracts.ListHolderAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.ListHolder
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.view.interfaces.Timer

/**
 * Row holder for a coming-soon list. It shows the list's games in an inner recycler and counts
 * down to their unlock time.
 */
class ComingSoonListHolder(view: View) : ListHolder(view), Timer{

    private val newPlaylistText: TextView = view.findViewById(R.id.new_playlist_text)
    private var timer: CountDownTimer? = null

    override val adapter: ListHolderAdapter = object : ListHolderAdapter(){

        /**
         * This override is used so that this adapter knows which item layout to use
         */
        override val layout: Int = R.layout.item_coming_soon

        /**
         * adapter relies on this constructor to use the proper holder layout
         */
        override val constructor = { it:View ->
            ComingSoonNetflixHolder(it)
        }
    }

    init {
        view.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        recycler.adapter = adapter
    }

    override fun onBind(item: GameList) {
        super.onBind(item)
        //Sets games to recycler
        adapter.setAdapterItems(GameListManager.getGamesFromList(item))
        adapter.notifyDataSetChanged()

        val timeLeft = item.timeUntilUnlock

        when {
            // A negative time left means the list is already unlocked, so any earlier timer is
            // cancelled, the text is set directly and no timer is started.
            timeLeft < 0L -> {
                timer?.cancel()
                timer = null
                newPlaylistText.text = itemView.context.getString(R.string.new_games_available)
            }
            else -> {
                // Holders are reused, so the timer from an earlier bind is cancelled first.
                // Otherwise two timers could write to the same text view.
                timer?.cancel()
                timer = CountDownFactory.getEventTimer(itemView.context, newPlaylistText, timeLeft, itemView.context.getString(R.string.discover_weekly_counter), true, R.attr.gameAccent, false, onFinish = {
                    newPlaylistText.text = itemView.context.getString(R.string.new_games_available)
                })?.also {
                    it.start()
                }
            }
        }
    }

    /**
     * Cancels this row's countdown and also any timers held by views in the inner recycler.
     */
    override fun cancelTimer() {
        timer?.cancel()
        timer = null
        Timer.cancelAllTimerViews(recycler)
    }

}
