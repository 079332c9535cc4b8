/*
 * Binds one game's card view: progress bar, level or title text, unit icons, cover image, and
 * touch handling for its play and info buttons. On creation the holder reads progress, max and
 * achievement-text LiveData from a KeepPlayingViewModel kept in a shared store, caches the values
 * in fields, and rebinds the whole card on every emission. onBind resets the card, starts the
 * unlock countdown, loads the image and wires the buttons. The render methods switch the bottom
 * row between boost, reward-rate and unit-multiplier layouts. renderBoost and startUnlockCountdown
 * share the single unlockTimer field, so each cancels the running countdown before starting its
 * own.
 */
package com.brinetia.brinetia.mixlistCompose.holdersForCompose.items

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.viewModel.interfaces.game.KeepPlayingGameClickImpl
import com.brinetia.brinetia.viewModel.interfaces.game.OnGameClickListener
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay
import com.brinetia.brinetia.viewModel.viewModels.game.KeepPlayingViewModel

import kotlin.math.ceil

/**
 * The view's context must be a LifecycleOwner, because init casts it to one for the observers; any
 * other context makes construction throw ClassCastException.
 */
class KeepPlayingNetflixHolder(
    private val view: View,
    val game: Game,
) : MixlistGameHolder, Timer, RewardRateDisplay, OnGameClickListener {

    companion object {
        // Shared by every holder instance
        val viewModelStore = ViewModelStore()
    }

    private val itemView: View = view
    internal val card: RoundCornerShrinkable = view.findViewById(R.id.game_shrink)
    private val progressBar: ProgressBar = view.findViewById(R.id.game_progress)
    private val chatDot: View = view.findViewById(R.id.chat_dot)
    private val levelText: TextView = view.findViewById(R.id.game_level)
    private val playButton: View = view.findViewById(R.id.play_button)
    private val infoButton: View = view.findViewById(R.id.info_button)
    private val boostLayout: View = view.findViewById(R.id.boost_layout)
    private val bottomBoosted: View = view.findViewById(R.id.bottom_boosted)
    private val unitCircleHolder: LinearLayout = view.findViewById(R.id.unit_circle_holder)
    private val unitsWord: TextView = view.findViewById(R.id.units_word)

    private val gameClickImpl = KeepPlayingGameClickImpl()
    /**
     * The anonymous owner hands back the companion store, so every holder gets the same
     * KeepPlayingViewModel instance, and nothing here clears it.
     */
    private val viewModel = ViewModelProvider(object : ViewModelStoreOwner { override val viewModelStore = Companion.viewModelStore }).get(KeepPlayingViewModel::class.java)

    /**
     * onBind sets this back to true on every bind, and nothing in this class sets it to false.
     */
    var disableImpressions: Boolean = true

    /**
     * progress and max are filled by the observers in init and copied into the progress bar by
     * onBind.
     */
    var progress: Int = 0
    var max: Int = 0
    var achievementText: String? = null

    /**
     * The one live countdown writing into unitsWord; its finish callback restarts the unlock
     * countdown.
     */
    private var unlockTimer: CountDownTimer? = null

    init {
        // getAchievementText can return null, in which case achievementText stays null and no
        // third observer is registered.
        val progressData = viewModel.getProgress(game)
        val maxData = viewModel.getMax(game)
        val achievementData = viewModel.getAchievementText(itemView.context, game)

        // Seeding from the current values lets the first onBind draw real numbers before any
        // observer fires; a null value becomes 0.
        progress = progressData.value ?: 0
        max = maxData.value ?: 0
        achievementText = achievementData?.value

        // Each emission triggers a full onBind, which restarts the countdown and reloads the
        // image; the observers live as long as the context's lifecycle, not this holder.
        progressData.observe(view.context as LifecycleOwner) {
            progress = progressData.value ?: 0
            onBind(itemView.context, game)
        }

        maxData.observe(view.context as LifecycleOwner) {
            max = maxData.value ?: 0
            onBind(itemView.context, game)
        }

        achievementData?.observe(view.context as LifecycleOwner) {
            achievementText = achievementData.value
            onBind(itemView.context, game)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupInfoButton(game: Game) {
        chatDot.visibility = View.GONE
        infoButton.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // The listener is installed before the event is forwarded, so the card's click
                    // on ACTION_UP finds it; every other action clears it, so no click fires
                    // outside a completed touch.
                    card.setOnClickListener(OneTimeClickListener {
                        Analytics.logEvent("KEEP_PLAYING_CARD_CLICK", game.gameBundle)
                        GameDetails.startActivity(v.context, game)
                        // Stamps the moment the details screen was opened, after starting it.
                        game.userLastSaw = System.currentTimeMillis()
                        // Hides the chat dot 3000 ms after the click.
                        chatDot.postDelayed({ chatDot.visibility = View.GONE }, 3000)
                    })
                }
                else -> card.setOnClickListener(null)
            }
            card.onTouchEvent(event)
            true
        }
    }

    private fun setupPlayButton(game: Game) {
        card.removeImageOnCancel = true
        playButton.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Same order as the info button, but the click goes through onGameClick.
                    card.setOnClickListener(OneTimeClickListener { clickedView ->
                        onGameClick(clickedView.context, game)
                    })
                }
                else -> card.setOnClickListener(null)
            }
            card.onTouchEvent(event)
            true
        }
    }

    private fun startUnlockCountdown(game: Game) {
        // Cancelling first stops repeated binds from stacking timers on unitsWord.
        unlockTimer?.cancel()
        unlockTimer = null

        showRewardRate(game)
        achievementText?.let { levelText.text = it }

        // Example: unlockTime 10 s ahead gives 10000 ms, so the icons and boosted row are hidden
        // and a countdown runs. When it ends, the method runs again, finds remainingTime ≤ 0 and
        // leaves the layout drawn by showRewardRate.
        val remainingTime = game.unlockTime - System.currentTimeMillis()
        if (remainingTime > 0) {
            unitCircleHolder.visibility = View.GONE
            bottomBoosted.visibility = View.GONE
            cancelTimer()

            unlockTimer = CountDownFactory.getEventTimer(
                itemView.context,
                unitsWord,
                remainingTime,
                itemView.context.getString(R.string.gxp_resumes_in_lower),
                true, 0, true
            ) {
                startUnlockCountdown(game)
            }.start()
        }
    }

    override fun cancelTimer() {
        unlockTimer?.cancel()
        unlockTimer = null
    }

    /**
     * The countdown starts before the progress bar and image are set, and the buttons are wired
     * last.
     */
    override fun onBind(context: Context, game: Game) {
        disableImpressions = true
        card.resetState()
        card.removeElevation()
        startUnlockCountdown(game)
        progressBar.max = max
        progressBar.progress = progress

        // With a fullNetflixImage the card loads it directly. Otherwise it tries the image list,
        // stores the result in game.fullImg, and falls back to fullNetflixImage from the failure
        // callback; the card is elevated only after a successful load.
        if (game.fullNetflixImage.isNotEmpty()) {
            ImageLoader.loadImage(
                card.context, card,
                game.fullNetflixImage,
                { game.fullNetflixImage ?: "" },
                { card.elevate() })
        } else {
            ImageLoader.loadImages(
                card, game.imgList, 0.6904762f, 0,
                game.packageNumber,
                { game.packageNumber ?: "" },
                { game.fullImg = it; card.elevate() },
                {
                    ImageLoader.loadImage(
                        card.context, card,
                        game.fullNetflixImage,
                        { game.fullNetflixImage ?: "" },
                        { card.elevate() })
                })
        }

        setupPlayButton(game)
        setupInfoButton(game)
    }

    override fun renderBoost(game: Game, campaign: Campaign) {
        // Title mode applies only when the feature flag is on and the game has no achievements.
        val titlesEnabled = FeatureManager.checkEnabled("mixlist_titles") && !game.achievementsEnabled
        val levelString = StringHelper.insertString(
            StringInterpolator.getString(itemView.context, R.string.level_num),
            game.displayGameLevel.toString()
        )
        levelText.text = if (titlesEnabled) game.title else levelString
        boostLayout.visibility = View.VISIBLE
        // In units mode the icon count is the multiplier rounded up, e.g. an adjusted multiplier
        // of 2.5 draws 3 icons.
        if (!titlesEnabled) {
            unitsWord.text = itemView.context.getString(R.string.units_lower)
            unitCircleHolder.visibility = View.VISIBLE
            bottomBoosted.visibility = View.GONE
            val adjustedMultiplier = campaign.getAdjustedMultiplier(game.unitMultiplier)
            ImageLoader.fillUnitIconsOrDefault(
                itemView.context, unitCircleHolder,
                adjustedMultiplier,
                ceil(adjustedMultiplier).toInt(),
                10f, 2f, spark = false
            )
        } else if (titlesEnabled) {
            unitCircleHolder.visibility = View.VISIBLE
            bottomBoosted.visibility = View.VISIBLE
            // This timer replaces unlockTimer after cancelling the previous one; when the boost
            // ends the unlock countdown takes over.
            cancelTimer()
            // The boost countdown runs for campaign.timeRemaining() and hands over to
            // startUnlockCountdown when it finishes.
            unlockTimer = CountDownFactory.getEventTimer(
                itemView.context,
                unitsWord,
                campaign.timeRemaining(),
                itemView.context.getString(R.string.boost_ends_in_lower),
                true, 0, true
            ) {
                startUnlockCountdown(game)
            }.start()
        }
    }

    override fun renderBoostAndRewardRate(game: Game, campaign: Campaign) {
        renderBoost(game, campaign)
        // This is the opposite of renderBoost's title condition, so only units mode swaps the
        // label for the boosted rate; in title mode unitsWord keeps the boost countdown.
        if (!FeatureManager.checkEnabled("mixlist_titles") || game.achievementsEnabled) {
            unitsWord.text = RewardRateDisplay.getBoostedRewardRate()
        }
    }

    /**
     * The level number is shown regardless of the title flag, and the icon call passes a fixed 4
     * where renderBoost passes the rounded-up multiplier.
     */
    override fun renderRewardRate(game: Game) {
        unitCircleHolder.visibility = View.VISIBLE
        bottomBoosted.visibility = View.GONE
        boostLayout.visibility = View.GONE
        levelText.text = StringHelper.insertString(
            StringInterpolator.getString(itemView.context, R.string.level_num),
            game.displayGameLevel.toString()
        )
        unitsWord.text = RewardRateDisplay.getUmRewardRate(game)
        ImageLoader.fillUnitIconsOrDefault(
            itemView.context, unitCircleHolder,
            game.unitMultiplier,
            4, 10f, 2f
        )
    }

    override fun renderUnitMultiplier(game: Game) {
        val titlesEnabled = FeatureManager.checkEnabled("mixlist_titles") && !game.achievementsEnabled
        val levelString = StringHelper.insertString(
            StringInterpolator.getString(itemView.context, R.string.level_num),
            game.displayGameLevel.toString()
        )
        boostLayout.visibility = View.GONE
        // In title mode the level string moves down into unitsWord and the unit icons are hidden.
        if (titlesEnabled) {
            levelText.text = game.title
            bottomBoosted.visibility = View.GONE
            unitsWord.text = levelString
            unitCircleHolder.visibility = View.GONE
        } else {
            levelText.text = levelString
            unitsWord.text = itemView.context.getString(R.string.units_lower)
            unitCircleHolder.visibility = View.VISIBLE
            bottomBoosted.visibility = View.GONE
            ImageLoader.fillUnitIconsOrDefault(
                itemView.context, unitCircleHolder,
                game.unitMultiplier,
                4, 10f, 2f
            )
        }
    }

    /**
     * Delegates to the shared click implementation, which the play button reaches through its card
     * click listener.
     */
    override fun onGameClick(context: Context, game: Game) {
        gameClickImpl.onGameClick(context, game)
    }
}
