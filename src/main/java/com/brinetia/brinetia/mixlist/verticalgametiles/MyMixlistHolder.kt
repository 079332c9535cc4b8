/*
 * Shows the heading above the user's mix list, switching between a plain title and a boost banner
 * with a countdown. onBind reads the pinned game, game count, installs and discovery state from
 * GameManager and the global campaign from CampaignManager. It cancels any previous campaign
 * timer, then either hides both views, shows the boost banner or shows the title.
 */
package com.brinetia.brinetia.mixlist.verticalgametiles

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.campaigns.CampaignManager
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.mixlist.GameRowViewHolder
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.utils.Timer

class MyMixlistHolder(view: View) : GameRowViewHolder(view), Timer {
    private val title: TextView = view.findViewById(R.id.more_games_text)
    private val boostLayout: View = view.findViewById(R.id.boost_layout)
    private val timerText:TextView = view.findViewById(R.id.ends_in)
    private var campaignTimer: CountDownTimer? = null

    override fun cancelTimer() {
        campaignTimer?.cancel()
        campaignTimer = null
    }

    override fun onBind() {
        super.onBind()

        val hasPinnedGame = GameManager.getInstance().pinnedGame != null
        val numGames = GameManager.getInstance().numberOfGames
        val campaign = CampaignManager.globalCampaign
        val sholdShowKeepPlaying = GameManager.getInstance().hasInstalls()
        val shouldShowDiscover = GameManager.getInstance().hasDiscover()

        // Stopped before any branch, so the early return and the title branch leave no stale
        // countdown writing into timerText.
        campaignTimer?.cancel()
        campaignTimer = null

        // For example, with no installs, no discoveries and no pinned game, or with zero games,
        // both views are hidden and no timer starts.
        if ((!sholdShowKeepPlaying && !shouldShowDiscover && !hasPinnedGame)||numGames <= 0) {
            title.visibility = View.GONE
            boostLayout.visibility = View.GONE
            return
        }

        // A non-null campaign that is not valid falls back to the plain title.
        if (campaign != null && campaign.isValid()) {
            title.visibility = View.GONE
            boostLayout.visibility = View.VISIBLE

            // When the boost countdown ends, switch back to the plain title
            campaignTimer = CountDownFactory.getEventTimer(itemView.context, timerText,
                    campaign.timeRemaining(), itemView.context.getString(R.string.boost_ends_in)) {
                title.visibility = View.VISIBLE
                boostLayout.visibility = View.GONE
            }.start()
        } else {
            title.visibility = View.VISIBLE
            boostLayout.visibility = View.GONE
        }
    }
}
