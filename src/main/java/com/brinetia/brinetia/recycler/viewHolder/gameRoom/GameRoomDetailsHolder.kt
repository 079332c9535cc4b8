/*
 * Fills the views of a game room details row from a GameRoom in a single onBind pass, keeping no
 * state between binds. The member count and privacy flag are rendered through string resources,
 * and the emoji, title and short description are shown unchanged. Only the long description passes
 * through the interpolator.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameRoom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator

class GameRoomDetailsHolder(view: View): RecyclerView.ViewHolder(view) {

    private val memberCount = view.findViewById<TextView>(R.id.member_count)
    private val privacyText = view.findViewById<TextView>(R.id.room_privacy)
    private val emojiText = view.findViewById<TextView>(R.id.emoji_text_view)
    private val titleText = view.findViewById<TextView>(R.id.room_title)
    private val shortDescText = view.findViewById<TextView>(R.id.room_short_desc)
    private val longDecText = view.findViewById<TextView>(R.id.room_long_desc)
    private val lockImage = view.findViewById<ImageView>(R.id.lock_image)

    fun onBind(gameRoom: GameRoom) {
        // The game_room_members template receives the count as text, so a count of 12 inserts "12"
        // into the resource string.
        memberCount.text = StringHelper.insertString(
            itemView.context.getString(R.string.game_room_members),
            gameRoom.memberCount.toString()
        )
        // The lock icon and privacy label both follow isPrivate, so they always agree; GONE drops
        // the icon from layout for open rooms.
        lockImage.visibility  = if (gameRoom.isPrivate) View.VISIBLE else View.GONE
        privacyText.text = itemView.context.getString(
            if (gameRoom.isPrivate) R.string.game_room_private_room
            else R.string.game_room_open_room
        )
        emojiText.text = gameRoom.emoji
        titleText.text = gameRoom.title
        shortDescText.text = gameRoom.shortDescription
        // Only the long description is resolved against the context by the interpolator; the other
        // texts are assigned as they are.
        longDecText.text = StringInterpolator.interpolateString(
            itemView.context,
            gameRoom.longDescription
        )
    }
}
