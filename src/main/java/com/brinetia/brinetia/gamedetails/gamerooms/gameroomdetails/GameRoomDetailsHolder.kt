/*
 * Looks up the row's child views once, when the holder is built, so binding again does not repeat
 * the lookups. onBind then copies a GameRoom's member count, privacy, emoji, title and
 * descriptions into those views.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomdetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.stringutils.StringHelper

class GameRoomDetailsHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val memberCount: TextView = view.findViewById(R.id.member_count)
    private val privacyView:TextView = view.findViewById(R.id.room_privacy)
    private val emojiView:TextView = view.findViewById(R.id.emoji_text_view)
    private val titleView: TextView = view.findViewById(R.id.room_title)
    private val shortDescView: TextView = view.findViewById(R.id.room_short_desc)
    private val longDescView: TextView = view.findViewById(R.id.room_long_desc)
    private val privacyImage:ImageView = view.findViewById(R.id.lock_image)

    fun onBind(gameRoom: GameRoom) {
        // The member count is turned into text and passed with the localized members string to
        // StringHelper.insertString, and the result becomes the label.
        memberCount.text = StringHelper.insertString(itemView.context.getString(R.string.game_room_members), gameRoom.memberCount.toString())
        // isPrivate drives both the lock icon and the privacy label; GONE rather than INVISIBLE
        // frees the icon's space for open rooms.
        privacyImage.visibility = if (gameRoom.isPrivate) View.VISIBLE else View.GONE
        privacyView.text = itemView.context.getString(if (gameRoom.isPrivate) R.string.game_room_private_room else R.string.game_room_open_room)
        emojiView.text = gameRoom.emoji
        titleView.text = gameRoom.title
        shortDescView.text = gameRoom.shortDescription
        longDescView.text = gameRoom.longDescription
    }
}
