/*
 * Chat input whose hint text and touch focusability follow the connection state and the room's
 * minimum level compared with the game's level. A minLevel of Int.MAX_VALUE means the level is not
 * known yet.
 */
package com.brinetia.brinetia.gamedetails.gamechat

import android.content.Context
import android.util.AttributeSet
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.chatviews.ChatEditText
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.UserManager

class GameChatEditText(context: Context, attrs: AttributeSet): ChatEditText(context, attrs) {

    var game: Game? = null

    fun checkText(connected: Boolean, minLevel: Int) {
        val ctx = context ?: return
        val user = UserManager.localUser() ?: return

        // When connected but the minimum level is still unknown, the current state is kept until a
        // real level arrives.
        if(connected && minLevel == Int.MAX_VALUE)
            return

        if(!connected){
            val backgroundText = ctx.getString(R.string.chat_connecting)
            backgroundText.apply {
                setBackgroundText(this)
                isFocusableInTouchMode = false
            }
        } else {
            // A null game counts as level 0; for example, minLevel 5 with gameLevel 3 blocks input
            // and inserts "5" into the blocked text.
            if(minLevel > (game?.gameLevel ?: 0)){
                isFocusableInTouchMode = false
                // The time-economy wording is used when the user's economyVersion is TIME_ECONOMY.
                val blockedText = StringHelper.insertString(if(user.economyVersion == Game.TIME_ECONOMY)
                    ctx.getString(R.string.chat_min_level_text_time_stage)
                else
                    ctx.getString(R.string.chat_min_level_text), minLevel.toString())
                setBackgroundText(blockedText)
            } else {
                val backgroundText = StringHelper.insertString(ctx.getString(R.string.message_hint), game?.title)
                setBackgroundText(backgroundText)
                isFocusableInTouchMode = true
            }
        }
    }
}
