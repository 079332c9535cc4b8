/*
 * Binds a game row by first letting the parent holder fill its shared views, then replacing both
 * multiplier icons with freshly built CircleCount drawables for the game's unit and pxp
 * multipliers. Both drawables are built with identical settings, so only the multiplier value
 * differs between the two icons.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View
import android.widget.ImageView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.drawable.dots.CircleCount
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.recycler.viewHolder.abstracts.MixlistGameHolder
import com.brinetia.brinetia.util.screen.ScreenUtils

class OldMixlistGameHolder(view: View) : MixlistGameHolder(view) {
    private val unitMultiplierIcon: ImageView = view.findViewById(R.id.game_item_unit_mult)
    private val pxpMultiplierIcon: ImageView = view.findViewById(R.id.game_item_pxp_mult)

    override fun setUpData(game: Game) {
        super.setUpData(game)

        // If the view has no context, this returns before the icons are drawn, although
        // super.setUpData has already run.
        val ctx = view.context ?: return

        val primaryColor = ctx.getAttrColor(R.attr.colorAccent)
        val secondaryColor = ctx.getAttrColor(R.attr.drawableBackground)
        // 3dp is converted to pixels for the current screen, so the stroke keeps the same physical
        // width on any density.
        val barWidth = ScreenUtils.getPixels(ctx, 3f).toFloat()
        val density = ScreenUtils.getDensity(ctx)
        unitMultiplierIcon.setImageDrawable(
            CircleCount(
                primaryColor,
                0,
                secondaryColor,
                barWidth,
                density,
                4,
                3
            )
                .setMultiplier(game.unitMultiplier.toFloat())
        )
        pxpMultiplierIcon.setImageDrawable(
            CircleCount(
                primaryColor,
                0,
                secondaryColor,
                barWidth,
                density,
                4,
                3
            )
                .setMultiplier(game.pxpMultiplier.toFloat())
        )
    }

    companion object
}
