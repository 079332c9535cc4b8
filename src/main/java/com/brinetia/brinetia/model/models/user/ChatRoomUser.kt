/*
 * Base for a chat-room participant parsed from JSON, adding room ids, game level, a timestamp and
 * room state to User. Each subclass supplies its own request-button setup and its options and
 * handlers for the chat and details spinners. The companion factories pick the subclass from the
 * room state number, read from JSON or passed directly.
 */
package com.brinetia.brinetia.model.models.user

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.models.chat.GameRoom
import org.json.JSONObject

abstract class ChatRoomUser: User {
    var pid: String
    var roomGameLevel: Int
    val cid: String
    val userStamp: Long
    var state: Int

    constructor(data: JSONObject) : super(data) {
        pid = JSONParser.parseJSONString(data, "pid")
        roomGameLevel = JSONParser.parseJSONInteger(data, "glv")
        cid = JSONParser.parseJSONString(data, "cid")
        userStamp = JSONParser.parseJSONLong(data, "uts", 0L)
        state = JSONParser.parseJSONInteger(data, "room_state")
        // The inherited follow stamp is replaced by the parsed user stamp, for which 0L is passed
        // as the default.
        followStamp = userStamp
    }

    abstract fun setUpRequestButton(
        activity: Activity,
        button: View,
        image: ImageView,
        gameRoom: GameRoom
    )

    abstract fun onChatSpinnerOptionSelected(
        context: Context,
        gameRoom: GameRoom,
        position: Int,
        muted: Boolean
    )

    abstract fun onDetailsSpinnerOptionSelected(
        context: Context,
        gameRoom: GameRoom,
        position: Int,
        muted: Boolean
    )

    abstract fun getChatSpinnerOptions(
        context: Context,
        gameRoom: GameRoom,
        muted: Boolean
    ): List<String>
    abstract fun getDetailsSpinnerOptions(
        context: Context,
        gameRoom: GameRoom,
        muted: Boolean
    ): List<String>
    companion object {
        fun getChatRoomUser(data: JSONObject): ChatRoomUser {
            // States 1, 2 and 3 map to viewer, member and creator; any other value, such as 0 or
            // 4, yields a requester.
            return when(JSONParser.parseJSONInteger(data, "room_state")) {
                1 -> ViewerRoomUser(data)
                2 -> MemberRoomUser(data)
                3 -> CreatorRoomUser(data)
                else -> RequesterRoomUser(data)
            }
        }

        fun getChatRoomUser(state: Int): ChatRoomUser {
            val user: ChatRoomUser = when (state) {
                1 -> ViewerRoomUser(JSONObject())
                2 -> MemberRoomUser(JSONObject())
                3 -> CreatorRoomUser(JSONObject())
                else -> RequesterRoomUser(JSONObject())
            }
            // The constructor read its state from an empty object, so the requested value is
            // written back; e.g. 7 gives a requester with state 7.
            user.state = state
            return user
        }
    }
}
