/*
 * Row holder that shows a game's image, its title and a units circle drawn from its unit
 * multiplier. bind fills the title and image, then calls UnitsCallback.bindDefaults with this
 * holder. bindDefaultUnits and bindCampaignUnits differ only in the units and reward-rate labels,
 * and both redraw the circle. Campaign start and end events switch between these two paths.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerView
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.common.model.models.game.Campaign
import unnamed.GameRowHolder
import androidx.annotation.Keep
import unnamed.UnitsCallback

@Keep
class GameItemHolder(view: View) : GameRowHolder(view), UnitsCallback {
    private val gameImage: RoundCornerView = itemView.findViewById(R.id.game_image)
    private val gameTitle: TextView = itemView.findViewById(R.id.game_title)
    private val unitsCircleHolder: LinearLayout = itemView.findViewById(R.id.units_circle_holder)
    private val unitsWord: TextView = itemView.findViewById(R.id.units_word)
    private val rewardRateTitle: TextView = itemView.findViewById(R.id.reward_rate_title)

    override var shrinkEnabled: Boolean = true

    /**
     * The shrinking layout loses its click listener and is made non-clickable, so it does not
     * handle taps itself.
     */
    init {
        itemView.findViewById<ShrinkableConstraintLayout>(R.id.game_shrink).apply {
            setOnClickListener(null)
            isClickable = false
        }
    }

    override fun bind(game: com.brinetia.common.model.models.game.Game?) {
        // A null game leaves the holder as it was, and super.bind is not called.
        game ?: return
        super.bind(game)
        // Setting this on every bind undoes any change made while the holder showed another game.
        shrinkEnabled = true
        gameTitle.text = game.title
        ImageLoader.load(
            gameImage.context,
            gameImage,
            game.imgURL,
            GameItemImageCallback(this),
            null
        )
        UnitsCallback.bindDefaults(this, game)
    }

    private fun loadUnitsCircle(game: com.brinetia.common.model.models.game.Game) {
        // Draws into unitsCircleHolder from the game's unit multiplier. The same constant
        // arguments are used in default and campaign states.
        ImageLoader.loadCircle(
            itemView.context,
            unitsCircleHolder,
            game.unitMultiplier,
            4,
            10f,
            2f
        )
    }

    override fun bindDefaultUnits(game: com.brinetia.common.model.models.game.Game) {
        unitsWord.setText(R.string.units_lower)
        rewardRateTitle.setText(R.string.empty_string)
        loadUnitsCircle(game)
    }

    /**
     * Runs when a campaign starts. Both labels come from UnitsCallback instead of fixed string
     * resources.
     */
    override fun bindCampaignUnits(game: com.brinetia.common.model.models.game.Game) {
        unitsWord.text = UnitsCallback.getUnitsText(game)
        rewardRateTitle.text = UnitsCallback.getRewardRateText()
        loadUnitsCircle(game)
    }

    override fun onCampaignStarted(game: com.brinetia.common.model.models.game.Game, campaign: Campaign) {
        bindCampaignUnits(game)
    }

    override fun onCampaignEnded(game: com.brinetia.common.model.models.game.Game, campaign: Campaign) {
        bindDefaultUnits(game)
    }

    companion object
}
