/*
 * Shows one of three states in a header row: a "more games" text, a boost strip with a countdown,
 * or nothing. The choice depends on GameManager's pinned game, install and discover flags, and its
 * game count, and on whether the global campaign from GlobalCampaignManager is valid.
 * updateBoostTimer and cancelTimer share the boostTimer field, so a refresh always stops the old
 * countdown before it may start a new one.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.util.strings.TimerFactory
import unnamed.BaseGameHolder
import com.brinetia.brinetia.model.singleton.game.GlobalCampaignManager
import androidx.annotation.Keep
import com.brinetia.brinetia.view.interfaces.Timer

@Keep
class BoostTimerViewHolder(view: View) : BaseGameHolder(view), Timer {
    val moreGamesText: TextView = view.findViewById(R.id.more_games_text)
    val boostLayout: View = view.findViewById(R.id.boost_layout)
    val endsInText: TextView = view.findViewById(R.id.ends_in)
    /**
     * Kept so that a later updateBoostTimer or cancelTimer can stop the countdown that is writing
     * into endsInText.
     */
    var boostTimer: CountDownTimer? = null
    override var expanded: Boolean = true

    override fun updateBoostTimer() {
        val gameManager = GameManager
        val currentGame = gameManager.pinnedGame
        val hasPinnedGame = currentGame != null
        val boosts = gameManager.getHasInstalls()
        val hasPinned = gameManager.getNumberOfGames() > 0
        val hasGames = gameManager.getHasDiscover()
        val campaign = GlobalCampaignManager.getGlobalCampaign()
        // Stopped before any branch is chosen, so a refresh that hides the strip never leaves an
        // old countdown updating a hidden view.
        boostTimer?.cancel()
        boostTimer = null
        // Content needs at least one game counted and at least one of installs, discover or a
        // pinned game. For example, a pinned game with a count of 0 still hides both views.
        if ((boosts || hasGames || hasPinnedGame) && hasPinned) {
            if (campaign != null && campaign.isValid()) {
                moreGamesText.visibility = View.GONE
                boostLayout.visibility = View.VISIBLE
                boostTimer = TimerFactory.createAccentTimer(
                    this.itemView.context,
                    endsInText,
                    campaign.timeRemaining(),
                    this.itemView.context.getString(R.string.boost_ends_in),
                    ShowSuggestionsAction(this)
                ).start()
            } else {
                moreGamesText.visibility = View.VISIBLE
                boostLayout.visibility = View.GONE
            }
        } else {
            moreGamesText.visibility = View.GONE
            boostLayout.visibility = View.GONE
        }
    }

    override fun cancelTimer() {
        boostTimer?.cancel()
        boostTimer = null
    }

}
