/*
 * Binds one Game to a discover weekly tile. It sets the title and shows or hides the unit and pxp
 * multiplier badges depending on the local user's economy version. It then loads the game image
 * asynchronously and makes the card open GameDetails. packageNumber holds the game currently bound
 * and is the state shared by the image callback and the adapter; it only has meaning after onBind,
 * since the constructor leaves it empty. reset() and the start of onBind both reset the card, so a
 * recycled tile does not keep an earlier state.
 */
package com.brinetia.shared.mixlist.horizontalgametiles

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.game.Game
import com.brinetia.shared.gamedetails.GameDetails
import com.brinetia.shared.imageutils.CircleCount
import com.brinetia.shared.imageutils.ImageHelper
import com.brinetia.shared.user.UserManager
import com.brinetia.shared.utils.ScreenUtils
import com.brinetia.shared.views.ShrinkableConstraintLayout
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import java.io.Serializable

class DiscoverWeeklyHolder : RecyclerView.ViewHolder, HorizontalViewHolder {
    private val unitsMultView : ImageView = itemView.findViewById(R.id.discover_weekly_unit_mult)
    private val pxpMultView : ImageView = itemView.findViewById(R.id.discover_weekly_pxp_mult)
    private val unitsWordView : TextView = itemView.findViewById(R.id.discover_weekly_units)
    private val pxpWordView : TextView = itemView.findViewById(R.id.discover_weekly_pxp)
    private val gameImageView : ImageView = itemView.findViewById(R.id.discover_weekly_background)
    private val titleView : TextView = itemView.findViewById(R.id.discover_weekly_name)
    private val card : ShrinkableConstraintLayout = itemView.findViewById(R.id.discover_weekly_card)
    val view : View
    /**
     * Package number of the bound game; it starts empty, is replaced on each onBind, and is read
     * by the image callback and by HorizontalAdapter when the view attaches.
     */
    var packageNumber : String

    constructor(view: View) : super(view) {
        this.view = view
        this.packageNumber = ""
    }

    companion object {
        const private val CIRCLE_SIZE : Float = 3.0f
    }

    override fun onBind(game: Game, location: Int, itemCount: Int) {
        // Set before the null-context return so packageNumber reflects this game even if the rest
        // of binding is skipped.
        this.packageNumber = game.packageNumber
        val context = view.context ?: return
        // The listener captures this bind's game and replaces any listener from an earlier bind,
        // so a recycled card opens the game it now shows.
        card.setOnClickListener {
            Analytics.logEvent("DW_PICK_GAME", game.gameBundle)
            val intent = Intent(it.context, GameDetails::class.java).putExtra("com.brinetia.shared.GAME_DETAILS", game as Serializable)
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(R.anim.fadein,R.anim.nothing)
        }
        card.reset()
        titleView.text = game.title
        // Visibility is set in both branches because a recycled holder may arrive with either the
        // hidden or the shown state.
        if (UserManager.localUser()?.economyVersion == Game.TIME_ECONOMY) {
            unitsMultView.visibility = View.GONE
            pxpMultView.visibility = View.GONE
            unitsWordView.visibility = View.GONE
            pxpWordView.visibility = View.GONE
        } else {
            unitsMultView.visibility = View.VISIBLE
            pxpMultView.visibility = View.VISIBLE
            unitsWordView.visibility = View.VISIBLE
            pxpWordView.visibility = View.VISIBLE
            // Both badges share the same colours and size; only the multiplier passed to
            // setMultiplier differs.
            val accent = ContextCompat.getColor(context, R.color.colorAccent)
            val background = ContextCompat.getColor(context, R.color.drawableBackground)
            unitsMultView.setImageDrawable(
                CircleCount(
                    accent,
                    0,
                    background,
                    ScreenUtils.getPixels(itemView.context, CIRCLE_SIZE),
                    ScreenUtils.getDensity(itemView.context),
                    4,
                    3).setMultiplier(game.unitMultiplier.toFloat()))
            pxpMultView.setImageDrawable(CircleCount(
                accent,
                0,
                background,
                ScreenUtils.getPixels(itemView.context, CIRCLE_SIZE),
                ScreenUtils.getDensity(itemView.context),
                4,
                3).setMultiplier(game.pxpMultiplier.toFloat())
            )

        }
        val options = ImageHelper.getDefaultImageOptions()
        // Clearing the image and cancelling any display task on this view keeps a recycled tile
        // from showing the previous game's picture while the new one loads.
        gameImageView.setImageDrawable(null)
        val imageLoader = ImageLoader.getInstance()
        imageLoader.cancelDisplayTask(gameImageView)
        // b snapshots the package number at request time; if the holder is rebound before loading
        // completes, packageNumber changes and the callback drops the stale bitmap.
        val b = packageNumber
        imageLoader.loadImage(game.imgURL,
                options, object : SimpleImageLoadingListener() {
            override fun onLoadingComplete(imageUri: String?, view: View?,
                                           loadedImage: Bitmap?) {
                // Only show the image if the holder still shows the same game
                if (b == packageNumber) {
                    gameImageView.setImageBitmap(loadedImage)
                }
            }
        })

    }

    override fun reset() {
        card.reset()
    }

}
