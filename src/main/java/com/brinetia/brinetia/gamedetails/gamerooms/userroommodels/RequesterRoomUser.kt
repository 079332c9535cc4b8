/*
 * Supplies the menu options and actions for a room user whose data includes a request message, and
 * always hides the request button for them. Each get*Options method builds labels, and the
 * matching on*Selected method acts on the chosen index, so a list's order and its handler must
 * change together.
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
import com.brinetia.brinetia.stringutils.JSONParser

import org.json.JSONObject

open class RequesterRoomUser(data: JSONObject) : ChatRoomUser(data) {

    /**
     * Read once, at construction, from the "req_msg" key of the same JSON object that is handed to
     * the superclass.
     */
    val requestMessage: String = JSONParser.parseJSONString(data, "req_msg")

    override fun getChatSpinnerOptions(
        context: Context,
        gameRoom: GameRoom,
        muted: Boolean
    ): List<String> {
        // Index 0 is the mute toggle, and its label follows the current muted flag. Index 1 opens
        // room details. onChatSpinnerOptionSelected depends on this order.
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
        // General game rooms get no details entries, and onDetailsSpinnerOptionSelected returns
        // early for them as well.
        return if (gameRoom is GameRoom.GeneralGameRoom){
            listOf()
        }else{
            listOf(context.getString(R.string.option_report))
        }
    }

    override fun onChatSpinnerOptionSelected(
        context: Context,
        gameRoom: GameRoom,
        position: Int,
        muted: Boolean
    ) {
        // Position 0 is a toggle. When muted is true it unmutes, otherwise it mutes. Either way it
        // first logs the matching analytics event with the bundle of the room looked up by cid.
        if (position == 0 && muted) {
            Analytics.logEvent("GAME_ROOM_UNMUTE", UltraRoomManager.getGameRoom(cid)?.bundle, context)
            MuteManager.unmuteRoom(gameRoom.roomId, 2)
        } else if (position == 0 && !muted) {
            Analytics.logEvent("GAME_ROOM_MUTE", UltraRoomManager.getGameRoom(cid)?.bundle, context)
            MuteManager.muteRoom(gameRoom.roomId, 2)
        } else if (position == 1) {
            // Both the room id and the room object go into the intent. The default transition is
            // replaced by a slide from the bottom only when the context is an Activity.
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
        // The list holds one entry, so every position opens the report dialog. The offensive-title
        // reason is the only one offered.
        val reportDialog = ReportDialog(context, 4, gameRoom.roomId, gameRoom.creatorUid ?: "", gameRoom.title, null, listOf(R.string.reason_offensive_title))
        reportDialog.pid = gameRoom.getPid()
        reportDialog.show()
    }

    override fun setUpRequestButton(
        activity: Activity,
        button: View,
        image: ImageView,
        gameRoom: GameRoom
    ) {
        // Both views are hidden and the button is disabled and made unclickable, whatever room is
        // passed in.
        button.visibility = View.GONE
        image.visibility = View.GONE
        button.isEnabled = false
        button.isClickable = false
    }

}
