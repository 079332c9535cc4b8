/*
 * Binds a game list item into a boosted-game card and keeps the card in step with that game's
 * boost campaign. bind starts the card's loading state, loads its image and registers this holder
 * with BoostCampaignListener.Registry for the game. It also sets a click that logs analytics and
 * game details before opening GameDetails. Campaign data goes through bindCampaign, which fills
 * the text, draws a crossed grey row of unit circles for the base multiplier and a plain row for
 * the boosted value, and starts a countdown to campaign.endTime. endsInTimer holds that countdown,
 * and cancelTimer runs before each new one, so the holder keeps at most one.
 */
package com.brinetia.brinetia.recycler.viewHolder.bonus

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.TimerFactory
import com.brinetia.brinetia.view.activity.game.GameDetails
import kotlin.math.ceil
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.BoostCampaign
import unnamed.BoostCampaignListener
import unnamed.ClickUtils
import unnamed.GameAnalytics
import unnamed.GameListItem
import androidx.annotation.Keep
import unnamed.ListItem
import unnamed.ListItemViewHolder
import unnamed.TimerOwner

@Keep
class BoostedGameViewHolder constructor(
    view: View,
    val listId: String,
    val onGameSelected: (String) -> Unit
) : ListItemViewHolder(view), TimerOwner, BoostCampaignListener {
    private val card: RoundCornerShrinkable = view.findViewById(R.id.game_shrink)
    private val titleView: TextView = view.findViewById(R.id.game_title)
    private val categoryView: TextView = view.findViewById(R.id.game_category)
    private val endsInView: TextView = view.findViewById(R.id.ends_in)
    private val unitCircleHolder: LinearLayout = view.findViewById(R.id.unit_circle_holder)
    private val crossedUnitCircleHolder: LinearLayout =
        view.findViewById(R.id.unit_crossed_circle_holder)
    private val unitsWordView: TextView = view.findViewById(R.id.units_word)
    private val crossedUnitsWordView: TextView = view.findViewById(R.id.units_word_crossed)
    private var endsInTimer: CountDownTimer? = null

    companion object Const

    /**
     * A null item returns before anything changes, leaving the previous game's content, click
     * action and timer in place; any other item goes through super.bind first.
     */
    override fun bind(listItem: ListItem?) {
        when (listItem) {
            null -> return
            else -> super.bind(listItem)
        }

        card.startLoading()
        cancelTimer()

        // A non-GameListItem returns here, after loading has started and the old timer was
        // cancelled, so the card stays in its loading state with no countdown.
        val item = listItem as? GameListItem ?: return
        val game = item.game
        BoostCampaignListener.Registry.register(this, game)

        // A non-empty displayImage is loaded directly; otherwise the image is picked from imgList,
        // and the trailing lambda is the fallback path.
        when (game.displayImage.isNotEmpty()) {
            true -> ImageLoader.loadInto(
                card.context,
                card,
                game.displayImage,
                DisplayImageCallback(game), { card.stopLoading() }
            )
            false -> ImageLoader.loadFromList(
                card,
                game.imgList,
                1.7619047f,
                1,
                game.packageNumber,
                ImageListCallback(game),
                {
                    // The image chosen from the list is stored on the game with setFullImg before
                    // the loading state is cleared.
                    game.setFullImg(it)
                    card.stopLoading()
                }) {
                // no listed image could be used, fall back to the display image
                ImageLoader.loadInto(
                    card.context,
                    card,
                    game.displayImage,
                    FallbackImageCallback(game), { card.stopLoading() }
                )
            }
        }

        ClickUtils.setOnClick(card) { view ->
            Analytics.logEvent("BOOSTED_CARD_CLICK", GameAnalytics.gameProperties(game, listId, null))

            GameApi(view.context).logGameDetails(
                game.offerId,
                game.packageNumber,
                game.networkId,
                "mixlist"
            )

            GameDetails.launch(
                view.context,
                game,
                listId = listId
            )
        }
    }

    /**
     * bindCampaign first sets both unit words to R.string.units_lower, and these two lines then
     * replace them with the Labels values, so the units_lower text only remains when bindCampaign
     * is called on its own.
     */
    override fun onCampaignUpdated(game: Game, campaign: BoostCampaign) {
        bindCampaign(game = game, campaign = campaign)
        unitsWordView.text = BoostCampaignListener.Labels.unitsWord()
        crossedUnitsWordView.text = BoostCampaignListener.Labels.crossedUnitsWord(game)
    }

    override fun cancelTimer() {
        endsInTimer?.cancel()
        endsInTimer = null
    }

    override fun bindCampaign(game: Game, campaign: BoostCampaign) {
        unitsWordView.setText(R.string.units_lower)
        crossedUnitsWordView.setText(R.string.units_lower)

        titleView.text = game.title
        categoryView.text = game.category

        // Both rows show ceil(multiplied) circles and differ only in the boost they pass. If
        // boostedValue turns a multiplier of 2 into 2.5, each row gets value 3, with boost 2 for
        // the crossed grey row and boost 2.5 for the plain row.
        val multiplied = campaign.boostedValue(game.unitMultiplier)
        ImageLoader.addUnitCircles(
            context = itemView.context,
            targetHolder = crossedUnitCircleHolder,
            boost = game.unitMultiplier,
            value = ceil(multiplied).toInt(),
            circleSize = 10f,
            spaceBetween = 2f,
            themeColor = "unit_color_grey"
        )

        ImageLoader.addUnitCircles(
            context = itemView.context,
            targetHolder = unitCircleHolder,
            boost = multiplied,
            value = ceil(multiplied).toInt(),
            circleSize = 10f,
            spaceBetween = 2f,
            animate = false
        )

        // This cancel is needed again because onCampaignUpdated can call bindCampaign repeatedly
        // without a new bind; overwriting endsInTimer alone would leave the old countdown running.
        cancelTimer()
        // start() returns the same CountDownTimer, so the running timer is what gets stored; its
        // callback reports the game's packageNumber through onGameSelected.
        endsInTimer = TimerFactory.createCountdown(
            itemView.context,
            endsInView,
            campaign.endTime,
            itemView.context.getString(R.string.boost_ends_in_lower),
            { onGameSelected(game.packageNumber) }
        ).start()
    }

    override fun onGameAdded(game: Game) {}
    override fun onGameRemoved(game: Game) {}
}
