/*
 * Binds a Game to a list card and can run a countdown inside it. bind resets the card, calls
 * showResumeCountdown, loads the cover image and attaches touch listeners to the play and info
 * buttons. The LevelDisplay and CampaignDisplay methods then fill the level line, the copy line
 * and the campaign layouts for the game's state. Both countdowns write into the copy view and are
 * held in the single countdownTimer field, so a running timer is cancelled before a new one is
 * stored. When a timer finishes, it calls the method that started it again, so the card
 * re-evaluates its state.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.util.strings.TimerFactory
import com.brinetia.brinetia.viewModel.interfaces.game.GameLauncher
import kotlin.math.ceil
import unnamed.BaseViewHolder
import com.brinetia.common.model.models.game.Campaign
import unnamed.CampaignDisplay
import unnamed.Enableable
import unnamed.LevelDisplay
import com.brinetia.brinetia.util.strings.StringInterpolator

class GameCardViewHolder(itemView: View?) : BaseViewHolder(itemView), Enableable, LevelDisplay, CampaignDisplay {

    // region State
    val gameState: GameLauncher = GameLauncher(true)
    private var levelString: String? = null
    private var xpProgressBarMax = ZERO
    private var xpProgressBarLevel = ZERO
    /**
     * Holds the one running countdown, for either resumed gxp or a campaign boost, and is null
     * when none runs.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Set back to true on every bind, so a recycled card starts enabled.
     */
    override var isEnabled = true

    // endregion
    // region Views
    val card: RoundCornerShrinkable = itemView!!.findViewById(R.id.game_shrink)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.game_progress)
    private val notificationDot: View = itemView.findViewById(R.id.chat_dot)
    private val level: TextView = itemView.findViewById(R.id.game_level)
    private val playButton: View = itemView.findViewById(R.id.play_button)
    private val infoButton: View = itemView.findViewById(R.id.info_button)
    private val campaignIconLayout: View = itemView.findViewById(R.id.boost_layout)
    private val campaignBotLayout: View = itemView.findViewById(R.id.bottom_boosted)
    private val copyLayout: LinearLayout = itemView.findViewById(R.id.unit_circle_holder)
    private val copy: TextView = itemView.findViewById(R.id.units_word)

    // endregion
    override fun bind(item: Game?) {
        if (item == null) {
            return
        }
        // Runs only after the null check; a null item leaves the card exactly as it was.
        super.bind(item)
        isEnabled = true
        // The card's state and content are cleared before the new image loads, so the previous
        // game's picture and shrink state do not linger.
        card.resetState()
        card.clearContent()

        //generic bind functionality
        showResumeCountdown(item)
        progressBar.max = xpProgressBarMax
        progressBar.progress = xpProgressBarLevel
        // A non-empty displayImage URL takes priority; otherwise the card is built from imgList.
        if (item.displayImage.isNotEmpty()) {
            val imageUrl = item.displayImage
            ImageLoader.loadImageUrl(card.context, card, imageUrl, { card.name }, { c: RoundCornerShrinkable?, game_name: String? -> c!!.setName(game_name) })
        } else {
            // The name getter and first setter mirror the URL path, while the last lambda sets the
            // game's title as the card name.
            ImageLoader.loadImageList(
                card,
                item.imgList,
                0.69047618f,
                ZERO,
                item.packageNumber,
                { card.name },
                { c: RoundCornerShrinkable?, game_name: String? -> c!!.setName(game_name) },
                { c: RoundCornerShrinkable?, _: String? -> c!!.setName(item.title) }
            )
        }
        card.setRemoveImageOnCancel(true)
        // Play and info use the same listener type, told apart only by the last argument: 0 for
        // play, 1 for info.
        playButton.setOnTouchListener(GameCardTouchListener(this, item, 0))

        // The chat notification dot is always hidden
        notificationDot.visibility = View.GONE
        infoButton.setOnTouchListener(GameCardTouchListener(this, item, 1))
    }

    /**
     * Cancels any held timer and calls reset(game). If the game's unlockTime is still ahead, it
     * hides the copy and campaign layouts and counts down in the copy view.
     */
    fun showResumeCountdown(game: Game) {
        //reset the timer if active
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
            countdownTimer = null
        }

        reset(game)
        //set up the level string again
        if (levelString != null) level.text = levelString

        //timer between the current time and when gxp resumes
        val gxpResumes = game.unlockTime - System.currentTimeMillis()
        if (gxpResumes > 0) {
            copyLayout.visibility = View.GONE
            campaignBotLayout.visibility = View.GONE

            //ensure no current timer is running
            this.stopTimer()
            // On finish, the method runs again with the same game; by then the remaining time has
            // normally reached zero or less, so the card stays without a timer.
            countdownTimer = TimerFactory.createTimer(
                context = itemView.context,
                timeView = copy,
                resumeMsg = itemView.context.getString(R.string.gxp_resumes_in_lower),
                time = gxpResumes,
                onFinish = { _: Void? -> this.showResumeCountdown(game) }
            ).start()
        }
    }

    // region LevelDisplay Implementation

    override fun bindGameState(game: Game){
        // Units are shown only when achievements are enabled, so showUnits is true for games
        // without them.
        val showUnits = game.isAchievementsEnabled.not()
        val levelNum = SpannableTextUtils.replaceDefaultPlaceholder(
            StringInterpolator.getString(itemView.context, R.string.level_num),
            game.currentLevel.toString()
        )

        campaignIconLayout.visibility = View.GONE
        // Without achievements, the title takes the level line and the level number is written
        // into copy, but copyLayout stays hidden.
        if (showUnits) {
            level.text = game.title
            campaignBotLayout.visibility = View.GONE
            copy.text = levelNum
            copyLayout.visibility = View.GONE
        } else {
            level.text = levelNum
            copy.text = itemView.context.getString(R.string.units_lower)
            copyLayout.visibility = View.VISIBLE
            campaignBotLayout.visibility = View.GONE
            ImageLoader.loadCircle(
                context = itemView.context,
                layout = copyLayout,
                mult = game.unitMultiplier,
                strokeWidthPx = 4,
                circleRadius = 10f,
                strokeMargin = 2f
            )
        }

    }


    /**
     * Unlike bindGameState, this always shows copyLayout with the formatted units and the
     * multiplier circle, whatever the achievements flag.
     */
    override fun bindCompleted(game: Game) {
        copyLayout.visibility = View.VISIBLE
        campaignBotLayout.visibility = View.GONE
        campaignIconLayout.visibility = View.GONE
        level.text =
            SpannableTextUtils.replaceDefaultPlaceholder(
                StringInterpolator.getString(itemView.context, R.string.level_num),
                game.currentLevel.toString()
            )
        copy.text = CampaignDisplay.formatUnits(game)
        ImageLoader.loadCircle(
            context = itemView.context,
            layout = copyLayout,
            mult = game.unitMultiplier,
            strokeWidthPx = 4,
            circleRadius = 10f,
            strokeMargin = 2f
        )
    }
    // endregion
    override fun bindCampaign(game: Game, campaign: Campaign) {
        // The text-only bind runs first, so the default text below replaces whatever it wrote into
        // copy.
        bindCampaignTextOnly(game, campaign)
        copy.text = CampaignDisplay.defaultText()
    }

    /**
     * Calling this with no held timer only leaves the field null.
     */
    override fun stopTimer() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun bindCampaignTextOnly(game: Game, campaign: Campaign) {
        val showUnits = !game.isAchievementsEnabled
        val levelNum =
            SpannableTextUtils.replaceDefaultPlaceholder(
                StringInterpolator.getString(itemView.context, R.string.level_num),
                game.currentLevel.toString()
            )

        // The same rule as bindGameState: the title without achievements, the level number with
        // them.
        level.text = if (showUnits) game.title else levelNum
        campaignIconLayout.visibility = View.VISIBLE
        if (showUnits.not()) {
            copy.text = itemView.context.getString(R.string.units_lower)
            copyLayout.visibility = View.VISIBLE
            campaignBotLayout.visibility = View.GONE

            //animate
            val mult = campaign.calculateBoost(game.unitMultiplier)
            ImageLoader.loadCircle(
                context = itemView.context, layout = copyLayout, mult = mult, strokeWidthPx = ceil(mult).toInt(),
                circleRadius = 10f, strokeMargin = 2f, scaleSpace = false
            )
        } else {
            copyLayout.visibility = View.VISIBLE
            campaignBotLayout.visibility = View.VISIBLE
            // Any timer already held in countdownTimer is cancelled before this assignment.
            this.stopTimer()
            // Counts down the boost's timeRemaining in copy and, on finish, runs this method again
            // with the same game and campaign.
            countdownTimer = TimerFactory.createTimer(
                context = itemView.context,
                timeView = copy,
                resumeMsg = itemView.context.getString(R.string.boost_ends_in_lower),
                time = campaign.timeRemaining,
                onFinish = { _: Void? -> this.bindCampaignTextOnly(game, campaign) }
            ).start()
        }
    }

    companion object {
        const val ZERO = 0
    }
}
