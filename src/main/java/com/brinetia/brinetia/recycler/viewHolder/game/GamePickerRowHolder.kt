/*
 * Shows one category row of the game picker with three game slots, each drawn by an inner
 * GameItemHolder built from its own child view. The row's onBind sets the category title and its
 * visibility, then hands each slot its game, which may be null. A tap on a slot's card toggles
 * that Game's selected flag on finger up, logs an analytics event and calls the row's onSelect.
 * onRecycle clears every slot's image before the base recycle runs.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerView
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GamePickerManager.GamePickerItem
import com.brinetia.brinetia.model.singleton.game.GamePickerManager.GamePickerRow
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class GamePickerRowHolder(private val rowView: View) : SimpleViewHolder<GamePickerItem>(rowView) {

    private val categoryTitle = rowView.findViewById<TextView>(R.id.category_title)

    /**
     * The row always has exactly three slots; a row with fewer games passes null for the empty
     * ones.
     */
    private val gameOne = GameItemHolder(rowView.findViewById(R.id.game_one))
    private val gameTwo = GameItemHolder(rowView.findViewById(R.id.game_two))
    private val gameThree = GameItemHolder(rowView.findViewById(R.id.game_three))

    val view: View
        get() = rowView

    /**
     * Shared by all three slots and called after every toggle with no argument, so the listener
     * must read the games' selected flags itself.
     */
    var onSelect: (() -> Unit)? = null

    fun onBind(gameRow: GamePickerRow, showCategory: Boolean) {
        categoryTitle.text = gameRow.category
        categoryTitle.visibility = if (showCategory) View.VISIBLE else View.GONE

        gameOne.onBind(gameRow.gameOne)
        gameTwo.onBind(gameRow.gameTwo)
        gameThree.onBind(gameRow.gameThree)
    }

    override fun onRecycle() {
        gameOne.onRecycle()
        gameTwo.onRecycle()
        gameThree.onRecycle()
        super.onRecycle()
    }

    inner class GameItemHolder(private val rootView: View) {
        val view: View
            get() = rootView

        private val card = rootView.findViewById<ShrinkableConstraintLayout>(R.id.card)
        private val titleView = rootView.findViewById<TextView>(R.id.game_title)
        private val gameImage = rootView.findViewById<RoundCornerView>(R.id.game_image)

        private val selectedIcon = rootView.findViewById<ImageView>(R.id.game_selected)

        @SuppressLint("ClickableViewAccessibility")
        fun onBind(game: Game?) {
            if (game == null) {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the other slots stay
                // in their columns.
                rootView.visibility = View.INVISIBLE
                return
            } else {
                rootView.visibility = View.VISIBLE
            }

            titleView.text = StringHelper.chopTitle(game.title)
            // A selected game shows the check icon and a slightly faded card (alpha 0.97); an
            // unselected one hides the icon at full alpha.
            if (game.selected) {
                selectedIcon.visibility = View.VISIBLE
                card.applyAlpha(0.97f)
            } else {
                selectedIcon.visibility = View.GONE
                card.applyAlpha(1.0f)
            }

            // Listeners are rebuilt on every bind so their closures capture this game and not one
            // from an earlier bind of a recycled view.
            setupListeners(game)
            gameImage.accepts(null)
            ImageLoader.loadImage(gameImage.context, gameImage, game.imgURL, null, null)
        }

        fun onRecycle() {
            ImageLoader.clearImage(gameImage)
        }

        private fun setupListeners(game: Game) {
            card.resetState()
            card.addTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    // While the finger is down the check icon is hidden, whatever the current
                    // selection.
                    card.dimOff = false
                    selectedIcon.visibility = View.GONE
                }

                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // The toggle writes into the Game object itself, so the selection survives
                    // rebinding. The event name follows the new state: tapping an unselected game
                    // sets selected to true and logs "GAME_PICKER_SELECTED".
                    game.selected = !game.selected
                    val bundle = Bundle().apply {
                        putString("PID", game.packageNumber)
                    }
                    Analytics.logEvent(if (game.selected) "GAME_PICKER_SELECTED" else "GAME_PICKER_UNSELECTED", bundle, this.view.context)
                    onSelect?.invoke()

                    card.dimOff = game.selected
                    selectedIcon.visibility = View.GONE
                }
                true
            }

            // A cancelled touch does not toggle; it only resets dimming to match the current
            // selection.
            card.onCancelListener = {
                card.dimOff = game.selected
            }

            // The click and no-click paths both restore the same resting look: icon and alpha from
            // the selection, shrink animation stopped, dimming off.
            card.setOnClickListener {
                selectedIcon.visibility = if (game.selected) View.VISIBLE else View.GONE
                card.shrinkAnimator.cancel()
                card.dimOff = false
                card.applyAlpha(if (game.selected) 0.97f else 1.0f)
            }

            card.onNoClickListener = {
                selectedIcon.visibility = if (game.selected) View.VISIBLE else View.GONE
                card.shrinkAnimator.cancel()
                card.dimOff = false
                card.applyAlpha(if (game.selected) 0.97f else 1.0f)
            }
        }
    }
}
