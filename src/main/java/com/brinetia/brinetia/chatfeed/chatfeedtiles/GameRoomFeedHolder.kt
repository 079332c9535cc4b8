/*
 * Binds one GameRoom into a feed card that shows its emoji, its title, a star for general rooms,
 * the game image, backgrounds tinted with the room colour, an online count and an unread badge.
 * The bound item is kept in gameRoom so that the image callback and addMessages can read it after
 * onBind returns. Tapping the card uses UltraRoomManager's copy of the room when it has one, logs
 * an analytics event, and opens either the details screen or the chat screen depending on
 * eligibility. addMessages refreshes only the badge, so it relies on an earlier onBind.
 */
package com.brinetia.brinetia.chatfeed.chatfeedtiles

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.createTintedDrawable
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.Room
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomchat.GameRoomChatActivity
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomdetails.GameRoomDetailsActivity
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.views.RoundCornerView
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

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
    /**
     * Last bound item, null until the first onBind; replaced on every rebind.
     */
    var gameRoom: GameRoom? = null

    init {
        // Set once per holder because the same view is reused for every room it shows.
        gameImage.cornerSize = 100f
    }

    override fun onBind(item: GameRoom) {
        super.onBind(item)
        gameRoom = item
        emoji.text = item.emoji
        title.text = item.title
        star.visibility = if (item is GameRoom.GeneralGameRoom) View.VISIBLE else View.GONE
        // The last argument reads gameRoom when it is called, not this item, so it reflects
        // whatever room the holder is bound to at that moment; an unbound holder gives an empty
        // string.
        ImageLoader.loadRecyclerImage(
            itemView.context, gameImage, item.imageURL, { gameRoom?.imageURL ?: "" }
        )

        background.background =
            itemView.context.createTintedDrawable(R.drawable.round_blank, item.color)
        emojiBackground.background =
            itemView.context.createTintedDrawable(R.drawable.circle_blank, item.color)
        online.text =
            StringHelper.insertString(
                itemView.context.getString(R.string.game_room_online),
                item.onlineCount.toString()
            )
        messages.text = item.getUnreadMessagesString(itemView.context)
        // Zero or negative counts hide the badge: 0 unread gives GONE, 3 gives VISIBLE.
        messages.visibility = if (item.unreadMessages <= 0) {
            View.GONE
        }  else {
            View.VISIBLE
        }

        // The listener captures this item, and rebinding replaces it, so a tap always acts on the
        // room bound last.
        card.setOnClickListener(OneTimeClickListener { view ->
            // There are possibly two sets of data for this room: one from the ultra room manager
            // and another one from our item in scope. We use the data from the ultra room if it
            // exists, otherwise local data.
            val room = UltraRoomManager.getGameRoom(item.roomId) ?: item

            Analytics.logEvent("GAME_ROOM_LONG_SELECT", room.getBundle(), itemView.context)
            // Any eligibility other than 4 opens the details screen; only 4 goes straight to chat.
            val intent = if (room.userEligibility != 4) {
                Intent(view.context, GameRoomDetailsActivity::class.java)
            } else {
                Intent(view.context, GameRoomChatActivity::class.java)
            }

            // The id always comes from the bound item, while the room extra may be the manager's
            // copy.
            intent.putExtra("room_id_arg", item.roomId)
            intent.putExtra("room_arg", room)
            view.context.startActivity(intent)
            (view.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        })
    }

    fun addMessages() {
        // Uses getActiveRoom, not the getGameRoom lookup of the click handler; with no bound room
        // it asks for an empty id and then falls back to null.
        val room = UltraRoomManager.getActiveRoom(gameRoom?.roomId ?: "") ?: gameRoom
        messages.text = room?.getUnreadMessagesString(itemView.context)
        // A null room counts as 0 unread, so the badge is hidden.
        messages.visibility =
            if (room?.unreadMessages ?: 0 > 0) View.VISIBLE else View.GONE
    }

    override fun onRecycle() {
        // Released before the base recycle so the reused view does not keep this room's image.
        ImageLoader.unloadImage(gameImage)
        super.onRecycle()
    }
}
