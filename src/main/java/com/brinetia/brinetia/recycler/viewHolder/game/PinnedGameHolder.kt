/*
 * Binds the pinned game at the top of a game list. The game shown is taken from GameManager rather
 * than from the bound item. onBind resets timers, sizes the spacer, picks the wide or normal pin
 * image and calls showRewardRate. The render overrides then show either the boost button with its
 * multiplier or the reward-rate button with unit counts. Boost expiry is handled either by a
 * CountDownTimer or by a delayed main-thread post, and cancelTimer clears both. Clicks log
 * analytics, count a details view and open the details screen.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.brinetia.common.extension.hasContents
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GameDetailsManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameRowViewHolder
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

class PinnedGameHolder(view: View) : GameRowViewHolder(view), Timer, Listception, RewardRateDisplay {
    private val pinnedContent: ViewGroup = view.findViewById(R.id.pinned_content)
    private val gameImage: ImageView = view.findViewById(R.id.game_image)
    private val spacer: View = view.findViewById(R.id.space)
    private val bottomFade: View = view.findViewById(R.id.bottom_fade)
    private val gameButton: PressableButton = view.findViewById(R.id.game_button)
    private val boostLayout: ConstraintLayout = view.findViewById(R.id.boost_layout)
    private val endsIn: TextView = view.findViewById(R.id.ends_in)
    /**
     * Only used to schedule the global-boost reset. cancelTimer clears everything queued on it.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val rewardRateTitle: TextView = view.findViewById(R.id.rewardRateTitle)
    private val unitsWord: TextView = view.findViewById(R.id.unitsWord)
    private val boostIcon: ImageView = view.findViewById(R.id.boostIcon)
    private val unitMultiplierLayout: LinearLayout = view.findViewById(R.id.unitMultiplier)
    private val gameButtonRewardRate: PressableButton = view.findViewById(R.id.game_button_reward_rate)
    /**
     * Holds the countdown for a non-global campaign. It is replaced by renderBoost and cancelled
     * and nulled by cancelTimer.
     */
    private var boostTimer: CountDownTimer? = null

    init {
        gameButton.setOnClickListener { onClick(it) }
        gameButtonRewardRate.setOnClickListener { onClick(it) }
        pinnedContent.setOnClickListener { onClick(it) }
        boostTimer?.cancel()
        boostTimer = null
    }

    /**
     * Shows the game's unit multiplier on the boost button, adjusted by the campaign when one is
     * given, or 0.0 if there is no game. Passing null restores the unboosted value.
     */
    private fun updateBoostButton(campaign: Campaign?) {
        var multiplier = mItem?.unitMultiplier ?: 0.0
        if (campaign != null) {
            multiplier = campaign.getAdjustedMultiplier(multiplier)
        }

        // convert to int if double has no decimal
        val mult = if (floor(multiplier) == multiplier) {
            multiplier.toInt().toString()
        } else multiplier.toString()

        // The lightning icon appears only when the campaign is valid. Otherwise the image id is 0.
        gameButton.setImage(if (campaign?.isValid == true) R.drawable.icon_lightning_bolt else 0)
        gameButton.setMainString(
            StringHelper.insertString(
                itemView.context.getString(R.string.pin_boost),
                mult
            )
        )
    }

    /**
     * Swaps the boost button for the reward-rate button. The button label comes from the
     * reward_rate feature's strings.
     */
    private fun updateRewardRateButtons() {
        gameButton.visibility = View.GONE
        gameButtonRewardRate.visibility = View.VISIBLE
        val rewardRateFeature = FeatureManager.getFeature("reward_rate")
        gameButtonRewardRate.setMainString(rewardRateFeature.getStringById(view.context, R.string.pinned_game_button))
        rewardRateTitle.text = RewardRateDisplay.getRewardRateTerm()
    }

    override fun cancelTimer() {
        boostTimer?.cancel()
        boostTimer = null
        // Passing null removes every pending post, including a global-boost reset still waiting to
        // fire.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun getPinnedGame(): Game? = mItem

    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        // Touching this row sets the outer recycler's scrollType to 1. Returning false leaves the
        // touch unconsumed, so normal click and scroll handling still runs.
        view.setOnTouchListener { _, _ ->
            recyclerView.scrollType = 1
            false
        }
    }

    override fun onClick(v: View?) {
        // Stops only when the game has a package number that is empty. A null package number, or
        // no game at all, still reaches the logging below.
        if (mItem != null && mItem!!.packageNumber != null && mItem!!.packageNumber!!.isEmpty()){
            return
        }
        val bundle = Bundle()
        bundle.putString("PID", mItem?.packageNumber)
        Analytics.logEvent("PINNED_PICK_GAME",bundle)

        v?.context?.let {
            GameApi(it).incrementGameDetailsView(mItem?.offerId, mItem?.packageNumber, mItem?.networkId, "pinned")
            // The context must be a BrinetiaActivity or the cast throws. If mItem is null, return
            // exits onClick after the view count was sent but before showing details.
            GameDetailsManager.show(
                it as BrinetiaActivity,
                mItem ?: return
            )
        }
    }

    /**
     * For a non-global campaign, a visible countdown in endsIn hides the boost layout and restores
     * the unboosted button when it ends. For a global campaign, the same restore is posted to run
     * after timeRemaining() milliseconds.
     */
    override fun renderBoost(game: Game, campaign: Campaign) {
        updateBoostButton(campaign)
        // The bottom fade is shown only when the light theme is off.
        bottomFade.visibility = if (AppManager.isLightTheme) View.GONE else View.VISIBLE

        if (!campaign.isGlobal) {
            boostLayout.visibility = View.VISIBLE

            // Overwrites any earlier timer reference. onBind calls cancelTimer before each rebind,
            // so the old timer is stopped there.
            boostTimer = CountDownFactory
                .getEventTimer(
                    itemView.context,
                    endsIn,
                    campaign.timeRemaining(),
                    itemView.context.getString(R.string.ends_in)
                ) {
                    boostLayout.visibility = View.GONE
                    updateBoostButton(null)
                }
                .start()
        } else {
            // reset the button once the global boost has run out
            mainHandler.postDelayed({
                updateBoostButton(null)
            }, campaign.timeRemaining())
        }
    }

    /**
     * Uses the campaign-adjusted multiplier, and the count passed is that multiplier rounded up.
     * For example, 2.5 gives 3.
     */
    override fun renderBoostAndRewardRate(game: Game, campaign: Campaign){
        updateRewardRateButtons()
        unitsWord.text = RewardRateDisplay.getBoostedRewardRate()
        boostIcon.visibility = View.VISIBLE
        val multiplier = campaign.getAdjustedMultiplier(game.unitMultiplier)
        ImageLoader.setUnitCount(
            itemView.context,
            unitMultiplierLayout,
            multiplier,
            ceil(multiplier).roundToInt(),
            11f,
            1f,
            null,
            false
        )
    }

    /**
     * Unboosted path. It passes a fixed 4 where the boosted path passes the rounded-up multiplier.
     */
    override fun renderRewardRate(game: Game) {
        updateRewardRateButtons()
        unitsWord.text = RewardRateDisplay.getUmRewardRate(game)
        boostIcon.visibility = View.GONE
        ImageLoader.setUnitCount(itemView.context, unitMultiplierLayout, game.unitMultiplier, 4, 11f, 1f)
    }

    override fun renderUnitMultiplier(game: Game) {
        updateBoostButton(null)
        bottomFade.visibility = if (AppManager.isLightTheme) View.GONE else View.VISIBLE
    }

    /**
     * The bound item is only passed to super. mItem is then replaced by GameManager's pinned game,
     * which may be null.
     */
    override fun onBind(item: Game) {
        super.onBind(item)

        val pinnedGame = GameManager.getPinnedGame()
        mItem = pinnedGame

        // Stops the countdown and pending posts from the previous bind, so they cannot change this
        // row's button.
        cancelTimer()

        spacer.updateLayoutParams {
            // The spacer is 10dp only when there is no pinned game, no installs and no discover
            // content. Otherwise it is 1dp.
            height = if (pinnedGame == null && !GameManager.hasInstalls && !GameManager.hasDiscover) {
                ScreenUtils.getPixels(itemView.context,10)
            } else {
                ScreenUtils.getPixels(itemView.context,1)
            }
        }

        // Cleared first so a recycled holder does not keep showing the previous game's image.
        gameImage.setImageDrawable(null)

        if (pinnedGame != null) {
            // set image
            val url = if (ScreenUtils.isWidescreen(itemView.context) && pinnedGame.pinUrlWide.hasContents()) {
                pinnedGame.pinUrlWide
            } else {
                pinnedGame.pinUrl
            }

            if (url != null)
                ImageHelper.displayImageFromUrl(url, gameImage)

            pinnedContent.visibility = View.VISIBLE
            // Hidden on each bind. renderBoost makes it visible only for non-global campaigns.
            boostLayout.visibility = View.GONE
            showRewardRate(pinnedGame)
        } else {
            pinnedContent.visibility = View.GONE
        }
    }

    companion object
}
