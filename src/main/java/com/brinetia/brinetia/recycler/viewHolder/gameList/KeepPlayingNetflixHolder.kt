/*
 * Binds one game to a list card: it fills the level or title, the unit icons and the progress bar,
 * runs countdowns, and routes the play and info buttons through the card's touch handling. onBind
 * resets the card and calls updateTimer, which refreshes the reward display and, while the game is
 * still locked, runs a countdown that calls updateTimer again when it finishes. The renderBoost,
 * renderRewardRate and renderUnitMultiplier methods all write the same views, so whichever runs
 * last decides what shows. One timer field holds both the unlock and the boost countdown.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.content.Context
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameColumnViewHolder
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.viewModel.interfaces.game.KeepPlayingGameClickImpl
import com.brinetia.brinetia.viewModel.interfaces.game.OnGameClickListener
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay
import kotlin.math.ceil

class KeepPlayingNetflixHolder(view: View) : GameColumnViewHolder(view), Timer, RewardRateDisplay,
    OnGameClickListener {
    private var timer: CountDownTimer? = null
    /**
     * Set true here and again on every onBind, so a rebind cannot leave it false.
     */
    override var disableImpressions = true
    /**
     * Copied into the progress bar only in onBind, so callers must set max and progress before
     * binding; a later change shows only on the next bind.
     */
    var max = 0
    var progress = 0
    /**
     * When non-null, this replaces the level text right after showRewardRate runs in updateTimer,
     * overriding the level number or title written there.
     */
    var achievementText: String? = null
    private val gameClickHandler = KeepPlayingGameClickImpl()
    private val card: RoundCornerShrinkable = view.findViewById(R.id.game_shrink)
    private val progressBar: ProgressBar = view.findViewById(R.id.game_progress)
    private val chatDot: View = view.findViewById(R.id.chat_dot)
    private val levelText: TextView = view.findViewById(R.id.game_level)
    private val playButton: View = view.findViewById(R.id.play_button)
    private val infoButton: View = view.findViewById(R.id.info_button)
    private val boostLayout: View = view.findViewById(R.id.boost_layout)
    private val boostedBottom: View = view.findViewById(R.id.bottom_boosted)
    private val unitCircleHolder: LinearLayout = view.findViewById(R.id.unit_circle_holder)
    private val unitsWord: TextView = view.findViewById(R.id.units_word)

    /**
     * On click, the card logs an analytics event with the current item's bundle and opens the
     * details screen. It then records userLastSaw and hides the chat dot 3000 ms later, though the
     * dot is already hidden at setup.
     */
    private fun setupInfoTouch(game: Game) {
        chatDot.visibility = View.GONE
        // Touches are forwarded to the card; the click is only armed when the finger is lifted
        infoButton.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // The listener is installed before the lift reaches card.onTouchEvent, so it is in
                // place when the card processes that lift.
                card.setOnClickListener(OneTimeClickListener {
                    Analytics.logEvent("KEEP_PLAYING_CARD_CLICK", mItem?.buildAnalyticsBundle())
                    GameDetails.startActivity(
                        view.context, game
                    )
                    game.userLastSaw = System.currentTimeMillis()
                    chatDot.postDelayed({ chatDot.visibility = View.GONE }, 3000)
                })
            } else {
                // Any other action (down, move, cancel) clears the listener, so a gesture that
                // never lifts cannot fire a handler armed by an earlier lift.
                card.setOnClickListener(null)
            }
            card.onTouchEvent(motionEvent)
            // Returning true consumes every event, so the button itself never handles touches;
            // only the card reacts.
            true
        }
    }

    private fun setupPlayTouch(game: Game) {
        card.removeImageOnCancel = true
        // Same arm-on-lift pattern as the info button, but the click goes to onGameClick with the
        // card's own context.
        playButton.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                card.setOnClickListener(OneTimeClickListener {
                    onGameClick(
                        it.context,
                        game
                    )
                })
            } else {
                card.setOnClickListener(null)
            }
            card.onTouchEvent(motionEvent)
            true
        }
    }

    /**
     * Cancelling first stops a recycled holder from keeping a countdown for the previous game that
     * still writes into unitsWord. For example, with unlockTime 90000 ms ahead, timeRemaining is
     * 90000 > 0: the icons and boosted bottom are hidden and a "resumes in" countdown starts. When
     * it ends, updateTimer runs again, timeRemaining is <= 0, and no new timer starts.
     */
    private fun updateTimer(game: Game) {
        timer?.cancel()
        timer = null
        showRewardRate(game)
        if (achievementText != null) {
            levelText.text = achievementText
        }
        val timeRemaining = game.unlockTime - System.currentTimeMillis()
        if (timeRemaining > 0) {
            unitCircleHolder.visibility = View.GONE
            boostedBottom.visibility = View.GONE
            cancelTimer()
            timer = CountDownFactory.getEventTimer(
                itemView.context,
                unitsWord,
                timeRemaining,
                itemView.context.getString(R.string.gxp_resumes_in_lower),
                true,
                bold = true
            ) {
                updateTimer(game)
            }.start()
        }
    }

    override fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * isLevelClean is true only when the "mixlist_titles" feature is on and achievements are off.
     * If it is false, the card shows the level number and unit icons for the campaign-adjusted
     * multiplier, with the icon count rounded up (2.5 gives 3). If it is true, the card shows the
     * title and a "boost ends in" countdown that calls updateTimer when it finishes.
     */
    override fun renderBoost(game: Game, campaign: Campaign) {
        val isLevelClean = FeatureManager.checkEnabled(
            "mixlist_titles"
        ) && !game.achievementsEnabled
        val num = StringHelper.insertString(
            StringInterpolator.getString(itemView.context, R.string.level_num),
            game.displayGameLevel.toString()
        )
        levelText.text = if (isLevelClean) game.title else num
        boostLayout.visibility = View.VISIBLE
        if (!isLevelClean) {
            unitsWord.text = itemView.context.getString(R.string.units_lower)
            unitCircleHolder.visibility = View.VISIBLE
            boostedBottom.visibility = View.GONE
            val boostedMult = campaign.getAdjustedMultiplier(game.unitMultiplier)
            ImageLoader.fillUnitIconsOrDefault(
                itemView.context,
                unitCircleHolder,
                boostedMult,
                ceil(boostedMult).toInt(),
                10.0f,
                2.0f
            )
        } else {
            unitCircleHolder.visibility = View.VISIBLE
            boostedBottom.visibility = View.VISIBLE
            // The boost countdown is stored in the same field as the unlock countdown, so
            // cancelTimer stops whichever of the two is running before it is replaced.
            cancelTimer()
            timer = CountDownFactory.getEventTimer(
                itemView.context,
                unitsWord,
                campaign.timeRemaining(),
                itemView.context.getString(R.string.boost_ends_in_lower),
                true,
                bold = true
            ) {
                updateTimer(game)
            }.start()
        }
    }

    /**
     * This condition is the exact negation of isLevelClean, so the boosted rate text replaces the
     * "units" word only when no boost countdown is writing to unitsWord.
     */
    override fun renderBoostAndRewardRate(game: Game, campaign: Campaign) {
        renderBoost(game, campaign)
        if (!FeatureManager.checkEnabled(
                "mixlist_titles"
            ) || game.achievementsEnabled
        ) {
            unitsWord.text =
                RewardRateDisplay.getBoostedRewardRate()
        }
    }

    /**
     * This always shows the level number and hides the boost layout. It passes 4 where renderBoost
     * passes the rounded-up multiplier.
     */
    override fun renderRewardRate(game: Game) {
        unitCircleHolder.visibility = View.VISIBLE
        boostedBottom.visibility = View.GONE
        boostLayout.visibility = View.GONE
        levelText.text = StringHelper.insertString(
            StringInterpolator.getString(itemView.context, R.string.level_num),
            game.displayGameLevel.toString()
        )
        unitsWord.text = RewardRateDisplay.getUmRewardRate(game)
        ImageLoader.fillUnitIconsOrDefault(
            itemView.context,
            unitCircleHolder,
            game.unitMultiplier,
            4,
            10.0f,
            2.0f
        )
    }

    /**
     * In the clean case the level number moves into unitsWord and the icons are hidden. Otherwise
     * it matches renderRewardRate except that the label is the "units" word.
     */
    override fun renderUnitMultiplier(game: Game) {
        val isLevelClean = FeatureManager.checkEnabled(
            "mixlist_titles"
        ) && !game.achievementsEnabled
        val num = StringHelper.insertString(
            StringInterpolator.getString(itemView.context, R.string.level_num),
            game.displayGameLevel.toString()
        )
        boostLayout.visibility = View.GONE
        if (isLevelClean) {
            levelText.text = game.title
            boostedBottom.visibility = View.GONE
            unitsWord.text = num
            unitCircleHolder.visibility = View.GONE
        } else {
            levelText.text = num
            unitsWord.text = itemView.context.getString(R.string.units_lower)
            unitCircleHolder.visibility = View.VISIBLE
            boostedBottom.visibility = View.GONE
            ImageLoader.fillUnitIconsOrDefault(
                itemView.context,
                unitCircleHolder,
                game.unitMultiplier,
                4,
                10.0f,
                2.0f
            )
        }
    }

    /**
     * Delegates to the default implementation from RewardRateDisplay; updateTimer calls this on
     * every bind and after each countdown ends.
     */
    override fun showRewardRate(game: Game) {
        super<RewardRateDisplay>.showRewardRate(game)
    }

    /**
     * Card state and elevation are reset before any image load, so the card is elevated again only
     * by a load's success callback.
     */
    override fun onBind(game: Game) {
        if (game == null) return
        super.onBind(game)
        disableImpressions = true
        card.resetState()
        card.removeElevation()
        updateTimer(game)
        progressBar.max = max
        progressBar.progress = progress
        // The key lambdas read mItem when they are called, not the game captured here.
        if (game.fullNetflixImage.isNotEmpty()) {
            ImageLoader.loadImage(
                card.context,
                card,
                game.fullNetflixImage,
                { mItem?.fullNetflixImage ?: "" }
            ) { card.elevate() }
        } else {
            // Falls back to the full Netflix image when no fitting image could be loaded
            ImageLoader.loadImages(
                card,
                game.imgList,
                0.6904762f,
                0,
                game.packageNumber,
                { mItem?.packageNumber ?: "" },
                {
                    // The image that loadImages returns is stored on the game as fullImg before
                    // the card is elevated.
                    game.fullImg = it
                    card.elevate()
                }
            ) {
                ImageLoader.loadImage(
                    card.context,
                    card,
                    game.fullNetflixImage,
                    { mItem?.fullNetflixImage ?: "" }
                ) { card.elevate() }
            }
        }
        // Both touch handlers are re-armed with the newly bound game, so a recycled row never
        // opens the previous game.
        setupPlayTouch(game)
        setupInfoTouch(game)
    }

    /**
     * Play-button clicks are handled entirely by the KeepPlayingGameClickImpl instance.
     */
    override fun onGameClick(context: Context, game: Game) {
        gameClickHandler.onGameClick(context, game)
    }

    companion object
}
