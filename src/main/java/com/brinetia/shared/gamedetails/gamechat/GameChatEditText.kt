/*
 * Sets the chat input's background text, and whether touch can focus it, from the connection state
 * and the room's minimum level compared with the game's gLevel.
 */
package com.brinetia.shared.gamedetails.gamechat

import android.content.Context
import android.util.AttributeSet
import com.brinetia.shared.R
import com.brinetia.shared.chat.chatviews.ChatEditText
import com.brinetia.shared.game.Game
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.user.UserManager

class GameChatEditText(context: Context, attributeSet: AttributeSet) : ChatEditText(context, attributeSet){
    var game: Game? = null

    fun checkText(connected: Boolean, minLevel: Int) {
        val c = context ?: return
        val user = UserManager.localUser() ?: return
        // Connected with minLevel still Int.MAX_VALUE means the room has not reported a level yet,
        // so the text is left unchanged.
        if(connected && minLevel == Int.MAX_VALUE){
            return
        }
        if(!connected){
            backgroundText = c.getString(R.string.connecting)
            isFocusableInTouchMode = false
        } else {
            // A missing game counts as level 0; e.g. minLevel 5 with gLevel 3 locks the input with
            // the level text, while gLevel 5 shows the hint with the game title.
            if (minLevel > (game?.gLevel ?: 0)) {
                isFocusableInTouchMode = false
                backgroundText = StringHelper.insertString(c.getString(if (user.economyVersion == Game.TIME_ECONOMY) R.string.chat_min_level_text_time_stage else R.string.chat_min_level_text), minLevel.toString())
            } else{
                backgroundText = StringHelper.insertString(c.getString(R.string.message_hint), game?.title)
                isFocusableInTouchMode = true
            }
        }
    }
}
