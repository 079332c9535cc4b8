/*
 * Binds one game card in a game list: it loads the portrait image, shows or hides the title
 * according to a feature flag, fills the reward-rate area and wires a throttled click to
 * GameClickHandler. The render methods come from RewardRateDisplay, and each one sets the
 * visibility of the unit and boost views itself, because a recycled holder keeps whatever
 * visibility an earlier game left on it. onBind reads the flag into titlesEnabled before
 * showRewardRate runs, so any renderUnitMultiplier call made for this bind sees the current value.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameColumnViewHolder
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.utils.Resizer
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay
import kotlin.math.ceil

/**
 * listId is later read by GameClickHandler; large picks the portrait image variant in onBind and
 * the resize scale in init.
 */
class GameNetflixHolder(view: View, val listId: String, private val large: Boolean) :
    GameColumnViewHolder(view), RewardRateDisplay {

    companion object {}

    private var shrinkImage: RoundCornerShrinkable =
        view.findViewById(R.id.game_shrink)

    private var gameHolder: ShrinkableConstraintLayout =
        view.findViewById(R.id.game_holder)

    private var boostLayout: View = view.findViewById(R.id.boost_layout)

    private var titleView: TextView = view.findViewById(R.id.game_title)
    /**
     * Refreshed from the "mixlist_titles" flag on every onBind; renderUnitMultiplier branches on
     * it.
     */
    private var titlesEnabled = false

    private var pxpCircleHolder: LinearLayout = view.findViewById(R.id.pxp_circle_holder)
    private var unitCircleHolder: LinearLayout = view.findViewById(R.id.unit_circle_holder)

    private var unitsWord: TextView = view.findViewById(R.id.units_word)
    private var pxpWord: TextView = view.findViewById(R.id.pxp_word)
    private var unitLine: View = view.findViewById(R.id.unit_line)
    private var rewardRateTitle: TextView = view.findViewById(R.id.reward_rate_title)

    init {
        // Resizing happens once per holder, from the image's declared layout width and height,
        // with scale 1 for large cards and 2 otherwise.
        val width = shrinkImage.layoutParams.width
        val height = shrinkImage.layoutParams.height
        val scale = if (large) 1F else 2F
        Resizer.resizeView(
            shrinkImage,
            width.toFloat(),
            height.toFloat(),
            scale,
            0.3f,
            0.7f,
            ScreenUtils.getPixels(view.context, 7f).toFloat()
        )

    }

    override fun renderBoost(game: Game, campaign: Campaign) {
        unitCircleHolder.visibility = View.VISIBLE
        unitsWord.visibility = View.VISIBLE
        unitLine.visibility = View.VISIBLE
        boostLayout.visibility = View.VISIBLE
        rewardRateTitle.setText(R.string.empty_string)

        // Both labels get units_lower here; renderBoostAndRewardRate overwrites them afterwards.
        unitsWord.setText(R.string.units_lower)
        pxpWord.setText(R.string.units_lower)

        // The ceiling of boostAmount is passed to both icon fills, so for example 2.3 becomes 3.
        val boostAmount = campaign.getAdjustedMultiplier(game.unitMultiplier)
        ImageLoader.fillUnitIconsOrDefault(
            itemView.context,
            unitCircleHolder,
            game.unitMultiplier,
            ceil(boostAmount).toInt(),
            10f,
            2f,
            "unit_color_grey"
        )
        ImageLoader.fillUnitIconsOrDefault(
            itemView.context,
            pxpCircleHolder,
            boostAmount,
            ceil(boostAmount).toInt(),
            10f,
            2f,
            spark = false
        )
    }

    /**
     * renderBoost must run first, because it writes units_lower into both labels that the next two
     * lines replace with reward-rate text.
     */
    override fun renderBoostAndRewardRate(game: Game, campaign: Campaign) {
        renderBoost(game, campaign)
        unitsWord.text = RewardRateDisplay.getUmRewardRate(game)
        pxpWord.text = RewardRateDisplay.getBoostedRewardRate()
    }

    /**
     * Collapses the second row and the boost marker, leaving only pxpCircleHolder under the rate
     * term and the game's rate text.
     */
    override fun renderRewardRate(game: Game) {
        unitLine.visibility = View.GONE
        boostLayout.visibility = View.GONE
        unitsWord.visibility = View.GONE
        unitCircleHolder.visibility = View.GONE
        rewardRateTitle.text = RewardRateDisplay.getRewardRateTerm()
        pxpWord.text = RewardRateDisplay.getUmRewardRate(game)

        ImageLoader.fillUnitIconsOrDefault(
            itemView.context,
            pxpCircleHolder,
            game.unitMultiplier,
            4,
            10f,
            2f
        )
    }

    /**
     * With titles on, two rows are shown: unit icons, plus pxp circles drawn through a different
     * ImageLoader's setCircleCount. With titles off, only pxpCircleHolder is shown, filled with
     * unit icons under the units label.
     */
    override fun renderUnitMultiplier(game: Game) {
        rewardRateTitle.setText(R.string.empty_string)
        unitLine.visibility = View.GONE
        boostLayout.visibility = View.GONE
        if (titlesEnabled) {
            unitsWord.visibility = View.VISIBLE
            unitCircleHolder.visibility = View.VISIBLE
            unitsWord.setText(R.string.units_lower)
            pxpWord.setText(R.string.notification_pxp)
            ImageLoader.fillUnitIconsOrDefault(
                itemView.context,
                unitCircleHolder,
                game.unitMultiplier,
                4,
                10f,
                2f
            )
            com.brinetia.brinetia.imageutils.ImageLoader.setCircleCount(
                itemView.context,
                pxpCircleHolder,
                game.pxpMultiplier,
                4,
                9f,
                3f
            )
        } else {
            unitsWord.visibility = View.GONE
            unitCircleHolder.visibility = View.GONE
            pxpWord.setText(R.string.units_lower)
            ImageLoader.fillUnitIconsOrDefault(
                itemView.context,
                pxpCircleHolder,
                game.unitMultiplier,
                4,
                10f,
                2f
            )
        }
    }

    override fun onBind(item: Game) {
        item ?: return
        super.onBind(item)

        // Elevation is cleared before loading; the last callback passed to loadImage is what
        // restores it.
        shrinkImage.removeElevation()
        ImageLoader.loadImage(
            shrinkImage.context,
            shrinkImage,
            item.getPortraitImage(large),
            { mItem?.getPortraitImage(large) ?: "" },
            { shrinkImage.elevate() })
        titlesEnabled = FeatureManager.checkEnabled("mixlist_titles")
        titleView.visibility = if (titlesEnabled) View.VISIBLE else View.GONE
        titleView.text = item.title
        showRewardRate(item)
        // A new handler is built on each bind, capturing the item bound now.
        gameHolder.onThrottledClick { GameClickHandler(item, this).invoke(it) }
    }


}
