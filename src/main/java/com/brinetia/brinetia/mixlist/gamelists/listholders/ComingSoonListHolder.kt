/*
 * Shows a list of coming-soon games above a countdown to when the list unlocks. On each bind the
 * holder replaces any running countdown. If the unlock time has already passed, it shows the
 * new-games text instead. `cancelTimer` stops this holder's countdown and then any timers inside
 * the row's recycler.
 */
package com.brinetia.brinetia.mixlist.gamelists.listholders

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.mixlist.gamelists.GameList
import com.brinetia.brinetia.mixlist.gamelists.GameListManager
import com.brinetia.brinetia.mixlist.gamelists.ListHolder
import com.brinetia.brinetia.mixlist.gamelists.ListHolderAdapter
import com.brinetia.brinetia.mixlist.gamelists.gameholders.ComingSoonNetflixHolder
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.utils.Timer

class ComingSoonListHolder(view: View) :
    ListHolder(view), Timer {

    override val adapter: ListHolderAdapter = object: ListHolderAdapter() {
            override val layoutResId: Int = R.layout.item_coming_soon
            override val viewHolderFactory: (View) -> ComingSoonNetflixHolder = { ComingSoonNetflixHolder(it) }
        }

    private val unlockTime: TextView = view.findViewById(R.id.new_playlist_text)
    private var timer: CountDownTimer? = null

    init {
        view.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        recycler.adapter = adapter
    }

    override fun onBind(item: GameList) {
        super.onBind(item)
        adapter.setAdapterItems(GameListManager.getGamesFromList(item))
        adapter.notifyDataSetChanged()

        // A negative value means the unlock time has passed. Zero still starts a countdown.
        val diff = item.getTimeUntilUnlock()

        if(diff < 0){
            // This holder is reused across binds, so an old timer is cancelled before a new one is
            // made. Otherwise it would keep writing into `unlockTime`.
            timer?.cancel()
            timer = null
            unlockTime.text = itemView.context.getString(R.string.new_games_available)
        } else {
            timer?.cancel()
            timer = CountDownFactory.getEventTimer(itemView.context, unlockTime, diff,
                itemView.context.getString(R.string.discover_weekly_counter), true, true, false) {
                // When the countdown ends, the label switches to the same text that the
                // already-unlocked branch shows.
                unlockTime.text = itemView.context.getString(R.string.new_games_available)
            }
            timer?.start()
        }
    }

    override fun cancelTimer() {
        timer?.cancel()
        timer = null
        // This also stops timers that belong to the coming-soon item views, not just the list
        // countdown.
        Timer.cancelAllTimerViews(recycler)
    }
}
