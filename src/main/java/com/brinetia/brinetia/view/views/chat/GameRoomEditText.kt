/*
 * Chat input for a game room that shows a connecting, minimum-level or open hint and controls
 * whether the user can type.
 */
package com.brinetia.brinetia.view.views.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.model.models.chat.GameRoom

class GameRoomEditText(
    context: Context,
    attributeSet: AttributeSet
) : ChatEditText(context, attributeSet) {

    var gameRoom: GameRoom? = null

    /**
     * Sets the input's state for the room: connecting, locked below the room's minimum level, or
     * open. Returns true only when connected and allowed to type.
     */
    fun checkText(connected: Boolean, minLevel: Int): Boolean {
        // The local user is looked up by the room's pid, with an empty string when pid is null; a
        // missing user counts as level 0.
        val curUser = gameRoom?.getLocalChatRoomUser(gameRoom?.pid ?: "")
        // A minimum of Int.MAX_VALUE while connected leaves every view state untouched.
        if (connected && minLevel == Int.MAX_VALUE) return false

        if (!connected) {
            setBackgroundText(context.getString(R.string.chat_connecting))
            isFocusableInTouchMode = false
        } else if (gameRoom is GameRoom.GeneralGameRoom && minLevel > (curUser?.roomGameLevel ?: 0)) {
            // Example: minLevel 5 with a roomGameLevel of 3 in a GeneralGameRoom disables all
            // seven child views and shows the level text with "5". Other room types skip the level
            // check entirely.
            val views: List<View> = listOf(mEmojiView, mSend, mLine, mBackground, mTextView, mGifView, mEditView)
            for (view in views) view.isEnabled = false
            isPrivateChatDevOrLevel5 = false
            isFocusableInTouchMode = false
            setBackgroundText(StringHelper.insertString(context.getString(R.string.chat_min_level_text), minLevel.toString()))
        } else {
            setBackgroundText(StringHelper.insertString(context.getString(R.string.message_hint), gameRoom?.title))
            isFocusableInTouchMode = true
            return true
        }
        return false
    }
}
