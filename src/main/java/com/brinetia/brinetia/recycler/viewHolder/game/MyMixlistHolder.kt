/*
 * On each bind, picks one of three states from GameManager and GlobalCampaignManager: both extra
 * views hidden, a boost countdown, or the more-games text. The countdown is kept in
 * countDownTimer, and every bind cancels the previous one, so at most one timer writes to
 * endsInText. cancelTimer, from Timer, lets the owner stop it when the row goes away.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.game.GlobalCampaignManager
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameRowViewHolder
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.view.interfaces.Timer

class MyMixlistHolder(view : View) : GameRowViewHolder(view), Timer {

    private var countDownTimer: CountDownTimer? = null
    private val moreGamesText : TextView = view.findViewById(R.id.more_games_text)
    private val boostLayout : View = view.findViewById(R.id.boost_layout)
    private val endsInText : TextView = view.findViewById(R.id.ends_in)

    /**
     * Impressions are off for this row unless the owner sets this to false.
     */
    override var disableImpressions: Boolean = true

    override fun onBind() {
        super.onBind()
        val gameManager = GameManager
        val hasPinnedGame = gameManager.pinnedGame != null
        val numberOfGames = gameManager.numberOfGames
        val globalCampaign = GlobalCampaignManager.globalCampaign
        val hasRevardedGames = gameManager.hasInstalls || gameManager.hasDiscover

        // Cancelling before choosing a state stops a recycled holder from ticking an old
        // campaign's countdown into endsInText.
        countDownTimer?.cancel()
        countDownTimer = null

        // Both views are hidden when there are no rewarded or pinned games, or when the game count
        // is zero or negative. For example, a pinned game with numberOfGames 0 still hides both.
        if ((!hasRevardedGames && !hasPinnedGame) || numberOfGames <= 0) {
            moreGamesText.visibility = View.GONE
            boostLayout.visibility = View.GONE
        }
        else if (globalCampaign != null && globalCampaign.isValid()) {
            moreGamesText.visibility = View.GONE
            boostLayout.visibility = View.VISIBLE
            // The countdown runs for the campaign's remaining time. When it finishes it swaps the
            // boost layout for the more-games text, matching the third branch.
            countDownTimer = CountDownFactory.getEventTimer(itemView.context, endsInText, globalCampaign.timeRemaining(), itemView.context.getString(R.string.boost_ends_in)) {
                moreGamesText.visibility = View.VISIBLE
                boostLayout.visibility = View.GONE
            }.start()
        }
        else {
            moreGamesText.visibility = View.VISIBLE
            boostLayout.visibility = View.GONE
        }
    }

    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
