/*
 * Binds a game card in a mixlist: it loads the portrait image, shows or hides the title from a
 * feature flag, shows the reward views and wires the click. The RewardRateDisplay render overrides
 * decide which unit, pxp and boost views are visible, and they fill the icon rows through
 * ImageLoader. The titlesEnabled field is shared state between onBind and renderUnitMultiplier. A
 * click logs analytics, counts a details view and opens the details screen.
 */
package com.brinetia.brinetia.mixlistCompose.holdersForCompose.items

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GameDetailsManager
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.util.image.ImageLoader
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay
import kotlin.math.ceil

/**
 * listId goes into both the analytics bundle and the details screen. large chooses which portrait
 * image the game returns.
 */
class GameNetflixHolder(private val view: View, private val listId: String, private val large: Boolean): MixlistGameHolder, RewardRateDisplay {

    // Views
    private val gameShrink: RoundCornerShrinkable
    private val gameHolder: ShrinkableConstraintLayout
    private val boostLayout: View
    private val gameTitle: TextView
    // Reward Circles
    private val pxpCircleHolder: LinearLayout
    private val unitCircleHolder: LinearLayout
    private val unitsWord: TextView
    private val pxpWord: TextView
    private val unitLine: View
    private val rewardRateTitle:TextView

    /**
     * This field is set on every onBind from the "mixlist_titles" flag and read by
     * renderUnitMultiplier, so it has to be assigned before showRewardRate runs.
     */
    private var titlesEnabled = false

    init {
        gameShrink = view.findViewById(R.id.game_shrink)
        gameHolder = view.findViewById(R.id.game_holder)
        boostLayout = view.findViewById(R.id.boost_layout)
        gameTitle = view.findViewById(R.id.game_title)
        pxpCircleHolder = view.findViewById(R.id.pxp_circle_holder)
        unitCircleHolder = view.findViewById(R.id.unit_circle_holder)
        unitsWord = view.findViewById(R.id.units_word)
        pxpWord = view.findViewById(R.id.pxp_word)
        unitLine = view.findViewById(R.id.unit_line)
        rewardRateTitle = view.findViewById(R.id.reward_rate_title)
    }

    override fun onBind(context: Context, game: Game) {
        // The card starts without elevation, and the trailing lambda given to loadImage calls
        // elevate again.
        gameShrink.removeElevation()
        // The second lambda gives the same portrait image, or an empty string when the game has
        // none.
        ImageLoader.loadImage(gameShrink.context, gameShrink, game.getPortraitImage(large), { game.getPortraitImage(large) ?: "" }) {
            gameShrink.elevate()
        }

        val isABTest = FeatureManager.checkEnabled("mixlist_titles")
        titlesEnabled = isABTest
        gameTitle.visibility = if(isABTest) View.VISIBLE else View.GONE
        gameTitle.text = game.title
        // Show Reward Rate
        showRewardRate(game)

        // Click Listeners
        gameHolder.onThrottledClick {
            Analytics.logEvent("GAME_CARD_CLICK", GameListManager.getGameBundle(game, listId))
            val context = it.context
            // The details view is counted before the details screen opens; the cast requires the
            // clicked view to live in an AppCompatActivity.
            GameApi(context).incrementGameDetailsView(game.offerId, game.packageNumber, game.networkId, "mixlist")
            GameDetailsManager.show(context as AppCompatActivity, game, listId)
        }
    }

    /**
     * After renderBoost has set both labels to units_lower, this method overwrites them with the
     * reward-rate texts.
     */
    override fun renderBoostAndRewardRate(game: Game, campaign: Campaign) {
        renderBoost(game, campaign)
        unitsWord.setText(RewardRateDisplay.getUmRewardRate(game))
        pxpWord.setText(RewardRateDisplay.getBoostedRewardRate())
    }

    /**
     * This method shows both rows: the grey unit row is filled from the game's raw multiplier, and
     * the pxp row from the campaign-adjusted one.
     */
    override fun renderBoost(game: Game, campaign: Campaign) {
        unitCircleHolder.visibility = View.VISIBLE
        unitsWord.visibility = View.VISIBLE
        unitLine.visibility = View.VISIBLE
        boostLayout.visibility = View.VISIBLE
        rewardRateTitle.setText(R.string.empty_string)

        // PXP and UM circles
        unitsWord.setText(R.string.units_lower)
        pxpWord.setText(R.string.units_lower)

        // Both rows use the ceiling of the adjusted value as their icon count so that they line
        // up; for example, an adjusted 2.5 gives 3 icons in each row.
        val adjustedUnitMultiplier = campaign.getAdjustedMultiplier(game.unitMultiplier)
        ImageLoader.fillUnitIconsOrDefault(view.context, unitCircleHolder, game.unitMultiplier, ceil(adjustedUnitMultiplier).toInt(), 10f, 2f, "unit_color_grey")
        ImageLoader.fillUnitIconsOrDefault(view.context, pxpCircleHolder, adjustedUnitMultiplier, ceil(adjustedUnitMultiplier).toInt(), 10f, 2f)
    }

    /**
     * This method collapses the unit row and the boost views and leaves only the pxp row, which is
     * filled from unitMultiplier with a fixed count of 4.
     */
    override fun renderRewardRate(game: Game) {
        unitLine.visibility = View.GONE
        boostLayout.visibility = View.GONE
        unitsWord.visibility = View.GONE
        unitCircleHolder.visibility = View.GONE
        rewardRateTitle.setText(RewardRateDisplay.getRewardRateTerm())
        pxpWord.setText(RewardRateDisplay.getUmRewardRate(game))

        ImageLoader.fillUnitIconsOrDefault(view.context, pxpCircleHolder, game.unitMultiplier, 4, 10f, 2f)
    }

    /**
     * With titles on, this method shows two labelled rows, units from unitMultiplier and pxp from
     * pxpMultiplier; with titles off, it shows one row labelled units.
     */
    override fun renderUnitMultiplier(game: Game) {
        rewardRateTitle.setText(R.string.empty_string)
        unitLine.visibility = View.GONE
        boostLayout.visibility = View.GONE
        if(titlesEnabled) {
            unitsWord.visibility = View.VISIBLE
            unitCircleHolder.visibility = View.VISIBLE
            unitsWord.setText(R.string.units_lower)
            pxpWord.setText(R.string.notification_pxp)
            ImageLoader.fillUnitIconsOrDefault(view.context, unitCircleHolder, game.unitMultiplier, 4, 10f, 2f)
            // The fully qualified name keeps this separate from the imported ImageLoader, which
            // has the same simple name. This call also takes different size arguments.
            com.brinetia.brinetia.imageutils.ImageLoader.setCircleCount(view.context, pxpCircleHolder, game.pxpMultiplier, 4, 9f, 3f)
        }
        else {
            unitsWord.visibility = View.GONE
            unitCircleHolder.visibility = View.GONE
            pxpWord.setText(R.string.units_lower)
            ImageLoader.fillUnitIconsOrDefault(view.context, pxpCircleHolder, game.unitMultiplier, 4, 10f, 2f)
        }
    }

    companion object

}
