package com.brinetia.brinetia.gamedetails.gamerooms.gameroomfragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.createTintedDrawable
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomchat.GameRoomChatActivity
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomdetails.GameRoomDetailsActivity
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

/**
 * Full-width room card (item_game_room_long) of the game room search results. Tapping it opens the
 * room's chat, or its details screen when the user is not yet a member.
 */
class LongGameRoomHolder(view: View) : SimpleViewHolder<GameRoom>(view) {
    private val messagesText: TextView = view.findViewById(R.id.room_messages)
    private val buttonLayout: ShrinkableConstraintLayout = view.findViewById(R.id.room_button)
    private val emojiText: TextView = view.findViewById(R.id.room_emoji)
    private val titleText: TextView = view.findViewById(R.id.room_title)
    private val countText: TextView = view.findViewById(R.id.room_count)
    private val shortDescText: TextView = view.findViewById(R.id.room_short_desc)
    private val containerView: View = view.findViewById(R.id.room_container)
    private val starIcon: ImageView = view.findViewById(R.id.general_star)

    override fun onBind(item: GameRoom) {
        super.onBind(item)

        emojiText.text = item.emoji
        titleText.text = item.title
        countText.text = StringHelper.insertString(
            itemView.context.getString(R.string.game_room_members), item.memberCount.toString())
        shortDescText.text = item.shortDescription
        starIcon.visibility = if (item is GameRoom.GeneralGameRoom) View.VISIBLE else View.GONE
        containerView.background =
            itemView.context.createTintedDrawable(R.drawable.round_blank, item.color)
        messagesText.text = item.getUnreadMessagesString(itemView.context)
        messagesText.visibility = if (item.unreadMessages > 0) View.VISIBLE else View.GONE

        buttonLayout.setOnClickListener(OneTimeClickListener { view ->
            // The manager's copy of the room, when it holds one, decides where the tap leads.
            val room = UltraRoomManager.getGameRoom(item.roomId) ?: item
            Analytics.logEvent("GAME_ROOM_LONG_SELECT", room.getBundle(), itemView.context)
            // Only eligibility 4 (a member) opens the chat directly.
            val intent = if (room.userEligibility == 4) {
                Intent(view.context, GameRoomChatActivity::class.java)
            } else {
                Intent(view.context, GameRoomDetailsActivity::class.java)
            }
            intent.putExtra("room_id_arg", item.roomId)
            intent.putExtra("room_arg", room)
            view.context.startActivity(intent)
            (view.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        })
    }
}
