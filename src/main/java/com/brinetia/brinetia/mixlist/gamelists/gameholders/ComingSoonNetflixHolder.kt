/*
 * Binds a coming-soon game card that shows the title, the game image and a row of unit circles but
 * cannot be opened. The click listener is cleared once in init, so each bind only updates the
 * text, the image and the units.
 */
package com.brinetia.brinetia.mixlist.gamelists.gameholders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.mixlist.GameColumnViewHolder
import com.brinetia.brinetia.views.RoundCornerView
import com.brinetia.brinetia.views.ShrinkableConstraintLayout

class ComingSoonNetflixHolder(view: View) : GameColumnViewHolder(view) {
    companion object {
        private const val UNIT_DIAMETER = 10f
        private const val UNIT_SPACING = 2f
    }

    /**
     * Overridden to true for coming-soon cards.
     */
    override val disableImpressions = true

    private val card: ShrinkableConstraintLayout = view.findViewById(R.id.game_shrink)
    private val image: RoundCornerView = view.findViewById(R.id.game_image)
    private val title: TextView = view.findViewById(R.id.game_title)
    private val unitsView: LinearLayout = view.findViewById(R.id.units_circle_holder)

    override fun onBind(item: Game) {
        item?.let {
            super.onBind(item)

            title.text = item.title

            ImageLoader.loadRecyclerImage(
                image.context,
                image,
                item.imgURL,
                urlCheck = fun(): String {
                    // mItem is read when the loader calls this check, so it returns the holder's
                    // current game URL and not the one captured at bind time.
                    return mItem?.imgURL ?: ""
                },
                onComplete = null
            )

            // Unlike the boosted card, the fourth argument here is the fixed value 4 and is not
            // derived from the multiplier.
            ImageLoader.setUnitCount(
                itemView.context,
                unitsView,
                item.unitMultiplier,
                4,
                UNIT_DIAMETER,
                UNIT_SPACING,
                false
            )
        }
    }

    /**
     * Runs after the property initializers declared above it, so card has already been looked up.
     */
    init {
        // Coming soon games can't be opened
        card.setOnClickListener(null)
        // Has to follow setOnClickListener, because on Android setting a listener, even a null
        // one, marks the view clickable.
        card.isClickable = false
    }
}
