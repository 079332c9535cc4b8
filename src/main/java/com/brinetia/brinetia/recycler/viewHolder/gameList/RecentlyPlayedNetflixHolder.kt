/*
 * Binds a Game to a recently played card in a game list, filling an experience progress bar, a
 * level label and a title shown only when a feature flag is on. The card is flattened at each bind
 * and raised again only from image-loader callbacks. Those callbacks, and the supplier lambdas
 * handed to the loader, read the holder's current item rather than the captured one, since a
 * recycled holder may be rebound before a load ends.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameColumnViewHolder
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator

class RecentlyPlayedNetflixHolder(view: View): GameColumnViewHolder(view) {
    private val progressBar = view.findViewById<ProgressBar>(R.id.game_progress)
    private val levelText = view.findViewById<TextView>(R.id.game_level)
    private val titleText = view.findViewById<TextView>(R.id.game_title)
    val card = view.findViewById<RoundCornerShrinkable>(R.id.game_shrink)
    override var disableImpressions = true

    override fun onBind(item: Game) {
        item ?: return
        super.onBind(item)
        // Set again after super.onBind so the flag stays true for this holder whatever the base
        // bind assigns to it.
        disableImpressions = true
        // The bar fills by gxp over gxpForLevel: gxp 30 with gxpForLevel 120 shows the bar a
        // quarter full.
        progressBar.max = item.gxpForLevel
        progressBar.progress = item.gxp

        // Clears elevation left from a previous bind; the card is raised again only when a load
        // callback runs.
        card.removeElevation()
        val context = card.context
        if (item.fullNetflixImage.isNotEmpty()) {
            // The supplier lambda reads mItem at call time, not the captured item, and yields an
            // empty string when no item is bound.
            ImageLoader.loadImage(
                context,
                card,
                url = item.fullNetflixImage,
                { mItem?.fullNetflixImage ?: "" }
            ) {
                card.elevate()
            }
        } else {
            // With no full image, the image list is loaded with packageNumber as preCheck; the
            // third trailing lambda stores the result in item.fullImg before raising the card, and
            // the last one loads fullNetflixImage instead.
            ImageLoader.loadImages(
                imageAware = card,
                urlList = item.imgList,
                radius = 0.6904762f,
                maxCount = 0,
                preCheck = item.packageNumber,
                { mItem?.packageNumber ?: "" },
                { item.fullImg = it; card.elevate() },
                {
                    ImageLoader.loadImage(
                        context,
                        card,
                        url = item.fullNetflixImage,
                        { mItem?.fullNetflixImage ?: "" }
                    ) {
                        card.elevate()
                    }
                }
            )
        }

        // level_num is a template resource, and insertString places displayGameLevel into it as
        // text.
        levelText.text = StringHelper.insertString(
            StringInterpolator.getString(itemView.context, R.string.level_num),
            item.displayGameLevel.toString())

        if ( FeatureManager.checkEnabled("mixlist_titles") ) {
            titleText.visibility = View.VISIBLE
            titleText.text = item.title
        } else {
            // GONE rather than INVISIBLE, so the hidden title takes no layout space.
            titleText.visibility = View.GONE
        }
    }

    companion object
}
