/*
 * Gates sending in a game's chat room: with the room level unknown it asks to reconnect, below the
 * minimum level it shows an error dialog, and past the spam limit it shows a spam error. A message
 * that passes unmutes the room, marks the game as played now, updates the keep-playing list and,
 * when a chat badge is active, reports the chat event before the base class adds it.
 */
package com.brinetia.shared.gamedetails.gamechat

import android.content.Context
import android.os.Bundle
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.badges.BadgeManager
import com.brinetia.shared.badges.EventBadge
import com.brinetia.shared.chat.ChatMessage
import com.brinetia.shared.chat.ChatMessageAdapter
import com.brinetia.shared.game.Game
import com.brinetia.shared.game.GameManager
import com.brinetia.shared.game.MuteManager
import com.brinetia.shared.gamedetails.GameDetails
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.user.UserManager
import com.brinetia.shared.utils.ErrorResponses
import com.brinetia.shared.utils.FeatureManager
import com.brinetia.shared.utils.BrinetiaErrorDialog

class GameChatMessageAdapter(val context: Context, val game: Game?) : ChatMessageAdapter(context) {
    // Int.MAX_VALUE until the room reports its minimum level on connect
    var minLevel = Int.MAX_VALUE

    override fun addPersonalMessage(s: String, time: Long): ChatMessage? {
        if(minLevel == Int.MAX_VALUE){
            // The base class's reconnect callback, if one is set, is called with true, and the
            // message is dropped.
            reconnect?.invoke(true)
            return null
        }
        // A missing game counts as level 0, e.g. gLevel 2 below minLevel 4 shows the error; the
        // dialog wording depends on the local user's economy version, so without a user the
        // message is dropped silently.
        if (game?.gLevel ?: 0 < minLevel) {
            val u = UserManager.localUser() ?: return null
            val errorResponse = ErrorResponses.CHAT_MIN_LEVEL_ERROR
            BrinetiaErrorDialog.createBrinetiaErrorDialog(
                context,
                errorResponse.domain,
                StringHelper.insertString(
                    context.getString(if (u.economyVersion == Game.TIME_ECONOMY) R.string.chat_min_level_time_stage else R.string.chat_min_level),
                    minLevel.toString()
                ),
                errorResponse.code
            )
            return null
        } else if (checkSpam(FeatureManager.getIntParam("game_chat", "max"), FeatureManager.getIntParam("game_chat", "time"))) {
            showMaxMessageError()
            return null
        }
        val g = game
        if (g != null) {
            // These steps run only for a message that passed every check above.
            MuteManager.unmuteRoom(g.packageNumber, 1)
            g.lpl = System.currentTimeMillis()
            GameManager.getInstance().updateKeepPlayingList(g, true)

            // Badge reporting needs a GameDetails context and an active chat badge; success clears
            // the badge flag and marks it dirty, while failure only logs the package number.
            if (context is GameDetails && BadgeManager.hasActiveChatBadge(g.packageNumber)) {
                CommunicationManager.getInstance().updateEventBadges(
                    context, g.packageNumber, EventBadge.EVENT_CHAT,
                    object : BrinetiaHttpResponseHandler() {
                        override fun onFailure(response: BrinetiaServerResponse?) {
                            super.onFailure(response)
                            val extras = Bundle()
                            extras.putString("PID", game?.packageNumber)
                            Analytics.logEvent("CHAT_BADGE_UPDATE_FAILED", extras)
                        }

                        override fun onSuccess(response: BrinetiaServerResponse?) {
                            super.onSuccess(response)
                            BadgeManager.setActiveChatBadge(game!!.packageNumber, false)
                            BadgeManager.addDirtyBit(game!!.packageNumber)
                        }
                    })
            }
        }

        // Returns whatever the base class returns for the accepted message.
        return super.addPersonalMessage(s, time)
    }

    private fun checkSpam(max: Int, time: Int): Boolean {
        // Counts the local user's messages whose unix value lies within time of now, using
        // currentTimeMillis, and blocks once the count reaches max; e.g. with max 3, messages 2, 5
        // and 8 seconds old and a 10000 window give 3 ≥ 3. With no local user the uid is empty, so
        // nothing matches.
        val localUser = UserManager.localUser()
        val uid = localUser?.uid ?: ""
        var pSize = 0
        val timeStamp = System.currentTimeMillis()
        for (cm in a()) {
            if (cm.uid != "" && cm.uid == uid && (timeStamp - cm.unix < time)) pSize++
        }
        return pSize >= max
    }

    private fun showMaxMessageError() {
        // Logs the spam event with the room and type, then shows the spam error dialog.
        val extras = Bundle()
        extras.putString("ROOM", game?.packageNumber ?: "")
        extras.putInt("TYPE", 1)
        Analytics.logEvent("CHAT_SPAM", extras)

        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, ErrorResponses.CHAT_SPAM_ERROR)
    }
}
