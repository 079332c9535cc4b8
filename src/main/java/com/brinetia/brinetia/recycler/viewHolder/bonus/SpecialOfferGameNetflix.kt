/*
 * Shows one game from a special offer as a wide card with its title, category, a crossed-out and a
 * boosted unit row, a countdown to the boost's end and an image that gains a shadow once loaded.
 * onBind resets the shadow and any running countdown, asks RewardRateDisplay to show the reward
 * rate, loads the image and sets the click handler. renderBoost fills the text, units and
 * countdown, and renderBoostAndRewardRate builds on it. The countdown timer is the holder's only
 * mutable state, so it must be cancelled before a new one starts.
 */
package com.brinetia.brinetia.recycler.viewHolder.bonus

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.common.model.models.bonus.SpecialOffer
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.model.models.bonus.SpecialOfferGame
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay

/**
 * The callback receives the game's packageNumber when the boost countdown finishes.
 */
class SpecialOfferGameNetflix(
    view: View,
    private val listId: String,
    val callback: (String) -> Unit
): SpecialOfferViewHolder(view), Timer, RewardRateDisplay {

    /**
     * Kept so a rebound or recycled holder can stop the previous countdown; null whenever no
     * countdown is running.
     */
    private var timer: CountDownTimer? = null

    private val card: RoundCornerShrinkable = view.findViewById(R.id.game_shrink)
    private val titleView: TextView = view.findViewById(R.id.game_title)
    private val categoryView: TextView = view.findViewById(R.id.game_category)
    private val endsInView: TextView = view.findViewById(R.id.ends_in)
    // defaultRate and boostedRate
    private val unitCrossedCircleHolder: LinearLayout = view.findViewById(R.id.unit_crossed_circle_holder)
    private val unitCircleHolder: LinearLayout = view.findViewById(R.id.unit_circle_holder)
    private val unitsWordCrossed: TextView = view.findViewById(R.id.units_word_crossed)
    private val unitsWord: TextView = view.findViewById(R.id.units_word)

    /**
     * Can be called with no timer running; it then only leaves the field null.
     */
    override fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun renderUnitMultiplier(game: Game) {
    }

    override fun renderRewardRate(game: Game) {
    }

    override fun renderBoost(game: Game, campaign: Campaign) {
        unitsWord.setText(R.string.units_lower)
        unitsWordCrossed.setText(R.string.units_lower)

        // set text
        titleView.text = game.title
        categoryView.text = game.category

        // set unit multipliers
        val newMultiplier = campaign.getAdjustedMultiplier(game.unitMultiplier)
        // This row shows the game's own multiplier in grey, beside the boosted row filled into
        // unitCircleHolder.
        ImageLoader.setUnitCount(
            itemView.context,
            unitCrossedCircleHolder,
            game.unitMultiplier,
            Math.ceil(newMultiplier).toInt(),
            10f,
            2f,
            "unit_color_grey"
        )
        ImageLoader.setUnitCount(
            itemView.context,
            unitCircleHolder,
            newMultiplier,
            Math.ceil(newMultiplier).toInt(),
            10f,
            2f,
            showSValue = false
        )

        // set time remaining
        cancelTimer()
        timer = CountDownFactory.getEventTimer(
            context = itemView.context,
            timeLeft = campaign.timeRemaining(),
            textView = endsInView,
            text = itemView.context.getString(R.string.boost_ends_in_lower),
            showS = true,
            addHour = true
        ) {
            // Runs when the countdown ends and passes this game's packageNumber to the holder's
            // owner.
            callback(game.packageNumber)
        }.start()
    }

    override fun renderBoostAndRewardRate(game: Game, campaign: Campaign) {
        // renderBoost first sets both unit words to the plain units string, so the two assignments
        // after it must follow it to replace that text.
        renderBoost(game, campaign)
        unitsWord.setText(RewardRateDisplay.boostedRewardRate)
        unitsWordCrossed.text = RewardRateDisplay.getUmRewardRate(game)
    }

    /**
     * Calls the RewardRateDisplay default implementation explicitly.
     */
    override fun showRewardRate(game: Game) {
        super<RewardRateDisplay>.showRewardRate(game)
    }

    override fun onBind(item: SpecialOffer?) {
        // A null item returns before the base bind, leaving the card as it was.
        item ?: return
        super.onBind(item)
        // The shadow is removed here and added again only in the image-load callbacks, so a
        // recycled card does not keep a shadow while its new image loads.
        card.removeShadow()
        cancelTimer()
        // Items that are not a SpecialOfferGame stop here, after the base bind and the shadow and
        // timer reset.
        val game = (item as? SpecialOfferGame)?.game ?: return

        showRewardRate(game)
        if (game.fullNetflixImage.isNotEmpty()) {
            ImageLoader.loadRecyclerImage(
                context = card.context,
                view = card,
                url = game.fullNetflixImage,
                currentContext = { game.fullNetflixImage },
                onCompleted = { card.addShadow() }
            )
        } else {
            // Used when there is no full image: a best-fit image is chosen from imgList, and a
            // high-resolution result is stored in game.fullImg before the shadow is added.
            ImageLoader.loadBestFitRecyclerImage(
                card,
                game.imgList,
                1.7619047f,
                1,
                contextId = game.packageNumber,
                currentContext = { game.packageNumber },
                onHighRes = { uri ->
                    game.fullImg = uri
                    card.addShadow()
                },
                onFailure = {
                    ImageLoader.loadRecyclerImage(
                        context = card.context,
                        view = card,
                        url = game.fullNetflixImage,
                        currentContext = { game.fullNetflixImage },
                        onCompleted = { card.addShadow() }
                    )
                }
            )
        }

        // A click logs an analytics event, counts a details view as a "mixlist" origin, then opens
        // GameDetails with this holder's listId.
        card.onThrottledClick {
            Analytics.logEvent(
                "BOOSTED_CARD_CLICK",
                GameListManager.getGameBundle(game, listId)
            )
            GameApi(it.context).incrementGameDetailsView(
                campaignId = game.offerId,
                originId = game.packageNumber,
                networkId = game.networkId,
                type = "mixlist"
            )
            GameDetails.startActivity(it.context, game, listId = listId)
        }
    }

    companion object
}
