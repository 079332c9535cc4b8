/*
 * Binds one Game into a horizontal card that shows its title and background image. Unless the
 * local user is on the time economy, it also shows two circular multiplier drawables, one for
 * units and one for pxp. Tapping the card logs an analytics event and opens GameDetails for the
 * bound item. The adapter drives the rest of the lifecycle: onBind fills the views, reset is
 * passed to the card when the view detaches, and onRecycle unloads the background image before the
 * base recycle runs.
 */
package com.brinetia.brinetia.mixlist.horizontalgametiles

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.imageutils.CircleCount
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class DiscoverWeeklyHolder(val view: View) : SimpleViewHolder<Game>(view), OldHorizontalViewHolder {
    companion object {
        private const val CIRCLE_SIZE = 3f
    }

    private val unitsMultView: ImageView = view.findViewById(R.id.discover_weekly_unit_mult)
    private val pxpMultView: ImageView = view.findViewById(R.id.discover_weekly_pxp_mult)
    private val unitsWordView: TextView = view.findViewById(R.id.discover_weekly_units)
    private val pxpWordView: TextView = view.findViewById(R.id.discover_weekly_pxp)

    private val gameImageView: ImageView = view.findViewById(R.id.discover_weekly_background)
    private val titleView: TextView = view.findViewById(R.id.discover_weekly_name)
    private val card: ShrinkableConstraintLayout = view.findViewById(R.id.discover_weekly_card)

    init {
        // The listener is set once per holder and calls onClick. onClick reads mItem when the card
        // is tapped, so no game is captured here.
        card.setOnClickListener(OneTimeClickListener({onClick(it)}))
    }

    override fun onBind(game: Game, location: Int, itemCount: Int) {
        onBind(game)

        // If there is no context, the method returns after the base onBind, and this holder's
        // title, multipliers and image keep their earlier values.
        val context = view.context ?: return

        card.reset()

        titleView.text = game.title

        val user = UserManager.localUser()
        // A null user is not equal to TIME_ECONOMY, so when there is no local user the multipliers
        // are shown.
        if (user?.economyVersion == Game.TIME_ECONOMY) {
            // Visibility is set in both branches because a reused holder may still carry the
            // visibility from a previous bind.
            unitsMultView.visibility = View.GONE
            pxpMultView.visibility = View.GONE
            unitsWordView.visibility = View.GONE
            pxpWordView.visibility = View.GONE
        } else {
            unitsMultView.visibility = View.VISIBLE
            pxpMultView.visibility = View.VISIBLE
            unitsWordView.visibility = View.VISIBLE
            pxpWordView.visibility = View.VISIBLE

            // Each bind builds a new drawable. Its circle size is CIRCLE_SIZE converted through
            // ScreenUtils.getPixels, and the game's multiplier is converted to Float.
            val circleMult: Int = context.getAttrColor(R.attr.colorAccent)
            val circleBg: Int = context.getAttrColor(R.attr.drawableBackground)
            val multUnit = CircleCount(circleMult, 0, circleBg, ScreenUtils.getPixels(itemView.context, CIRCLE_SIZE).toFloat(), ScreenUtils.getDensity(itemView.context), 4, 3)
                    .setMultiplier(game.unitMultiplier.toFloat())
            unitsMultView.setImageDrawable(multUnit)

            val circleMultPxp: Int = context.getAttrColor(R.attr.colorAccent)
            val circleBgPxp: Int = context.getAttrColor(R.attr.drawableBackground)
            val multPxp = CircleCount(circleMultPxp, 0, circleBgPxp, ScreenUtils.getPixels(itemView.context, CIRCLE_SIZE).toFloat(), ScreenUtils.getDensity(itemView.context), 4, 3)
                    .setMultiplier(game.pxpMultiplier.toFloat())
            pxpMultView.setImageDrawable(multPxp)
        }

        // Clearing first keeps a recycled holder from showing the previous game's image until the
        // new URL's image is set.
        gameImageView.setImageDrawable(null)
        ImageHelper.displayImageFromUrl(game.imgURL, gameImageView)
    }

    override fun onClick(v: View?) {
        // The event is logged before the context check, so it is recorded even when no activity
        // starts. If mItem is null, the bundle passed is null.
        Analytics.logEvent("DW_PICK_GAME", mItem?.gameBundle)
        v?.context?.let { GameDetails.startActivity(it, mItem) }
    }

    override fun onRecycle() {
        // The image is unloaded before the base recycle runs.
        ImageLoader.unloadImage(gameImageView)
        super.onRecycle()
    }

    override fun reset() {
        card.reset()
    }
}
