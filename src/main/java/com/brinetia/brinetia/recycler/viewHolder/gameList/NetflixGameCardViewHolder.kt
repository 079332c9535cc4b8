/*
 * Binds a game to a portrait card whose image is resized at construction. The resize makes the
 * number of cards that fit across the screen end in a fraction between .3 and .7. bind drops the
 * image's elevation, loads the large or regular portrait image, and lets ShrinkResetAction raise
 * it again once loaded. It then sets the title, runs bindCommon and attaches a click action. The
 * other overrides only toggle the unit row and fill the icon rows; unlike the boost card, this one
 * keeps no countdown.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.util.image.ImageLoader
import kotlin.math.ceil
import unnamed.BaseGameHolder
import com.brinetia.common.model.models.game.Campaign
import unnamed.CardTextProvider
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import unnamed.ShrinkBinder

@Keep
class NetflixGameCardViewHolder(
  val gameName: String,
  view: View,
  val isLarge: Boolean
) : BaseGameHolder(view), CardTextProvider {
  val image: RoundCornerShrinkable = view.findViewById(R.id.game_shrink)
  val holderLayout: ShrinkableConstraintLayout = view.findViewById(R.id.game_holder)
  val boostLayout: View = view.findViewById(R.id.boost_layout)
  val gameTitleView: TextView = view.findViewById(R.id.game_title)
  val pxpCircleHolder: LinearLayout = view.findViewById(R.id.pxp_circle_holder)
  val unitCircleHolder: LinearLayout = view.findViewById(R.id.unit_circle_holder)
  val unitsWord: TextView = view.findViewById(R.id.units_word)
  val pxpWord: TextView = view.findViewById(R.id.pxp_word)
  val unitLine: View = view.findViewById(R.id.unit_line)
  val rewardRateTitle: TextView = view.findViewById(R.id.reward_rate_title)

  init {
    // The math reads layout width and height as pixel sizes, so game_shrink needs fixed dimensions
    // in its layout.
    val original = image.layoutParams
    var newWidth = original.width.toFloat()
    val originalHeight = original.height.toFloat()
    val ratio = originalHeight / newWidth
    // Large cards aim for one card across and others for two; the lowest allowed fit is that count
    // plus .3.
    val defaultColumnCount = if (isLarge) 1f else 2f
    val margin = ScreenUtils.getPixels(view.context, 7f)
    val rowWidth = ScreenUtils.getScreenWidthPixels(image.context) - margin
    val endWidth = rowWidth / newWidth
    val endWidthFloor = endWidth.toInt().toFloat()
    val endWidthDecimal = endWidth - endWidthFloor
    // We should only have to do one correction
    if (endWidth < defaultColumnCount + .3f) {
      newWidth = rowWidth / (defaultColumnCount + .3f)
    } else if (endWidthDecimal < .3f) {
      newWidth = rowWidth / (endWidthFloor + .3f)
    } else if (endWidthDecimal > .7f) {
      newWidth = rowWidth / (endWidthFloor + .7f)
    }
    // Params are replaced only when the width changed, and the height follows through the original
    // height-to-width ratio.
    if (newWidth != original.width.toFloat()) {
      // Scale out the height
      val resize = image.layoutParams as ViewGroup.MarginLayoutParams
      resize.width = newWidth.toInt()
      resize.height = (ratio * newWidth).toInt()
      image.layoutParams = resize
    }
  }

  override fun bind(appGame: Game?) {
    val game = appGame ?: return
    // A null game returns before super.bind, leaving the views as the previous bind set them.
    super.bind(game)
    image.removeElevation()

    ImageLoader.loadImage(
      image.context, image, game.getPortraitImage(isLarge),
      GameLabelTextSupplier(this), ShrinkResetAction(this)
    )

    gameTitleView.visibility = View.VISIBLE
    gameTitleView.text = game.title

    bindCommon(game)

    // Click handling sits on the whole holderLayout and is rebuilt per bind so it refers to the
    // current game.
    ShrinkBinder.attach(holderLayout, GameCardClickAction(game, this))
  }

  /**
   * Only the pxp row shows, filled from unitMultiplier and labelled units_lower, with every
   * campaign view hidden.
   */
  override fun bindGameDetails(game: Game) {
    rewardRateTitle.setText(R.string.empty_string)
    unitLine.visibility = View.GONE
    boostLayout.visibility = View.GONE
    unitsWord.visibility = View.GONE
    unitCircleHolder.visibility = View.GONE
    pxpWord.setText(R.string.units_lower)
    ImageLoader.fillUnitIconsOrDefault(
      itemView.context,
      pxpCircleHolder,
      game.unitMultiplier,
      4,
      10f,
      2f
    )
  }

  override fun bindWithoutCampaign(game: Game) {
    unitLine.visibility = View.GONE
    boostLayout.visibility = View.GONE
    unitsWord.visibility = View.GONE
    unitCircleHolder.visibility = View.GONE
    rewardRateTitle.text = CardTextProvider.rewardRateText()
    pxpWord.text = CardTextProvider.unitsText(game)
    ImageLoader.fillUnitIconsOrDefault(
      itemView.context,
      pxpCircleHolder,
      game.unitMultiplier,
      4,
      10f,
      2f
    )
  }

  override fun bindCampaign(game: Game, campaign: Campaign) {
    // Runs first because it sets both words to units_lower, which the next two lines replace.
    showCampaignUnits(game, campaign)
    unitsWord.text = CardTextProvider.unitsText(game)
    pxpWord.text = CardTextProvider.campaignPxpText()
  }

  override fun showCampaignUnits(game: Game, campaign: Campaign) {
    unitCircleHolder.visibility = View.VISIBLE
    unitsWord.visibility = View.VISIBLE
    unitLine.visibility = View.VISIBLE
    boostLayout.visibility = View.VISIBLE
    rewardRateTitle.setText(R.string.empty_string)
    unitsWord.setText(R.string.units_lower)
    pxpWord.setText(R.string.units_lower)

    // boostedUnits 3.5 gives four slots in both rows. The unit row gets the base unitMultiplier
    // with a grey colour name, and the pxp row gets the boosted value without empty fill.
    val boostedUnits = campaign.boostedUnits(game.unitMultiplier)
    ImageLoader.fillUnitIconsOrDefault(
      itemView.context, unitCircleHolder, game.unitMultiplier, ceil(boostedUnits).toInt(), 10f,
      2f, "unit_color_grey"
    )
    ImageLoader.fillUnitIconsOrDefault(
      itemView.context, pxpCircleHolder, boostedUnits, ceil(boostedUnits).toInt(), 10f,
      2f, fillEmpty = false
    )
  }
}
