/*
 * Binds a list of games to "keep playing" cards in a RecyclerView, showing each game's title,
 * current level, a progress ring and a cover image. onCreateViewHolder inflates the card and
 * ViewHolder looks up its child views once. onBindViewHolder then fills them from the game and the
 * local user. Images load asynchronously, so each holder records the package number of the game it
 * is bound to. Only a load whose package number still matches when it finishes writes its bitmap.
 * A feature flag read on every bind can hide the card's action controls.
 */
package com.brinetia.shared.profile

import android.graphics.Bitmap
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.brinetia.shared.R
import com.brinetia.shared.fontviews.FuturaDemiTextView
import com.brinetia.shared.fontviews.FuturaTextView
import com.brinetia.shared.game.Game
import com.brinetia.shared.imageutils.ImageHelper
import com.brinetia.shared.imageutils.ProgressBar
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.user.UserManager
import com.brinetia.shared.utils.FeatureManager
import com.brinetia.shared.utils.ScreenUtils
import com.brinetia.shared.views.ShrinkableConstraintLayout
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

import java.util.ArrayList

/**
 * The adapter reads the games list live for both item count and binding, so changes to the list
 * need the matching notify calls.
 */
class RecentlyPlayedAdapter(val games: ArrayList<Game>) :
        RecyclerView.Adapter<RecentlyPlayedAdapter.ViewHolder>() {

    companion object {
        /**
         * These are passed to ScreenUtils.getPixels as the progress ring's size and stroke.
         */
        private const val PROGRESS_SIZE = 221
        private const val PROGRESS_STROKE = 2
        private const val KEEP_PLAYING_RATIO = 3.0f
    }

    override fun getItemCount(): Int = games.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With no context or no local user, the method returns early and the holder keeps whatever
        // it showed before.
        val context = holder.itemView?.context ?: return
        val user = UserManager.localUser() ?: return
        val game = games[position]
        val pid = game.packageNumber
        holder.pid = pid

        holder.gameName.text = game.title
        holder.gameLevel.text =
                when {
                    // Users on the time economy get the time_stage template, and everyone else
                    // gets level_num; both receive the display level as text.
                    user.economyVersion == Game.TIME_ECONOMY -> {
                        StringHelper.insertString(context.getString(R.string.time_stage),
                                game.getDisplayGameLevel().toString())
                    }
                    else -> {
                        StringHelper.insertString(context.getString(R.string.level_num),
                                game.getDisplayGameLevel().toString())
                    }
                }

        // Caching in memory and on disk avoids refetching when cards scroll back into view, and
        // the view is cleared before loading.
        val options = DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .resetViewBeforeLoading(true).build()

        // The final percentage is game value over the value needed for the level, for example 30 /
        // 120 = 0.25.
        val progressBar = ProgressBar(
                ContextCompat.getColor(context, R.color.drawableBackground),
                ContextCompat.getColor(context, R.color.gameAccent),
                false,
                ScreenUtils.getPixels(holder.itemView.context, PROGRESS_SIZE),
                ScreenUtils.getPixels(holder.itemView.context, PROGRESS_STROKE))
                .setMinimumFinalValue(ProgressBar.GAME_MIN)
                .setFinalPercentage(game.getGameValue().toFloat() / game.getGameValueForLevel())

        holder.progView.setImageDrawable(progressBar)

        // Images are only applied if the holder has not been rebound to another game meanwhile
        val pid2 = holder.pid
        // Clearing the image and cancelling any pending display task keeps a previous game's
        // picture from showing on a recycled card.
        holder.gameImageView.setImageDrawable(null)
        ImageLoader.getInstance().cancelDisplayTask(holder.gameImageView)
        // The elvis operator binds tighter than !=, so this branch runs only when mixHigh is
        // non-null and non-empty; it is preferred over imgList.
        if (game.mixHigh ?: "" != "") {
            ImageLoader.getInstance().loadImage(game.mixHigh, options, object : SimpleImageLoadingListener() {
                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                    // pid2 was captured at bind time, so a rebind to another game before loading
                    // completes makes this check fail and drops the bitmap.
                    if (pid2 == holder.pid) {
                        holder.gameImageView.setImageBitmap(loadedImage)
                    }
                }
            })
        } else if (game.imgList != null && !game.imgList.isEmpty()) {
            // This is the fallback when there is no mixHigh URL; with neither source, the image
            // stays empty.
            ImageHelper.insertBestFitAsync(holder.gameImageView, game.imgList,
                    KEEP_PLAYING_RATIO,
                    1,
                    object : SimpleImageLoadingListener() {
                        override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                            if (pid2 == holder.pid) {
                                holder.gameImageView.setImageBitmap(loadedImage)
                            }
                        }
                    })
        }

        // When the flag reads false, the info, play and chat controls are hidden; this method
        // never sets them back to visible.
        if (!FeatureManager.getBooleanFromIntParam("search", "games")) {
            holder.info.visibility = View.GONE
            holder.play.visibility = View.GONE
            holder.keepPlayingPlayGame.visibility = View.GONE
            holder.keepPlayingPlaySymbol.visibility = View.GONE
            holder.chatButton.visibility = View.GONE
            holder.chatDot.visibility = View.GONE
            holder.infoImage.visibility = View.GONE
        }
    }

    /**
     * The view is inflated with attachToRoot false, because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.keep_playing_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameName: TextView = itemView.findViewById(R.id.keep_playing_name)
        val gameLevel: TextView = itemView.findViewById(R.id.keep_playing_level)
        val gameImageView: ImageView = itemView.findViewById(R.id.keep_playing_background)
        val info: View = itemView.findViewById(R.id.keep_playing_info_button)
        val play: View = itemView.findViewById(R.id.keep_playing_play_button)
        val chatDot: View = itemView.findViewById(R.id.chat_bubble_dot)
        val progView: ImageView = itemView.findViewById(R.id.keep_playing_progress)
        val card: ShrinkableConstraintLayout = itemView.findViewById(R.id.keep_playing_card)
        val keepPlayingPlayGame: FuturaDemiTextView = itemView.findViewById(R.id.keep_playing_play_game)
        val keepPlayingPlaySymbol: ImageView = itemView.findViewById(R.id.keep_playing_play_symbol)
        val chatButton: View = itemView.findViewById(R.id.chat_bubble)
        val infoImage: FuturaTextView = itemView.findViewById(R.id.keep_playing_info)
        /**
         * This holds the package number of the bound game and is compared by the image callbacks;
         * it starts empty until the first bind.
         */
        var pid: String = ""
    }
}
