/*
 * Draws one game card in a list, in one of four modes: boosted campaign, boosted with reward rate,
 * plain reward rate, or unit multiplier. Each render method shows or hides the same shared views
 * (boost layout, icon, title, category, two rows of unit icons) and sets their text. onBind resets
 * the holder's countdown and elevation, loads the card image, then calls showRewardRate and wires
 * the card's click. The countdown that renderBoost starts is owned here and must be cancelled
 * before the holder shows another game.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameRowViewHolder
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay
import kotlin.math.ceil

class OfferNetflix(view: View) : GameRowViewHolder(view), Listception, Timer, RewardRateDisplay {
    /**
     * Set only by renderBoost; cancelTimer stops and clears it, and onBind calls cancelTimer first
     * so a recycled holder does not keep writing a countdown for a previous game into
     * categoryText.
     */
    private var eventTimer: CountDownTimer? = null

    internal val shrinkableCard : RoundCornerShrinkable = view.findViewById(R.id.game_shrink)
    private val categoryText = view.findViewById<TextView>(R.id.game_category)
    private val titleText = view.findViewById<TextView>(R.id.game_title)

    private val boostLayout = view.findViewById<View>(R.id.boost_layout)
    private val boostIcon = view.findViewById<ImageView>(R.id.bottom_boosted)
    private val pxpCircleHolder = view.findViewById<LinearLayout>(R.id.pxp_circle_holder)
    private val pxpWord = view.findViewById<TextView>(R.id.pxp_word)
    private val unitCircleHolder = view.findViewById<LinearLayout>(R.id.unit_circle_holder)
    private val unitsWord = view.findViewById<TextView>(R.id.units_word)
    private val unitLine = view.findViewById<View>(R.id.unit_line)

    private val rewardRateTitle = view.findViewById<TextView>(R.id.reward_rate_title)
    override fun cancelTimer() {
        eventTimer?.cancel()
        eventTimer = null
    }
    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        // touching the card switches the main recycler's scroll type; the event is not consumed
        shrinkableCard.addTouchListener { _, _ ->
            recyclerView.scrollType = 1
            false
        }
    }

    /**
     * Shows the boost layout with a lightning icon and both icon rows. The title shows game.title
     * when the "mixlist_titles" flag is on, otherwise the category, because categoryText is taken
     * over by the countdown below.
     */
    override fun renderBoost(game: Game, campaign: Campaign) {
        unitLine.visibility = View.VISIBLE

        // boosts
        boostLayout.visibility = View.VISIBLE
        boostIcon.visibility = View.VISIBLE
        boostIcon.setImageResource(R.drawable.icon_lightning_bolt)

        unitCircleHolder.visibility = View.VISIBLE

        unitsWord.visibility = View.VISIBLE
        unitsWord.setText(R.string.units_lower)

        pxpWord.setText(R.string.units_lower)
        rewardRateTitle.setText(R.string.empty_string)

        val titleEnabled = FeatureManager.checkEnabled("mixlist_titles")
        titleText.visibility = View.VISIBLE
        titleText.text = if (titleEnabled) game.title else game.category

        categoryText.setTextColor(itemView.context.getAttrColor(R.attr.textOnDark))
        // Counts down campaign.timeRemaining() into categoryText; when it finishes it calls
        // onBind(game), which cancels this timer and rebuilds the card for the same game.
        eventTimer = CountDownFactory.getEventTimer(itemView.context,
            categoryText,
            campaign.timeRemaining(),
            itemView.context.getString(R.string.boost_ends_in_lower),
            true, bold = false) { onBind(game) }.start()

        val adjustedMultiplier = campaign.getAdjustedMultiplier(game.unitMultiplier)
        // The rounded-up adjusted value is passed as the same bound to both rows, so they line up;
        // e.g. an adjusted multiplier of 2.5 gives 3 for both.
        val ceiledPXPMultiplier = ceil(adjustedMultiplier).toInt()
        // The grey row shows the base unitMultiplier, and the row below shows the
        // campaign-adjusted value with spark turned off.
        ImageLoader.fillUnitIconsOrDefault(itemView.context,
            unitCircleHolder,
            game.unitMultiplier,
            ceiledPXPMultiplier,
            10F, 2F, "unit_color_grey")
        ImageLoader.fillUnitIconsOrDefault(itemView.context,
            pxpCircleHolder,
            adjustedMultiplier,
            ceiledPXPMultiplier,
            10F, 2F, spark = false)
    }

    override fun renderBoostAndRewardRate(game: Game, campaign: Campaign) {
        // Must run first: renderBoost sets both words to units_lower, and the two lines below
        // overwrite them with reward-rate strings.
        renderBoost(game, campaign)

        unitsWord.text = RewardRateDisplay.getUmRewardRate(game)
        pxpWord.text = RewardRateDisplay.getBoostedRewardRate()
    }

    /**
     * Hides the boost layout and the units row, leaving a single icon row for unitMultiplier,
     * bounded at 4, under the reward-rate term.
     */
    override fun renderRewardRate(game: Game) {
        unitLine.visibility = View.GONE

        // boosts
        boostLayout.visibility = View.GONE

        // units
        unitsWord.visibility = View.GONE
        unitCircleHolder.visibility = View.GONE
        titleText.visibility = View.VISIBLE
        titleText.text = game.title
        // New arrivals get a yellow star and a yellow label in place of the category; other games
        // hide the icon and restore the themed text colour, since a recycled holder may still show
        // the star.
        if(game.isNewArrival) {
            // new arrivals
            boostIcon.visibility = View.VISIBLE
            boostIcon.setImageResource(R.drawable.icon_star_yellow)

            categoryText.text = itemView.context.getString(R.string.new_arrival_lower)
            categoryText.setTextColor(ContextCompat.getColor(itemView.context, R.color.melBrightYellow))
        }
        else {
            boostIcon.visibility = View.GONE
            categoryText.text = game.category
            categoryText.setTextColor(itemView.context.getAttrColor(R.attr.textOnDark))
        }

        rewardRateTitle.text = RewardRateDisplay.getRewardRateTerm()
        pxpWord.text = RewardRateDisplay.getUmRewardRate(game)
        ImageLoader.fillUnitIconsOrDefault(itemView.context, pxpCircleHolder, game.unitMultiplier, 4, 10F, 2F)
    }

    /**
     * Layout depends on the "mixlist_titles" flag: with it on, the card shows a title and two
     * rows; with it off, it shows one row and no title.
     */
    override fun renderUnitMultiplier(game: Game) {
        unitLine.visibility = View.GONE

        // boosts
        boostLayout.visibility = View.GONE
        rewardRateTitle.setText(R.string.empty_string)

        if(game.isNewArrival) {
            // new arrivals
            boostIcon.visibility = View.VISIBLE
            boostIcon.setImageResource(R.drawable.icon_star_yellow)

            categoryText.text = itemView.context.getString(R.string.new_arrival_lower)
            categoryText.setTextColor(ContextCompat.getColor(itemView.context, R.color.melBrightYellow))
        }
        else {
            boostIcon.visibility = View.GONE
            categoryText.text = game.category
            categoryText.setTextColor(itemView.context.getAttrColor(R.attr.textOnDark))
        }

        val titleEnabled = FeatureManager.checkEnabled("mixlist_titles")
        titleText.visibility = if (titleEnabled) View.VISIBLE else View.GONE
        titleText.text = game.title

        // The units row shows unitMultiplier through ImageLoader, while the pxp row shows
        // pxpMultiplier through the imageutils helper with smaller icons (9F, 3F); both are
        // bounded at 4.
        if(titleEnabled) {
            unitsWord.visibility = View.VISIBLE
            unitCircleHolder.visibility = View.VISIBLE
            pxpWord.setText(R.string.notification_pxp)
            ImageLoader.fillUnitIconsOrDefault(itemView.context, unitCircleHolder, game.unitMultiplier, 4, 10F, 2F)
            com.brinetia.brinetia.imageutils.ImageLoader.setCircleCount(itemView.context, pxpCircleHolder, game.pxpMultiplier, 4, 9F, 3F)
        }
        else {
            unitsWord.visibility = View.GONE
            unitCircleHolder.visibility = View.GONE

            pxpWord.setText(R.string.units_lower)

            // With titles off, only the pxp holder is used, showing unitMultiplier under the units
            // word.
            ImageLoader.fillUnitIconsOrDefault(itemView.context, pxpCircleHolder, game.unitMultiplier, 4, 10F, 2F)
        }
    }

    override fun onBind(game: Game) {
        super.onBind(game)

        // Elevation is removed before loading so the card is raised only once an image load calls
        // back.
        cancelTimer()
        shrinkableCard.removeElevation()

        game ?: return

        if(game.fullNetflixImage.isNotEmpty()) // loading netflix first because the image url is present
        {
            // The key lambdas read mItem when they are invoked rather than the captured game, so
            // they reflect whatever item the holder has at that moment, or an empty string if
            // none.
            ImageLoader.loadImage(
                shrinkableCard.context,
                shrinkableCard,
                game.fullNetflixImage,
                { mItem?.fullNetflixImage ?: "" },
                { shrinkableCard.elevate() }
            )
        }
        else // loading regular image if netflix isn't present
        {
            // Takes at most one image from imgList, stores the loaded map on game.fullImg, and on
            // cancel retries with fullNetflixImage.
            ImageLoader.loadImages(
                imageAware = shrinkableCard,
                urlList = game.imgList,
                radius = 1.7619047F,
                maxCount = 1,
                preCheck = game.packageNumber,
                keyProvider = { mItem?.packageNumber ?: "" },
                onLoaded = { map->
                    game.fullImg = map
                    shrinkableCard.elevate()
                },
                onCanceled = {
                    // loading netflix url as a last resort
                    ImageLoader.loadImage(
                        shrinkableCard.context,
                        shrinkableCard,
                        game.fullNetflixImage,
                        { mItem?.fullNetflixImage ?: "" },
                        { shrinkableCard.elevate() }
                    )
                }
            )
        }

        // Runs after the image load starts, so the render methods fill the text and icon rows
        // while the image is still loading.
        showRewardRate(game)

        // The view count uses the game captured at bind time, while the analytics bundle is read
        // from mItem when the click happens; the details screen then opens for the captured game.
        shrinkableCard.onThrottledClick {
            Analytics.logEvent("MIXLIST_CARD_CLICK", mItem?.gameBundle)
            GameApi(it.context).incrementGameDetailsView(
                oid = game.offerId,
                pid = game.packageNumber,
                nid = game.networkId,
                type = "mixlist",
            )
            GameDetails.startActivity(it.context, game)
        }
    }

    companion object

}
