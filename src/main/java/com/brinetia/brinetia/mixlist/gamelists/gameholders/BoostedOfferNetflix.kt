/*
 * Binds a boosted-offer game card: it loads the card image, draws two rows of unit circles (the
 * base multiplier and the campaign-adjusted one) and runs a countdown to the end of the campaign's
 * boost. The holder keeps one CountDownTimer in boostTimer and implements Timer so that the
 * countdown can be stopped through cancelTimer. Every bind cancels the previous countdown before
 * it starts a new one. When the countdown finishes, campaign games are cleaned through
 * CampaignManager and the constructor's callback receives the bound game's package number. A click
 * logs an analytics event and opens GameDetails for the game.
 */
package com.brinetia.brinetia.mixlist.gamelists.gameholders

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.campaigns.CampaignManager
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.mixlist.GameColumnViewHolder
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.Timer
import com.brinetia.brinetia.views.RoundCornerShrinkable

/**
 * callback is invoked only from the countdown's onFinish, with the package number of the game that
 * was bound when that countdown started.
 */
class BoostedOfferNetflix(view: View, val callback: (packageNumber: String) -> Unit) :
    GameColumnViewHolder(view), Timer
{
    companion object {
        /**
         * Passed as the target ratio when the best fitting image is chosen from imgList.
         */
        private const val IMAGE_RATIO = 1.7619047f

        /**
         * Size and gap passed to both setUnitCount calls.
         */
        private const val UNIT_DIAMETER = 10f
        private const val UNIT_SPACING = 2f
    }

    private val card: RoundCornerShrinkable = view.findViewById(R.id.game_shrink)
    private val title: TextView = view.findViewById(R.id.game_category)
    private val boost: TextView = view.findViewById(R.id.ends_in)
    private val unitsView: LinearLayout = view.findViewById(R.id.unit_circle_holder)
    private val unitsCrossedView: LinearLayout = view.findViewById(R.id.unit_crossed_circle_holder)

    // Holds the running boost countdown so that a later bind or cancelTimer can stop it; it is
    // null when no countdown is held.
    private var boostTimer: CountDownTimer? = null

    override fun cancelTimer() {
        boostTimer?.cancel()
        boostTimer = null
    }

    override fun onBind(item: Game) {
        item?.let {
            super.onBind(item)

            // The feature flag decides whether the header shows the game's title or its category.
            title.text = if (FeatureManager.checkEnabled("mixlist_titles")) {
                item.title
            } else {
                item.category
            }

            // The shadow stays off until an image load completes, so a reused card does not keep a
            // shadow from its previous image.
            card.removeShadow()
            cancelTimer()
            if (item.fullNetflixImage.isNotEmpty()) {
                ImageLoader.loadRecyclerImage(
                    card.context, card, item.fullNetflixImage,
                    urlCheck = fun(): String {
                        // Reads mItem when the loader calls this check rather than the captured
                        // item, so it reflects whatever game the holder is bound to at that
                        // moment.
                        return mItem?.fullNetflixImage ?: ""
                    },
                    onComplete = {
                        card.addShadow()
                    }
                )
            } else {
                // No dedicated wide image: pick the best fitting one, falling back to the Netflix image on failure
                ImageLoader.loadBestFitRecyclerImage(card, item.imgList, IMAGE_RATIO, 1, item.packageNumber, postCheck = fun(): String {
                    // The same late check as above, keyed on the current item's package number.
                    return mItem?.packageNumber ?: ""
                }, onComplete = {
                    item.fullImg = it
                    card.addShadow()
                }, onCancel = {
                    ImageLoader.loadRecyclerImage(
                        card.context, card, item.fullNetflixImage,
                        urlCheck = fun(): String {
                            return mItem?.fullNetflixImage ?: ""
                        },
                        onComplete = {
                            card.addShadow()
                        }
                    )
                })
            }

            val campaign = item.campaign
            // Starts from the base multiplier, and a campaign replaces it with its adjusted value;
            // without a campaign both rows get the same count.
            var units = item.unitMultiplier
            campaign?.let {
                units = campaign.getAdjustedMultiplier(item.unitMultiplier)
            }

            // Original units shown crossed out, boosted units shown on top
            ImageLoader.setUnitCount(
                itemView.context,
                unitsCrossedView,
                item.unitMultiplier,
                Math.ceil(units.toDouble()).toInt(),
                UNIT_DIAMETER,
                UNIT_SPACING,
                true
            )

            // Both rows take the rounded-up boosted count as their fourth argument, so an adjusted
            // value of 2.5 passes 3 to each call.
            ImageLoader.setUnitCount(
                itemView.context,
                unitsView,
                units,
                Math.ceil(units.toDouble()).toInt(),
                UNIT_DIAMETER,
                UNIT_SPACING,
                false
            )

            // The earlier countdown must be stopped first, otherwise a reused holder would keep
            // updating the boost label and later fire onFinish for the game it showed before.
            cancelTimer()
            // With no campaign, 0 is passed as the remaining time.
            boostTimer = CountDownFactory.getEventTimer(
                itemView.context,
                boost,
                campaign?.timeRemaining() ?: 0,
                itemView.context.getString(R.string.boost_ends_in_lower),
                true,
                false,
                true,
                onFinish = {
                    CampaignManager.cleanCampaignGames()
                    callback(item.packageNumber)
                }
            )
                .start()

            // A new listener is set on every bind. It captures item for GameDetails, while the
            // analytics event reads mItem when the click happens.
            card.setOnClickListener(OneTimeClickListener {
                Analytics.logEvent("BOOSTED_CARD_CLICK", mItem?.getGameBundle())

                GameDetails.startActivity(it.context, item)
            })
        }
    }
}
