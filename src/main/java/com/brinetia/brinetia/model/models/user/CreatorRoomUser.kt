/*
 * Provides the chat-room behaviour for a room's creator by overriding the ChatRoomUser hooks that
 * build the chat and details spinner menus, handle a selection in each, and set up the
 * join-request button. Each options list is built in a fixed order, and the matching selection
 * handler reads that order by position. Both the request button's visibility and its icon come
 * from the GameRoom's private and pending-request flags. Every screen it opens gets the same two
 * extras, the room id and the room object, and slides in from the bottom when the context is an
 * Activity.
 */
package com.brinetia.brinetia.model.models.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.view.activity.chat.GameRoomDetailsActivity
import com.brinetia.brinetia.view.activity.chat.GameRoomEditActivity
import com.brinetia.brinetia.view.activity.chat.JoinRequestActivity
import org.json.JSONObject

class CreatorRoomUser(data: JSONObject) : ChatRoomUser(data) {

    /**
     * onChatSpinnerOptionSelected depends on this order: index 0 is the mute toggle, whose label
     * follows muted, and index 1 opens the room details.
     */
    override fun getChatSpinnerOptions(context: Context, gameRoom: GameRoom, muted: Boolean): List<String> {
        return listOf(
            context.getString(if (muted) R.string.unmute else R.string.mute),
            context.getString(R.string.game_room_details),
        )
    }

    /**
     * A single entry, so onDetailsSpinnerOptionSelected does not need to check the position.
     */
    override fun getDetailsSpinnerOptions(context: Context, gameRoom: GameRoom, muted: Boolean): List<String> {
        return listOf(
            context.getString(R.string.game_room_edit_room),
        )
    }

    /**
     * Position 0 checks muted: true unmutes and false mutes, so selecting the toggle always
     * inverts the current state; position 1 opens details; any other position does nothing. The
     * analytics bundle comes from the room found by cid, and is null when no room is found.
     */
    override fun onChatSpinnerOptionSelected(context: Context, gameRoom: GameRoom, position: Int, muted: Boolean) {
        if (position == 0 && muted) {
            val room = UltraRoomManager.getGameRoom(cid)
            Analytics.logEvent("GAME_ROOM_UNMUTE", room?.bundle, context)
            MuteManager.unmuteRoom(gameRoom.roomId, 2)
        } else if (position == 0 && !muted) {
            val room = UltraRoomManager.getGameRoom(cid)
            Analytics.logEvent("GAME_ROOM_MUTE", room?.bundle, context)
            MuteManager.muteRoom(gameRoom.roomId, 2)
        } else if (position == 1) {
            Intent(context, GameRoomDetailsActivity::class.java)
                .apply {
                    putExtra("room_id_arg", gameRoom.roomId)
                    putExtra("room_arg", gameRoom)
                }.also {
                    context.startActivity(it)
                    (context as? Activity?)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                }
        }
    }

    /**
     * Position and muted are ignored, so any selection opens the edit screen.
     */
    override fun onDetailsSpinnerOptionSelected(context: Context, gameRoom: GameRoom, position: Int, muted: Boolean) {
        context.startActivity(Intent(context, GameRoomEditActivity::class.java)
            .putExtra("room_id_arg", gameRoom.roomId)
            .putExtra("room_arg", gameRoom)
        )
        (context as? Activity?)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }

    override fun setUpRequestButton(activity: Activity, button: View, image: ImageView, gameRoom: GameRoom) {
        // All four view states follow isPrivate, so for a public room the button is hidden,
        // disabled and not clickable.
        button.visibility = if (gameRoom.isPrivate) View.VISIBLE else View.GONE
        image.visibility = if (gameRoom.isPrivate) View.VISIBLE else View.GONE
        button.isEnabled = gameRoom.isPrivate
        button.isClickable = gameRoom.isPrivate

        if (gameRoom.isPrivate) {
            image.setImageDrawable(
                activity.createDrawable(
                    if (gameRoom.pendingRequests) R.drawable.icon_join_request_new else R.drawable.icon_join_request
                )
            )
        }

        // The handler is attached on every call, including for public rooms, where the button is
        // hidden and disabled.
        button.onThrottledClick {
            val room = UltraRoomManager.getGameRoom(cid)
            Analytics.logEvent("GAME_ROOM_VIEW_REQUESTS", room?.bundle, activity)
            Intent(it.context, JoinRequestActivity::class.java)
                .putExtra("room_id_arg", gameRoom.roomId)
                .putExtra("room_arg", gameRoom)
                .also {
                    activity.startActivity(it)
                    activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                }
        }
    }
}
