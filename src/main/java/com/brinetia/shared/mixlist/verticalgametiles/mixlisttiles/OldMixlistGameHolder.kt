/*
 * Binds a game tile's two multiplier badges, drawing the unit multiplier and the pxp multiplier as
 * CircleCount images with the same colours and sizes. Colours and screen metrics come from the
 * view's Context, so when that is null only the base binding runs.
 */
package com.brinetia.shared.mixlist.verticalgametiles.mixlisttiles

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView

import com.brinetia.shared.R
import com.brinetia.shared.game.Game
import com.brinetia.shared.imageutils.CircleCount
import com.brinetia.shared.utils.ScreenUtils

class OldMixlistGameHolder(v: View): MixlistGameHolder(v) {

  private val mUnitsMultView: ImageView = v.findViewById(R.id.game_item_unit_mult)
  private val mPXPMultView: ImageView = v.findViewById(R.id.game_item_pxp_mult)

  override fun bind(game: Game) {
    super.bind(game)
    val context = view.context
    if (context != null) {
      val circleSize = CIRCLE_SIZE
      val colorAccent    = ContextCompat.getColor(context, R.color.colorAccent)
      val cardBackground = ContextCompat.getColor(context, R.color.drawableBackground)
      // CIRCLE_SIZE goes through ScreenUtils.getPixels, and the value from ScreenUtils.getDensity
      // is passed to CircleCount as a separate argument.
      val density = ScreenUtils.getPixels(context, circleSize)
      val density2 = ScreenUtils.getDensity(context)
      val unitsCircle = CircleCount(colorAccent, 0, cardBackground, density, density2, 4, 3)
      mUnitsMultView.setImageDrawable(unitsCircle.setMultiplier(game.unitMultiplier.toFloat()) as Drawable)
      // Each badge gets its own CircleCount built from the same arguments, so setting one
      // multiplier leaves the other drawable untouched.
      val pxpCircle = CircleCount(colorAccent, 0, cardBackground, density, density2, 4, 3)
      mPXPMultView.setImageDrawable(pxpCircle.setMultiplier(game.pxpMultiplier.toFloat()) as Drawable)
    }
  }

  companion object {

    private const val CIRCLE_SIZE = 3f

  }

}
