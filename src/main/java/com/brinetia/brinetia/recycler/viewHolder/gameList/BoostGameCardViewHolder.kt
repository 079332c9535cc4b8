/*
 * Binds one game to a boost-style card in a recycled list. bind stops any running countdown, drops
 * the card's elevation, and loads either the single display image or an image built from imgList.
 * It then runs bindCommon and attaches a click action for the current game. The overrides
 * bindGameDetails, bindWithoutCampaign and bindCampaign each set the unit row, boost layout and
 * icon visibility themselves, because a reused holder keeps whatever the previous game left.
 * countdownTimer is the only mutable state: showCampaignUnits creates and starts it, and
 * cancelCountdown, which bind calls first, stops and clears it.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.TimerFactory
import kotlin.math.ceil
import kotlin.math.max
import unnamed.BaseBoostHolder
import com.brinetia.common.model.models.game.Campaign
import unnamed.CardTextProvider
import unnamed.CountdownHolder
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception
import unnamed.RecyclerTouchListener
import unnamed.ShrinkBinder
import com.brinetia.brinetia.extension.getAttrColor

@Keep
class BoostGameCardViewHolder(view: View) : BaseBoostHolder(view), CountdownHolder,
  Listception, CardTextProvider {
  val card: RoundCornerShrinkable = view.findViewById(R.id.game_shrink)
  val categoryView: TextView = view.findViewById(R.id.game_category)
  val titleView: TextView = view.findViewById(R.id.game_title)
  val boostLayout: View = view.findViewById(R.id.boost_layout)
  val boostedIcon: ImageView = view.findViewById(R.id.bottom_boosted)
  val pxpCircleHolder: LinearLayout = view.findViewById(R.id.pxp_circle_holder)
  val pxpWord: TextView = view.findViewById(R.id.pxp_word)
  val unitCircleHolder: LinearLayout = view.findViewById(R.id.unit_circle_holder)
  val unitsWord: TextView = view.findViewById(R.id.units_word)
  val unitLine: View = view.findViewById(R.id.unit_line)
  val rewardRateTitle: TextView = view.findViewById(R.id.reward_rate_title)
  /**
   * Holds the countdown started by showCampaignUnits until cancelCountdown stops and clears it.
   */
  var countdownTimer: CountDownTimer? = null

  companion object {
    const val DEFAULT_POSITION = 0
  }

  override fun bind(appGame: Game?) {
    super.bind(appGame)

    // Runs before the null check, so even a null game stops the previous game's countdown, which
    // was handed categoryView.
    cancelCountdown()
    // Only the single-image branch below restores elevation, through BoostShrinkResetAction once
    // its load ends.
    card.removeElevation()
    val game = appGame ?: return
    if (game.displayImage.isNotEmpty()) {
      ImageLoader.loadImage(
        context = card.context,
        roundCornerShrinkable = card,
        imageURL = game.displayImage,
        textSupplier = GameNameTextHolder(this),
        doAfter = BoostShrinkResetAction(this)
      )
    } else {
      ImageLoader.loadImages(
        asc = card, imgList = game.imgList, width = 1.7619047f, inset = 1,
        packageNumber = game.packageNumber, textSupplier = GameSubtitleTextHolder(this),
        titleCallback = KeepPlayingTitleCallback(game, this),
        doAfter = LoadImageAction(game, this)
      )
    }

    bindCommon(game)

    // Rebuilt on every bind so a recycled card acts on the game it now shows.
    ShrinkBinder.attach(card, MixlistCardClickAction(game, this))
  }

  override fun bindGameDetails(game: Game) {
    // Initially set everything to gone
    unitLine.visibility = View.GONE
    // Hidden first, because a game shown earlier under a campaign would otherwise leave them
    // visible.
    boostLayout.visibility = View.GONE
    rewardRateTitle.setText(R.string.empty_string)

    // New arrivals show a yellow star and label in place of the category; other games hide the
    // icon and use the theme's textOnDark colour.
    if (game.isNewArrival) {
      boostedIcon.visibility = View.VISIBLE
      boostedIcon.setImageResource(R.drawable.icon_star_yellow)
      categoryView.text = itemView.context.getString(R.string.new_arrival_lower)
      categoryView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melBrightYellow))
    } else {
      boostedIcon.visibility = View.GONE
      categoryView.text = game.category
      categoryView.setTextColor(itemView.context.getAttrColor(R.attr.textOnDark))
    }
    titleView.visibility = View.VISIBLE
    titleView.text = game.title

    unitsWord.visibility = View.VISIBLE
    unitCircleHolder.visibility = View.VISIBLE
    pxpWord.setText(R.string.notification_pxp)

    ImageLoader.fillUnitIconsOrDefault(
      itemView.context, unitCircleHolder, game.unitMultiplier,
      4, 10f, 2f
    )

    val context = itemView.context
    val colorCircleHolder = pxpCircleHolder
    val numActive = game.pxpMultiplier

    // Set our normal pxp unit icon values
    colorCircleHolder.removeAllViews()

    // And then fill in the right number of pxp
    val desiredPxp = 4.0
    // At least four circles, more when pxpMultiplier exceeds four: 2.5 gives 4.0, while 4.2 gives
    // 4.2, and because i is compared against a Double, 4.2 draws five circles.
    val units = max(numActive, max(desiredPxp, desiredPxp))
    val sizeInPx = ScreenUtils.getPixels(context, 9f)
    val paddingInPx = ScreenUtils.getPixels(context, 3f)

    var i = 0
    while (i < units) {
      // Create its individual circle
      val circle = ImageView(context)
      // Added before layoutParams is read: addView gives the child LinearLayout's default params,
      // which are MarginLayoutParams, so the cast succeeds.
      colorCircleHolder.addView(circle)
      (circle.layoutParams as ViewGroup.MarginLayoutParams).apply {
        height = sizeInPx
        // Width includes the end padding, so the icon keeps its size and the padding spaces it
        // from the next circle.
        width = sizeInPx + paddingInPx
        circle.setPaddingRelative(0, 0, paddingInPx, 0)
        circle.layoutParams = this
      }
      // With pxpMultiplier 2.5, circles 0 and 1 are full, circle 2 is half (2.5 is above 2 but
      // below 3), and circle 3 is an outline.
      circle.setImageResource(
        when {
          // Use color values
          (numActive >= i + 1.0) -> R.drawable.circle_green
          // Only half a circle
          (numActive > i.toDouble()) -> R.drawable.circle_half_green_half_empty_green
          // Nothing is active
          else -> R.drawable.circle_outline_green
        }
      )
      i++
    }
  }

  override fun bindWithoutCampaign(game: Game) {
    unitLine.visibility = View.GONE
    boostLayout.visibility = View.GONE
    unitsWord.visibility = View.GONE
    // The unit row stays hidden here; the unit icons go into pxpCircleHolder below, labelled with
    // the units text.
    unitCircleHolder.visibility = View.GONE
    titleView.visibility = View.VISIBLE
    titleView.text = game.title
    if (game.isNewArrival) {
      boostedIcon.visibility = View.VISIBLE
      boostedIcon.setImageResource(R.drawable.icon_star_yellow)
      categoryView.text = itemView.context.getString(R.string.new_arrival_lower)
      categoryView.setTextColor(ContextCompat.getColor(itemView.context, R.color.melBrightYellow))
    } else {
      boostedIcon.visibility = View.GONE
      categoryView.text = game.category
      categoryView.setTextColor(itemView.context.getAttrColor(R.attr.textOnDark))
    }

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
    // Runs first because it sets both words to units_lower; the two lines after it replace that
    // text.
    showCampaignUnits(game, campaign)
    unitsWord.text = CardTextProvider.unitsText(game)
    pxpWord.text = CardTextProvider.campaignPxpText()
  }

  override fun cancelCountdown() {
    countdownTimer?.cancel()
    // Nulling makes a second call do nothing, so bind can call this on every rebind.
    countdownTimer = null
  }

  override fun showCampaignUnits(game: Game, campaign: Campaign) {
    unitLine.visibility = View.VISIBLE
    boostLayout.visibility = View.VISIBLE
    // Set a new boost icon instead
    boostedIcon.visibility = View.VISIBLE
    boostedIcon.setImageResource(R.drawable.icon_lightning_bolt)
    // Show up a custom countdown timer
    unitCircleHolder.visibility = View.VISIBLE
    unitsWord.visibility = View.VISIBLE
    unitsWord.setText(R.string.units_lower)
    pxpWord.setText(R.string.units_lower)
    rewardRateTitle.setText(R.string.empty_string)
    titleView.visibility = View.VISIBLE
    titleView.text = game.title
    // Resets a yellow new-arrival colour left by an earlier bind before categoryView is given to
    // the timer.
    categoryView.setTextColor(itemView.context.getAttrColor(R.attr.textOnDark))
    // Started at once and kept in countdownTimer so bind or cancelCountdown can stop it later.
    countdownTimer = TimerFactory.createTimer(
      itemView.context, categoryView, campaign.remainingMillis,
      itemView.context.getString(R.string.boost_ends_in_lower),
      KeepPlayingRebindAction(game, this)
    ).apply {
      start()
    }

    // Both rows get ceil(boostedUnits) slots, so boostedUnits 3.5 gives 4 for both. The unit row
    // is passed the base unitMultiplier and a grey colour name, and the pxp row the boosted value
    // with fillEmpty = false.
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


  override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
    card.addTouchListener(RecyclerTouchListener(recyclerView))
  }
}
