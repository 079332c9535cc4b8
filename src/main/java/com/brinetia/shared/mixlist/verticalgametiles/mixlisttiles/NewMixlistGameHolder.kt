/*
 * Binds a game tile's point row in one of two modes picked by the "total_units" feature flag. One
 * mode shows four point icons for the unit multiplier next to a word label. The other shows a
 * single filled icon followed by the formatted total of available units. Each mode resets the
 * visibility and text the other mode changes, so a holder bound earlier in one mode still shows
 * correctly in the other.
 */
package com.brinetia.shared.mixlist.verticalgametiles.mixlisttiles

import android.content.Context
import android.support.graphics.drawable.VectorDrawableCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.brinetia.shared.R
import com.brinetia.shared.game.Game
import com.brinetia.shared.stringutils.Translator
import com.brinetia.shared.utils.FeatureManager

class NewMixlistGameHolder(v: View) : MixlistGameHolder(v) {

  private val mPoints: List<ImageView> = listOf(
      v.findViewById(R.id.point_one),
      v.findViewById(R.id.point_two),
      v.findViewById(R.id.point_three),
      v.findViewById(R.id.point_four)
  )
  private val mPointWord: TextView = v.findViewById(R.id.point_word)
  private val mPointCount: TextView = v.findViewById(R.id.point_count)

  private fun setUpMultiplierViews(context: Context, game: Game) {
    for (i in 0..3) {
      mPoints[i].visibility = View.VISIBLE
      // Icon i is filled when the multiplier reaches i + 1, half when it lies strictly between i
      // and i + 1, and empty otherwise; with a multiplier of 2, icons 0 and 1 are filled and icons
      // 2 and 3 are empty.
      if (game.unitMultiplier > i) { // full or split
        mPoints[i].setImageDrawable(VectorDrawableCompat.create(context.resources, if (game.unitMultiplier < i + 1) R.drawable.mist_point_half else R.drawable.mist_point_filled, null))
      } else { // empty
        mPoints[i].setImageDrawable(VectorDrawableCompat.create(context.resources, R.drawable.mist_point_empty, null))
      }
    }
    mPointWord.visibility = View.VISIBLE
    mPointCount.text = ""
  }

  private fun setUpTotalPointViews(context: Context, game: Game) {
    mPoints[0].setImageDrawable(VectorDrawableCompat.create(context.resources, R.drawable.mist_point_filled, null))
    for (i in 1..3) {
      mPoints[i].visibility = View.GONE
    }
    mPointWord.visibility = View.GONE
    mPointCount.text = Translator.getFormattedNumber(game.totalUnitsAvailable)
  }

  override fun bind(game: Game) {
    super.bind(game)
    val context = view.context
    if (context != null) {
      if (FeatureManager.checkEnabled("total_units")) {
        setUpTotalPointViews(context, game)
      } else {
        setUpMultiplierViews(context, game)
      }
    }
  }

}
