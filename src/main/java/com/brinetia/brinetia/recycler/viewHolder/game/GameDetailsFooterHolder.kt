/*
 * Fills the footer of a game details screen once, in the constructor, from the Game it is given:
 * description, rating stars, uppercase category and pxp multiplier circles. gameDetailsType picks
 * the behaviour. With 2, tapping the description card opens the GameDetails activity with the game
 * as an extra and then calls onShowMoreClick. With any other value, a tap toggles the description
 * between three lines and full length unless the tutorial should still show, and it logs an
 * analytics event when the type is not 0.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.common.extension.fromHtml
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay

import java.util.Locale

class GameDetailsFooterHolder(
    view: View,
    val game: Game,
    gameDetailsType: Int,
    onShowMoreClick: (() -> Unit)? = null
) : RecyclerView.ViewHolder(view) {

    companion object {
        // static variables for the unit circle diameter and spacing between them
        const val UNIT_DIAMETER = 8f
        const val UNIT_SPACING = 2f
    }

    private val ratingLayout = view.findViewById<LinearLayout>(R.id.game_rating)
    private val categoryText = view.findViewById<TextView>(R.id.game_category)
    private val multiplierLayout = view.findViewById<LinearLayout>(R.id.pxp_multiplier)
    private val multiplierWord = view.findViewById<TextView>(R.id.pxp_multiplier_word)
    private val showMoreText = view.findViewById<TextView>(R.id.show_more)
    private val descCard = view.findViewById<View>(R.id.game_desc_card)
    private val descText = view.findViewById<TextView>(R.id.game_desc)
    private val descCardClickTarget = view.findViewById<View>(R.id.game_desc_card)



    init {
        // On click of the description part of the header
        descCardClickTarget.setOnClickListener {
            // If Tutorial is still active don't do anything
            if (!TutorialOverlay.shouldShowTutorial(itemView.context) && gameDetailsType != 2) {

                // Log analytic for page types other than 0
                if (gameDetailsType != 0) Analytics.logEvent(
                    "GAME_PREVIEW_DETAILS",
                    game.gameBundle
                )

                // A maxLines of exactly 3 counts as collapsed and any other value as expanded. If
                // the layout starts at a different value, the first tap collapses the text.
                if (descText.maxLines == 3) {
                    descText.maxLines = Int.MAX_VALUE
                    descText.ellipsize = null
                    showMoreText.text = itemView.context.getString(R.string.game_show_less)
                } else {
                    descText.maxLines = 3
                    descText.ellipsize = TextUtils.TruncateAt.END
                    showMoreText.text = itemView.context.getString(R.string.game_show_more)
                }
            }
        }

        // Falls back to empty text when fromHtml returns null.
        descText.text = game.desc.fromHtml() ?: ""
        showMoreText.text = itemView.context.getString(R.string.game_show_more)

        // preview footer stuff
        if (gameDetailsType == 2) {
            showMoreText.textSize = ScreenUtils.getDynamicPixels(
                view.context,
                view.context.resources.getDimensionPixelSize(R.dimen.text_size_tiny)
            )
            showMoreText.text = view.context.getString(R.string.game_more_details)
            // descCard and descCardClickTarget are found by the same id, so they are one view.
            // This listener replaces the toggle listener set above, which would have done nothing
            // for type 2 anyway.
            descCard.setOnClickListener {
                view.context.startActivity(
                    Intent(view.context, GameDetails::class.java)
                        .putExtra("com.brinetia.brinetia.GAME_DETAILS", game)
                )
                onShowMoreClick?.invoke()
            }
        }

        // Set stars and category word
        ImageHelper.setStars(itemView.context, ratingLayout, game.rating)
        categoryText.text = game.category.uppercase(Locale.getDefault())

        // Show units of pxp
        multiplierLayout.visibility = View.VISIBLE
        multiplierWord.visibility = View.VISIBLE
        // Unlike the boosted card, which passes the rounded-up multiplier as the fourth argument,
        // this call passes the fixed 4. Sizes come from UNIT_DIAMETER and UNIT_SPACING.
        ImageHelper.setCircles(
            itemView.context,
            multiplierLayout,
            game.pxpMultiplier,
            4,
            1,
            UNIT_DIAMETER,
            UNIT_SPACING
        )
    }
}
