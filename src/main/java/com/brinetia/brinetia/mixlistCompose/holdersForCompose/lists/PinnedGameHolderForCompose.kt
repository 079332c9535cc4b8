/*
 * Binds a pinned game into a prebuilt view: the game's banner image, a boost or reward-rate button
 * with multiplier icons, and a countdown for boosts that are not global. onBind cancels any
 * pending timer, stores the game, sizes the spacer and loads the image, then passes the game to
 * showRewardRate, which comes from RewardRateDisplay; the render overrides fill in the button
 * text, icons and countdown. The stored pinnedGame is read again by updateBoostDisplay and by
 * onClick. The countdown timer and the handler callbacks can outlive a bind, so cancelTimer clears
 * both at the start of every bind.
 */
package com.brinetia.brinetia.mixlistCompose.holdersForCompose.lists

import android.content.Context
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
import com.brinetia.common.extension.hasContents
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GameDetailsManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.StringHelper
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

class PinnedGameHolderForCompose(view: View) : Timer, RewardRateDisplay {

    private val pinnedContent: ViewGroup = view.findViewById(R.id.pinned_content)
    private val gameImage: ImageView = view.findViewById(R.id.game_image)
    private val space: View = view.findViewById(R.id.space)
    private val bottomFade: View = view.findViewById(R.id.bottom_fade)
    private val gameButton: PressableButton = view.findViewById(R.id.game_button)
    private val boostLayout: ConstraintLayout = view.findViewById(R.id.boost_layout)
    private val endsIn: TextView = view.findViewById(R.id.ends_in)
    /**
     * Runs on the main looper and holds only the delayed expiry callback for a global boost;
     * cancelTimer removes it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    // reward rate / boosted reward rate mode
    private val rewardRateTitle: TextView = view.findViewById(R.id.rewardRateTitle)
    private val unitsWord: TextView = view.findViewById(R.id.unitsWord)
    private val boostIcon: ImageView = view.findViewById(R.id.boostIcon)
    private val unitMultiplier: LinearLayout = view.findViewById(R.id.unitMultiplier)
    private val gameButtonRewardRate: PressableButton = view.findViewById(R.id.game_button_reward_rate)
    /**
     * Countdown for a non-global boost; it is kept so cancelTimer can stop it when the holder is
     * bound again.
     */
    private var countDownTimer: CountDownTimer? = null

    private var pinnedGame: Game? = null

    init {
        gameButton.setOnClickListener { onGameButtonClick(it) }
        gameButtonRewardRate.setOnClickListener { onRewardRateButtonClick(it) }
        pinnedContent.setOnClickListener { onPinnedContentClick(it) }
        cancelTimer()
    }

    private fun onGameButtonClick(view: View) {
        onClick(view)
    }

    private fun onRewardRateButtonClick(view: View) {
        onClick(view)
    }

    private fun onPinnedContentClick(view: View) {
        onClick(view)
    }

    private fun onBoostExpired() {
        updateBoostDisplay(null)
    }

    /**
     * Updates the game button's boost text with the current multiplier
     * and shows the lightning bolt image while the campaign is valid.
     */
    private fun updateBoostDisplay(campaign: Campaign?) {
        // With no game the base is 0.0; a campaign replaces the base with its adjusted multiplier.
        val baseMultiplier = pinnedGame?.unitMultiplier ?: 0.0
        val multiplier = campaign?.getAdjustedMultiplier(baseMultiplier) ?: baseMultiplier
        // Whole values drop the decimal: 2.0 is shown as "2", while 1.5 stays "1.5".
        val multiplierStr = if (floor(multiplier) == multiplier) multiplier.toInt().toString() else multiplier.toString()
        val context = gameImage.context
        // The lightning bolt appears only for a campaign that is non-null and valid; otherwise
        // resource id 0 is passed to setImage.
        val boostResId = if (campaign != null && campaign.isValid()) R.drawable.icon_lightning_bolt else 0
        gameButton.setImage(boostResId)
        val boostText = context.getString(R.string.pin_boost)
        gameButton.setMainString(StringHelper.insertString(boostText, multiplierStr))
    }

    /**
     * Switches the pinned game to the reward rate button.
     */
    private fun showRewardRateButton() {
        val context = gameImage.context
        // The plain game button and the reward-rate button take each other's place; this method
        // only ever hides the plain one.
        gameButton.visibility = View.GONE
        gameButtonRewardRate.visibility = View.VISIBLE
        val rewardRateFeature = FeatureManager.getFeature("reward_rate")
        gameButtonRewardRate.setMainString(rewardRateFeature.getStringById(context, R.string.pinned_game_button))
        rewardRateTitle.text = RewardRateDisplay.getRewardRateTerm()
    }

    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        // A null token makes removeCallbacksAndMessages drop every pending callback on this
        // handler, including the global-boost expiry.
        handler.removeCallbacksAndMessages(null)
    }

    fun onBind(context: Context, pinnedGame: Game?) {
        //  reset data
        cancelTimer()
        this.pinnedGame = pinnedGame

        val lp = space.layoutParams
        // The spacer gets ITEM_SIZE_NONE when a game is pinned or GameManager reports installs or
        // discover items, and ITEM_SIZE_OUT_OF_BOUNDS otherwise; ScreenUtils.getPixels converts
        // the size.
        lp.height = if ((pinnedGame != null) || (GameManager.getHasInstalls() || GameManager.getHasDiscover())) {
            ScreenUtils.getPixels(context, ITEM_SIZE_NONE)
        } else {
            ScreenUtils.getPixels(context, ITEM_SIZE_OUT_OF_BOUNDS)
        }
        space.layoutParams = lp
        // Clearing the image first keeps a reused view from showing the previous game's banner
        // while the new one loads.
        gameImage.setImageDrawable(null)
        if (pinnedGame == null) {
            pinnedContent.visibility = View.GONE
            return
        }

        //  pinned content
        val imgUrl = if (ScreenUtils.isWidescreen(context) && pinnedGame.pinUrlWide.hasContents()) {
            pinnedGame.pinUrlWide
        } else {
            pinnedGame.pinUrl
        }
        imgUrl?.let { ImageHelper.displayImageFromUrl(it, gameImage) }
        pinnedContent.visibility = View.VISIBLE
        // The boost layout starts hidden on every bind; only renderBoost shows it again, and only
        // for a campaign that is not global.
        boostLayout.visibility = View.GONE

        showRewardRate(pinnedGame)

    }

    fun onClick(v: View?) {
        // Returns only for a non-null, empty package number; a null package number lets the click
        // continue.
        if (pinnedGame?.packageNumber?.isEmpty() == true) {
            return
        }
        val bundle = Bundle()
        bundle.putString("PID", pinnedGame?.packageNumber)
        Analytics.logEvent("PINNED_PICK_GAME", bundle)
        // The view-count call and the details screen both need the clicked view's context; with no
        // context, only the analytics event is logged.
        v?.context?.let {
            GameApi(it)
                .incrementGameDetailsView(pinnedGame?.offerId, pinnedGame?.packageNumber,
                    pinnedGame?.networkId, "pinned")
            // The cast throws if the view's context is not an AppCompatActivity.
            val visibleActivity = it as AppCompatActivity
            GameDetailsManager.show(visibleActivity, pinnedGame ?: return)
        }
    }

    override fun renderBoostAndRewardRate(game: Game, campaign: Campaign) {
        val context = gameImage.context
        showRewardRateButton()
        unitsWord.text = RewardRateDisplay.getBoostedRewardRate()
        boostIcon.visibility = View.VISIBLE
        // Example: a game multiplier boosted to 2.5 passes 2.5 as the value and ceil(2.5) = 3 as
        // the next argument, where renderRewardRate passes a fixed 4.
        val adjustedMultiplier = campaign.getAdjustedMultiplier(game.unitMultiplier)
        ImageLoader.fillUnitIconsOrDefault(
            context,
            unitMultiplier,
            adjustedMultiplier,
            ceil(adjustedMultiplier).roundToInt(),
            11f,
            1f,
            spark = false
        )
    }

    override fun renderRewardRate(game: Game) {
        val context = gameImage.context
        showRewardRateButton()
        unitsWord.text = RewardRateDisplay.getUmRewardRate(game)
        boostIcon.visibility = View.GONE
        ImageLoader.fillUnitIconsOrDefault(
            context,
            unitMultiplier,
            game.unitMultiplier,
            4,
            11f,
            1f
        )
    }

    override fun renderBoost(game: Game, campaign: Campaign) {
        val context = gameImage.context
        updateBoostDisplay(campaign)
        // The bottom fade is shown only when the app is not in the light theme.
        bottomFade.visibility = if (AppManager.isLightTheme) View.GONE else View.VISIBLE
        if (!campaign.isGlobal) {
            boostLayout.visibility = View.VISIBLE
            // The lambda passed to getEventTimer hides the boost layout and puts back the
            // unboosted multiplier text; the started timer is stored so that a rebind cancels it.
            countDownTimer = CountDownFactory.getEventTimer(context, endsIn, campaign.timeRemaining(), context.getString(R.string.ends_in)) {
                boostLayout.visibility = View.GONE
                updateBoostDisplay(null)
            }.start()
        } else {
            // Global boost: reset the boost text when the campaign ends
            handler.postDelayed({ onBoostExpired() }, campaign.timeRemaining())
        }
    }

    override fun renderUnitMultiplier(game: Game) {
        // No campaign here, so the button shows the game's own multiplier with no lightning bolt.
        updateBoostDisplay(null)
        bottomFade.visibility = if (AppManager.isLightTheme) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Spacer sizes in the units ScreenUtils.getPixels takes; onBind picks between them.
         */
        private const val ITEM_SIZE_NONE = 1
        private const val ITEM_SIZE_OUT_OF_BOUNDS = 10
    }
}
