/*
 * Binds the header row of a game details list: the game icon and title, the level progress bar
 * with its experience text and unlock countdown, the unit multiplier or reward-rate strip, an
 * optional loyalty units entry and an easter egg. The init block inflates one of two unit layouts
 * into the units section, chosen by the "reward_rate" feature, and binds the fields from it. It
 * then fills the progress bar and icon and calls showRewardRate, which runs after every field is
 * assigned because the render overrides read those fields. Each render override sets the unit
 * icons, the multiplier text and the click handlers for one display mode. The one piece of mutable
 * state is countDownTimer: setUpProgressBar starts it and cancelTimer stops and clears it.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.View.inflate
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.common.extension.setInvisible
import com.brinetia.common.extension.setVisible
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.factory.dialog.SimpleDialogFactory
import com.brinetia.brinetia.model.models.liveops.EasterEggEggState
import com.brinetia.brinetia.model.models.liveops.EggState
import com.brinetia.brinetia.model.models.user.Avatar
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GlobalCampaignManager
import com.brinetia.brinetia.model.singleton.user.AvatarManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.view.activity.game.GxpHistoryActivity
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyUnitsActivity
import com.brinetia.brinetia.view.dialog.game.UnitsDropDialog
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay
import com.brinetia.brinetia.viewModel.renderer.game.GameDetailsLoyaltyRenderer
import com.brinetia.brinetia.viewModel.viewModels.game.GameDetailsViewModel
import com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.launch

/**
 * Header holder for one game. gameDetailsType and achievementsEnabled are read only to hide the
 * experience history section, and onPauseButton is wired to the video button.
 */
class GameDetailsHeaderHolder(
    view: View,
    gameDetailsType: Int,
    private val game: Game,
    private val achievementsEnabled: Boolean,
    onPauseButton: View.OnClickListener,
) : RecyclerView.ViewHolder(view), Timer,
    RewardRateDisplay {
    private val rootView: View = view
    private val videoButton: View = view.findViewById(R.id.game_details_video_button)
    private val levelTitle: TextView = view.findViewById(R.id.level_title)
    private val gameProgressLeft: TextView = view.findViewById(R.id.game_progress_left)
    private val gameProgressRight: TextView = view.findViewById(R.id.game_progress_right)
    private val gxpDesc: TextView = view.findViewById(R.id.gxp_desc)
    private val progressBar: ProgressBar = view.findViewById(R.id.game_details_progress_bar)
    private val gameTitle: TextView = view.findViewById(R.id.game_title)
    private val unitsSection: ConstraintLayout? = view.findViewById(R.id.units_section)
    /**
     * The only view field that is not private, so code outside this holder can reach the mute
     * button; nothing in this class reads it.
     */
    val muteButton: ImageView = view.findViewById(R.id.muteButton)
    /*----------------------------------------------------|
    // Reward Rate Display
    |----------------------------------------------------*/
    private val rewardRateEnabled = FeatureManager.checkEnabled("reward_rate")
    /**
     * These fields are assigned in init from the layout inflated there. Fields declared nullable
     * are only touched through ?., so a layout that lacks one of those ids just skips that update.
     */
    private val fadedMultiplier: LinearLayout
    private val fadedStrikethrough: View
    private val unitMultiplier: LinearLayout
    private val unitText: TextView
    private val decreaseText: TextView?
    private val decreaseImage: ImageView?
    private val decreaseButton: View?
    private val unitsWord: TextView?
    private val unitsWordCrossed: TextView?
    private val boostLightning: View?
    private val boostCounterweight: View?
    private var countDownTimer: CountDownTimer? = null

    /**
     * The order here matters: every unit field is assigned before showRewardRate is called,
     * because the render overrides it reaches read those fields.
     */
    init {
        // Because a non-null root is passed, the layout is attached to unitsSection and the
        // section itself is returned, so the lookups below search the whole section. If
        // unitsSection is absent, the lookups search only the freshly inflated layout.
        val inflatedView =
            inflate(
                view.context,
                if (rewardRateEnabled) R.layout.component_game_details_top_reward_rate else R.layout.component_game_details_top_units,
                unitsSection,
            )

        // reward rate display
        fadedMultiplier = inflatedView.findViewById(R.id.faded_multiplier)
        fadedStrikethrough = inflatedView.findViewById(R.id.faded_strikethrough)
        unitMultiplier = inflatedView.findViewById(R.id.unit_multiplier)

        // unit multiplier display
        unitText = inflatedView.findViewById(R.id.unit_text)
        decreaseText = inflatedView.findViewById(R.id.decrease_text)
        decreaseImage = inflatedView.findViewById(R.id.decrease_image)
        decreaseButton = inflatedView.findViewById(R.id.decrease_button)
        unitsWord = inflatedView.findViewById(R.id.unitsWord)
        unitsWordCrossed = inflatedView.findViewById(R.id.unitsWordCrossed)

        // reward rate lightning icon
        boostLightning = inflatedView.findViewById(R.id.boost_lightning)
        boostCounterweight = inflatedView.findViewById(R.id.boost_counterweight)

        // The video button does not handle its own click; it forwards to the listener supplied by
        // the caller.
        videoButton.setOnClickListener(onPauseButton)
        // The gradient is optional in both layouts, hence the safe call; it is hidden in the light
        // theme and shown otherwise.
        inflatedView.findViewById<View>(R.id.game_details_gradient)?.visibility =
            if (AppManager.isLightTheme) GONE else VISIBLE
        // Level and experience data are filled in only when a local user exists, because the level
        // cap comes from that user.
        UserManager.localUser()?.let { setUpProgressBar(game, it) }
        loadGameIcon()
        // Calls the interface-level display logic, which draws the unit strip for the current
        // campaign state.
        showRewardRate(game)

        // Show loyalty units section if units are enabled
        val units = FeatureManager.getFeature("loyalty_gems")
        val unitsMax = FeatureManager.checkEnabled("loyalty_units")
        // For example, a loyalty game that is converted, with "loyalty_units" disabled but
        // "loyalty_gems" enabled, still shows the section. A game that is not converted never
        // shows it.
        val unitsEnabled = game.isLoyalty && game.converted && (unitsMax || units.enabled)
        if (UserManager.localUser() != null && unitsEnabled) {
            showLoyaltyUnits(game, units)
        }

        // hide gxp history where it does not apply
        hideGxpHistoryForType(gameDetailsType)
        // Runs after the type check, so either condition alone is enough to hide the history
        // section.
        hideGxpHistoryForAchievements()
        OneTimeClickListener.reset(inflatedView)
    }

    /**
     * The start line is made INVISIBLE rather than GONE, so it keeps its space in the layout while
     * the section itself collapses.
     */
    private fun hideGxpHistoryForAchievements() {
        // hide gxp history and start line for achievements
        if (achievementsEnabled) {
            rootView.findViewById<View>(R.id.gxp_history_section).visibility = GONE
            rootView.findViewById<View>(R.id.gxp_history_start_line).visibility = INVISIBLE
        }
    }

    /**
     * Only type 2 hides the section. The start line is left untouched here, unlike in the
     * achievements case.
     */
    private fun hideGxpHistoryForType(type: Int) {
        // hide gxp history for this details type
        if (type == 2) {
            rootView.findViewById<ConstraintLayout>(R.id.gxp_history_section).visibility = GONE
        }
    }

    /**
     * Decides what a tap on the egg does. If the egg is already collected, it shows the complete
     * dialog with the avatar when the goal is reached, or the incomplete dialog otherwise. In
     * every other case it collects the egg. The stored avatar is loaded inside the view model's
     * coroutine scope, and if none is stored every branch is skipped, including the incomplete
     * dialog.
     */
    private fun onEasterEggClicked(
        context: Context,
        easterEggViewModel: EasterEggViewModel,
        eggState: EasterEggEggState,
    ) {
        val eggIsCollected = eggState.egg.state == EggState.Collected
        val isComplete = eggState.collectedEggCount >= eggState.egg.goal
        // nearComplete means this collection will reach the goal. For example, with goal 5 and 4
        // eggs collected, isComplete is false and 4 + 1 >= 5 makes nearComplete true.
        val nearComplete = !isComplete && (eggState.collectedEggCount + 1) >= eggState.egg.goal

        easterEggViewModel.viewModelScope.launch {
            // Returning here ends the coroutine, so a tap does nothing when no avatar is stored
            // under this key.
            val avatar = PrefUtils.getObjectAsync(context, "easterEggAvatarKey", Avatar::class.java) ?: return@launch

            when {
                eggIsCollected && isComplete -> {
                    SimpleDialogFactory().showEasterDialog(context, eggState.completeDialog, avatar.getUrl())
                }

                eggIsCollected && !isComplete -> {
                    SimpleDialogFactory().showEasterDialog(context, eggState.incompleteDialog)
                }

                else -> onEasterEggCollected(context, easterEggViewModel, eggState, nearComplete, avatar)
            }
        }
    }

    /**
     * Loads both egg images and shows exactly one of them by state. The hidden one is INVISIBLE,
     * so both keep their place in the layout.
     */
    private fun displayEasterEggImages(
        eggState: EasterEggEggState,
    ) {
        val easterEggImageView = rootView.findViewById<ImageView>(R.id.easterEgg)
        val easterEggCollectedImageView = rootView.findViewById<ImageView>(R.id.easterEggCollected)
        ImageHelper.displayImageFromUrl(eggState.egg.imageUrl, easterEggImageView)
        ImageHelper.displayImageFromUrl(eggState.egg.collectedImageUrl, easterEggCollectedImageView)

        if (eggState.egg.state == EggState.Collected) {
            easterEggCollectedImageView.setVisible()
            easterEggImageView.setInvisible()
        } else {
            easterEggCollectedImageView.setInvisible()
            easterEggImageView.setVisible()
        }
    }

    /**
     * Logs the event, asks the view model to record the collection, then plays the confetti
     * animation once, since repeatCount 0 means no repeats. nearComplete was computed from the
     * count before this collection, so a true value means this egg completes the hunt. In that
     * case the avatar is granted and the complete dialog is shown.
     */
    private fun onEasterEggCollected(
        context: Context,
        easterEggViewModel: EasterEggViewModel,
        eggState: EasterEggEggState,
        nearComplete: Boolean,
        avatar: Avatar,
    ) {
        // Easter egg found
        Analytics.logEvent("EASTER_EGG_COLLECTED", context)
        easterEggViewModel.collectEasterEgg(context, eggState.egg)

        rootView.findViewById<LottieAnimationView>(R.id.easterEggAnimation).apply {
            setAnimation(R.raw.easter_egg_confetti)
            repeatCount = 0
            playAnimation()
        }
        if (nearComplete) {
            AvatarManager.addAvatar(avatar)
            SimpleDialogFactory().showEasterDialog(context, eggState.completeDialog,avatar.getUrl())
            Analytics.logEvent("EASTER_EGG_HUNT_COMPLETE", context)
        }
    }

    /**
     * Shows the base multiplier as a greyed, struck-through row next to the boosted row. Both rows
     * use ceil of the boosted value as their icon count. For example, a base of 1.5 with an
     * adjusted value of 3.0 fills both rows with 3 icons, one drawn for 1.5 and one for 3.0.
     */
    private fun setBoostUnitCounts(
        game: Game,
        campaign: Campaign,
    ) {
        fadedMultiplier.visibility = VISIBLE
        fadedStrikethrough.visibility = VISIBLE
        val multiplier = campaign.getAdjustedMultiplier(game.unitMultiplier)

        ImageLoader.fillUnitIconsOrDefault(
            itemView.context,
            fadedMultiplier,
            game.unitMultiplier,
            ceil(multiplier).toInt(),
            15F,
            if (rewardRateEnabled) 1f else 5F,
            "unit_color_grey",
        )
        ImageLoader.fillUnitIconsOrDefault(
            itemView.context,
            unitMultiplier,
            multiplier,
            ceil(multiplier).toInt(),
            15F,
            if (rewardRateEnabled) 1f else 5F,
        )
    }

    /**
     * The elevate call is passed as the load callback, so it runs only after the image request
     * completes.
     */
    private fun loadGameIcon() {
        itemView.findViewById<RoundCornerShrinkable>(R.id.round_game_icon).let { image ->
            ImageLoader.loadImage(
                itemView.context,
                image,
                game.imgURL,
                null,
            ) { image.elevate() }
        }
        gameTitle.text = game.title
    }

    /**
     * Reveals the loyalty section and fills its title and description from the renderer. Tapping
     * it opens LoyaltyUnitsActivity with the game name, multiplier, max and package number as
     * extras.
     */
    private fun showLoyaltyUnits(
        game: Game,
        units: Feature,
    ) {
        itemView.findViewById<ViewGroup>(R.id.loyalty_units_section).visibility = VISIBLE
        // The same multiplier and max feed both the on-screen strings and the intent extras, so
        // the opened screen matches the header text.
        val (multiplier, max) = GameDetailsViewModel.getLoyaltyMultiplierAndMax(
            game.unitMultiplier,
            units,
            FeatureManager.getFeature("loyalty_units"),
        )
        val unitStrings = GameDetailsLoyaltyRenderer(itemView.context, multiplier, max, game.title, units.enabled)
        itemView.findViewById<TextView>(R.id.loyalty_units_title).text = unitStrings.getGameDetailsLoyaltyHolderTitle()
        itemView.findViewById<TextView>(R.id.loyalty_units_desc).text = unitStrings.getGameDetailsLoyaltyHolderDesc()
        itemView.findViewById<ShrinkableConstraintLayout>(R.id.loyalty_units_shrink).onThrottledClick {
            Analytics.logEvent(
                "LOYALTY_UNITS_LAUNCHED",
                game.gameBundle,
                it.context,
            )
            // Reads the clicked view's context rather than itemView's. The slide transition that
            // follows is applied only when that context is an Activity.
            val loyaltyIntent = Intent(it.context, LoyaltyUnitsActivity::class.java)
            loyaltyIntent.putExtra("game_name_extra", game.title)
            loyaltyIntent.putExtra("multiplier_extra", multiplier)
            loyaltyIntent.putExtra("max_extra", max)
            loyaltyIntent.putExtra("game_pid", game.packageNumber)
            it.context.startActivity(loyaltyIntent)
            (it.context as? Activity)?.overridePendingTransition(
                R.anim.slide_from_bottom,
                R.anim.nothing,
            )
            OneTimeClickListener.reset(it)
        }
    }

    /**
     * Hides the faded comparison row and the crossed-out word, then draws the game's own
     * multiplier with 4 passed as the icon count.
     */
    private fun setRewardRateUnits(game: Game) {
        fadedMultiplier.visibility = GONE
        fadedStrikethrough.visibility = GONE
        unitsWordCrossed?.visibility = GONE

        ImageLoader.fillUnitIconsOrDefault(
            itemView.context,
            unitMultiplier,
            game.unitMultiplier,
            4,
            15F,
            if (rewardRateEnabled) 1f else 5F,
        )
    }

    /**
     * Used by the reward-rate path. When units were dropped, it points both text views at the drop
     * dialog and recolours the info icon, the word and the unit icons as an alert. Otherwise it
     * hides the decrease controls.
     */
    private fun setupUnitsDropDisplay() {
        if (game.unitsDropped) {
            val onUnitsDropClick =
                OneTimeClickListener {
                    UnitsDropDialog(itemView.context, game).show()
                    OneTimeClickListener.reset(
                        it,
                    )
                }

            // These are the same two views that setUnitMultiplierText binds. renderRewardRate
            // calls this method after that one, so these listeners replace the multiplier-dialog
            // listeners.
            val explanationText = itemView.findViewById<View>(R.id.unit_section)
            val multiplierText = itemView.findViewById<View>(R.id.unit_mult_description)
            explanationText.setOnClickListener(onUnitsDropClick)
            multiplierText.setOnClickListener(onUnitsDropClick)

            rootView.findViewById<ImageView>(R.id.mult_info).setImageResource(R.drawable.icon_info_alert)
            unitsWord?.setTextColor(ContextCompat.getColor(rootView.context, R.color.unitsDropAlert))
            ImageLoader.fillUnitIconsOrDefault(
                itemView.context,
                unitMultiplier,
                game.unitMultiplier,
                4,
                15F,
                if (rewardRateEnabled) 1f else 5F,
                "unit_color_red",
            )
        } else {
            decreaseText?.visibility = GONE
            decreaseImage?.visibility = GONE
            decreaseButton?.visibility = GONE
        }
    }

    /**
     * Used by the boost and unit-multiplier paths. It only toggles the decrease controls and gives
     * the decrease button a throttled click that opens the drop dialog. The multiplier text
     * listeners are left as they are.
     */
    private fun setupUnitsDropClicks() {
        if (game.unitsDropped) {
            decreaseText?.visibility = VISIBLE
            decreaseImage?.visibility = VISIBLE
            decreaseButton?.visibility = VISIBLE
            decreaseButton?.onThrottledClick {
                UnitsDropDialog(itemView.context, game).show()
                OneTimeClickListener.reset(it)
            }
        } else {
            decreaseText?.visibility = GONE
            decreaseImage?.visibility = GONE
            decreaseButton?.visibility = GONE
        }
    }

    /**
     * Sets the multiplier label and binds both text views to the explanation dialog. When a
     * campaign is given, its adjusted value is used; otherwise the game's base multiplier is used.
     */
    private fun setUnitMultiplierText(
        campaign: Campaign?,
        substitutedTerm: CharSequence?,
    ) {
        val multiplier = campaign?.getAdjustedMultiplier(game.unitMultiplier) ?: game.unitMultiplier
        val multiplierString =
            if (floor(multiplier) == multiplier) {
                multiplier.toInt().toString()
            } else {
                multiplier.toString()
            }

        // A non-null substitutedTerm replaces the formatted "x" multiplier text entirely; the
        // reward-rate render paths pass one.
        unitText.text = substitutedTerm ?: StringHelper.insertFormattedString(
            itemView.context,
            itemView.context.getString(R.string.gxp_history_unit_text),
            StringHelper.insertString(
                itemView.context.getString(R.string.x_string),
                multiplierString,
            ),
            R.attr.colorPrimaryText,
            true,
            false,
            0,
            1.2F,
        )

        // The dialog receives the same formatted string shown on screen, not the raw number.
        val onUnitClick =
            OneTimeClickListener {
                showUnitMultiplierDialog(it.context, multiplierString)
                OneTimeClickListener.reset(it)
            }

        val explanationText = itemView.findViewById<View>(R.id.unit_section)
        val multiplierText = itemView.findViewById<View>(R.id.unit_mult_description)
        explanationText.setOnClickListener(onUnitClick)
        multiplierText.setOnClickListener(onUnitClick)
    }

    /**
     * Builds the explanation text in stages. It picks the achievements string or the reward-rate
     * feature's string, interpolates it and inserts the game title. Then it fills the
     * placeholders: a "::2" marker means two coloured values, the reward rate and the multiplier;
     * otherwise the multiplier is inserted in bold.
     */
    private fun showUnitMultiplierDialog(
        context: Context,
        multiplier: String,
    ) {
        Analytics.logEvent(
            "UNIT_MULTIPLIER_DIALOG_LAUNCHED",
            game.gameBundle,
            context,
        )

        val rewardRate = FeatureManager.getFeature("reward_rate")
        val interpolatedModifier = StringInterpolator.interpolateString(context, if (game.achievementsEnabled) context.getString(R.string.units_mult_description_achievements) else rewardRate.getStringById(context, R.string.units_mult_description))
        val substitutedGameTitle = StringHelper.insertString(interpolatedModifier, game.title)
        val replacedWithMultiplier =
            if (substitutedGameTitle.contains("::2")) {
                StringHelper.insertColoredStrings(
                    context,
                    substitutedGameTitle,
                    listOf(
                        // reward rates
                        if (GlobalCampaignManager.getValidCampaign(game) != null) RewardRateDisplay.getBoostedRewardRate() else RewardRateDisplay.getUmRewardRate(game),
                        multiplier,
                    ),
                    null,
                    0,
                    true,
                )
            } else {
                StringHelper.insertBoldString(context, substitutedGameTitle, multiplier)
            }

        val title = rewardRate.getStringById(context, R.string.units_mult_title)
        val buttonText = context.getString(R.string.got_it_caps)
        SimpleDialog(
            context,
            "UNIT_MULT_EXPLAIN",
            title,
            replacedWithMultiplier,
            buttonText,
        ).show()
    }

    /**
     * Clearing the reference makes a second call a no-op and lets a new timer take its place.
     */
    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Redraws the unit strip through showRewardRate instead of restoring views by hand.
     */
    fun removeBoost() {
        showRewardRate(game)
    }

    /**
     * Boost without reward rate: draws both icon rows, shows or hides the decrease controls, and
     * labels the boosted multiplier.
     */
    override fun renderBoost(
        game: Game,
        campaign: Campaign,
    ) {
        setBoostUnitCounts(game, campaign)
        setupUnitsDropClicks()
        setUnitMultiplierText(campaign, null)
    }

    /**
     * Boost with reward rate: the crossed-out word shows the base rate, the main word shows the
     * boosted rate, and the lightning views are made visible.
     */
    override fun renderBoostAndRewardRate(
        game: Game,
        campaign: Campaign,
    ) {
        setBoostUnitCounts(game, campaign)
        unitsWordCrossed?.text = RewardRateDisplay.getUmRewardRate(game)
        unitsWord?.text = RewardRateDisplay.getBoostedRewardRate()
        setUnitMultiplierText(campaign, RewardRateDisplay.getRewardRateTerm())
        boostLightning?.visibility = VISIBLE
        boostCounterweight?.visibility = VISIBLE
    }

    /**
     * Reward rate without boost: draws single-row icons and sets the rate word and term.
     * setupUnitsDropDisplay must come after setUnitMultiplierText so that, on a drop, its
     * listeners win. The lightning views are hidden again in case an earlier boost showed them.
     */
    override fun renderRewardRate(game: Game) {
        setRewardRateUnits(game)
        unitsWord?.text = RewardRateDisplay.getUmRewardRate(game)
        setUnitMultiplierText(null, RewardRateDisplay.getRewardRateTerm())
        setupUnitsDropDisplay()
        boostLightning?.visibility = GONE
        boostCounterweight?.visibility = GONE
    }

    /**
     * Plain multiplier mode: single-row icons, the decrease controls by drop state, and the
     * default "x" multiplier text.
     */
    override fun renderUnitMultiplier(game: Game) {
        setRewardRateUnits(game)
        setupUnitsDropClicks()
        setUnitMultiplierText(null, null)
    }

    /**
     * Fills the level title, the experience numbers, the description, an optional unlock
     * countdown, the progress bar, and the history link that opens GxpHistoryActivity with the
     * game as an extra.
     */
    fun setUpProgressBar(
        game: Game,
        user: User,
    ) {
        val context = rootView.context ?: return
        levelTitle.text = StringHelper.insertString(StringInterpolator.getString(context, R.string.game_level), game.gameLevel.toString())
        levelTitle.text = StringHelper.insertString(StringInterpolator.getString(context, R.string.level_num), game.gameLevel.toString())
        gameProgressLeft.text = StringHelper.insertString(context.getString(R.string.game_gxp), game.gxp.toString())
        gameProgressRight.text = StringHelper.insertString(context.getString(R.string.game_gxp), game.gxpForLevel.toString())
        // A positive value means the game is still locked until unlockTime; zero or less means no
        // countdown.
        val timeLeft = game.unlockTime - System.currentTimeMillis()
        // A hardCap of zero or below means no cap. For example, level 10 with hardCap 10 has no
        // next level, so the "max level" text is shown.
        val hasNextLevel = (game.gameLevel < user.hardCap) || (user.hardCap <= 0)
        val gxpDescText: CharSequence =
            if (game.gxp <= game.gxpForLevel && hasNextLevel) {
                StringHelper.insertDrawable(
                    StringHelper.insertString(
                        StringInterpolator.getString(context, R.string.gxp_history_gxp_explanation),
                        (game.gameLevel + 1).toString(),
                    ),
                    context.createDrawable(R.drawable.icon_units),
                    ScreenUtils.getPixels(context, 9),
                    ScreenUtils.getPixels(context, 10),
                )
            } else {
                context.getString(R.string.max_level)
            }

        gxpDesc.text = gxpDescText

        // The timer writes into gxpDesc and is given the limit-reached text and a copy of the
        // description text. It is stored so cancelTimer can stop it.
        if (timeLeft > 0) {
            countDownTimer =
                CountDownFactory.timerFactory(
                    context,
                    gxpDesc,
                    timeLeft,
                    context.getString(R.string.details_limit_reached),
                    SpannableStringBuilder(gxpDescText),
                ).start()
        }

        // Both values are truncated by toInt, so fractional game values lose their decimal part on
        // the bar.
        progressBar.max = game.gameValueForLevel.toInt()
        progressBar.progress = game.gameValue.toInt()

        itemView.findViewById<ShrinkableConstraintLayout>(R.id.gxp_history_shrink).onThrottledClick {
            Analytics.logEvent(
                "GXP_HISTORY_LAUNCHED",
                game.gameBundle,
                it.context,
            )
            val gxpIntent = Intent(it.context, GxpHistoryActivity::class.java)
            gxpIntent.putExtra("game_extra", game)
            it.context.startActivity(gxpIntent)
            (it.context as? Activity)?.overridePendingTransition(
                R.anim.slide_from_bottom,
                R.anim.nothing,
            )
            OneTimeClickListener.reset(it)
        }
    }

    /**
     * Names the interface explicitly so the default implementation from RewardRateDisplay is the
     * one that runs.
     */
    override fun showRewardRate(game: Game) {
        super<RewardRateDisplay>.showRewardRate(game)
    }

    /**
     * Refreshes the egg images, then binds the same handler to both images. Either image,
     * whichever is visible, runs the collected-or-not logic with the eggState passed here.
     */
    fun updateEggState(
        context: Context,
        easterEggViewModel: EasterEggViewModel,
        eggState: EasterEggEggState,
    ) {
        displayEasterEggImages(eggState)
        val easterEggImageView = rootView.findViewById<ImageView>(R.id.easterEgg)
        val easterEggCollectedImageView = rootView.findViewById<ImageView>(R.id.easterEggCollected)

        easterEggImageView.onThrottledClick {
            onEasterEggClicked(context, easterEggViewModel, eggState)
        }

        easterEggCollectedImageView.onThrottledClick {
            onEasterEggClicked(context, easterEggViewModel, eggState)
        }
    }

    companion object
}
