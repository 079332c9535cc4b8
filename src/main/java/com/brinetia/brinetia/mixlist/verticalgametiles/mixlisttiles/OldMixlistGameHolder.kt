/*
 * Adds two circular badges to a game tile after the base text setup, one for the game's unit
 * multiplier and one for its pxp multiplier. Each badge is its own CircleCount, built from theme
 * colors and screen density.
 */
package com.brinetia.brinetia.mixlist.verticalgametiles.mixlisttiles

import android.view.View
import android.widget.ImageView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.imageutils.CircleCount
import com.brinetia.brinetia.utils.ScreenUtils

class OldMixlistGameHolder(view: View) : MixlistGameHolder(view) {

    private val mUnitsMultView: ImageView = view.findViewById(R.id.game_item_unit_mult)
    private val mPXPMultView: ImageView = view.findViewById(R.id.game_item_pxp_mult)

    /**
     * The base text setup always runs first. The badges are set only when the view's context is
     * non-null; otherwise both image views keep whatever drawable they already had.
     */
    override fun setUpText(game: Game) {
        super.setUpText(game)
        this.view.context?.let { context ->
            val colorAccent = context.getAttrColor(R.attr.colorAccent)
            val colorBackground = context.getAttrColor(R.attr.drawableBackground)
            val thickness = ScreenUtils.getPixels(context, CIRCLE_SIZE)
            val dpi = ScreenUtils.getDensity(context)
            val textSize = 4
            val diameter = 3
            val countDrawable = CircleCount(colorAccent, 0, colorBackground, thickness.toFloat(), dpi, textSize, diameter)
            mUnitsMultView.setImageDrawable(countDrawable.setMultiplier(game.unitMultiplier.toFloat()))

            // This is a second CircleCount built with the same arguments, not a reuse of the first
            // one.
            val pxpDrawable = CircleCount(colorAccent, 0, colorBackground, thickness.toFloat(), dpi, textSize, diameter)
            mPXPMultView.setImageDrawable(pxpDrawable.setMultiplier(game.pxpMultiplier.toFloat()))
        }
    }

    companion object {
        /**
         * Converted to pixels through ScreenUtils.getPixels and passed to CircleCount as the
         * circle thickness.
         */
        private const val CIRCLE_SIZE = 3f
    }
}
