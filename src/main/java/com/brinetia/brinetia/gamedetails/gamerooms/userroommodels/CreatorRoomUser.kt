/*
 * Implements the room creator's menus. The chat spinner offers mute or unmute plus room details,
 * and the details spinner offers only editing. The join-request button appears only for private
 * rooms and opens the request list. Each action logs an analytics event with the bundle of the
 * room found by cid. It then either toggles the room through MuteManager or starts an activity,
 * passing the room id and room as extras, with a slide-from-bottom transition.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.userroommodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomdetails.GameRoomDetailsActivity
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomdetails.GameRoomEditActivity
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomrequests.JoinRequestActivity
import com.brinetia.brinetia.listeners.OneTimeClickListener
import org.json.JSONObject

class CreatorRoomUser : ChatRoomUser {

    constructor(data: JSONObject): super(data)


    override fun getChatSpinnerOptions(context: Context, gameRoom: GameRoom, isMuted: Boolean): List<String> {
        return listOf(
            context.getString(if (isMuted) R.string.unmute else R.string.mute),
            context.getString(R.string.game_room_details)
        )
    }

    override fun getDetailsSpinnerOptions(context: Context, gameRoom: GameRoom, isMuted: Boolean): List<String> {
        return listOf(context.getString(R.string.game_room_edit_room))
    }



    override fun onChatSpinnerOptionSelected(context: Context, gameRoom: GameRoom, optionIndex: Int, isRoomMuted: Boolean) {
        // Index 0 is the entry whose label getChatSpinnerOptions flipped on isMuted, so the same
        // flag chooses unmute or mute here; if no room matches cid, the analytics bundle is null.
        if (optionIndex == 0 && isRoomMuted) {
            Analytics.logEvent("GAME_ROOM_UNMUTE", UltraRoomManager.getGameRoom(cid)?.bundle, context)
            MuteManager.unmuteRoom(gameRoom.roomId, 2)
        } else if (optionIndex == 0 && !isRoomMuted) {
            Analytics.logEvent("GAME_ROOM_MUTE", UltraRoomManager.getGameRoom(cid)?.bundle, context)
            MuteManager.muteRoom(gameRoom.roomId, 2)
        } else if (optionIndex == 1) {
            val i = Intent(context, GameRoomDetailsActivity::class.java)
            i.putExtra("room_id_arg", gameRoom.roomId)
            i.putExtra("room_arg", gameRoom)
            context.startActivity(i)
            if (context is Activity) {
                context.overridePendingTransition(
                    R.anim.slide_from_bottom,
                    R.anim.nothing
                )
            }
        }
    }

    /**
     * The details list holds a single entry, so every optionIndex opens the edit screen without
     * being checked.
     */
    override fun onDetailsSpinnerOptionSelected(context: Context, gameRoom: GameRoom, optionIndex: Int, isRoomMuted: Boolean) {
        context.startActivity(
            Intent(context, GameRoomEditActivity::class.java)
                .putExtra("room_id_arg", gameRoom.roomId)
                .putExtra("room_arg", gameRoom)
        )
        // The transition override needs an Activity; with any other Context the edit screen still
        // opens, but without the slide animation.
        if (context is Activity) {
            context.overridePendingTransition(
                R.anim.slide_from_bottom,
                R.anim.nothing
            )
        }
    }

    override fun setUpRequestButton(activity: Activity, button: View, image: ImageView, gameRoom: GameRoom) {
        // Public rooms hide both views and disable the button. Private rooms show them, with an
        // icon that switches to the "new" variant when pendingRequests is true.
        button.setVisibility (if (gameRoom.isPrivate) View.VISIBLE else View.GONE)
        image.setVisibility (if (gameRoom.isPrivate) View.VISIBLE else View.GONE)
        button.isEnabled = gameRoom.isPrivate
        button.isClickable = gameRoom.isPrivate

        if (gameRoom.isPrivate) {
            image.setImageDrawable(
                activity.createDrawable(
                    if (gameRoom.pendingRequests){
                        R.drawable.icon_join_request_new
                    } else {
                        R.drawable.icon_join_request
                    }
                )
            )
        }

        // The listener is set for public rooms too, where the view is gone and not clickable;
        // OneTimeClickListener wraps the handler that logs the event and opens
        // JoinRequestActivity.
        button.setOnClickListener(
            OneTimeClickListener {

                Analytics.logEvent("GAME_ROOM_VIEW_REQUESTS", UltraRoomManager.getGameRoom(cid)?.bundle, activity)

                var i = Intent(it.context, JoinRequestActivity::class.java)
                i.putExtra("room_id_arg", gameRoom.roomId)
                i.putExtra("room_arg", gameRoom)
                activity.startActivity(i)
                activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        )



    }

}
