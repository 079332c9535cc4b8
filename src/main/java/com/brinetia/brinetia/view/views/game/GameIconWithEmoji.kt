/*
 * Compound view that inflates its own layout and fills it from a GameRoom: it loads the game image
 * by URL, shows the emoji as text and places a blank circle tinted in the room colour behind it.
 */
package com.brinetia.brinetia.view.views.game

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createTintedDrawable
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.util.image.ImageLoader

class GameIconWithEmoji(context: Context, set: AttributeSet?) : ConstraintLayout(context, set) {

    init {
        // Attaches the inflated layout to this view, so the ids looked up in addImages exist once
        // construction ends.
        View.inflate(this.context, R.layout.view_chat_icon_with_emoji, this)
    }

    /**
     * Shows the room's game icon, its emoji and the emoji's circle in the room colour.
     */
    fun addImages(room: GameRoom) {
        ImageLoader.load(findViewById<ImageView>(R.id.game_icon), room.imageURL, null)
        findViewById<TextView>(R.id.emoji).text = room.emoji
        findViewById<ImageView>(R.id.emoji_background).background =
            context.createTintedDrawable(R.drawable.circle_blank, room.color)
    }

}
