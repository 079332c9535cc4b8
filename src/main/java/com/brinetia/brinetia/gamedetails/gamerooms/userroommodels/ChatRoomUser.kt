/*
 * Models a user's role in a game chat room. The abstract class reads role fields from JSON on top
 * of User. Subclasses decide which options the chat and details spinners show, what a chosen index
 * does, and how the join-request button looks. The companion factories pick the subclass from an
 * integer room state, given either directly or read from "room_state".
 */
package com.brinetia.brinetia.gamedetails.gamerooms.userroommodels

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.User
import org.json.JSONObject

abstract class ChatRoomUser : User {

    var pid: String
    var roomGameLevel: Int
    val cid: String
    val userStamp: Long

    var state = 0

    /**
     * Each field is read from data by key, so a subclass built from an empty JSONObject gets
     * whatever JSONParser yields for missing keys. followStamp is copied from userStamp so both
     * hold the same value.
     */
    constructor(data: JSONObject) : super(data) {
        pid = JSONParser.parseJSONString(data, "pid")
        roomGameLevel = JSONParser.parseJSONInteger(data, "glv")
        cid = JSONParser.parseJSONString(data, "cid")
        userStamp = JSONParser.parseJSONLong(data, "uts", 0)
        state = JSONParser.parseJSONInteger(data, "room_state")
        followStamp = userStamp
    }

    /**
     * Each option list must match the order its on...Selected method expects, because a selection
     * is reported only as an index into that list.
     */
    abstract fun getChatSpinnerOptions(
        context: Context,
        gameRoom: GameRoom,
        isMuted: Boolean
    ): List<String>

    abstract fun getDetailsSpinnerOptions(
        context: Context,
        gameRoom: GameRoom,
        isMuted: Boolean
    ): List<String>

    abstract fun onChatSpinnerOptionSelected(
        context: Context,
        gameRoom: GameRoom,
        optionIndex: Int,
        isRoomMuted: Boolean
    )

    abstract fun onDetailsSpinnerOptionSelected(
        context: Context,
        gameRoom: GameRoom,
        optionIndex: Int,
        isRoomMuted: Boolean
    )

    abstract fun setUpRequestButton(
        activity: Activity,
        button: View,
        image: ImageView,
        gameRoom: GameRoom
    )

    companion object {
        // Room states: 1 = viewer, 2 = member, 3 = creator, anything else = requester
        fun getChatRoomUser(state: Int): ChatRoomUser {
            val user = when (state) {
                1 -> {
                    ViewerRoomUser(JSONObject())
                }
                2 -> {
                    MemberRoomUser(JSONObject())
                }
                3 -> {
                    CreatorRoomUser(JSONObject())
                }
                else -> {
                    RequesterRoomUser(JSONObject())
                }
            }
            // The subclass was built from an empty object, so its parsed state is not the
            // argument, and it is assigned here; for example, state 7 yields a RequesterRoomUser
            // whose state is 7.
            user.state = state
            return user
        }

        fun getChatRoomUser(data: JSONObject): ChatRoomUser {
            // This uses the same mapping as the Int overload, but the subclass gets the full data,
            // so its constructor reads state from "room_state" itself.
            return when (JSONParser.parseJSONInteger(data, "room_state")) {
                1 -> {
                    ViewerRoomUser(data)
                }
                2 -> {
                    MemberRoomUser(data)
                }
                3 -> {
                    CreatorRoomUser(data)
                }
                else -> {
                    RequesterRoomUser(data)
                }
            }
        }
    }

}
