/*
 * Shows one game as a portrait card in a mixed list, including any campaign boost. The image is
 * sized once, when the holder is built, from its layout size and the tile constants. Each bind
 * then loads the portrait, shows or hides the title by a feature flag, and fills the indicator
 * rows. Which rows show depends on whether the game's campaign is valid and whether titles are
 * enabled. A click logs an analytics event and opens the game's details.
 */
package com.brinetia.brinetia.mixlist.gamelists.gameholders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.mixlist.GameColumnViewHolder
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.Resizer
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.RoundCornerShrinkable
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import kotlin.math.ceil

/**
 * The large flag picks the large portrait image variant and halves the minimum tile count passed
 * to Resizer.
 */
class GameNetflixHolder(view: View, private val listId: String, private val large: Boolean) :
    GameColumnViewHolder(view) {
    companion object {
        private const val PXP_SPACING = 3f
        private const val UNIT_SPACING = 2f

        private const val PXP_DIAMETER  = 9f
        private const val UNIT_DIAMETER = 10f

        /**
         * Passed to Resizer as minPercent and maxPercent.
         */
        private const val MIN_LAST_SHOWN = 0.3f
        private const val MAX_LAST_SHOWN = 0.7f
        private const val MIN_TILES      = 2f
        private const val TILE_PADDING   = 7f
    }

    private val image = view.findViewById<RoundCornerShrinkable>(R.id.game_shrink)
    private val card = view.findViewById<ShrinkableConstraintLayout>(R.id.game_holder)
    private val boostView = view.findViewById<View>(R.id.boost_layout)
    private val title = view.findViewById<TextView>(R.id.game_title)
    private val pxpView = view.findViewById<LinearLayout>(R.id.pxp_circle_holder)
    private val unitsView = view.findViewById<LinearLayout>(R.id.unit_circle_holder)
    private val unitsWord = view.findViewById<TextView>(R.id.units_word)
    private val pxpWord = view.findViewById<TextView>(R.id.pxp_word)
    private val unitsCrossedLine = view.findViewById<View>(R.id.unit_line)

    init {
        // The sizes come from the inflated layout params, so the resize runs once per holder and
        // is not repeated on rebinds.
        val width = image.layoutParams.width
        val height = image.layoutParams.height
        Resizer.resizeView(
            view = image,
            viewWidth = width.toFloat(),
            viewHeight = height.toFloat(),
            minTiles = if (large) MIN_TILES/2f else MIN_TILES,
            minPercent = MIN_LAST_SHOWN,
            maxPercent = MAX_LAST_SHOWN,
            padding = ScreenUtils.getPixels(view.context, TILE_PADDING).toFloat()
        )
    }

    override fun onBind(b: Game) {
        if(b == null) return

        super.onBind(b)
        // The shadow is removed before loading and added back only in the load callback. This
        // keeps a recycled holder from showing a shadow around an image that has not loaded yet.
        image.removeShadow()
        // This lambda reads mItem when ImageLoader calls it, so it gives the URL of the item the
        // holder holds at that moment rather than the captured b.
        ImageLoader.loadRecyclerImage(image.context, image, b.getPortraitImage(large), { mItem?.getPortraitImage(large) ?: "" }, {
            image.addShadow()
        })
        val displayTitles = FeatureManager.checkEnabled("mixlist_titles")
        title.visibility = if(displayTitles) View.VISIBLE else View.GONE
        title.text = b.title

        val campaign = b.campaign
        // With a valid campaign, unitsView shows the base multiplier, crossed by unit_line, and
        // pxpView is reused for the adjusted multiplier. Both rows are capped at ceil(adjusted);
        // for example, 2.5 gives a cap of 3.
        if(campaign != null && campaign.isValid()){
            unitsView.visibility = View.VISIBLE
            unitsWord.visibility = View.VISIBLE
            unitsCrossedLine.visibility = View.VISIBLE
            boostView.visibility = View.VISIBLE

            pxpWord.setText(R.string.units_lower)
            val adjustedMultiplier = campaign.getAdjustedMultiplier(b.unitMultiplier)
            ImageLoader.setUnitCount(itemView.context, unitsView, b.unitMultiplier, ceil(adjustedMultiplier).toInt(), UNIT_DIAMETER, UNIT_SPACING, true)
            ImageLoader.setUnitCount(itemView.context, pxpView, adjustedMultiplier, ceil(adjustedMultiplier).toInt(), UNIT_DIAMETER, UNIT_SPACING, false)
        }else{
            unitsCrossedLine.visibility = View.GONE
            boostView.visibility = View.GONE

            if(displayTitles) {
                unitsWord.visibility = View.VISIBLE
                unitsView.visibility = View.VISIBLE
                pxpWord.setText(R.string.notification_pxp)

                // Without a campaign, both rows use a fixed cap of 4.
                ImageLoader.setUnitCount(itemView.context, unitsView, b.unitMultiplier, 4, UNIT_DIAMETER, UNIT_SPACING, false)
                ImageLoader.setCircleCount(itemView.context, pxpView, b.pxpMultiplier, 4, PXP_DIAMETER, PXP_SPACING)
            }else{
                unitsWord.visibility = View.GONE
                unitsView.visibility = View.GONE
                // With titles hidden, the units row is hidden and pxpView shows the unit count
                // under the units label instead.
                pxpWord.setText(R.string.units_lower)
                ImageLoader.setUnitCount(itemView.context, pxpView, b.unitMultiplier, 4, UNIT_DIAMETER, UNIT_SPACING, false)
            }
        }
        // The listener is replaced on every bind. Navigation uses the captured b, while the
        // analytics bundle comes from mItem.
        card.setOnClickListener (OneTimeClickListener{
            Analytics.logEvent("GAME_CARD_CLICK", this.mItem?.getGameBundle(listId))
            GameDetails.startActivity(it.context, b, listId = listId)
        })
    }
}
