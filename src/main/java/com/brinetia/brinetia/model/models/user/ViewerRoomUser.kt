/*
 * Gives a chat room participant in the viewer role its room controls. It hides the request button
 * and builds two option lists. The chat list is mute or unmute plus room details; the details list
 * is a report entry, empty for general rooms. Each list has a matching selection handler that
 * reads the chosen index, so list order and handler branches must change together. Chosen options
 * change the room's mute state, open the room details screen, or open a report dialog for the
 * room.
 */
package com.brinetia.brinetia.model.models.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.view.activity.chat.GameRoomDetailsActivity
import com.brinetia.brinetia.view.dialog.chat.ReportDialog
import org.json.JSONObject

class ViewerRoomUser(data: JSONObject) : ChatRoomUser(data) {
    override fun setUpRequestButton(activity: Activity, button: View, image: ImageView, gameRoom: GameRoom) {
        // viewers cannot send requests, so the button stays hidden and disabled
        button.visibility = View.GONE
        image.visibility = View.GONE
        // The view is disabled as well as hidden.
        button.isEnabled = false
        button.isClickable = false
    }

    override fun getChatSpinnerOptions(context: Context, gameRoom: GameRoom, muted: Boolean): List<String> {
        // Order matters: onChatSpinnerOptionSelected treats index 0 as the mute toggle and index 1
        // as details.
        return listOf(
            context.getString(if (muted) R.string.unmute else R.string.mute),
            context.getString(R.string.game_room_details),
        )
    }

    override fun getDetailsSpinnerOptions(context: Context, gameRoom: GameRoom, muted: Boolean): List<String> {
        // General rooms get no report option, and onDetailsSpinnerOptionSelected returns early for
        // them as well.
        if (gameRoom is GameRoom.GeneralGameRoom) {
            return emptyList()
        } else {
            return listOf(context.getString(R.string.option_report))
        }
    }

    override fun onChatSpinnerOptionSelected(context: Context, gameRoom: GameRoom, position: Int, muted: Boolean) {
        // Positions other than 0 and 1 fall through and do nothing.
        when {
            position == 0 && muted -> {
                // The room looked up by cid only supplies the analytics bundle; if it is null the
                // event is logged without one, and muting still uses gameRoom.roomId.
                val room = UltraRoomManager.getGameRoom(cid)
                Analytics.logEvent("GAME_ROOM_UNMUTE", room?.bundle, context)
                MuteManager.unmuteRoom(gameRoom.roomId, 2)
            }
            position == 0 && !muted -> {
                val room = UltraRoomManager.getGameRoom(cid)
                Analytics.logEvent("GAME_ROOM_MUTE", room?.bundle, context)
                MuteManager.muteRoom(gameRoom.roomId, 2)
            }
            position == 1 -> {
                val intent = Intent(context, GameRoomDetailsActivity::class.java)
                // Both the id and the room object are passed, under the keys "room_id_arg" and
                // "room_arg".
                intent.putExtra("room_id_arg", gameRoom.roomId)
                intent.putExtra("room_arg", gameRoom)
                // The slide-in transition is applied only when the context is an Activity.
                context.startActivity(intent)
                (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }
    }

    override fun onDetailsSpinnerOptionSelected(context: Context, gameRoom: GameRoom, position: Int, muted: Boolean) {
        // The position is ignored because the report entry is the only option for non-general
        // rooms.
        if (gameRoom is GameRoom.GeneralGameRoom) return
        // A room with no creatorUid is reported with an empty creator id; the reasons are passed
        // as string resource ids.
        val reportRoomDialog = ReportDialog(
            context,
            4,
            gameRoom.roomId,
            gameRoom.creatorUid ?: "",
            gameRoom.title,
            null,
            listOf(
                R.string.reason_offensive_title,
                R.string.reason_spam_links,
                R.string.reason_hate,
                R.string.reason_sex
            )
        )
        // pid is set after construction and before show.
        reportRoomDialog.pid = gameRoom.pid
        reportRoomDialog.show()
    }
}
