/*
 * Binds a game room to a list row that shows its emoji, title, member count, short description, a
 * star for general rooms, a background tinted with the room color, and an unread badge. Tapping
 * the row goes through the signup-wall prompt, then logs an analytics event. It then starts the
 * chat screen or the details screen, depending on the room's eligibility. addMessages can refresh
 * only the badge between binds by reading currentRoom, which is set by onBind or through the
 * gameRoom setter.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameRoom

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.extension.createTintedDrawable
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.chat.GameRoomChatActivity
import com.brinetia.brinetia.view.activity.chat.GameRoomDetailsActivity
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class LongGameRoomHolder(view: View): SimpleViewHolder<GameRoom>(view) {
    private val messagesText: TextView = view.findViewById(R.id.room_messages)
    private val buttonLayout: ShrinkableConstraintLayout = view.findViewById(R.id.room_button)
    private val emojiText: TextView = view.findViewById(R.id.room_emoji)
    private val titleText: TextView = view.findViewById(R.id.room_title)
    private val countText: TextView = view.findViewById(R.id.room_count)
    private val shortDescText: TextView = view.findViewById(R.id.room_short_desc)
    private val containerView: View = view.findViewById(R.id.room_container)
    private val starIcon: ImageView = view.findViewById(R.id.general_star)
    /**
     * Holds the room last bound or set through gameRoom, and addMessages reads it.
     */
    private var currentRoom: GameRoom? = null

    var gameRoom: GameRoom?
        get() = currentRoom
        set(value) {currentRoom = value}

    /**
     * Prefers the current game chat room manager's copy of the room. It falls back to currentRoom
     * when the manager or its lookup gives null.
     */
    fun addMessages() {
        val model = UltraRoomManager.getCurrentGameChatRoomManager()?.getGameRoom(currentRoom?.roomId ?: "") ?: currentRoom
        messagesText.text = model?.getUnreadMessagesString(itemView.context)
        // A null model or a null count is treated as 0, which hides the badge.
        messagesText.visibility = if ((model?.unreadMessages ?: 0) > 0) View.VISIBLE else View.GONE
    }

    override fun onBind(item: GameRoom) {
        super.onBind(item)

        currentRoom = item
        emojiText.text = item.emoji
        titleText.text = item.title
        countText.text =
            StringHelper.insertString(itemView.context.getString(R.string.game_room_members),
                item.memberCount.toString())
        shortDescText.text = item.shortDescription
        // The star appears only when the item is the GeneralGameRoom subtype.
        starIcon.visibility = if (item is GameRoom.GeneralGameRoom) View.VISIBLE else View.GONE
        containerView.background =
            itemView.context.createTintedDrawable(R.drawable.round_blank, item.color)
        messagesText.text = item.getUnreadMessagesString(itemView.context)
        messagesText.visibility = if (item.unreadMessages > 0) View.VISIBLE else View.GONE

        // Opens the room's chat or details screen once the signup wall is passed
        val oneTimeOnClickListener = OneTimeClickListener { view ->
            UserManager.promptSignupWall(view.context, "GUEST_CONVERT_INGAME_CHAT") {
                // Builds the intent carrying the room's id and data
                val context = view.context
                val intent: Intent
                // The manager's copy, when present, decides eligibility and the analytics bundle,
                // and is the room passed in the extras.
                val gameRoom =
                    UltraRoomManager.getGameRoom(item.roomId) ?: item
                Analytics.logEvent("GAME_ROOM_LONG_SELECT", gameRoom.bundle, itemView.context)
                // An eligibility of exactly 4 opens the chat screen, and any other value opens the
                // details screen.
                intent = if (gameRoom.userEligibility == 4) {
                    Intent(context, GameRoomChatActivity::class.java)
                } else {
                    Intent(context, GameRoomDetailsActivity::class.java)
                }
                // The id extra comes from the bound item, while the room extra may be the
                // manager's copy.
                intent.putExtra("room_id_arg", item.roomId)
                intent.putExtra("room_arg", gameRoom)
                context.startActivity(intent)
                (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }
        // The listener is replaced on each bind, so it captures the item that was just bound.
        buttonLayout.setOnClickListener(oneTimeOnClickListener)
    }
}
