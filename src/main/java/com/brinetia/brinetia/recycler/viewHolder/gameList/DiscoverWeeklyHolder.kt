/*
 * Fills a discover-weekly card with a game's title, background image and two ring drawables whose
 * progress comes from the game's unit and pxp multipliers. boundItem holds the current game. The
 * click listener, set once in init, reads boundItem at click time, so a recycled holder opens
 * whichever game was bound last. unbind clears the image and the bound game. Both reset and
 * bindGame restore the card's shrink state.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.BindableGameHolder
import unnamed.GameBindable
import androidx.annotation.Keep
import unnamed.RingDrawable
import com.brinetia.brinetia.extension.getAttrColor

@Keep
class DiscoverWeeklyHolder(val root: View) : BindableGameHolder(root), GameBindable {
    private val unitsMultIcon: ImageView = root.findViewById(R.id.discover_weekly_unit_mult)
    private val pxpMultIcon: ImageView = root.findViewById(R.id.discover_weekly_pxp_mult)
    private val unitsText: TextView = root.findViewById(R.id.discover_weekly_units)
    private val pxpText: TextView = root.findViewById(R.id.discover_weekly_pxp)

    private val backgroundImage: ImageView = root.findViewById(R.id.discover_weekly_background)
    private val nameText: TextView = root.findViewById(R.id.discover_weekly_name)
    private val card: ShrinkableConstraintLayout = root.findViewById(R.id.discover_weekly_card)

    init {
        // If boundItem is null, the event is logged with a null bundle and null is passed on to
        // GameDetails.launch.
        card.setOnClickListener { v ->
            Analytics.logEvent("DW_PICK_GAME", boundItem?.buildAnalyticsBundle())
            v.context?.let { context ->
                GameDetails.launch(context, boundItem)
            }
        }
    }

    override fun unbind() {
        ImageLoader.clearImage(backgroundImage)
        boundItem = null
    }

    override fun reset() {
        card.resetState()
    }

    override fun bindGame(item: Game) {
        // boundItem is set before the context check, so it changes even when the method returns
        // early without updating any view.
        boundItem = item
        val context = root.context ?: return
        card.resetState()
        nameText.text = item.title
        unitsMultIcon.setVisibility(View.VISIBLE)
        pxpMultIcon.setVisibility(View.VISIBLE)
        unitsText.setVisibility(View.VISIBLE)
        pxpText.setVisibility(View.VISIBLE)
        // Each ring takes the theme's colorAccent and drawableBackground colours, a 3 dp width
        // converted to pixels and the screen density. A separate drawable is built for each icon.
        val unitDraw = RingDrawable(
            context.getAttrColor(R.attr.colorAccent),
            context.getAttrColor(R.attr.drawableBackground),
            ScreenUtils.getPixels(itemView.context, 3f),
            ScreenUtils.getDensity(itemView.context)
        )
        unitDraw.setProgress(item.unitMultiplier.toFloat())
        unitsMultIcon.setImageDrawable(unitDraw)
        val pxpDraw = RingDrawable(
            context.getAttrColor(R.attr.colorAccent),
            context.getAttrColor(R.attr.drawableBackground),
            ScreenUtils.getPixels(itemView.context, 3f),
            ScreenUtils.getDensity(itemView.context)
        )
        pxpDraw.setProgress(item.pxpMultiplier.toFloat())
        pxpMultIcon.setImageDrawable(pxpDraw)
        // Clearing the drawable first keeps a recycled card from showing the previous game's
        // background until the new URL is loaded.
        backgroundImage.setImageDrawable(null)
        val url = item.imgURL
        ImageLoader.load(backgroundImage, url, null)
    }

    companion object
}
