/*
 * A compound view that inflates view_chat_icon_with_emoji into itself in every constructor.
 * addImages then fills it from a GameRoom: the room image loaded as a circle, the emoji text, and
 * circle_blank tinted with the room color behind the emoji.
 */
package com.brinetia.brinetia.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createTintedDrawable
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.imageutils.ImageLoader

class GameIconWithEmoji : ConstraintLayout {
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_chat_icon_with_emoji, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_chat_icon_with_emoji, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflate(context, R.layout.view_chat_icon_with_emoji, this)
    }

    /**
     * The inflated layout must hold game_icon, emoji and emoji_background; each call looks them up
     * again and overwrites all three.
     */
    fun addImages(room: GameRoom) {
        findViewById<ImageView>(R.id.game_icon).let {
            ImageLoader.loadCircularImage(room.imageURL, it)
        }

        findViewById<TextView>(R.id.emoji).text = room.emoji
        findViewById<ImageView>(R.id.emoji_background).background =
            context.createTintedDrawable(R.drawable.circle_blank, room.color)
    }
}
