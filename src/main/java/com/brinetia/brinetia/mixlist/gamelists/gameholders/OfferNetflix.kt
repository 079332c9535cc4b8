/*
 * Binds one game card in a mixed list. It loads the card image, then sets the category and title
 * text and the units and pxp indicator rows. The layout depends on whether the game has a valid
 * campaign, whether it is a new arrival, and the "mixlist_titles" feature flag. A valid campaign
 * starts a countdown that rebinds the same game when it finishes, so every bind first calls
 * cancelTimer to drop any earlier countdown. Touching the card tells the enclosing recycler to
 * change its scroll type, and clicking logs an analytics event and opens the game details.
 */
package com.brinetia.brinetia.mixlist.gamelists.gameholders

import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.mixlist.GameRowViewHolder
import com.brinetia.brinetia.mixlist.gamelists.Listception
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.Timer
import com.brinetia.brinetia.views.RoundCornerShrinkable
import com.brinetia.brinetia.views.recyclerviews.SmoothPaginatedRecycler
import kotlin.math.ceil

class OfferNetflix(view: View) : GameRowViewHolder(view), Listception,
    Timer {
    private val card: RoundCornerShrinkable = view.findViewById(R.id.game_shrink)
    private val category: TextView = view.findViewById(R.id.game_category)
    private val title: TextView = view.findViewById(R.id.game_title)
    private val boostView: View  = view.findViewById(R.id.boost_layout)
    private val bottomBoost: ImageView = view.findViewById(R.id.bottom_boosted)
    private val pxpView: LinearLayout = view.findViewById(R.id.pxp_circle_holder)
    private val pxpWord: TextView = view.findViewById(R.id.pxp_word)
    private val unitsView: LinearLayout = view.findViewById(R.id.unit_circle_holder)
    private val unitsWord: TextView = view.findViewById(R.id.units_word)
    private val unitsCrossedLine: View = view.findViewById(R.id.unit_line)

    /**
     * The running campaign countdown, kept so cancelTimer and the next onBind can stop it; null
     * whenever no campaign countdown is active.
     */
    private var boostTimer : CountDownTimer? = null

    /**
     * Calling this with no running timer does nothing, because of the null-safe call.
     */
    override fun cancelTimer() {
        boostTimer?.cancel()
        boostTimer = null
    }

    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        card.addOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Runs on every touch of the card; returning false leaves the event unconsumed, so
                // the card's click and its own touch handling still happen.
                recyclerView.setScrollType(1)
                return false
            }
        })
    }

    override fun onBind(b: Game) {
        super.onBind(b)

        // Cancelled first because a recycled holder may still carry the previous game's countdown,
        // which would keep writing into category and rebinding the old game.
        cancelTimer()
        card.removeShadow()
        if (b == null) return

        // If the game has a fullNetflixImage, we can just use it
        if(b.fullNetflixImage.isNotEmpty()){
            ImageLoader.loadRecyclerImage(card.context, card,
                b.fullNetflixImage,
                { mItem?.fullNetflixImage ?: "" }, { card.addShadow() }
            )
        }
        // otherwise, try to load a fullImg url
        else {
            // Without a ready-made image, this picks from imgList using IMAGE_RATIO; on success
            // the chosen URL is stored in b.fullImg, and on failure the third lambda tries
            // fullNetflixImage. The mItem lambdas read the holder's item when they are invoked,
            // not the captured b.
            ImageLoader.loadBestFitRecyclerImage( card, b.imgList, IMAGE_RATIO, 1,
                b.packageNumber,
                { mItem?.packageNumber ?: "" },
                {
                    b.fullImg = it
                    card.addShadow()
                },
                {
                    ImageLoader.loadRecyclerImage(card.context, card,b.fullNetflixImage,
                        { mItem?.fullNetflixImage ?: "" },
                        { card.addShadow() }
                    )
                }
            )
        }

        val showTitle = FeatureManager.checkEnabled("mixlist_titles")
        val campaign = b.campaign
        if(campaign?.isValid() == true) {
            unitsCrossedLine.visibility = View.VISIBLE
            boostView.visibility = View.VISIBLE
            bottomBoost.visibility = View.VISIBLE
            bottomBoost.setImageResource(R.drawable.icon_lightning_bolt)
            unitsView.visibility = View.VISIBLE
            unitsWord.visibility = View.VISIBLE
            pxpWord.setText(R.string.units_lower)
            title.visibility = View.VISIBLE
            // With a campaign the title row is always visible; when the flag is off it shows the
            // category instead, because category is taken over by the countdown text.
            title.text = if(showTitle) b.title else b.category
            category.setTextColor(itemView.context.getAttrColor(R.attr.textOnDark))
            val boostText = itemView.context.getString(R.string.boost_ends_in_lower)
            // The countdown writes the boost text into category; when it finishes, onBind(b) runs
            // again and re-checks campaign.isValid().
            boostTimer =
                CountDownFactory.getEventTimer(itemView.context, category,
                    campaign.timeRemaining(),
                    boostText,
                    true,
                    false, true
                ) { onBind(b) }.start()
            // Example: an adjusted multiplier of 2.5 gives ceil 3, so both rows get 3 slots;
            // unitsView shows the base unitMultiplier, with unitsCrossedLine visible, and pxpView
            // shows the adjusted value.
            val pxpNum = campaign.getAdjustedMultiplier(b.unitMultiplier)
            ImageLoader.setUnitCount(itemView.context, unitsView, b.unitMultiplier, ceil(pxpNum).toInt(), UNIT_DIAMETER, UNIT_SPACING, true)
            ImageLoader.setUnitCount(itemView.context, pxpView, pxpNum, ceil(pxpNum).toInt(), UNIT_DIAMETER, UNIT_SPACING, false)
        } else {
            unitsCrossedLine.visibility = View.GONE
            boostView.visibility = View.GONE
            if(b.isNewArrival) {
                bottomBoost.visibility = View.VISIBLE
                bottomBoost.setImageResource(R.drawable.icon_star_yellow)
                category.text = itemView.context.getString(R.string.new_arrival_lower)
                category.setTextColor(ContextCompat.getColor(itemView.context, R.color.melBrightYellow))
            } else {
                bottomBoost.visibility = View.GONE
                category.text = b.category
                category.setTextColor(itemView.context.getAttrColor(R.attr.textOnDark))
            }
            // With the flag on, units and pxp get separate rows with fixed slot counts; with it
            // off, the units row is hidden and pxpView is reused for units under the units label.
            title.visibility = if(showTitle) View.VISIBLE else View.GONE
            title.text = b.title
            if(showTitle) {
                unitsWord.visibility = View.VISIBLE
                unitsView.visibility = View.VISIBLE
                pxpWord.setText(R.string.notification_pxp)
                ImageLoader.setUnitCount(itemView.context,unitsView, b.unitMultiplier, UNIT_VIEW_COUNT, UNIT_DIAMETER, UNIT_SPACING, false)
                ImageLoader.setCircleCount(itemView.context, pxpView, b.pxpMultiplier, PXP_VIEW_COUNT, PXP_DIAMETER, PXP_SPACING)
            } else {
                unitsWord.visibility = View.GONE
                unitsView.visibility = View.GONE
                pxpWord.setText(R.string.units_lower)
                ImageLoader.setUnitCount(itemView.context,pxpView, b.unitMultiplier, UNIT_VIEW_COUNT, UNIT_DIAMETER, UNIT_SPACING, false)
            }
        }

        // Set on every bind so it captures the current b; the analytics bundle comes from mItem at
        // click time.
        card.setOnClickListener( OneTimeClickListener {
            Analytics.logEvent("MIXLIST_CARD_CLICK", mItem?.gameBundle)
            GameDetails.startActivity(it.context, b)
        })
    }

    companion object {
        /**
         * Ratio passed to loadBestFitRecyclerImage when it chooses among imgList.
         */
        private const val IMAGE_RATIO = 1.7619047f
        /**
         * Slot counts, diameters and spacings for the indicator rows, passed straight to
         * ImageLoader.setUnitCount and setCircleCount.
         */
        private const val UNIT_VIEW_COUNT = 4
        private const val PXP_VIEW_COUNT = 4
        private const val UNIT_DIAMETER = 10f
        private const val UNIT_SPACING = 2f
        private const val PXP_DIAMETER = 9f
        private const val PXP_SPACING = 3f
    }

}
