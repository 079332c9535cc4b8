/*
 * Binds a boosted game tile: two rows of unit circles show the base multiplier and the
 * campaign-boosted one, and the tile reacts when the campaign runs out. Each bind first cancels
 * the previous timer and any pending posts, so a reused holder starts clean. A campaign that isn't
 * global shows a visible countdown; a global one hides the text and posts the callback with the
 * game's package number after the remaining time.
 */
package com.brinetia.shared.mixlist.verticalgametiles.mixlisttiles

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.brinetia.shared.R
import com.brinetia.shared.campaigns.CampaignManager
import com.brinetia.shared.game.Game
import com.brinetia.shared.imageutils.ImageHelper
import com.brinetia.shared.stringutils.CountDownFactory

class BoostedGameHolder(
  view: View,
  val callback: (packageNumber: String) -> Unit
) : MixlistGameHolder(view) {

  private val mUnitsCrossedMultView = view.findViewById<LinearLayout>(R.id.unit_crossed_circle_holder)
  private val mUnitsMultView = view.findViewById<LinearLayout>(R.id.unit_circle_holder)
  private val boostedView = view.findViewById<View>(R.id.boost_layout)
  private val campaignText = view.findViewById<TextView>(R.id.ends_in)
  private var campaignTimer: CountDownTimer? = null
  private val handler = Handler()

  override fun setUpData(
    game: Game
  ) {

    super.setUpData(game)
    val context = view.context ?: return

    // Stops timers and posts left from the game this holder showed before, which would otherwise
    // still fire.
    campaignTimer?.cancel()
    campaignTimer = null
    handler.removeCallbacksAndMessages(null)

    val campaign = game.campaign
    // Both rows get the boosted count; with multiplier 2 and campaign mult 1.5, that count is 3.
    ImageHelper.setCircles(
      context,
      mUnitsCrossedMultView,
      game.unitMultiplier,
      campaign.mult.let { game.unitMultiplier * it }.toInt(),
      false
    )
    ImageHelper.setCircles(
      context,
      mUnitsMultView,
      campaign.mult.let { game.unitMultiplier * it },
      campaign.mult.let { game.unitMultiplier * it }.toInt(),
      true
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
        // An empty string is passed when the countdown finishes, not a package number.
        callback("")
      }
      campaignTimer?.start()
    } else {
      campaignText.visibility = View.GONE
      if (campaign != null && campaign.isGlobal) {
        handler.postDelayed({
          callback(game.packageNumber)
        }, campaign.timeRemaining())
      }
    }
  }

  override fun attachFadeView(game: Game) {
    super.attachFadeView(game)
    // The boost overlay joins the views the video view fades.
    getVideoView()?.addFadeView(boostedView)
  }
}
