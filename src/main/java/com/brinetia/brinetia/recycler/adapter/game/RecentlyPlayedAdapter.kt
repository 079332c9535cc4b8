/*
 * Shows recently played games as cards that reuse the keep playing item layout, with all of its
 * action controls hidden. Each bind fills in the title, a level label, a progress bar and a
 * background image for one Game from the fixed list given to the constructor. The ViewHolder looks
 * up every child view once, when it is created. Binding clears the old image before starting a new
 * load, and recycling unloads the image through ImageLoader, so a reused card does not keep the
 * previous game's picture.
 */
package com.brinetia.brinetia.recycler.adapter.game

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.util.image.loadGameImage
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator

class RecentlyPlayedAdapter(val games: List<Game>): RecyclerView.Adapter<RecentlyPlayedAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return games.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If the item view has no context, the bind stops here and the holder keeps its earlier
        // contents.
        val context = holder.itemView.context ?: return
        val game = games[position]
        // The holder records the package number of the game it currently shows, replacing the
        // empty default.
        holder.pid = game.packageNumber
        holder.gameName.text = game.title
        // The level number is inserted into the level_num string resource with
        // StringHelper.insertString.
        holder.gameLevel.text = StringHelper.insertString(StringInterpolator.getString(context, R.string.level_num), game.displayGameLevel.toString())
        // The bar's maximum is the value needed for the level and its progress is the current
        // value, so the filled share is gameValue divided by gameValueForLevel.
        holder.progressBar.max = game.gameValueForLevel.toInt()
        holder.progressBar.progress = game.gameValue.toInt()
        // Clearing the drawable first stops a recycled card from showing the last game's image
        // until the new one loads.
        holder.gameImageView.setImageDrawable(null)
        holder.gameImageView.loadGameImage(game.mixHigh, game.imgList, 3.0f, 1, 0)

        // Set these to gone for this use case
        holder.info.visibility = View.GONE
        // Binding sets these to GONE every time, so any card reused from this adapter never shows
        // the play, chat or info controls.
        holder.play.visibility = View.GONE
        holder.keepPlayingPlayGame.visibility = View.GONE
        holder.keepPlayingPlaySymbol.visibility = View.GONE
        holder.chatButton.visibility = View.GONE
        holder.chatDot.visibility = View.GONE
        holder.infoImage.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.keep_playing_item, parent, false)
        return ViewHolder(view)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Unloading the image when a card leaves the screen pairs with the load started in
        // onBindViewHolder.
        ImageLoader.unloadImage(holder.gameImageView)
    }

    companion object

    /**
     * Every view is looked up once here, so binding only sets values on fields that are already
     * resolved.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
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

        var pid: String = ""
    }
}
