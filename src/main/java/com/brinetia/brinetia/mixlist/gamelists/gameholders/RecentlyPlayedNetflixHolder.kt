/*
 * Binds one game to a recently-played card: a progress bar toward the next level, a card image, a
 * level label and a title that a feature flag controls. The image comes from the game's full image
 * when one is set. Otherwise a best-fit pick from the game's image list is loaded, with a fallback
 * to the full image if that load is cancelled. The callbacks read `mItem` when they run, so they
 * see whichever item the holder is bound to at that moment, not only `b`.
 */
package com.brinetia.brinetia.mixlist.gamelists.gameholders

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.mixlist.GameColumnViewHolder
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.views.RoundCornerShrinkable

class RecentlyPlayedNetflixHolder(view: View): GameColumnViewHolder(view) {

    //layout elements
    private val card: RoundCornerShrinkable = view.findViewById( R.id.game_shrink )
    private val progressBar: ProgressBar = view.findViewById( R.id.game_progress )
    private val level: TextView = view.findViewById( R.id.game_level )
    private val title: TextView = view.findViewById(R.id.game_title)


    override fun onBind(b: Game) {

        if (b == null) return

        //call bind
        super.onBind(b)

        //set progress
        progressBar.max = b.gxpForLevel
        // The bar fills as `gxp` approaches `gxpForLevel`; for example 30 of 120 shows a quarter.
        progressBar.progress = b.gxp

        //load image
        card.removeShadow()

        if(b.fullNetflixImage.isNotEmpty()){
            ImageLoader.loadRecyclerImage(
                card.context, card, b.fullNetflixImage, { mItem?.fullNetflixImage ?: "" },
                {card.addShadow()})
        }
        else {
            ImageLoader.loadBestFitRecyclerImage(
                card, b.imgList, IMAGE_RATIO, 0, preCheck = b.packageNumber,
                postCheck = { mItem?.packageNumber ?: "" },
                onCancel = { ImageLoader.loadRecyclerImage(
                    card.context, card, b.fullNetflixImage, { mItem?.fullNetflixImage ?: "" },
                    {card.addShadow()}) },
                onComplete = { picUrl -> b.fullImg = picUrl; card.addShadow() }
            )
        }

        //set level
        level.text = StringHelper.insertString(itemView.context.getString(R.string.level_num),
            b.displayGameLevel.toString())

        // Both branches set visibility because a recycled view keeps whatever state its previous
        // bind left.
        if(FeatureManager.checkEnabled("mixlist_titles")){
            title.visibility = View.VISIBLE
            title.text = b.title
        } else {
            title.visibility = View.GONE
        }
    }

    companion object {
        private const val IMAGE_RATIO = 0.6904762f
    }
}
