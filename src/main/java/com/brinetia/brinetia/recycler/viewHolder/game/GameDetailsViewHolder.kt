/*
 * Fills the game details header once, in the constructor: it inflates one of two unit layouts,
 * chosen by the reward_rate feature flag, into units_section, binds level progress and a countdown
 * for the local user, loads the icon and title, and may show a loyalty section. The unit area is
 * then drawn through the GameBinder and UnitsBinder overrides, each of which combines the private
 * helpers bindBasicUnits or bindRewardRate, updateDecreaseVisibility and bindUnitText. The
 * holder's own game field, not a method parameter, decides isUnitsDropped and the multiplier shown
 * by bindUnitText. limitTimer is shared between bindProgress, which starts it, and cancelTimer,
 * which stops it.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.TimerFactory
import com.brinetia.brinetia.util.strings.formatPlaceholder
import com.brinetia.brinetia.util.strings.insertDrawable
import com.brinetia.brinetia.util.strings.insertDrawableSpan
import com.brinetia.brinetia.util.strings.replaceDefaultPlaceholder
import com.brinetia.brinetia.viewModel.viewModels.game.GameAchievementViewModel
import kotlin.math.ceil
import kotlin.math.floor
import com.brinetia.common.model.models.game.Campaign
import unnamed.ClickDispatcher
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.GameBinder
import com.brinetia.brinetia.model.models.user.User
import unnamed.LoyaltyInfo
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.brinetia.extension.createDrawable
import unnamed.UnitsBinder
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay

class GameDetailsViewHolder(
    private val rootView: View,
    mode: Int,
    val game: Game,
    hideGxpHistory: Boolean,
    onPauseButton: View.OnClickListener
) : RecyclerView.ViewHolder(rootView), GameBinder, UnitsBinder {

    companion object {}

    /**
     * Set only by bindProgress when the game's unlockTime lies in the future; null otherwise and
     * after cancelTimer.
     */
    private var limitTimer: CountDownTimer? = null

    private val videoButton: View = rootView.findViewById(R.id.game_details_video_button)
    private val levelTitle: TextView = rootView.findViewById(R.id.level_title)
    private val progressLeft: TextView = rootView.findViewById(R.id.game_progress_left)
    private val progressRight: TextView = rootView.findViewById(R.id.game_progress_right)
    private val gxpDesc: TextView = rootView.findViewById(R.id.gxp_desc)

    private val progressBar: ProgressBar = rootView.findViewById(R.id.game_details_progress_bar)

    val muteButton: ImageView = rootView.findViewById(R.id.muteButton)
    /**
     * Read once when the holder is built; it picks the inflated layout and the last numeric
     * argument, 1f versus 5f, of every renderUnits call in this class.
     */
    private val rewardRateMode = FeatureManager.getBoolean("reward_rate")

    private val fadedMultiplier: LinearLayout
    private val fadedStrikethrough: View
    private val unitMultiplier: LinearLayout
    private val unitText: TextView
    /**
     * These lookups are typed nullable, so a view the inflated layout lacks stays null; every use
     * below goes through ?.
     */
    private val decreaseText: TextView?
    private val decreaseImage: ImageView?
    private val decreaseButton: View?
    private val unitsWord: TextView?
    private val unitsWordCrossed: TextView?
    private val boostLightning: View?
    private val boostCounterweight: View?

    init {
        val layout = if (rewardRateMode)
            R.layout.component_game_details_top_reward_rate else
            R.layout.component_game_details_top_units
        val unitsLayout = rootView.findViewById<ConstraintLayout>(R.id.units_section)
        // With a non-null root, View.inflate attaches the layout to units_section and returns that
        // root, so the lookups below search the whole units section.
        val layoutView = View.inflate(rootView.context, layout, unitsLayout)
        fadedMultiplier = layoutView.findViewById(R.id.faded_multiplier)
        fadedStrikethrough = layoutView.findViewById(R.id.faded_strikethrough)
        unitMultiplier = layoutView.findViewById(R.id.unit_multiplier)
        unitText = layoutView.findViewById(R.id.unit_text)
        decreaseText = layoutView.findViewById(R.id.decrease_text)
        decreaseImage = layoutView.findViewById(R.id.decrease_image)
        decreaseButton = layoutView.findViewById(R.id.decrease_button)
        unitsWord = layoutView.findViewById(R.id.unitsWord)
        unitsWordCrossed = layoutView.findViewById(R.id.unitsWordCrossed)
        boostLightning = layoutView.findViewById(R.id.boost_lightning)
        boostCounterweight = layoutView.findViewById(R.id.boost_counterweight)

        videoButton.setOnClickListener(onPauseButton)

        layoutView.findViewById<View>(R.id.game_details_gradient)?.apply {
            visibility = if (!AppState.isLightMode) View.GONE else View.VISIBLE
        }

        // Progress and the countdown are bound only when a local user exists, because the
        // max-level check needs the user's maxLevel; otherwise these views keep their layout
        // defaults.
        UserManager.getLocalUser()?.let { user ->
            bindProgress(game, user)
        }

        rootView.findViewById<RoundCornerShrinkable>(R.id.round_game_icon).apply {
            ImageLoader.load(
                rootView.context,
                this,
                game.imgURL,
                null,
                ifFail = IconLoadFailedAction(this)
            )
        }

        val title: TextView = rootView.findViewById(R.id.game_title)
        title.text = game.title

        // bindUnits comes from UnitsBinder and runs only after all the unit view fields above have
        // been assigned.
        bindUnits(game)

        val loyaltyGemsConfig = FeatureManager.getJson("loyalty_gems")
        val isUnlocked = FeatureManager.getBoolean("loyalty_units")
        // The game must be both loyalty and converted, and either the loyalty_units flag or the
        // loyalty_gems config must be on. For example, a converted loyalty game with the flag off
        // but gems enabled still qualifies.
        val enabled = game.isLoyalty && game.isConverted && (isUnlocked || loyaltyGemsConfig.enabled)

        // Without a local user, or when loyalty is not enabled, the section keeps the visibility
        // the layout declares.
        if (UserManager.getLocalUser() != null && enabled) {
            rootView.findViewById<ViewGroup>(R.id.loyalty_units_section).visibility = View.VISIBLE
            val (loyaltyUnits, loyaltyCount) = GameAchievementViewModel.LoyaltyCalculator.calculate(
                game.unitMultiplier,
                loyaltyGemsConfig,
                FeatureManager.getJson("loyalty_units")
            )
            val info = LoyaltyInfo(rootView.context, loyaltyUnits, loyaltyCount, game.title, loyaltyGemsConfig.enabled)

            rootView.findViewById<TextView>(R.id.loyalty_units_title).text =
                info.context.getString(if (info.isGems) R.string.loyalty_gems_section_title else R.string.loyalty_units_section_title)
            // Gems and plain units use separate strings and icons; the sizes passed to
            // ScreenUtils.getPixels are 15 by 12 for gems and 9 by 10 for units.
            rootView.findViewById<TextView>(R.id.loyalty_units_desc).text = if (info.isGems) {
                val desc = info.context.getString(R.string.loyalty_gems_section_desc)
                desc
                    .replaceDefaultPlaceholder(info.displayValue())
                    .insertDrawable(
                        icon = info.context.createDrawable(R.drawable.icon_loyalty_gems),
                        width = ScreenUtils.getPixels(info.context, 15),
                        height = ScreenUtils.getPixels(info.context, 12)
                    )
            } else {
                val desc = info.context.getString(R.string.loyalty_units_section_desc)
                desc
                    .replaceDefaultPlaceholder(info.displayValue())
                    .insertDrawable(
                        icon = info.context.createDrawable(R.drawable.icon_units),
                        width = ScreenUtils.getPixels(info.context, 9),
                        height = ScreenUtils.getPixels(info.context, 10)
                    )
            }

            rootView.findViewById<ShrinkableConstraintLayout>(R.id.loyalty_units_shrink).apply {
                onThrottledClick(onClick = LoyaltyUnitsClickListener(game, loyaltyUnits, loyaltyCount))
            }
        }

        // Mode 2 and hideGxpHistory both hide the history section. Only hideGxpHistory also hides
        // the start line, and it uses INVISIBLE so the line keeps its space.
        if (mode == 2)
            rootView.findViewById<ConstraintLayout>(R.id.gxp_history_section).visibility = View.GONE

        if (hideGxpHistory) {
            rootView.findViewById<View>(R.id.gxp_history_section).visibility = View.GONE
            rootView.findViewById<View>(R.id.gxp_history_start_line).visibility = View.INVISIBLE
        }

        ClickDispatcher.register(layoutView)
    }

    /**
     * Shows the unboosted multiplier greyed and struck through beside the campaign-boosted one.
     * Both rows get the ceiling of the boosted value as the fourth argument: a base of 1.5 boosted
     * to 3.2 passes 4 to each, while the grey row draws 1.5 and the main row draws 3.2.
     */
    private fun bindRewardRate(game: Game, campaign: Campaign) {
        fadedMultiplier.visibility = View.VISIBLE
        fadedStrikethrough.visibility = View.VISIBLE
        val units = campaign.boostedUnits(game.unitMultiplier)

        ImageLoader.renderUnits(
            itemView.context,
            fadedMultiplier,
            game.unitMultiplier,
            ceil(units).toInt(),
            15f,
            if (rewardRateMode) 1f else 5f,
            "unit_color_grey"
        )

        ImageLoader.renderUnits(
            itemView.context,
            unitMultiplier,
            units,
            ceil(units).toInt(),
            15f,
            if (rewardRateMode) 1f else 5f,
            animate = false
        )
    }

    /**
     * Fills the level, gxp and progress texts and the next-level explanation; it returns early
     * only when the root view has no context.
     */
    private fun bindProgress(game: Game, user: User) {
        val ctx = rootView.context ?: return

        levelTitle.text = StringInterpolator.getString(ctx, R.string.game_level)
            .replaceDefaultPlaceholder(game.gameLevel.toString())

        levelTitle.text = StringInterpolator.getString(ctx, R.string.level_num)
            .replaceDefaultPlaceholder(game.gameLevel.toString())

        progressLeft.text = ctx.getString(R.string.game_gxp)
            .replaceDefaultPlaceholder(game.gxp.toString())

        progressRight.text = ctx.getString(R.string.game_gxp)
            .replaceDefaultPlaceholder(game.gxpForLevel.toString())

        val timeLeft = game.unlockTime - System.currentTimeMillis()

        // The next-level explanation shows while gxp has not passed gxpForLevel and the user's cap
        // is not reached; a maxLevel of zero or below counts as no cap. At level 3 with maxLevel
        // 10 the placeholder becomes 4, while at level 10 with maxLevel 10 the max_level text is
        // shown.
        val spanned =
            if (game.gxp <= game.gxpForLevel && (game.gameLevel < user.maxLevel || user.maxLevel <= 0))
                StringInterpolator.getString(ctx, R.string.gxp_history_gxp_explanation)
                    .replaceDefaultPlaceholder((game.gameLevel + 1).toString())
                    .insertDrawableSpan(
                        icon = ctx.createDrawable(R.drawable.icon_units),
                        width = ScreenUtils.getPixels(ctx, 9),
                        height = ScreenUtils.getPixels(ctx, 10)
                    )
            else ctx.getString(R.string.max_level)
        gxpDesc.text = spanned

        // Only a future unlockTime starts a countdown on gxpDesc, built from the text just set;
        // the returned timer is kept so cancelTimer can stop it.
        if (timeLeft > 0) {
            val spannable = SpannableStringBuilder(spanned)
            limitTimer =
                TimerFactory.createSpannableTimer(
                    ctx,
                    gxpDesc, timeLeft, ctx.getString(R.string.details_limit_reached),
                    spannable
                ).start()
        }

        // Both the max and the progress are converted from Long with toInt, so the bar compares
        // values in the same units.
        progressBar.max = game.gxpForLevelAsLong.toInt()
        progressBar.progress = game.gxpAsLong.toInt()

        itemView.findViewById<ShrinkableConstraintLayout>(R.id.gxp_history_shrink).apply {
            onThrottledClick(onClick = GxpHistoryClickListener(game))
        }
    }

    /**
     * Plain unit display: it hides the faded row and strikethrough that bindRewardRate makes
     * visible, as well as the crossed word, then draws the base multiplier with a fixed 4 as the
     * fourth argument.
     */
    private fun bindBasicUnits(game: Game) {
        fadedMultiplier.visibility = View.GONE
        fadedStrikethrough.visibility = View.GONE
        unitsWordCrossed?.visibility = View.GONE

        ImageLoader.renderUnits(
            itemView.context,
            unitMultiplier,
            game.unitMultiplier,
            4,
            15f,
            if (rewardRateMode) 1f else 5f
        )
    }

    /**
     * Shows the three decrease views and wires the button to GameDetailClickListener only while
     * the holder's game reports isUnitsDropped; otherwise it hides them.
     */
    private fun updateDecreaseVisibility() {
        if (game.isUnitsDropped) {
            decreaseText?.visibility = View.VISIBLE
            decreaseImage?.visibility = View.VISIBLE
            decreaseButton?.visibility = View.VISIBLE
            decreaseButton?.apply { onThrottledClick(onClick = GameDetailClickListener(this@GameDetailsViewHolder)) }
        } else {
            decreaseText?.visibility = View.GONE
            decreaseImage?.visibility = View.GONE
            decreaseButton?.visibility = View.GONE
        }
    }

    /**
     * Uses the campaign-boosted units when a campaign is given and the base multiplier otherwise;
     * a subtitle that is passed in replaces the formatted default text.
     */
    private fun bindUnitText(campaign: Campaign?, subtitle: CharSequence?) {
        val unitsRaw = campaign?.boostedUnits(game.unitMultiplier) ?: game.unitMultiplier
        // Whole values print without decimals: 2.0 becomes "2", while 1.5 stays "1.5".
        val units = if (floor(unitsRaw) == unitsRaw) unitsRaw.toInt().toString()
            else unitsRaw.toString()
        val text = subtitle ?: // Default subtitle when none is given
                itemView.context.formatPlaceholder(
                    itemView.context.getString(R.string.gxp_history_unit_text),
                    itemView.context.getString(R.string.x_string).replaceDefaultPlaceholder(units),
                    R.attr.colorPrimaryText,
                    true,
                    false,
                    0,
                    1.2f
                )
        unitText.text = text

        // One dispatcher serves both the unit section and its description, so a tap on either runs
        // UnitTextAction with the same units string.
        val udc = ClickDispatcher(UnitTextAction(this, units))

        val unitSection: View = itemView.findViewById(R.id.unit_section)
        val unitMultDescription: View = itemView.findViewById(R.id.unit_mult_description)
        unitSection.setOnClickListener(udc)
        unitMultDescription.setOnClickListener(udc)
    }

    /**
     * Default binding: the base multiplier, the decrease views according to isUnitsDropped, and
     * the default unit text.
     */
    override fun bindDefault(game: Game) {
        bindBasicUnits(game)
        updateDecreaseVisibility()
        bindUnitText(null, null)
    }

    /**
     * bindUnitText runs before the dropped branch, whose listeners then replace the UnitTextAction
     * ones on the same two views; swapping the order would let bindUnitText overwrite them.
     */
    override fun bindWithUnits(game: Game) {
        bindBasicUnits(game)
        unitsWord?.text = RewardRateDisplay.getUmRewardRate(game)
        bindUnitText(null, RewardRateDisplay.getRewardRateTerm())
        // Checks the holder's game field rather than the parameter. When units have dropped, the
        // alert icon, the word colour and a red re-render of the multiplier mark the drop.
        if (this.game.isUnitsDropped) {
            val udc = ClickDispatcher(GameActionClickListener(this))

            val unitSection: View = itemView.findViewById(R.id.unit_section)
            val unitMultDescription: View = itemView.findViewById(R.id.unit_mult_description)
            unitSection.setOnClickListener(udc)
            unitMultDescription.setOnClickListener(udc)

            rootView.findViewById<ImageView>(R.id.mult_info).apply {
                setImageResource(R.drawable.icon_info_alert)
            }
            unitsWord?.setTextColor(ContextCompat.getColor(rootView.context, R.color.unitsDropAlert))
            ImageLoader.renderUnits(
                itemView.context,
                unitMultiplier,
                this.game.unitMultiplier,
                4,
                15f,
                if (rewardRateMode) 1f else 5f,
                "unit_color_red"
            )
        } else {
            decreaseText?.visibility = View.GONE
            decreaseImage?.visibility = View.GONE
            decreaseButton?.visibility = View.GONE
        }
        // The boost markers are hidden in both branches, since this path has no campaign.
        boostLightning?.visibility = View.GONE
        boostCounterweight?.visibility = View.GONE
    }

    /**
     * Campaign with reward-rate wording: the normal rate goes on the crossed word, the boosted
     * rate on the main word, and the boost markers are shown, undoing what bindWithUnits hid.
     */
    override fun bindCampaignRate(game: Game, campaign: Campaign) {
        bindRewardRate(game, campaign)
        unitsWordCrossed?.text = RewardRateDisplay.getUmRewardRate(game)
        unitsWord?.text = RewardRateDisplay.getBoostedRewardRate()
        bindUnitText(campaign, RewardRateDisplay.getRewardRateTerm())
        boostLightning?.visibility = View.VISIBLE
        boostCounterweight?.visibility = View.VISIBLE
    }

    /**
     * Nulling the field after cancel makes a second call do nothing and drops the reference to the
     * timer.
     */
    override fun cancelTimer() {
        limitTimer?.cancel()
        limitTimer = null
    }

    /**
     * Works like bindCampaignRate but uses the default subtitle and the decrease views, and it
     * leaves the word texts and boost markers unchanged.
     */
    override fun bindCampaign(game: Game, campaign: Campaign) {
        bindRewardRate(game, campaign)
        updateDecreaseVisibility()
        bindUnitText(campaign, null)
    }
}
