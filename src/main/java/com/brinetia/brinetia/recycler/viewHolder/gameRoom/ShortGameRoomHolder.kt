/*
 * Shows one recycler row of up to three game room buttons from a TripleGameRoom. onBind hands each
 * room to its own SingleGameRoomHolder. Each slot takes the UltraRoomManager copy of the room when
 * there is one, then fills the emoji, title, member count, star, lock and tinted background. A
 * click goes through UserManager.promptSignupWall, and its callback opens either the chat screen
 * or the details screen.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameRoom

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.extension.setInvisible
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

class ShortGameRoomHolder(view: View): SimpleViewHolder<GameRoom.TripleGameRoom>(view) {

    /**
     * Wraps one slot view of the row. The three instances are built once per row holder and bound
     * again on each onBind, so every bind must set the state of each view.
     */
    inner class SingleGameRoomHolder(private val rootView: View) {
        private val buttonLayout: ShrinkableConstraintLayout = rootView.findViewById(R.id.room_button)
        private val emojiText: TextView = rootView.findViewById(R.id.room_emoji)
        private val titleText: TextView = rootView.findViewById(R.id.room_title)
        private val countText: TextView = rootView.findViewById(R.id.room_count)
        private val lockImage: ImageView = rootView.findViewById(R.id.lock_image)
        private val starImage: ImageView = rootView.findViewById(R.id.general_star)

        fun getView(): View {
            return rootView
        }

        fun bind(item: GameRoom?) {
            // A null room, such as an empty third slot, calls setInvisible on the whole slot
            // instead of filling it.
            if (item == null) {
                rootView.setInvisible()
            } else {
                // Prefer the manager's copy of the room when it has one
                val room = UltraRoomManager.getGameRoom(item.roomId) ?: item
                // Made visible again because a recycled slot may have been made invisible by an
                // earlier null bind.
                rootView.visibility = View.VISIBLE

                emojiText.text = room.emoji
                titleText.text = room.title
                // The member count is turned into text and inserted into the game_room_members
                // string, so a count of 12 is passed as "12".
                countText.text = StringHelper.insertString(
                    itemView.context.getString(R.string.game_room_members),
                    room.memberCount.toString())
                starImage.visibility = if (room is GameRoom.GeneralGameRoom) View.VISIBLE else View.GONE
                buttonLayout.background =
                    itemView.context.createTintedDrawable(R.drawable.round_blank, room.color)
                lockImage.visibility = if (room.isPrivate) View.VISIBLE else View.GONE

                buttonLayout.setOnClickListener(
                    OneTimeClickListener({
                        v ->
                        val context = v.context
                        UserManager.promptSignupWall(context, "GUEST_CONVERT_INGAME_CHAT") {
                            // The room is looked up again when the callback runs, so the analytics
                            // bundle and the choice of screen use the manager's current copy,
                            // falling back to the room captured at bind time.
                            val gameRoom = UltraRoomManager.getGameRoom(room.roomId) ?: room

                            Analytics.logEvent(
                                "GAME_ROOM_SHORT_SELECT",
                                gameRoom.getBundle(),
                                itemView.context
                            )

                            // A userEligibility of exactly 4 opens the chat screen; any other
                            // value opens the details screen.
                            val roomIntent = if (gameRoom.userEligibility == 4) {
                                Intent(context, GameRoomChatActivity::class.java)
                            } else {
                                Intent(context, GameRoomDetailsActivity::class.java)
                            }
                            // Both extras come from the room captured at bind time, not from the
                            // click-time gameRoom.
                            roomIntent.putExtra("room_id_arg", room.roomId)
                            roomIntent.putExtra("room_arg", room)
                            context.startActivity(roomIntent)
                            (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                        }
                    })
                )
            }
        }
    }

    private val roomOne: SingleGameRoomHolder = SingleGameRoomHolder(view.findViewById(R.id.room_one))
    private val roomTwo: SingleGameRoomHolder = SingleGameRoomHolder(view.findViewById(R.id.room_two))
    private val roomThree: SingleGameRoomHolder = SingleGameRoomHolder(view.findViewById(R.id.room_three))

    /**
     * super.onBind runs first, then the slots are bound in order; a null room in the
     * TripleGameRoom affects only its own slot.
     */
    override fun onBind(item: GameRoom.TripleGameRoom) {
        super.onBind(item)
        roomOne.bind(item.roomOne)
        roomTwo.bind(item.roomTwo)
        roomThree.bind(item.roomThree)
    }
}
