/*
 * Shows one game as a non-clickable card inside the coming-soon list, with its title, image and a
 * row of unit icons. onBind fills the title and image, then passes the game to showRewardRate from
 * RewardRateDisplay. The render overrides differ only in the label texts they set, and each then
 * redraws the same icon row through renderUnitCount. Clicks are switched off in init, and
 * impressions are kept disabled.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerView
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameColumnViewHolder
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay

/**
 * Holder for a game item in the inner list of a list holder's recycler view.
 */
class ComingSoonNetflixHolder(view: View): GameColumnViewHolder(view), RewardRateDisplay{

    private val shrinkLayout: ShrinkableConstraintLayout = view.findViewById(R.id.game_shrink)
    private val gameImage: RoundCornerView = view.findViewById(R.id.game_image)
    private val titleText: TextView = view.findViewById(R.id.game_title)
    private val unitsCircleHolder: LinearLayout = view.findViewById(R.id.units_circle_holder)
    private val unitsWord: TextView = view.findViewById(R.id.units_word)
    private val rewardRateTitle: TextView = view.findViewById(R.id.reward_rate_title)
    /**
     * onBind sets this back to true after the base bind, so these cards keep impressions off.
     */
    override var disableImpressions = true

    override fun renderBoost(game: Game, campaign: Campaign) {
        // The campaign is ignored, so a boost shows only the plain unit multiplier.
        renderUnitMultiplier(game)
    }

    override fun renderBoostAndRewardRate(game: Game, campaign: Campaign) {
        // The campaign is ignored here too, so this shows the reward-rate form.
        renderRewardRate(game)
    }

    override fun renderRewardRate(game: Game) {
        unitsWord.text = RewardRateDisplay.getUmRewardRate(game)
        rewardRateTitle.text = RewardRateDisplay.getRewardRateTerm()
        renderUnitCount(game)
    }

    override fun renderUnitMultiplier(game: Game) {
        unitsWord.setText(R.string.units_lower)
        rewardRateTitle.setText(R.string.empty_string)
        renderUnitCount(game)
    }

    init {
        // Clearing the listener and the clickable flag makes taps on the card do nothing.
        shrinkLayout.setOnClickListener(null)
        shrinkLayout.isClickable = false
    }

    private fun renderUnitCount(item: Game){
        ImageLoader.fillUnitIconsOrDefault(itemView.context, unitsCircleHolder, item.unitMultiplier, 4, 10f, 2f)
    }

    companion object {}

    override fun onBind(item: Game) {
        if(item == null) return
        super.onBind(item)
        disableImpressions = true

        titleText.text = item.title

        // The lambda runs later, so it gives the URL of whichever game the holder holds at that
        // moment.
        ImageLoader.loadImage(gameImage.context, gameImage, item.imgURL, { mItem?.imgURL ?: "" }, null)

        showRewardRate(item)
    }
}
