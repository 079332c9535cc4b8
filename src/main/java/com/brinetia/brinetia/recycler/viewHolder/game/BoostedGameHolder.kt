package com.brinetia.brinetia.recycler.viewHolder.game

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.viewHolder.abstracts.MixlistGameHolder
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay

import kotlin.math.ceil

/**
 * Holder for a game that is currently Boosted
 */
class BoostedGameHolder(view: View, val callback: (gameBundle: String)->Unit): MixlistGameHolder(view), Timer, RewardRateDisplay {

    companion object {}

    private val unitCrossedCircleHolder: LinearLayout = view.findViewById(R.id.unit_crossed_circle_holder)
    private val unitCircleHolder: LinearLayout = view.findViewById(R.id.unit_circle_holder)
    private val boostLayout: View = view.findViewById(R.id.boost_layout)
    private val unitsWord: TextView = view.findViewById(R.id.units_word)
    private val unitsWordCrossed: TextView = view.findViewById(R.id.units_word_crossed)

    private var endsInText: TextView = view.findViewById(R.id.ends_in)
    private var countDownTimer: CountDownTimer? = null
    /**
     * Posts to the main looper so the global-campaign expiry callback runs on the UI thread;
     * cancelTimer and setUpData clear it with removeCallbacksAndMessages(null).
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * cancel any timers running
     */
    override fun cancelTimer() {
        // Nulling after cancel lets a later cancelTimer or rebind run without touching a finished
        // timer.
        countDownTimer?.cancel()
        countDownTimer = null
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * run any calls necessary for the card to act as if it is boosted for Campaign reference
     */
    override fun renderBoost(game: Game, campaign: Campaign) {
        unitsWord.setText(R.string.units_lower)
        unitsWordCrossed.setText(R.string.units_lower)
        // Both rows use the ceiling of the boosted count as their circle total, so the crossed-out
        // row pads to the same width. For example, a multiplier boosted to 2.5 gives 3 circles in
        // each row.
        val units = campaign.getAdjustedMultiplier(game.unitMultiplier)
        ImageHelper.setCircles(itemView.context, unitCrossedCircleHolder, game.unitMultiplier, ceil(units).toInt(), 0, 7f, 2f)
        ImageHelper.setCircles(itemView.context, unitCircleHolder, units, ceil(units).toInt(), 1, 7f, 2f)

        // Only a non-global campaign shows a visible countdown, and its expiry callback gets an
        // empty bundle. A global campaign hides the text and passes the game's packageNumber when
        // its delay runs out.
        if(!campaign.isGlobal){
            endsInText.visibility = View.VISIBLE
            // The started timer is kept so cancelTimer and setUpData can stop it when the holder
            // is rebound or recycled.
            countDownTimer = CountDownFactory.getEventTimer(itemView.context, endsInText, campaign.timeRemaining(), itemView.context.getString(R.string.boost_ends_in)) {
                callback("")
            }.start()
        } else {
            endsInText.visibility = View.GONE
            handler.postDelayed({
                callback(game.packageNumber)
            }, campaign.timeRemaining())
        }
    }

    /**
     * render the boost, then display the rewardRate in place of the units words
     */
    override fun renderBoostAndRewardRate(game: Game, campaign: Campaign) {
        // Must run before the text is set, because renderBoost resets both unit words to the plain
        // units string.
        renderBoost(game, campaign)
        unitsWord.text = RewardRateDisplay.getBoostedRewardRate()
        unitsWordCrossed.text = RewardRateDisplay.getUmRewardRate(game)

    }

    /**
     * render the unit multiplier, then display the rewardRate in place of the units words
     */
    override fun renderRewardRate(game: Game) {
        // renderUnitMultiplier resets the unit words, so the reward-rate text has to be written
        // after it.
        renderUnitMultiplier(game)
        unitsWord.text = RewardRateDisplay.getBoostedRewardRate()
        unitsWordCrossed.text = RewardRateDisplay.getUmRewardRate(game)
    }

    /**
     * show/hide or change other relevant UI elements when the game is no longer Boosted
     * should not set values that will be overwritten by the bind functions
     */
    override fun renderUnitMultiplier(game: Game) {
        unitsWord.setText(R.string.units_lower)
        unitsWordCrossed.setText(R.string.units_lower)
        endsInText.visibility = View.GONE
        val multiplier = game.unitMultiplier
        // With no boost, both rows draw the same multiplier over the same circle count, so the
        // crossed and live rows match.
        ImageHelper.setCircles(itemView.context, unitCrossedCircleHolder, game.unitMultiplier, ceil(multiplier).toInt(), 0, 7f, 2f)
        ImageHelper.setCircles(itemView.context, unitCircleHolder, multiplier, ceil(multiplier).toInt(), 1, 7f, 2f)
    }

    /**
     * sets the view data, cancels any timers, then calls showRewardRate
     */
    override fun setUpData(game: Game) {
        super.setUpData(game)
        // Pending timers and callbacks from a previous binding are dropped before the new game is
        // shown, so a stale expiry callback cannot fire for the wrong game.
        countDownTimer?.cancel()
        countDownTimer = null
        handler.removeCallbacksAndMessages(null)
        showRewardRate(game)
    }

    override fun setUpVideo(game: Game) {
        super.setUpVideo(game)
        // The boost layout is registered as a fade view so it fades along with the video.
        videoView?.addFadeView(boostLayout)
    }
}
