/*
 * Content holder variant that shows the game's rating as stars and its category in uppercase.
 * Unless the game uses the time economy, it also shows a row of circles for the pxp multiplier.
 * Everything is set once in the constructor, and removeBoost does nothing.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.contentholders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.imageutils.ImageHelper

class NewContentHolder(view: View, val game: Game) : ContentViewHolder(view, game) {

    private val gameRating: LinearLayout = view.findViewById(R.id.game_rating)
    private val categoryView: TextView = view.findViewById(R.id.game_category)
    private val pxpMult: LinearLayout = view.findViewById(R.id.pxp_multiplier)
    private val pxpMultWord: TextView = view.findViewById(R.id.pxp_multiplier_word)

    init {
        ImageHelper.setStars(itemView.context, gameRating, game.rating)
        // A null category sets the text to null, which leaves the view empty.
        categoryView.text = game.category?.uppercase()
        // Both branches set visibility explicitly, so neither state depends on the layout's
        // default.
        if (game.economyVersion == Game.TIME_ECONOMY) {
            pxpMult.visibility = View.GONE
            pxpMultWord.visibility = View.GONE
        } else {
            pxpMult.visibility = View.VISIBLE
            pxpMultWord.visibility = View.VISIBLE
            ImageHelper.setCircles(
                itemView.context,
                pxpMult,
                game.pxpMultiplier,
                4,
                1,
                UNIT_DIAMETER,
                UNIT_SPACING
            )
        }
    }

    /**
     * This variant draws no boost views, so there is nothing to remove.
     */
    override fun removeBoost() {
        // no-op
    }
}
