/*
 * Shows a live countdown to the next Discover Weekly shuffle in a recycler row. It does so only
 * when GameManager reports no discoveries, at least one game, a non-negative time left and a null
 * lastEvaluatedKey; otherwise the text is cleared and hidden. onBind builds the timer through
 * CountDownFactory.timerFactory, and cancelTimer stops it and drops the reference.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameRowViewHolder
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.TimeStrings
import com.brinetia.brinetia.view.interfaces.Timer

/**
 * Holder for display counter for next Discover Weekly shuffle
 */
class DiscoverWeeklyCounterHolder(view: View) : GameRowViewHolder(view), Timer {

    private var counterText: TextView = view.findViewById(R.id.counter_text)
    private var countDownTimer: CountDownTimer? = null
    /**
     * Overridden to true, so this counter row is flagged to skip impressions.
     */
    override var disableImpressions: Boolean = true

    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onBind() {
        super.onBind()
        if(GameManager.getNumberOfDiscoveries() == 0 && GameManager.getNumberOfGames() != 0
            && GameManager.getTimeUntilNewDiscoverWeekly() >= 0 && GameManager.lastEvaluatedKey == null){
            counterText.visibility = View.VISIBLE
            val remainingTime = GameManager.getTimeUntilNewDiscoverWeekly()
            when {
                (remainingTime < 0) -> counterText.text = ""
                else -> {
                    // Stops the timer from an earlier bind first, so a rebound row never has two
                    // timers writing into the same counterText.
                    countDownTimer?.cancel()
                    countDownTimer = CountDownFactory.timerFactory(
                        view.context,
                        counterText,
                        remainingTime,
                        view.context.getString(R.string.discover_weekly_counter),
                        TimeStrings.timeUntilFinished(view.context, 0L, false)
                    )
                    countDownTimer?.start()
                }
            }
        } else {
            counterText.text = ""
            counterText.visibility = View.GONE
        }
    }
}
