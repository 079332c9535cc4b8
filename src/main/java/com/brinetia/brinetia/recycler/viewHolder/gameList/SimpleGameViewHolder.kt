/*
 * Binds a Game to a simpler card. The progress bar shows gxp against gxpForLevel, the cover comes
 * from the display image URL or the image list, and the level and title lines are filled in. It
 * runs no timers and attaches no listeners, so a bind depends on the Game alone.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import unnamed.BaseViewHolder
import com.brinetia.brinetia.util.strings.StringInterpolator

class SimpleGameViewHolder(itemView: View) : BaseViewHolder(itemView) {

    // region Views
    private val progressBar: ProgressBar = itemView.findViewById(R.id.game_progress)
    private val level: TextView = itemView.findViewById(R.id.game_level)
    private val game_title: TextView = itemView.findViewById(R.id.game_title)
    val card: RoundCornerShrinkable = itemView.findViewById(R.id.game_shrink)

    // endregion
    override var isEnabled = true
    /**
     * A null item returns before anything changes, so the views keep the previous game's content.
     */
    override fun bind(item: Game?) {
        if (item == null) {
            return
        }
        super.bind(item)
        isEnabled = true
        //generic bind functionality
        progressBar.max = item.gxpForLevel
        progressBar.progress = item.gxp
        card.clearContent()
        // The image path matches GameCardViewHolder: a URL when displayImage is non-empty,
        // otherwise imgList with the title as the fallback name.
        if (item.displayImage.isNotEmpty()) {
            val imageUrl = item.displayImage
            ImageLoader.loadImageUrl(card.context, card, imageUrl, { card.name }, { c: RoundCornerShrinkable?, game_name: String? -> c!!.setName(game_name) })
        } else {
            ImageLoader.loadImageList(
                card,
                item.imgList,
                0.69047618f,
                0,
                item.packageNumber,
                { card.name },
                { c: RoundCornerShrinkable?, game_name: String? -> c!!.setName(game_name) },
                { c: RoundCornerShrinkable?, _: String? -> c!!.setName(item.title) }
            )
        }

        //specific bind functionality
        level.text = SpannableTextUtils.replaceDefaultPlaceholder(
            StringInterpolator.getString(itemView.context, R.string.level_num),
            item.currentLevel.toString()
        )
        // Visibility is set on every bind, not left to the layout.
        game_title.visibility = View.VISIBLE
        game_title.text = item.title
    }

    class SimpleGamePlaceholder
}
