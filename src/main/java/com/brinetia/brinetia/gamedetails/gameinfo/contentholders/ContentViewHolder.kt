/*
 * Base view holder for a game's description card. At construction it fills the description from
 * the game's desc, passed through fromHtml. Tapping the card toggles it between a three-line
 * ellipsized view and the full text, swapping the show more and show less label to match.
 * Subclasses add their own rating and multiplier views and must supply removeBoost.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.contentholders

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.fromHtml
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.tutorial.TutorialOverlay

abstract class ContentViewHolder(view: View, game: Game) : RecyclerView.ViewHolder(view) {

    companion object {
        const val UNIT_DIAMETER = 8F
        const val UNIT_SPACING = 2F
    }

    abstract fun removeBoost()

    private val gameDesc: TextView = view.findViewById(R.id.game_desc)
    private val showMore: TextView = view.findViewById(R.id.show_more)
    private val gameDescCard: View = view.findViewById(R.id.game_desc_card)

    init {
        // A null desc leaves the description empty instead of showing null.
        gameDesc.text = game.desc?.let { it.fromHtml() } ?: ""
        showMore.text = itemView.context.getString(R.string.game_show_more)
        gameDescCard.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // While the tutorial should be shown, taps on the card are ignored.
                if (TutorialOverlay.shouldShowTutorial(itemView.context)) {
                    return
                }
                // The collapsed state is recognised only by maxLines being exactly 3. If the
                // layout starts at any other value, the first tap collapses the text instead of
                // expanding it.
                if (gameDesc.maxLines == 3) {
                    gameDesc.maxLines = Integer.MAX_VALUE
                    gameDesc.ellipsize = null
                    showMore.text = itemView.context.getString(R.string.game_show_less)
                } else {
                    gameDesc.maxLines = 3
                    gameDesc.ellipsize = TextUtils.TruncateAt.END
                    showMore.text = itemView.context.getString(R.string.game_show_more)
                }
            }
        })
    }
}
