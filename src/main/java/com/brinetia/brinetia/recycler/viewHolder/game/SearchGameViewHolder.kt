/*
 * Binds one SearchGame into a game card row. onBind builds a SearchGameViewModel from the item and
 * timerColor, then the bind helpers copy its visibilities, texts, margins and click listener onto
 * views looked up once when the holder is made. A countdown timer taken from the model gets a
 * callback that rebinds the same item, and any earlier timer is cancelled first so the holder
 * keeps at most one. Both image loads get a lambda that reads the current mItem's URL, and
 * onRecycle clears both images. Impression data and tracking go to ImpressionUtilsImpl by
 * delegation, using adapterPosition and the item's search query.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.component.image.imageView.RoundCornerView
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.model.models.game.SearchGame
import com.brinetia.brinetia.model.models.impression.Impressionable
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.viewModel.implementation.impression.ImpressionUtilsImpl
import com.brinetia.brinetia.viewModel.interfaces.impression.ImpressionUtils
import com.brinetia.brinetia.viewModel.viewModels.game.SearchGameViewModel
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

/**
 * timerColor is a theme attribute id, not a color value, and is passed unchanged to each new
 * SearchGameViewModel.
 */
class SearchGameViewHolder(view: View, @AttrRes private val timerColor: Int) :
    SimpleViewHolder<SearchGame>(view), Timer, Impressionable, ImpressionUtils by ImpressionUtilsImpl {
    private val rootView: View = view

    private val gameCard = rootView.findViewById<ShrinkableConstraintLayout>(R.id.gameCard)
    private val gameIcon = rootView.findViewById<RoundCornerView>(R.id.gameIcon)
    /**
     * A safe cast: when gameCard does not implement RoundCornerShrinkable this is null, and
     * bindImages then skips both the elevation removal and the full card image load.
     */
    private val gameCardShrinkable = gameCard as? RoundCornerShrinkable

    private val gameTitleView = rootView.findViewById<TextView>(R.id.gameTitle)
    private val gameCategoryView = rootView.findViewById<TextView>(R.id.gameCategory)
    private val gameStarView = rootView.findViewById<ImageView>(R.id.gameStar)
    private val unitsCirclesView = rootView.findViewById<LinearLayout>(R.id.unitsCircles)
    private val gameInstalledView = rootView.findViewById<TextView>(R.id.gameInstalled)
    private val gameInstalledIconView = rootView.findViewById<ImageView>(R.id.gameInstalledIcon)

    private val unitsCirclesCrossedView = rootView.findViewById<LinearLayout>(R.id.unitsCirclesCrossed)
    private val unitsCrossLineView = rootView.findViewById<View>(R.id.unitsCrossLine)
    private val gameBoostStampView = rootView.findViewById<View>(R.id.gameBoostStamp)
    private val bottomBoostedView = rootView.findViewById<ImageView>(R.id.bottomBoosted)

    private val comingSoonStampView = rootView.findViewById<View>(R.id.comingSoonStamp)
    private val gameArrowView = rootView.findViewById<View>(R.id.gameArrow)

    private val rewardRateTitleView = rootView.findViewById<TextView>(R.id.rewardRateTitle)
    private val unitsWordView = rootView.findViewById<TextView>(R.id.unitsWord)
    private val unitsWordCrossedView = rootView.findViewById<TextView>(R.id.unitsWordCrossed)
    private val unitsMarginView = rootView.findViewById<View>(R.id.unitsMargin)

    private var countDownTimer: CountDownTimer? = null

    /**
     * The crossed-out word, circles and line share one visibility value, so the struck-through
     * unit count is shown or hidden as a whole, along with the boost stamp.
     */
    private fun bindBoost(game: SearchGame, model: SearchGameViewModel) {
        //Handle boost
        val boostedVisibility = model.boostedVisibility
        unitsWordCrossedView.visibility = boostedVisibility
        unitsCirclesCrossedView.visibility = boostedVisibility
        unitsCrossLineView.visibility = boostedVisibility

        // This row is filled from game.unitMultiplier, while unitsCirclesView in bindDetails is
        // filled from model.unitMultiplier, with the same 10f and 2f arguments in both calls.
        ImageLoader.fillUnitIcons(itemView.context, unitsCirclesCrossedView, game.unitMultiplier, model.maxUnitMultiplier, 10f, 2f, "unit_color_grey", false)
        gameBoostStampView.visibility = boostedVisibility

        //Bottom Boosted
        bottomBoostedView.visibility = model.bottomBoostedVisibility
    }

    private fun bindClick(model: SearchGameViewModel) {
        // Clickable and enabled come from the same flag, so a card that cannot be clicked is also
        // disabled. The listener is set in every case.
        gameCard.isClickable = model.isClickable
        gameCard.isEnabled = model.isClickable
        gameCard.setOnClickListener(model.getClickListener(itemView.context))
    }

    private fun bindStamps(model: SearchGameViewModel) {
        comingSoonStampView.visibility = model.comingSoonVisibility
        // Safe call, so a layout without a gameArrow view still binds.
        gameArrowView?.visibility = model.arrowVisibility
    }

    private fun bindDetails(game: SearchGame, model: SearchGameViewModel) {
        gameTitleView.text = StringHelper.chopTitle(game.title)
        gameCategoryView.text = model.getCategoryAndRating(itemView.context)

        // Handle rating
        gameStarView.visibility = model.ratingVisibility
        ImageLoader.fillUnitIconsOrDefault(itemView.context, unitsCirclesView, model.unitMultiplier, model.maxUnitMultiplier, 10f, 2f)

        gameInstalledView.visibility = model.installedVisibility
        gameInstalledIconView.visibility = model.installedVisibility
    }

    private fun bindImages(game: SearchGame) {
        // Elevation is dropped before the card image loads. In this class it is restored only by
        // AddShadowAction, which is handed to that load.
        gameCardShrinkable?.removeElevation()

        gameIcon?.let {
            // The corner size is set again on every bind because the view is reused between items.
            it.cornerSize = 100
            ImageLoader.loadImage(it.context, it, game.imgURL, { mItem?.imgURL ?: "" }, null)
        }
        gameCardShrinkable?.let {
            ImageLoader.loadImage(it.context, it, game.fullNetflixImage, { mItem?.fullNetflixImage ?: "" }, AddShadowAction(it))
        }
    }

    /**
     * A named function object that holds the shrinkable and calls elevate() when invoked.
     */
    private class AddShadowAction(private val shrinkable: RoundCornerShrinkable) : () -> Unit {
        override fun invoke() {
            shrinkable.elevate()
        }
    }

    private fun bindRewards(model: SearchGameViewModel) {
        rewardRateTitleView.text = model.rewardRateTitle
        unitsWordCrossedView.text = model.getUnboostedUnitsText(itemView.context)
        unitsWordView.text = model.getUnitsText(itemView.context)
        // The margin view's height comes from the model. Assigning layoutParams back makes the new
        // height apply. If the view or its params are null, nothing changes.
        unitsMarginView?.apply {
            layoutParams = layoutParams?.apply {
                height = model.getDynamicMargin(itemView.context)
            }
        }
    }

    /**
     * Clearing the field makes a repeated call do nothing.
     */
    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onBind(item: SearchGame) {
        super.onBind(item)
        // Cancels the timer left by the previous item, so its callback cannot rebind the old item
        // into this reused holder.
        cancelTimer()

        //Create model
        val model = SearchGameViewModel(item, timerColor)

        bindClick(model)
        bindImages(item)
        bindDetails(item, model)
        bindBoost(item, model)
        bindStamps(model)
        bindRewards(model)

        // The callback calls onBind with the same item, which cancels this timer and sets up a
        // fresh model and timer.
        countDownTimer = model.getTimer(gameCategoryView) { onBind(item) }
    }

    override fun onRecycle() {
        super.onRecycle()

        //Unload images
        gameIcon?.let { ImageLoader.clearImage(it) }
        // Clears the card's image as well as the icon, matching the two loads in bindImages.
        gameCard?.let { ImageLoader.clearImage(it) }
    }

    //Impressions
    override val impressionListData get() = getImpressionListDataLogic(adapterPosition, null, null, mItem?.searchQuery)
    override val isOnScreen get() = isOnScreenLogic(rootView)
    override fun trackImpression() = trackImpressionLogic(rootView, mItem, false, adapterPosition, null, null, mItem?.searchQuery)
    override val packageNumber: String? get() = mItem?.packageNumber
}
