/*
 * Holds one category row of the game picker: a title plus three GameCard wrappers, each found by
 * id inside the row. A GameCard binds one Game at a time. It hides itself for null, and otherwise
 * shows the short title and derives the selected mark and shrink scale from the game's selection
 * state. It also wires the press, cancel, click and no-click handlers and loads the image. unbind
 * clears all three images and the bound item, but leaves listeners and visibility as the last bind
 * set them.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerView
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.util.image.ImageLoader
import unnamed.BaseItemHolder
import unnamed.GameCardPressListener
import unnamed.GamePickerItems
import androidx.annotation.Keep

@Keep
class GameCategoryViewHolder(val view: View) : BaseItemHolder<GamePickerItems.Item>(view) {

    var onDismiss: (() -> Unit)? = null

    val titleView: TextView = view.findViewById(R.id.category_title)

    val gameOne = GameCard(view.findViewById(R.id.game_one))
    val gameTwo = GameCard(view.findViewById(R.id.game_two))
    val gameThree = GameCard(view.findViewById(R.id.game_three))

    override fun unbind() {
        ImageLoader.clear(gameOne.image)
        ImageLoader.clear(gameTwo.image)
        ImageLoader.clear(gameThree.image)
        item = null
    }

    inner class GameCard(val view: View) {

        val card: ShrinkableConstraintLayout = view.findViewById(R.id.card)

        val title: TextView = view.findViewById(R.id.game_title)
        val image: RoundCornerView = view.findViewById(R.id.game_image)

        val selectedMark: ImageView = view.findViewById(R.id.game_selected)

        fun bind(game: Game?) {
            if (game == null) {
                // INVISIBLE rather than GONE keeps the card's slot in the layout, so the other
                // cards in the row do not move.
                view.visibility = View.INVISIBLE
                return
            } else view.visibility = View.VISIBLE

            title.text = game.shortTitle

            // Selected cards sit at 0.97 scale with the mark visible, unselected ones at 1.0 with
            // the mark gone. The no-click handler below reapplies this same rule.
            if (game.isSelected()) {
                selectedMark.visibility = View.VISIBLE
                card.setShrinkScale(0.97F)
            } else {
                selectedMark.visibility = View.GONE
                card.setShrinkScale(1.0F)
            }

            card.resetShrink()

            card.listeners.add(GameCardPressListener(this, game, this@GameCategoryViewHolder))

            card.setOnCancelListener { card.setDimOff(game.isSelected()) }

            // A click only toggles the game's selection; the mark and scale are refreshed by the
            // no-click handler, not here.
            card.setOnClickListener { game.toggleSelected() }

            // Runs when a press ends without a click. It cancels the running shrink animation,
            // calls setDimOff(false) and recomputes the mark and scale from the current selection.
            card.setOnNoClickListener {
                selectedMark.visibility = if (game.isSelected()) View.VISIBLE else View.GONE
                card.shrinkAnimator.cancel()
                card.setDimOff(false)
                card.setShrinkScale(if (game.isSelected()) 0.97F else 1.0F)
            }

            // The old picture is reset first, so a reused card does not keep the previous game's
            // image while the new one loads.
            image.resetImage(null)
            ImageLoader.load(image.context, image, game.imgURL)
        }
    }
}
