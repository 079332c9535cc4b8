/*
 * Shows one Discover Weekly row: an inner list of that list's games, a countdown to the next
 * playlist, and a "made for" line with the local user's name. The inner adapter is attached once
 * at construction, and each onBind swaps its items and refreshes them before restarting the
 * countdown. cancelTimer stops this holder's countdown and any countdowns inside the child card
 * views.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.brinetia.common.model.models.gamelist.GameList
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.abstracts.ListHolderAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.ListHolder
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.interfaces.Timer

/**
 * List holder for the Discover Weekly games, with a countdown to the next playlist.
 */

class DiscoverWeeklyListHolder(view : View): ListHolder(view), Timer {

    private val madeForText: TextView = view.findViewById(R.id.made_for_text)
    private val newPlaylistText: TextView = view.findViewById(R.id.new_playlist_text)
    /**
     * Kept so the next bind or cancelTimer can stop the running countdown.
     */
    private var currentTimer : CountDownTimer? = null

    /**
     * The adapter for this view.
     */
    override val adapter: ListHolderAdapter = object : ListHolderAdapter() {
        override val layout: Int = R.layout.item_discover_weekly_netflix
        override val constructor: (View) -> DiscoverWeeklyNetflixHolder = ::DiscoverWeeklyNetflixHolder
    }

    init {
        // Attached once here, so onBind only replaces the adapter's items.
        recycler.adapter = adapter
    }

    /**
     * Cancels the timer by invoking it's [CountDownTimer.cancel] function and cancels
     * all timer views in the recycler.
     */
    override fun cancelTimer() {
        currentTimer?.cancel()
        currentTimer = null
        // Child card views in the inner recycler can run their own timers, so those are stopped
        // too.
        Timer.cancelAllTimerViews(recycler)
    }

    override fun onBind(item: GameList) {
        super.onBind(item)

        adapter.setAdapterItems(GameListManager.getGamesFromList(item))
        adapter.notifyDataSetChanged()

        /* Start the timer for new discover weekly. */
        GameManager.getTimeUntilNewDiscoverWeekly().let {

            // A negative time means no countdown is shown and the text is cleared. In both
            // branches the old timer is cancelled first, so a rebound holder never runs two
            // countdowns on the same text view.
            if (it < 0) {
                currentTimer?.cancel()
                newPlaylistText.text = ""
            } else {
                currentTimer?.cancel()
                currentTimer = CountDownFactory.getEventTimer(itemView.context, newPlaylistText, it, itemView.context.getString(R.string.new_playlist_lower), true, R.attr.gameAccent, false, null)
                currentTimer?.start()
            }
        }

        // Only set when a local user exists; otherwise the view keeps whatever text it already
        // had.
        UserManager.localUser()?.let {
            madeForText.text = StringHelper.insertString(itemView.context.getString(R.string.made_for_lower), it.name)
        }
    }
}
