/*
 * Content holder variant that draws the rating as a StarCount drawable with a formatted count and
 * shows the category. For games not on the time economy, it draws the units and pxp multipliers as
 * CircleCount drawables. When the game has a valid campaign, addBoost hides the plain units
 * multiplier and shows faded base circles beside the boosted value, and removeBoost reverses that.
 * If units were dropped, a label opens UnitsDropDialog. Once that dialog is dismissed or
 * cancelled, a per-package preference marks the notice seen, greying the label now and on later
 * binds.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.contentholders

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.gamedetails.dialogs.UnitsDropDialog
import com.brinetia.brinetia.imageutils.CircleCount
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.imageutils.StarCount
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.stringutils.TimeStrings
import com.brinetia.brinetia.utils.ScreenUtils
import kotlin.math.ceil

class OldContentHolder(view: View, val game: Game) : ContentViewHolder(view, game) {

    companion object {
        /**
         * The circle size is converted to pixels through ScreenUtils.getPixels, while the star
         * size goes to StarCount as it is.
         */
        private const val CIRCLE_SIZE = 3.5F
        private const val STAR_SIZE = 5F
    }

    private val gameRating: ImageView = view.findViewById(R.id.game_rating)
    private val gameRatingCount: TextView = view.findViewById(R.id.game_rating_count)
    private val categoryView: TextView = view.findViewById(R.id.game_category)
    private val unitsMult: ImageView = view.findViewById(R.id.unit_multiplier)
    private val pxpMult: ImageView = view.findViewById(R.id.pxp_multiplier)
    private val unitsMultWord: TextView = view.findViewById(R.id.unit_multiplier_word)
    private val pxpMultWord: TextView = view.findViewById(R.id.pxp_multiplier_word)
    private val unitsDrop: TextView = view.findViewById(R.id.units_drop)
    private val boostContainer: View = view.findViewById(R.id.boost_units)
    private val boostMultiplierContainer: LinearLayout = view.findViewById(R.id.boost_multiplier)
    private val fadedMultiplierContainer: LinearLayout = view.findViewById(R.id.faded_multiplier_container)

    init {
        val context = itemView.context
        gameRating.setImageDrawable(
            StarCount(
                context,
                context.getAttrColor(R.attr.drawableBackground),
                context.getAttrColor(R.attr.colorAccent),
                STAR_SIZE
            ).setRating(game.rating.toFloat())
        )
        // The count is formatted by TimeStrings.intToString and inserted into the par_count
        // template.
        gameRatingCount.text = StringHelper.insertString(
            itemView.context.getString(R.string.par_count),
            TimeStrings.intToString(game.ratingCount)
        )
        categoryView.text = game.category?.uppercase()

        // Time-economy games hide all four multiplier views and skip the boost and units-drop
        // setup entirely.
        if (game.economyVersion == Game.TIME_ECONOMY) {
            unitsMult.visibility = View.GONE
            unitsMultWord.visibility = View.GONE
            pxpMult.visibility = View.GONE
            pxpMultWord.visibility = View.GONE
        } else {
            unitsMult.visibility = View.VISIBLE
            unitsMultWord.visibility = View.VISIBLE
            pxpMult.visibility = View.VISIBLE
            pxpMultWord.visibility = View.VISIBLE
            // Both multiplier drawables share the same colors, size and fixed counts; only the
            // multiplier value differs.
            unitsMult.setImageDrawable(
                CircleCount(
                    itemView.context.getAttrColor(R.attr.colorAccent),
                    0,
                    itemView.context.getAttrColor(R.attr.drawableBackground),
                    ScreenUtils.getPixels(itemView.context, CIRCLE_SIZE).toFloat(),
                    ScreenUtils.getDensity(itemView.context),
                    4,
                    3
                ).setMultiplier(game.unitMultiplier.toFloat())
            )
            pxpMult.setImageDrawable(
                CircleCount(
                    itemView.context.getAttrColor(R.attr.colorAccent),
                    0,
                    itemView.context.getAttrColor(R.attr.drawableBackground),
                    ScreenUtils.getPixels(itemView.context, CIRCLE_SIZE).toFloat(),
                    ScreenUtils.getDensity(itemView.context),
                    4,
                    3
                ).setMultiplier(game.pxpMultiplier.toFloat())
            )
            // This runs after the multipliers are made visible, because a valid campaign must then
            // hide the plain units multiplier again.
            addBoost()
            if (game.unitsDropped) {
                // The key is built per package, so each game's units-drop notice is tracked
                // separately; for example, package 12 uses 12_units_drop.
                val prefKey = "${game.packageNumber}_units_drop"
                unitsDrop.visibility = View.VISIBLE
                unitsDrop.setTextColor(
                    context.getAttrColor(
                        if (PrefUtils.getFromPrefs(prefKey, "") == "1") {
                            R.attr.colorSecondaryText
                        } else {
                            R.attr.colorAccent
                        }
                    )
                )
                unitsDrop.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Dismiss and cancel do the same work, so the notice counts as seen
                        // however the dialog closes.
                        val onDismiss = DialogInterface.OnDismissListener {
                            unitsDrop.setTextColor(itemView.context.getAttrColor(R.attr.colorSecondaryText))
                            PrefUtils.saveToPrefs(prefKey, "1")
                        }
                        val onCancel = DialogInterface.OnCancelListener {
                            unitsDrop.setTextColor(itemView.context.getAttrColor(R.attr.colorSecondaryText))
                            PrefUtils.saveToPrefs(prefKey, "1")
                        }

                        UnitsDropDialog(itemView.context, game, dismiss = onDismiss, cancel = onCancel).show()
                    }
                })
            }
        }
    }

    private fun addBoost() {
        // Without a campaign, or with one that is not valid, the plain units multiplier stays
        // visible and the boost container is left untouched.
        game.campaign?.let { campaign ->
            if (campaign.isValid()) {
                boostContainer.visibility = View.VISIBLE

                unitsMult.visibility = View.GONE
                unitsMultWord.visibility = View.GONE
                // Rounded up, the adjusted multiplier becomes the same fourth argument to both
                // setCircles calls; for example, 2.5 gives 3 for each row.
                val adjustedMultiplier = campaign.getAdjustedMultiplier(game.unitMultiplier)
                // The faded row draws the base unit multiplier with 0 as the fifth argument, where
                // the boosted row below passes 1.
                ImageHelper.setCircles(
                    itemView.context,
                    fadedMultiplierContainer,
                    game.unitMultiplier,
                    ceil(adjustedMultiplier).toInt(),
                    0,
                    UNIT_DIAMETER,
                    UNIT_SPACING
                )
                ImageHelper.setCircles(
                    itemView.context,
                    boostMultiplierContainer,
                    adjustedMultiplier,
                    ceil(adjustedMultiplier).toInt(),
                    1,
                    UNIT_DIAMETER,
                    UNIT_SPACING
                )
            }
        }
    }

    /**
     * Hides the boost row and shows the plain units multiplier views again, reversing what
     * addBoost changed.
     */
    override fun removeBoost() {
        boostContainer.visibility = View.GONE
        unitsMult.visibility = View.VISIBLE
        unitsMultWord.visibility = View.VISIBLE
    }
}
