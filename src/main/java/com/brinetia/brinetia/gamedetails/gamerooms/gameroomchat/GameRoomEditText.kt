/*
 * Gates the game-room chat input on connection state and the room's minimum level. checkText is
 * called with the connection flag and required level, and switches the field between a connecting
 * hint, a locked minimum-level state and a normal enabled state. privateChatBeforeLock keeps the
 * isPrivateChatDevOrLevel5 value through the locked period so it can be restored once typing is
 * allowed again.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomchat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.chatviews.ChatEditText
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.stringutils.StringHelper

class GameRoomEditText(context: Context, attrs: AttributeSet) : ChatEditText(context,attrs)
{
    var gameRoom: GameRoom? = null

    /**
     * Null means not locked. It is set only on the first lock, so repeated locked calls don't
     * overwrite the saved value with the forced false.
     */
    private var privateChatBeforeLock: Boolean? = null

    /**
     * Returns true only when the input ends up enabled; being disconnected, being locked and
     * having no known level all return false.
     */
    fun checkText(connected: Boolean, minLevel: Int): Boolean
    {
        val curUser = gameRoom?.getLocalChatRoomUser(gameRoom?.getPid() ?: "")
        // Int.MAX_VALUE means the required level has not arrived yet, so the field is left exactly
        // as it is.
        if (connected && minLevel == Int.MAX_VALUE) return false

        if (!connected)
        {
            setBackgroundText(context.getString(R.string.chat_connecting))
            setFocusableInTouchMode(false)
        }
        else if (gameRoom is GameRoom.GeneralGameRoom && minLevel > (curUser?.roomGameLevel ?: 0))
        {
            val views : List<View> = listOf(
                mEmojiView,
                mSend,
                mLine,
                mBackground,
                mTextView,
                mGifView,
                mEditView
            )

            for(view in views)
                view.isEnabled = false
            if (privateChatBeforeLock == null) privateChatBeforeLock = isPrivateChatDevOrLevel5
            isPrivateChatDevOrLevel5 = false

            setFocusableInTouchMode(false)
            setBackgroundText(
                StringHelper.insertString(
                    context.getString(R.string.chat_min_level_text),
                    minLevel.toString()
                )
            )
        }
        else
        {
            setBackgroundText(
                StringHelper.insertString(
                    context.getString(R.string.message_hint),
                    gameRoom?.title
                )
            )
            for (view in listOf(mEmojiView, mSend, mLine, mBackground, mTextView, mGifView, mEditView))
                view.isEnabled = true
            privateChatBeforeLock?.let { isPrivateChatDevOrLevel5 = it }
            privateChatBeforeLock = null
            setFocusableInTouchMode(true)
            return true
        }
        return false
    }


}
