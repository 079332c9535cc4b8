/*
 * Shows a countdown to the next discover-weekly playlist in a single text view. It only does so
 * while GameManager reports no discoveries, at least one game, a non-negative time until the new
 * playlist and no lastEvaluatedKey. Each bind replaces any running timer with a fresh one from
 * CountDownFactory, and cancelTimer stops it when the owner asks.
 */
package com.brinetia.brinetia.mixlist.verticalgametiles

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.mixlist.GameRowViewHolder
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.stringutils.TimeStrings
import com.brinetia.brinetia.utils.Timer

class DiscoverWeeklyCounterHolder(view: View) : GameRowViewHolder(view), Timer {
    private var title: TextView = view.findViewById(R.id.counter_text)
    private var timer: CountDownTimer? = null

    override fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onBind() {
        super.onBind()
        if (GameManager.getInstance().numberOfDiscoveries != 0
                || GameManager.getInstance().numberOfGames == 0
                || GameManager.getInstance().timeUntilNewPlaylist < 0 || GameManager.getInstance().lastEvaluatedKey != null) {

            title.text = ""
            title.visibility = View.GONE
            return
        }
        title.visibility = View.VISIBLE

        val newPlaylistMillis = GameManager.getInstance().timeUntilNewPlaylist

        if (newPlaylistMillis < 0) {
            title.text = ""
            return
        }

        // Cancelling first keeps a rebound holder from running two timers that write into the same
        // title.
        timer?.cancel()

        timer = CountDownFactory.timerFactory(view.context, title, newPlaylistMillis, view
                .context
                .getString(R.string
                        .discover_weekly_counter), TimeStrings.timeUntilFinished(view
                .context, 0, false))
        timer?.start()
    }
}
