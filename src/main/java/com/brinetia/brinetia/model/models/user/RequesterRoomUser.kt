/*
 * Models a room user who has a request message, parsed from the user JSON. It builds the same chat
 * menu as a member: a mute or unmute toggle, then room details. Its details menu offers only
 * report, and is empty for general rooms. The selection handlers map positions back onto those
 * lists, and the request button is hidden.
 */
package com.brinetia.brinetia.model.models.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.view.activity.chat.GameRoomDetailsActivity
import com.brinetia.brinetia.view.dialog.chat.ReportDialog
import org.json.JSONObject

/**
 * Declared open, so subclasses may override these menus.
 */
open class RequesterRoomUser(data: JSONObject) : ChatRoomUser(data) {

    /**
     * Read once at construction from the req_msg key of the user JSON.
     */
    val requestMessage = JSONParser.parseJSONString(data, "req_msg")

    /**
     * Index 0 toggles mute, labelled by muted, and index 1 opens details; the handler below
     * assumes this order.
     */
    override fun getChatSpinnerOptions(context: Context, gameRoom: GameRoom, muted: Boolean) =
        arrayOf(
            context.getString(if (muted) R.string.unmute else R.string.mute),
            context.getString(R.string.game_room_details)
        ).toList()

    /**
     * General rooms get an empty list; other rooms get report alone at position 0.
     */
    override fun getDetailsSpinnerOptions(context: Context, gameRoom: GameRoom, muted: Boolean) =
        if (gameRoom is GameRoom.GeneralGameRoom)
            emptyList<String>()
        else
            listOf(
                context.getString(R.string.option_report)
            )

    /**
     * Position 0 with muted true unmutes and with muted false mutes; position 1 opens details;
     * other positions do nothing.
     */
    override fun onChatSpinnerOptionSelected(context: Context, gameRoom: GameRoom, position: Int, muted: Boolean) {
        if (position == 0 && muted) {
            Analytics.logEvent("GAME_ROOM_UNMUTE",
                UltraRoomManager.getGameRoom(cid)?.bundle,
                context)
            MuteManager.unmuteRoom(gameRoom.roomId, 2)
        } else if (position == 0 && !muted) {
            Analytics.logEvent("GAME_ROOM_MUTE",
                UltraRoomManager.getGameRoom(cid)?.bundle,
                context)
            MuteManager.muteRoom(gameRoom.roomId, 2)
        } else if (position == 1) {
            val intent = Intent(context, GameRoomDetailsActivity::class.java)
            intent.putExtra("room_id_arg", gameRoom.roomId)
            intent.putExtra("room_arg", gameRoom)
            context.startActivity(intent)
            if (context is Activity)
                context.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }

    override fun onDetailsSpinnerOptionSelected(
        context: Context,
        gameRoom: GameRoom,
        position: Int,
        muted: Boolean
    ) {
        // Matches the empty list for general rooms; for any other room, every position opens the
        // report dialog.
        if (gameRoom is GameRoom.GeneralGameRoom) return
        // Unlike the member's dialog, only one reason is offered.
        ReportDialog(
            context,
            4,
            gameRoom.roomId,
            gameRoom.creatorUid ?: "",
            gameRoom.title,
            null,
            listOf(R.string.reason_offensive_title)
        ).apply {
            this.pid = gameRoom.pid
        }.show()
    }

    override fun setUpRequestButton(
        activity: Activity,
        button: View,
        image: ImageView,
        gameRoom: GameRoom
    ) {
        // The button and its image are removed from the layout, and the button is disabled and
        // unclickable.
        button.visibility = View.GONE
        image.visibility = View.GONE
        button.isEnabled = false
        button.isClickable = false
    }
}
