package com.brinetia.brinetia.recycler.viewHolder.gameRoom

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerView
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.extension.createTintedDrawable
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.chat.GameRoomChatActivity
import com.brinetia.brinetia.view.activity.chat.GameRoomDetailsActivity
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

/**
 * Room tile (item_game_room_feed) of the chat feed header's horizontal room list. Tapping it opens
 * the room's chat, or its details screen when the user is not yet a member.
 */
class GameRoomFeedHolder(val view: View) : SimpleViewHolder<GameRoom>(view) {

    private val messages = view.findViewById<TextView>(R.id.room_messages)
    private val card = view.findViewById<ShrinkableConstraintLayout>(R.id.room_button)
    private val background = view.findViewById<View>(R.id.room_container)
    private val gameImage = view.findViewById<RoundCornerView>(R.id.game_image)
    private val emoji = view.findViewById<TextView>(R.id.room_emoji)
    private val emojiBackground = view.findViewById<ImageView>(R.id.background_emoji)
    private val online = view.findViewById<TextView>(R.id.online_count)
    private val title = view.findViewById<TextView>(R.id.room_title)
    private val star = view.findViewById<ImageView>(R.id.general_star)
    var gameRoom: GameRoom? = null

    init {
        // Corner size of 100 makes the game image round at the sizes this tile uses.
        gameImage.cornerSize = 100
    }

    override fun onBind(item: GameRoom) {
        super.onBind(item)
        gameRoom = item
        emoji.text = item.emoji
        title.text = item.title
        star.visibility = if (item is GameRoom.GeneralGameRoom) View.VISIBLE else View.GONE
        // The key reads the current gameRoom when the load ends, so a recycled holder keeps only
        // the image of the room it shows.
        ImageLoader.loadImage(itemView.context, gameImage, item.imageURL, { gameRoom?.imageURL ?: "" }, null)

        background.background =
            itemView.context.createTintedDrawable(R.drawable.round_blank, item.color)
        emojiBackground.background =
            itemView.context.createTintedDrawable(R.drawable.circle_blank, item.color)
        online.text = StringHelper.insertString(
            itemView.context.getString(R.string.game_room_online), item.onlineCount.toString())
        messages.text = item.getUnreadMessagesString(itemView.context)
        // Zero or negative counts hide the badge.
        messages.visibility = if (item.unreadMessages <= 0) View.GONE else View.VISIBLE

        card.setOnClickListener(OneTimeClickListener { view ->
            // The manager's copy of the room, when it holds one, decides where the tap leads.
            val room = UltraRoomManager.getGameRoom(item.roomId) ?: item
            Analytics.logEvent("GAME_ROOM_LONG_SELECT", room.bundle, itemView.context)
            // Only eligibility 4 (a member) opens the chat directly.
            val intent = if (room.userEligibility != 4) {
                Intent(view.context, GameRoomDetailsActivity::class.java)
            } else {
                Intent(view.context, GameRoomChatActivity::class.java)
            }
            intent.putExtra("room_id_arg", item.roomId)
            intent.putExtra("room_arg", room)
            view.context.startActivity(intent)
            (view.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        })
    }

    /**
     * The active room held by the manager wins over the bound item, so the badge counts messages
     * that arrived after binding.
     */
    fun addMessages() {
        val room = UltraRoomManager.getActiveRoom(gameRoom?.roomId ?: "") ?: gameRoom
        messages.text = room?.getUnreadMessagesString(itemView.context)
        messages.visibility = if ((room?.unreadMessages ?: 0) > 0) View.VISIBLE else View.GONE
    }

    override fun onRecycle() {
        // Clearing on recycle stops a pending load from landing on the next item bound here.
        ImageLoader.clearImage(gameImage)
        super.onRecycle()
    }
}
