/*
 * Gives a viewer of a game room a mute toggle and a room-details link in the chat menu. Outside
 * general rooms, the details menu offers a report option with four reasons, and the request button
 * is always hidden. Option lists and selection handlers are paired by index, so reordering a list
 * means updating its handler too.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.userroommodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chat.dialogs.ReportDialog
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomdetails.GameRoomDetailsActivity

import org.json.JSONObject

class ViewerRoomUser(data: JSONObject) : ChatRoomUser(data) {

    override fun getChatSpinnerOptions(
        context: Context,
        gameRoom: GameRoom,
        muted: Boolean
    ): List<String> {
        // The order matters: index 0 is the mute or unmute toggle, chosen by the muted flag, and
        // index 1 is room details. The selection handler checks these same positions.
        return listOf(
            context.getString(if (muted) R.string.unmute else R.string.mute),
            context.getString(R.string.game_room_details)
        )
    }

    override fun getDetailsSpinnerOptions(
        context: Context,
        gameRoom: GameRoom,
        muted: Boolean
    ): List<String> {
        // A general game room yields an empty list. The report handler also returns early for such
        // rooms, so the two stay consistent.
        return if (gameRoom is GameRoom.GeneralGameRoom){
            listOf()
        }else{
            listOf(
                context.getString(R.string.option_report),
            )
        }
    }

    override fun onChatSpinnerOptionSelected(
        context: Context,
        gameRoom: GameRoom,
        position: Int,
        muted: Boolean
    ) {
        // Position 0 flips the mute state. When the room is muted it unmutes, otherwise it mutes,
        // each after logging the matching analytics event for the room found by cid.
        if (position == 0 && muted) {
            Analytics.logEvent("GAME_ROOM_UNMUTE", UltraRoomManager.getGameRoom(cid)?.bundle, context)
            MuteManager.unmuteRoom(gameRoom.roomId, 2)
        } else if (position == 0 && !muted) {
            Analytics.logEvent("GAME_ROOM_MUTE", UltraRoomManager.getGameRoom(cid)?.bundle, context)
            MuteManager.muteRoom(gameRoom.roomId, 2)
        } else if (position == 1) {
            // The details screen gets both the room id and the serialized room. The
            // slide-from-bottom transition is applied only when the context is an Activity.
            val intent = Intent(context, GameRoomDetailsActivity::class.java)
            intent.putExtra("room_id_arg", gameRoom.roomId);
            intent.putExtra("room_arg", gameRoom)
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }

    override fun onDetailsSpinnerOptionSelected(
        context: Context,
        gameRoom: GameRoom,
        position: Int,
        muted: Boolean
    ) {
        if(gameRoom is GameRoom.GeneralGameRoom){
            return
        }
        // Any selected position opens the dialog, because the list has a single entry. The
        // reporter can pick among four reasons: offensive title, spam links, hate and sexual
        // content.
        val reportDialog = ReportDialog(
            context,
            4,
            gameRoom.roomId,
            gameRoom.creatorUid ?: "",
            gameRoom.title,
            null,
            listOf(R.string.reason_offensive_title, R.string.reason_spam_links, R.string.reason_hate, R.string.reason_sex)
        )
        // The pid is set before show() so that the dialog has it once it appears.
        reportDialog.pid = gameRoom.getPid()
        reportDialog.show()
    }

    override fun setUpRequestButton(
        activity: Activity,
        button: View,
        image: ImageView,
        gameRoom: GameRoom
    ) {
        // Viewers never get a request action. Both views are removed from layout, and the button
        // is also disabled and made unclickable.
        button.visibility = View.GONE
        image.visibility = View.GONE
        button.isEnabled = false
        button.isClickable = false
    }
}
