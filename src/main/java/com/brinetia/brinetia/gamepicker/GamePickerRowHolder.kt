package com.brinetia.brinetia.gamepicker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.views.RoundCornerView
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

/** covers rows in the game picker that show 3 games
 *
 */
class GamePickerRowHolder(val view: View) :
    SimpleViewHolder<GamePickerManager.GamePickerItem>(view) {

    private val category: TextView = view.findViewById(R.id.category_title)

    private val gameOne = GameItemHolder(view.findViewById(R.id.game_one))
    private val gameTwo = GameItemHolder(view.findViewById(R.id.game_two))
    private val gameThree = GameItemHolder(view.findViewById(R.id.game_three))

    /** function that defines what to do when one of the select buttons has been selected
     *  sends signal up to indicate something has changed
     */
    var onSelect: (() -> Unit)? = null

    /** recycles the three game displays
     *
     */
    override fun onRecycle() {
        gameOne.onRecycle()
        gameTwo.onRecycle()
        gameThree.onRecycle()
        super.onRecycle()
    }

    /** given a row of games binds any available games to the displays
     * if game does not exist for one of the three hides that portion of the row
     *
     */
    fun onBind(gameRow: GamePickerManager.GamePickerRow, showCategory: Boolean) {
        category.text = gameRow.category
        // The title text is set even when hidden, so toggling showCategory needs no rebind.
        category.visibility = if (showCategory) View.VISIBLE else View.GONE
        gameOne.onBind(gameRow.gameOne)
        gameTwo.onBind(gameRow.gameTwo)
        gameThree.onBind(gameRow.gameThree)
    }

    inner class GameItemHolder(val view: View) {

        private var currGame: Game? = null

        private val card: ShrinkableConstraintLayout = view.findViewById(R.id.card)
        private val title: TextView = view.findViewById(R.id.game_title)
        private val image: RoundCornerView = view.findViewById(R.id.game_image)
        private val check: ImageView = view.findViewById(R.id.game_selected)

        /** add listeners for particular game
         *
         */
        private fun addListeners(b: Game) {
            // Clears the card before this game's listeners are attached, because a recycled card
            // is bound to a new game each time.
            card.reset()
            card.addOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        card.dimOff = false
                        check.visibility = View.GONE
                    }
                    MotionEvent.ACTION_UP -> {
                        // The flag is flipped before logging, so the event name matches the new
                        // state.
                        b.selected = !b.selected
                        val bundle = Bundle().apply {
                            putString("PID", b.packageNumber)
                        }

                        Analytics.logEvent(
                            if (b.selected) "GAME_PICKER_SELECTED"
                            else "GAME_PICKER_UNSELECTED",
                            bundle
                        )

                        // Notifies the owner after the toggle, so it sees the updated selection.
                        onSelect?.invoke()

                        card.dimOff = b.selected
                        check.visibility = View.GONE
                    }
                }
                // Returning true consumes every touch event on the card.
                true
            }
            // A cancelled touch leaves the selection unchanged, so the dim only follows the
            // current flag.
            card.onCancelListener = {
                card.dimOff = b.selected
            }
            card.setOnClickListener {
                // Click and no-click end the same way: the check shows only when selected, and a
                // selected card stays dimmed to .97.
                check.visibility = if (b.selected) View.VISIBLE else View.GONE
                card.forceCancelDimmer()
                card.dimOff = false
                card.dimView(if (b.selected) .97f else 1f)
            }
            card.onNoClickListener = {
                check.visibility = if (b.selected) View.VISIBLE else View.GONE
                card.forceCancelDimmer()
                card.dimOff = false
                card.dimView(if (b.selected) .97f else 1f)
            }
        }

        /** called whenever game picker view is bound to a new game
         * binds variables related to a particular game including code to manage just the setting of
         * its selected status
         *
         */
        @SuppressLint("ClickableViewAccessibility")
        fun onBind(game: Game?) {

            if (game == null) {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the row's other
                // games stay in place.
                view.visibility = View.INVISIBLE
                return
            }

            view.visibility = View.VISIBLE

            title.text = game.choppedTitle
            currGame = game
            // Selected games start dimmed to .97 with the check shown; unselected games are drawn
            // at full scale 1.
            val dimView = if (game.selected) {
                check.visibility = View.VISIBLE
                .97f
            } else {
                check.visibility = View.GONE
                1f
            }
            card.dimView(dimView)

            addListeners(game)

            // Clears the previous game's image so it doesn't show while the new one loads.
            image.setImageDrawable(null)

            ImageLoader.loadRecyclerImage(
                image.context,
                image,
                currGame!!.imgURL
            )
        }

        /** removes loaded images
         *
         */
        fun onRecycle() {
            ImageLoader.unloadImage(image)
        }

    }

}
