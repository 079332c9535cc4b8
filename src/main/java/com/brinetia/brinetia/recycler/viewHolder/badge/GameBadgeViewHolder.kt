/*
 * Binds a Game to a badge grid cell by showing completed and total badge counts and the title,
 * loading the badge image through Glide, and wiring a click that opens the game. Cells whose game
 * has no images are drawn dimmed and unclickable, with the title and gradient hidden. The image
 * load hands ImageLoadListener a BadgeMatchChecker and a ShadowResetAction, and both of them keep
 * a reference to this holder.
 */
package com.brinetia.brinetia.recycler.viewHolder.badge

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import unnamed.BaseItemHolder
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.GameBindable
import unnamed.ImageLoadListener
import androidx.annotation.Keep
import com.brinetia.brinetia.extension.createDrawable
import unnamed.setOnClick

@Keep
class GameBadgeViewHolder(val view: View) : BaseItemHolder<Game>(view), GameBindable {
    val gameTitle: TextView? = view.findViewById(R.id.game_image_title)
    val badgeCard: ShrinkableConstraintLayout? = view.findViewById(R.id.game_badge_card)
    val badgeNumbers: TextView? = view.findViewById(R.id.game_badge_numbers)
    val badgeUnit: ImageView? = view.findViewById(R.id.game_badge_unit)

    /**
     * Rebinding runs a full bind, so there is no partial update path.
     */
    override fun rebind(item: Game) {
        bind(item)
    }

    override fun bind(item: Game) {
        currentItem = item

        val context = this.view.context ?: return

        badgeCard?.resetState()
        badgeCard?.isClickable = true

        val title = item.title ?: ""

        var numCompleted = context.getString(R.string.game_badges_unknown)
        var numBadges = context.getString(R.string.game_badges_unknown)

        // A game with a null or empty title shows the unknown string for both counts instead of
        // its numbers.
        if (title != "") {
            numCompleted = item.numCompleted.toString()
            numBadges = item.numBadges.toString()
        }

        // For 3 of 10 badges this gives "3::1" and the slash_number string with "10" substituted,
        // and formatPlaceholder receives both along with the hint colour and a 0.66 factor.
        val numCompletedFull = "$numCompleted::1"
        numBadges = SpannableTextUtils.replaceDefaultPlaceholder(context.getString(R.string.slash_number), numBadges)

        badgeNumbers?.text = SpannableTextUtils.formatPlaceholder(context, numCompletedFull, numBadges, R.attr.colorHintText, false, false, 0, 0.66f)

        gameTitle?.text = item.title

        val pid = currentItem?.packageNumber

        badgeCard?.background = context.createDrawable(R.attr.background_empty_game_badge)

        badgeCard?.setShadow(0)

        // With no images the card keeps the empty-badge background, dims the counts to 25% opacity
        // and refuses clicks.
        if(item.imgList == null || item.imgList!!.count() < 1){
            badgeCard?.background = context.createDrawable(R.attr.background_empty_game_badge)
            badgeNumbers?.alpha = 0.25f
            badgeUnit?.alpha = 0.25f
            badgeCard?.isClickable = false
            badgeCard?.setShadow(0)

            this.view.findViewById<View?>(R.id.game_image_title)?.visibility = View.GONE
            this.view.findViewById<ImageView?>(R.id.game_image_gradient)?.visibility = View.GONE
        }
        else{
            badgeCard?.run {
                // The Glide load is skipped when the context is a finishing Activity; ScreenUtils
                // converts 120 and 135 to pixels before they reach ImageLoadListener.
                if(!(view.context is Activity && (view.context as Activity).isFinishing)) {
                    val action = BadgeMatchChecker(pid, this@GameBadgeViewHolder)
                    val reset = ShadowResetAction(this@GameBadgeViewHolder)
                    val request = Glide.with(view.context).load(item.imgURL)

                    request.into(ImageLoadListener(action, this, context, reset, ScreenUtils.getPixels(view.context, 120), ScreenUtils.getPixels(view.context, 135)))
                }
            }

            badgeUnit?.alpha = 1f
            badgeNumbers?.alpha = 1f
            badgeCard?.isClickable = true

            this.view.findViewById<View?>(R.id.game_image_title)?.visibility = View.VISIBLE
            // The title gradient is shown only in light mode.
            this.view.findViewById<ImageView?>(R.id.game_image_gradient)?.visibility = if (!AppState.isLightMode) View.GONE else View.VISIBLE
        }

        // The click action is attached only when the game has a package number, which is passed on
        // as the pid to open.
        if (currentItem?.packageNumber != null)
            badgeCard?.run { setOnClick(BadgeClickAction(context, item, pid!!)) }

    }

    override fun reset() {

    }

    companion object {
    }

}
