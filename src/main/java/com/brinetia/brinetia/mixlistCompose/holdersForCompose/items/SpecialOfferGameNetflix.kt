/*
 * Binds a special-offer game card: it loads the card image, wires a throttled click that logs
 * analytics, records a details view and opens the game details screen, and draws boost unit icons
 * with a countdown. onBind stops any running countdown before rebinding, and renderBoost stops it
 * again before starting a new one, so at most one timer is kept per holder. Of the
 * RewardRateDisplay callbacks, only the boost variants draw anything; renderRewardRate and
 * renderUnitMultiplier are empty.
 */
package com.brinetia.brinetia.mixlistCompose.holdersForCompose.items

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
import kotlin.math.ceil

class SpecialOfferGameNetflix(view: View, private val listId: String) :
    SpecialOfferViewHolder(view), Timer,
    RewardRateDisplay {
    /**
     * The card starts each bind without elevation and regains it only from an image-load success
     * callback.
     */
    val gameCard: RoundCornerShrinkable = view.findViewById(R.id.game_shrink)

    private val titleView: TextView = view.findViewById(R.id.game_title)
    private val categoryView: TextView = view.findViewById(R.id.game_category)

    private val endsInView: TextView = view.findViewById(R.id.ends_in)
    private val unitCircleHolder: LinearLayout = view.findViewById(R.id.unit_circle_holder)
    private val unitCrossedCircleHolder: LinearLayout =
        view.findViewById(R.id.unit_crossed_circle_holder)
    private val unitsWordView: TextView = view.findViewById(R.id.units_word)
    private val unitsWordCrossedView: TextView = view.findViewById(R.id.units_word_crossed)

    /**
     * Null whenever no countdown is running, so cancelTimer is safe to call repeatedly.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }


    override fun onBind(item: SpecialOffer?) {

        // A null item returns before any view changes, so the views keep whatever the previous
        // bind set.
        if (item == null) return

        super.onBind(item)
        gameCard.removeElevation()

        // Runs before the type check, so a non-game offer still stops a countdown left from an
        // earlier bind.
        cancelTimer()

        // Only SpecialOfferGame items get an image, a click handler and reward-rate rendering.
        if (item !is SpecialOfferGame){
            return
        }
        val game = item.game
        showRewardRate(game)



        // A non-empty fullNetflixImage is loaded directly; otherwise the image is chosen from
        // imgList.
        if(game.fullNetflixImage.length > 0){
            ImageLoader.loadImage(
                gameCard.context,
                gameCard,
                game.fullNetflixImage,
                { game.fullNetflixImage },
                { gameCard.elevate() })

        }else{
            // fall back to the Netflix image if no best-fit image could be loaded
            ImageLoader.loadImages(gameCard, game.imgList, 1.7619047f, 1,
                game.packageNumber,
                { game.packageNumber },
                {
                    // Stores the loaded image on the game's fullImg.
                    game.fullImg = it
                    gameCard.elevate()
                },
                {
                    ImageLoader.loadImage(
                        gameCard.context,
                        gameCard,
                        game.fullNetflixImage,
                        { game.fullNetflixImage },
                        { gameCard.elevate() })

                }
            )

        }


        // Source "mixlist" and listId pass through to the details-view counter and to GameDetails.
        gameCard.onThrottledClick {
            Analytics.logEvent(
                "BOOSTED_CARD_CLICK",
                GameListManager.getGameBundle(game, listId)
            )
            GameApi(it.context).incrementGameDetailsView(
                game.offerId,
                game.packageNumber,
                game.networkId,
                "mixlist"
            )
            GameDetails.startActivity(it.context, game, listId = listId)
        }
    }

    override fun renderBoost(game: Game, campaign: Campaign) {
        //Places all text and colours corresponding multipliers in given XMLs
        titleView.context.apply {
            unitsWordView.setText(R.string.units_lower)
            unitsWordCrossedView.setText(R.string.units_lower)

            titleView.text = game.title
            categoryView.text = game.category

            // Both fill calls pass ceil(boostMultiplier) as the same argument, so a multiplier of
            // 2.5 gives 3 for both the grey crossed row (built from the base unitMultiplier) and
            // the boosted row.
            val boostMultiplier = campaign.getAdjustedMultiplier(game.unitMultiplier)

            ImageLoader.fillUnitIconsOrDefault(this,
                unitCrossedCircleHolder,
                game.unitMultiplier,
                ceil(boostMultiplier).toInt(),
                10f,
                2f,
                KEY_UNIT_COLOR_GREY)

            ImageLoader.fillUnitIconsOrDefault(this, unitCircleHolder, boostMultiplier,
                ceil(boostMultiplier).toInt(), 10f, 2f)


            // Stops any earlier countdown before a new one is assigned, so repeated renders do not
            // leave a second timer ticking.
            cancelTimer()
            countDownTimer = CountDownFactory.getEventTimer(
                this, endsInView, campaign.timeRemaining(),
                getString(R.string.boost_ends_in_lower), true,
                bold = true
            ) { }.start()
        }


    }

    /**
     * renderBoost must run first: it sets both unit words to units_lower, and the two lines after
     * it overwrite those with the boosted and base reward-rate texts.
     */
    override fun renderBoostAndRewardRate(game: Game, campaign: Campaign) {
        renderBoost(game, campaign)
        unitsWordView.text = RewardRateDisplay.getBoostedRewardRate()
        unitsWordCrossedView.text = RewardRateDisplay.getUmRewardRate(game)

    }

    override fun renderRewardRate(game: Game) {
        //not implemented
    }

    override fun renderUnitMultiplier(game: Game) {
        //not implemented
    }

    companion object {
        /**
         * Passed only to the crossed row, so base-rate icons are drawn grey while boosted icons
         * use the default colour.
         */
        private const val KEY_UNIT_COLOR_GREY = "unit_color_grey"
    }
}
