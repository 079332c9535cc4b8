/*
 * Category row that lists games through a ComingSoonItem adapter and counts down until the
 * playlist unlocks. When timeUntilUnlock is negative, bind shows the new-games message at once.
 * Otherwise it starts a TimerFactory timer that writes into newPlaylistText and switches to the
 * same message when it finishes. At most one timer is held; it is cancelled before being replaced
 * and on unbind or cancelTimer.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.viewHolder.abstracts.CategoryRowHolder
import com.brinetia.brinetia.util.strings.TimerFactory
import unnamed.GameListHelper
import unnamed.GameListModel
import androidx.annotation.Keep
import com.brinetia.brinetia.view.interfaces.Timer

@Keep
class NewPlaylistHolder(view: View) : CategoryRowHolder(view), Timer {
    private val newPlaylistText: TextView = itemView.findViewById(R.id.new_playlist_text)
    private val adapter = ComingSoonItem()

    override fun getCallback(): ComingSoonItem {
        return adapter
    }

    private var countDownTimer: CountDownTimer? = null

    init {
        itemView.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        recyclerView.adapter = adapter
    }

    override fun bind(categoryRow: GameListModel) {
        super.bind(categoryRow)
        adapter.setItems(GameListHelper.extractGames(categoryRow))
        adapter.notifyDataSetChanged()
        val time = categoryRow.timeUntilUnlock
        // A time of 0 takes the timer branch; only negative times show the message directly.
        if (time < 0) {
            countDownTimer?.cancel()
            countDownTimer = null
            newPlaylistText.setText(R.string.new_games_available)
        } else {
            // Cancelling the previous timer first stops a recycled holder's old countdown from
            // writing into the same text view.
            countDownTimer?.cancel()
            countDownTimer = TimerFactory.createTimerWithOptions(
                itemView.context,
                newPlaylistText,
                time,
                itemView.context.getString(R.string.discover_weekly_counter),
                true,
                R.attr.gameAccent,
                false
            ) { newPlaylistText.setText(R.string.new_games_available) }
            countDownTimer?.start()
        }
    }

    override fun unbind() {
        countDownTimer?.cancel()
        countDownTimer = null
        Timer.cancelAllTimerViews(recyclerView)
    }

    override fun cancelTimer() = unbind()
}
