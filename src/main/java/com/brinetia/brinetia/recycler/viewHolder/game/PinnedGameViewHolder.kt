/*
 * Shows the game pinned in GameManager, with a screen-width-dependent image and either a boost
 * button or a reward-rate button. bind ignores its argument for display: it sets item from
 * GameManager.pinnedGame, sizes a spacer, loads the image and ends with showRewardRate. The render
 * overrides fill the buttons, the units icons and the optional boost strip. A non-global campaign
 * runs a countdown in boostTimer. A global one posts a delayed revert on a main-looper handler.
 * bind and cancelTimer both clear these two, so a recycled holder never keeps an old campaign's
 * callbacks.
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
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.util.strings.TimerFactory
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.BaseGameHolder
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.common.extension.hasContents
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.viewModel.interfaces.game.GameLauncher
import androidx.annotation.Keep
import unnamed.GameClickListener
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception
import com.brinetia.brinetia.recycler.adapter.bonus.RecyclerScrollTouchListener
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay
import com.brinetia.brinetia.view.interfaces.Timer
import kotlin.math.ceil
import kotlin.math.roundToInt

@Keep
class PinnedGameViewHolder(view: View) : BaseGameHolder(view), Timer, Listception,
    RewardRateDisplay {
    val pinnedContent: ViewGroup = view.findViewById(R.id.pinned_content)
    val gameImage: ImageView = view.findViewById(R.id.game_image)
    val space: View = view.findViewById(R.id.space)
    val bottomFade: View = view.findViewById(R.id.bottom_fade)
    val gameButton: PressableButton = view.findViewById(R.id.game_button)
    val boostLayout: ConstraintLayout = view.findViewById(R.id.boost_layout)
    val endsInText: TextView = view.findViewById(R.id.ends_in)
    /**
     * Runs the delayed button revert for global campaigns on the main thread. bind and cancelTimer
     * remove its pending callbacks.
     */
    val handler = Handler(Looper.getMainLooper())
    var boostTimer: CountDownTimer? = null
    val rewardRateTitle: TextView = view.findViewById(R.id.rewardRateTitle)
    val unitsWord: TextView = view.findViewById(R.id.unitsWord)
    val boostIcon: ImageView = view.findViewById(R.id.boostIcon)
    val unitMultiplier: LinearLayout = view.findViewById(R.id.unitMultiplier)
    val gameButtonRewardRate: PressableButton = view.findViewById(R.id.game_button_reward_rate)


    /**
     * Touches on the holder view are handed to RecyclerScrollTouchListener with the recycler and the
     * value 3.
     */
    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        view.setOnTouchListener(RecyclerScrollTouchListener(recyclerView, 3))
    }

    companion object {
        const val NO_INDEX = 0
    }

    init {
        // The three click targets share GameClickListener and differ only by index: NO_INDEX
        // (0), 1 and 2.
        gameButton.setOnClickListener(GameClickListener(this, NO_INDEX))
        gameButtonRewardRate.setOnClickListener(GameClickListener(this, 1))
        pinnedContent.setOnClickListener(GameClickListener(this, 2))
        boostTimer?.cancel()
        boostTimer = null
    }

    override fun bind(game: Game?) {
        super.bind(game)
        val gameManager = GameManager
        val currentGame = gameManager.pinnedGame
        // The displayed item always comes from GameManager.pinnedGame, whatever game is passed in,
        // and it may be null.
        item = currentGame

        // A recycled holder may still have a countdown or a delayed button revert from its last
        // bind, and both are cleared before rebinding.
        boostTimer?.cancel()
        boostTimer = null
        handler.removeCallbacksAndMessages(null)

        val params = space.layoutParams
        val hasBoosts = gameManager.getHasInstalls()
        val hasGames = gameManager.getHasDiscover()

        // The spacer gets the larger height (10 rather than 1, passed to ScreenUtils.getPixels)
        // only when there is no pinned game, no installs and no discover content.
        params.height = if (currentGame == null && !hasBoosts && !hasGames)
            ScreenUtils.getPixels(itemView.context, 10) else ScreenUtils.getPixels(itemView.context, 1)
        space.layoutParams = params

        // Cleared first so a recycled holder never shows the previous image while a new load runs
        // or when the URL is null.
        gameImage.setImageDrawable(null)
        if (currentGame == null) {
            pinnedContent.visibility = View.GONE
        } else {
            // A screen counts as large when its width in pixels is at least
            // ScreenUtils.getPixels(600).
            val largeScreen =
                ScreenUtils.getScreenWidthPixels(itemView.context) >= ScreenUtils.getPixels(itemView.context, 600)
            // The wide image is used only on a large screen and only when pinUrlWide has
            // contents; otherwise pinUrl is used.
            val wideGame = largeScreen && currentGame.pinUrlWide.hasContents()
            val url = if (wideGame) currentGame.pinUrlWide else currentGame.pinUrl
            url?.let { ImageLoader.load(gameImage, it, null) }
            pinnedContent.visibility = View.VISIBLE
            // The boost strip stays hidden until renderBoost shows it for a non-global campaign.
            boostLayout.visibility = View.GONE
            showRewardRate(currentGame)
        }
    }

    fun updateBoostButton(campaign: Campaign?) {
        val game = item

        // get unit multiplier, taking campaign into account
        var boostedUnits = game?.unitMultiplier ?: 0.0
        if (campaign != null) {
            boostedUnits = campaign.getAdjustedMultiplier(boostedUnits)
        }

        // Whole numbers drop the decimal: 3.0 becomes "3", while 2.5 stays "2.5".
        val unitsString = Math.floor(boostedUnits).let {
            if (it == boostedUnits) it.toInt().toString() else boostedUnits.toString()
        }
        // The lightning icon needs a non-null and valid campaign; otherwise 0 is passed to
        // setImage.
        gameButton.setImage(if (campaign != null && campaign.isValid()) R.drawable.icon_lightning_bolt else 0)

        gameButton.setMainString(
            SpannableTextUtils.replaceDefaultPlaceholder(
                itemView.context.getString(R.string.pin_boost),
                unitsString
            ))
    }

    override fun renderUnitMultiplier(game: Game) {
        updateBoostButton(null)
        // The bottom fade is visible only in light mode; renderBoost applies the same rule.
        bottomFade.visibility = if (!AppState.isLightMode) View.GONE else View.VISIBLE
    }

    override fun renderRewardRate(game: Game) {
        showRewardRateButton()
        unitsWord.text = RewardRateDisplay.getUmRewardRate(game)
        boostIcon.visibility = View.GONE
        // The unboosted reward rate draws icons for the raw multiplier with a count of 4.
        ImageLoader.fillUnitIconsOrDefault(itemView.context, unitMultiplier, game.unitMultiplier, 4, 11f, 1f)
    }

    override fun renderBoostAndRewardRate(game: Game, campaign: Campaign) {
        showRewardRateButton()
        unitsWord.text =  RewardRateDisplay.getBoostedRewardRate()
        boostIcon.visibility = View.VISIBLE
        val boostedUnits = campaign.getAdjustedMultiplier(game.unitMultiplier)
        // The count is the ceiling of the boosted value: 1.5 gives 2 icons.
        ImageLoader.fillUnitIconsOrDefault(itemView.context, unitMultiplier, boostedUnits, ceil(boostedUnits).roundToInt(), 11f, 1f, spark = false)

    }

    fun showRewardRateButton() {
        // Replaces the boost button with the reward-rate button and fills its text from the
        // "reward_rate" feature.
        gameButton.visibility = View.GONE
        gameButtonRewardRate.visibility = View.VISIBLE

        val config = FeatureManager.getFeature("reward_rate")
        gameButtonRewardRate.setMainString(config.getStringById(view.context, R.string.pinned_game_button))
        rewardRateTitle.text = RewardRateDisplay.getRewardRateTerm()
    }

    override fun renderBoost(game: Game, campaign: Campaign) {
        updateBoostButton(campaign)

        bottomFade.visibility = if (!AppState.isLightMode) View.GONE else View.VISIBLE
        // A non-global campaign shows a countdown, and when it ends the strip is hidden and the
        // button falls back to the unboosted rate.
        if (!campaign.isGlobal) {
            boostLayout.visibility = View.VISIBLE

            boostTimer = TimerFactory.createAccentTimer(
                this.itemView.context,
                endsInText,
                campaign.timeRemaining(),
                itemView.context.getString(R.string.ends_in)
            ) {
                // When the countdown ends, the strip is hidden and the button shows the unadjusted
                // multiplier again.
                boostLayout.visibility = View.GONE
                updateBoostButton(null)
            }.start()

        } else {
            // A global campaign shows no countdown; the button reverts once timeRemaining ms
            // have passed, and cancelTimer removes it.
            handler.postDelayed({ updateBoostButton(null) }, campaign.timeRemaining())
        }
    }

    fun onClick(view: View?) {
        // An empty packageNumber stops the click, but a null one lets it go on.
        item?.packageNumber?.let {
            if (it.isEmpty()) return
        }
        val params = Bundle()
        params.putString("PID", item?.packageNumber)
        Analytics.logEvent("PINNED_PICK_GAME", params)

        // The analytics event is already logged when a null view ends the click here.
        val context = view?.context ?: return
        GameApi(context).logGameDetails(
            item?.offerId,
            item?.packageNumber,
            item?.networkId,
            "pinned"
        )
        // The view's context is cast to BaseActivity, so this holder must be shown inside one.
        val activity = context as BaseActivity
        val game = item ?: return
        GameLauncher(false).launchGame(activity, game)
    }

    override fun cancelTimer() {
        // Stops both the countdown and any delayed revert, so neither can touch the views after
        // the holder is released.
        boostTimer?.cancel()
        boostTimer = null
        handler.removeCallbacksAndMessages(null)
    }
}
