/*
 * Binds a fixed list of games into keep_playing_item rows that show title, a level or stage label,
 * a progress bar and an image. onCreateViewHolder inflates a row, and ViewHolder looks up its
 * views once. onBindViewHolder fills them from games[position] and the local user, and
 * onViewRecycled passes the image view to ImageLoader.unloadImage. The list is only read, so its
 * size is the item count.
 */
package com.brinetia.brinetia.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.views.ShrinkableConstraintLayout

class RecentlyPlayedAdapter(val games: List<Game>) : RecyclerView.Adapter<RecentlyPlayedAdapter.ViewHolder>() {

    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val gameName: TextView = itemView.findViewById(R.id.keep_playing_name)
        val gameLevel: TextView = itemView.findViewById(R.id.keep_playing_level)
        val gameImageView: ImageView = itemView.findViewById(R.id.keep_playing_background)
        val info: View = itemView.findViewById(R.id.keep_playing_info_button)
        val play: View = itemView.findViewById(R.id.keep_playing_play_button)
        val chatDot: View = itemView.findViewById(R.id.chat_bubble_dot)
        val progressBar: ProgressBar = itemView.findViewById(R.id.keep_playing_progress)
        val card: ShrinkableConstraintLayout = itemView.findViewById(R.id.keep_playing_card)
        val keepPlayingPlayGame: BrinetiaBoldTextView = itemView.findViewById(R.id.keep_playing_play_game)
        val keepPlayingPlaySymbol: ImageView = itemView.findViewById(R.id.keep_playing_play_symbol)
        val chatButton: View = itemView.findViewById(R.id.chat_bubble)
        val infoImage: BrinetiaTextView = itemView.findViewById(R.id.keep_playing_info)
        /**
         * Holds the bound game's packageNumber and is updated on every bind.
         */
        var pid: String = ""
    }

    override fun getItemCount() : Int {
        return games.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context: Context = holder.itemView.context ?: return

        // With no local user, binding stops before any view is touched, so the holder keeps its
        // previous contents.
        val user: User = UserManager.localUser() ?: return

        val game: Game = games[position]
        holder.pid = game.packageNumber
        holder.gameName.text = game.title
        // Time-economy users get the time_stage string and others get level_num. Either way
        // displayGameLevel is passed as text, so level 7 goes in as "7".
        holder.gameLevel.text = StringHelper.insertString(context.getString(if (user.economyVersion == Game.TIME_ECONOMY) R.string.time_stage else R.string.level_num),
            (game.displayGameLevel).toString())
        // Max is the value needed for the level and progress is the current value, both converted
        // with toInt. For example, 45 against 100 fills 45% of the bar.
        holder.progressBar.max = (game.gameValueForLevel.toInt())
        holder.progressBar.progress = (game.gameValue.toInt())
        // Cleared first so a reused holder does not keep the previous game's picture when this
        // game has no image.
        holder.gameImageView.setImageDrawable(null)
        // A null mixHigh becomes empty and falls back to imgList. If imgList is also null or
        // empty, the image view stays blank.
        val imgUrl: String = game.mixHigh ?: ""
        if (imgUrl.isNotEmpty()){
            ImageHelper.displayImageFromUrl(imgUrl, holder.gameImageView)
        } else {
            val imgs : List<String>? = game.imgList
            if (!imgs.isNullOrEmpty()){
                // KEEP_PLAYING_RATIO and 1 are passed as they stand to insertBestFit.
                ImageHelper.insertBestFit(holder.gameImageView, imgs, KEEP_PLAYING_RATIO, 1)
            }
        }
        // Play, info, chat bubble and dot are hidden for every item, so the row shows only name,
        // level, progress and image.
        holder.info.visibility = View.GONE
        holder.play.visibility = View.GONE
        holder.keepPlayingPlayGame.visibility = View.GONE
        holder.keepPlayingPlaySymbol.visibility = View.GONE
        holder.chatButton.visibility = View.GONE
        holder.chatDot.visibility = View.GONE
        holder.infoImage.visibility = View.GONE
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.keep_playing_item, viewGroup, false)
        return ViewHolder(v)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Hands the image view to ImageLoader.unloadImage as the row is released for reuse.
        ImageLoader.unloadImage(holder.gameImageView)
    }

    companion object {
        private const val KEEP_PLAYING_RATIO = 3f
    }

}
