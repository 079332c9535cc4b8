/*
 * Binds a Game into a card view and derives clickability, icon and card images, unit circles,
 * boost stamps and reward-rate labels. Most of these read a GameItemTimer built for the item and
 * mode, and the item's valid campaign from GlobalCampaignManager. The "reward_rate" experiment
 * switches the labels between reward-rate text and the plain units string. bind first cancels the
 * countdown stored in cardTimer and starts a new one last, and cancelTimer stops it.
 * ImpressionBinder gets the card view, the adapter position and the item's impression source for
 * impression tracking.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.component.image.imageView.RoundCornerView
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.viewModel.viewModels.game.GameItemTimer
import com.brinetia.brinetia.model.singleton.game.GlobalCampaignManager
import unnamed.ExperimentManager
import com.brinetia.common.model.models.game.Game
import unnamed.ImpressionBinder
import unnamed.ImpressionData
import unnamed.ImpressionTarget
import unnamed.BaseItemHolder
import unnamed.ItemIdentifier
import androidx.annotation.Keep
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay
import com.brinetia.brinetia.view.interfaces.Timer
import unnamed.ViewModelClickListener
import kotlin.math.ceil
import kotlin.math.roundToInt

@Keep
class GameCardViewHolder(val cardView: View, val mode: Int) : BaseItemHolder<Game>(cardView), Timer,
    ImpressionTarget, ItemIdentifier {

    val binder: ImpressionBinder = ImpressionBinder
    val gameCard = cardView.findViewById<ShrinkableConstraintLayout>(R.id.gameCard)
    val gameIcon: RoundCornerView? = cardView.findViewById(R.id.gameIcon)
    val roundCornerCard = gameCard as? RoundCornerShrinkable
    val gameTitle = cardView.findViewById<TextView>(R.id.gameTitle)
    val gameCategoryView = cardView.findViewById<TextView>(R.id.gameCategory)
    val gameStar = cardView.findViewById<ImageView>(R.id.gameStar)
    val unitsCirclesView = cardView.findViewById<LinearLayout>(R.id.unitsCircles)
    val gameInstalled = cardView.findViewById<TextView>(R.id.gameInstalled)
    val gameInstalledIcon = cardView.findViewById<ImageView>(R.id.gameInstalledIcon)
    val unitsCirclesCrossedView = cardView.findViewById<LinearLayout>(R.id.unitsCirclesCrossed)
    val unitsCrossLine = cardView.findViewById<View>(R.id.unitsCrossLine)
    val gameBoostStamp = cardView.findViewById<View>(R.id.gameBoostStamp)
    val bottomBoosted = cardView.findViewById<ImageView>(R.id.bottomBoosted)
    val comingSoonStamp = cardView.findViewById<View>(R.id.comingSoonStamp)
    val gameArrow = cardView.findViewById<View>(R.id.gameArrow)
    val rewardRateTitle = cardView.findViewById<TextView>(R.id.rewardRateTitle)
    val unitsWord =  cardView.findViewById<TextView>(R.id.unitsWord)
    val unitsWordCrossed =  cardView.findViewById<TextView>(R.id.unitsWordCrossed)
    val unitsMargin = cardView.findViewById<View?>(R.id.unitsMargin)


    /**
     * Holds the countdown from the latest bind so that the next bind or cancelTimer can stop it.
     */
    var cardTimer: CountDownTimer? = null

    override fun unbind() {
        // Clears the item reference and asks ImageLoader to clear both image views before the
        // holder is reused.
        item = null
        gameIcon?.let { ImageLoader.clear(it) }
        gameCard?.let { ImageLoader.clear(it) }
    }


    override val packageNumber: String?
        get() = item?.packageNumber

    override fun bind(item: Game) {
        this.item = item
        // Stops the previous item's countdown first, so it does not keep writing into
        // gameCategoryView after the new item is shown.
        cancelTimer()
        val timer = GameItemTimer(item, mode)
        // Timer type 2 makes the card non-clickable and disabled. The same type shows the
        // coming-soon stamp and hides the arrow further down.
        gameCard.isClickable = timer.getTimerType() != 2
        gameCard.isEnabled = timer.getTimerType() != 2
        val clickListener  = timer.createClickListener(itemView.context)
        // When createClickListener returns null, no wrapper is created and the card's click
        // listener is set to null.
        gameCard.setOnClickListener(clickListener?.let { it1 -> ViewModelClickListener(6, it1) })
        roundCornerCard?.reset()
        gameIcon?.apply {
            setCornerSize(100)
            ImageLoader.loadImage(context, this, item.imgURL , ImageLoadCallback(this@GameCardViewHolder), 8)
        }
        roundCornerCard?.let { card ->
            ImageLoader.loadCard(card.context, card, item.displayImage , CardLoadCallback(this@GameCardViewHolder), CardErrorCallback(card))
        }

        gameTitle.text = item.shortTitle
        gameCategoryView.text = timer.item.category
        gameStar.visibility = View.GONE
        // The value is the campaign-adjusted multiplier when a valid campaign exists, else the raw
        // one. The circle count is its ceiling: an adjusted 2.5 gives ceil 3.0, then 3.
        ImageLoader.drawUnits(itemView.context, unitsCirclesView, GlobalCampaignManager.run { timer.item.getValidCampaign() }?.applyTo(timer.item.unitMultiplier) ?: timer.item.unitMultiplier, ceil(GlobalCampaignManager.run { timer.item.getValidCampaign() }?.applyTo(timer.item.unitMultiplier) ?: timer.item.unitMultiplier).roundToInt(), 10f, 2f)

        gameInstalled.visibility = timer.getVisibility()
        gameInstalledIcon.visibility = timer.getVisibility()

        // A valid campaign shows the crossed-out units row, its cross line and the boost stamp
        // together. Without one, all three are gone.
        val boostedGameVisibility = if (GlobalCampaignManager.run { timer.item.getValidCampaign() } != null) View.VISIBLE else View.GONE
        unitsWordCrossed.visibility = boostedGameVisibility
        unitsCirclesCrossedView.visibility = boostedGameVisibility
        unitsCrossLine.visibility = boostedGameVisibility

        val crossedMultiplier = item.unitMultiplier
        // The crossed row takes the unadjusted multiplier as its value, but its count is the same
        // boosted ceiling as the main row. Both rows therefore draw the same number of circles.
        ImageLoader.drawCrossedUnits(itemView.context, unitsCirclesCrossedView, crossedMultiplier, ceil(GlobalCampaignManager.run { timer.item.getValidCampaign() }?.applyTo(timer.item.unitMultiplier) ?: timer.item.unitMultiplier).roundToInt(), 10f, 2f, "unit_color_grey", false)

        gameBoostStamp.visibility = boostedGameVisibility
        // The bottom badge needs both a valid campaign and a timer type other than 1.
        val boostStampVisibility = if (GlobalCampaignManager.run { timer.item.getValidCampaign() } != null && timer.getTimerType() != 1) View.VISIBLE else View.GONE
        bottomBoosted.visibility = boostStampVisibility
        val comingSoonVisibility = if (timer.getTimerType() == 2) View.VISIBLE else View.GONE
        comingSoonStamp.visibility = comingSoonVisibility
        gameArrow?.visibility = if (timer.getTimerType() != 2) View.VISIBLE else View.GONE
        // The reward-rate term is shown only without a campaign, and the title is blank under a
        // boost.
        rewardRateTitle.text =
            if (GlobalCampaignManager.run { timer.item.getValidCampaign() } == null) RewardRateDisplay.getRewardRateTerm() else ""

        if (ExperimentManager.getConfig("reward_rate").isEnabled) {
            unitsWordCrossed.text = RewardRateDisplay.getUmRewardRate(timer.item)
        } else {
            unitsWordCrossed.text = itemView.context.getString(R.string.units_lower)
        }

        val rewardRateConfig = ExperimentManager.getConfig("reward_rate")
        // The order of checks matters: with the experiment on, a valid campaign takes the boosted
        // label before the plain reward rate.
        unitsWord.text = when {
            rewardRateConfig.isEnabled && GlobalCampaignManager.run { timer.item.getValidCampaign() } != null -> RewardRateDisplay.getBoostedRewardRate()
            rewardRateConfig.isEnabled -> RewardRateDisplay.getUmRewardRate(timer.item)
            else -> itemView.context.getString(R.string.units_lower)
        }

        unitsMargin?.let { margin ->
            margin.layoutParams = margin.layoutParams?.apply {
                // A campaign wins over the experiment when the spacer height is chosen, and the
                // default applies only when neither holds.
                height = itemView.context.resources.getDimensionPixelOffset(
                    when {
                        GlobalCampaignManager.run { timer.item.getValidCampaign() } != null -> R.dimen.search_game_cross_margin_boost
                        ExperimentManager.isEnabled("reward_rate") -> R.dimen.search_game_cross_margin_reward_rate
                        else -> R.dimen.search_game_cross_margin_default
                    }
                )
            }
        }

        // Started only after every view is set. The returned timer is stored so cancelTimer can
        // stop it.
        cardTimer = timer.startTimer(gameCategoryView, ItemClickAction(this, item))
    }

    override fun bindImpression() {
        // Passes the current adapterPosition and the item's impression source. Both the item and
        // the source may be null after unbind.
        binder.bind(cardView, item, false, adapterPosition, null, null,
            item?.impressionSource)
    }

    override fun isImpressionVisible(): Boolean {
        return binder.isVisible(cardView)
    }

    override fun createImpressionData(): ImpressionData {
        return binder.getImpression(adapterPosition, null, null, item?.impressionSource)
    }


    override fun cancelTimer() {
        cardTimer?.cancel()
        cardTimer = null
    }

    companion object {
        const val NO_INDEX = 0
    }

}
