/*
 * Binds a boosted game tile. After the base text setup, it draws two rows of unit circles: one
 * from the game's own multiplier and one from the campaign-adjusted multiplier. It then schedules
 * what happens when the campaign expires. A non-global campaign shows a countdown label, and when
 * the countdown finishes it clears campaign games and calls the callback with an empty string. A
 * global campaign hides the label and posts a delayed callback carrying the game's package number.
 * Every rebind and cancelTimer first drops any pending countdown and posted callback.
 */
package com.brinetia.brinetia.mixlist.verticalgametiles.mixlisttiles

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.campaigns.CampaignManager
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.utils.Timer

import kotlin.math.ceil

class BoostedGameHolder(
    view: View,
    val callback: (String) -> Unit
) : MixlistGameHolder(view), Timer {

    private val mUnitsCrossedMultView: LinearLayout = view.findViewById(R.id.unit_crossed_circle_holder)
    private val mUnitsMultView: LinearLayout = view.findViewById(R.id.unit_circle_holder)

    private val boostedView = view.findViewById<View>(R.id.boost_layout)
    private var campaignText: TextView = view.findViewById(R.id.ends_in)

    /**
     * Kept so the running countdown can be cancelled; null when none is running.
     */
    private var campaignTimer: CountDownTimer? = null
    private var handler = Handler()

    override fun setUpText(game: Game) {
        super.setUpText(game)
        val context: Context = view.context ?: return

        // Cleared before rebinding so a reused holder cannot fire the previous game's expiry into
        // the callback.
        campaignTimer?.cancel()
        campaignTimer = null
        handler.removeCallbacksAndMessages(null)

        val campaign = game.campaign
        // Both rows use ceil(mult) as their total, so a multiplier of 2.5 gives a total of 3 in
        // each row.
        val mult = campaign.getAdjustedMultiplier(game.unitMultiplier)
        ImageHelper.setCircles(
            context = context,
            linearLayout = mUnitsCrossedMultView,
            count = game.unitMultiplier,
            total = ceil(mult).toInt(),
            color = 0,
            size = UNIT_DIAMETER,
            spacing = UNIT_SPACING
        )
        ImageHelper.setCircles(
            context = context,
            linearLayout = mUnitsMultView,
            count = mult,
            total = ceil(mult).toInt(),
            color = 1,
            size = UNIT_DIAMETER,
            spacing = UNIT_SPACING
        )

        if (campaign != null && !campaign.isGlobal) {
            campaignText.visibility = View.VISIBLE
            campaignTimer = CountDownFactory.getEventTimer(
                itemView.context,
                campaignText,
                campaign.timeRemaining(),
                itemView.context.getString(R.string.boost_ends_in)
            ) {
                CampaignManager.cleanCampaignGames()
                // This branch passes an empty string, while the global branch passes the game's
                // package number.
                callback("")
            }.start()
        } else {
            campaignText.visibility = View.GONE
            // Global campaigns notify the listener with this game's package once they expire
            if (campaign != null && campaign.isGlobal) {
                // postDelayed reads timeRemaining() as milliseconds, running on the looper the
                // Handler was created on.
                handler.postDelayed({ callback(game.packageNumber) }, campaign.timeRemaining())
            }
        }
    }

    override fun setUpVideo(game: Game) {
        super.setUpVideo(game)

        videoView?.addFadeView(boostedView)
    }

    /**
     * Repeats the cleanup at the start of setUpText, so nothing fires after the tile is released.
     */
    override fun cancelTimer() {
        campaignTimer?.cancel()
        campaignTimer = null
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val UNIT_DIAMETER: Float = 7f
        private const val UNIT_SPACING: Float = 2f
    }
}
