/*
 * Checks outgoing messages and message events in a game's chat room against a minimum game level
 * and a spam limit before passing them to the base chat adapter. While minLevel still holds its
 * Int.MAX_VALUE starting value, sends and events trigger a reconnect instead of being processed.
 * An accepted message unmutes the room, marks the game as just played, updates the keep-playing
 * lists and may request a chat badge update, then is added through the superclass.
 */
package com.brinetia.brinetia.recycler.adapter.chat

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.api.apis.badge.BadgeApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.chat.ChatMessageAdapter
import com.brinetia.brinetia.model.models.badge.EventBadge
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.models.chat.GameChatWebSocket
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

class GameChatMessageAdapter(
    val context: Context,
    val game: Game?,
    webSocket: GameChatWebSocket,
    recyclerView: RecyclerView
) : ChatMessageAdapter(context, webSocket, recyclerView) {

    /**
     * Int.MAX_VALUE marks the level as not yet known; any game level compares below it, so the
     * explicit reconnect branches must run before the level checks.
     */
    var minLevel = Int.MAX_VALUE

    /**
     * Returns true if the number of messages sent by the user within [time] has reached [max]
     * in order to prevent spam
     */
    private fun hasReachedSpamLimit(max: Int, time: Int): Boolean {
        // With no local user the uid is empty, and the filter also skips empty message uids, so
        // nothing is counted.
        val uid = UserManager.localUser()?.uid?: ""
        val now = System.currentTimeMillis()
        // The window is in milliseconds, since now comes from currentTimeMillis. With max 3, three
        // of the user's own messages inside the window already reach the limit.
        return mItems.filter { msg ->
            msg.uid != "" && msg.uid == uid && (now-msg.unix) < time
        }.size >= max
    }

    private fun showSpamError() {
        val bundle = Bundle()
        bundle.putString("ROOM", game?.packageNumber?: "")
        bundle.putInt("TYPE", 1)
        Analytics.logEvent("CHAT_SPAM", bundle, context)

        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, ErrorResponses.CHAT_SPAM_ERROR)
    }

    /**
     * Adds a message locally, after checking the user can send it
     */
    override fun addPersonalMessage(chatMessage: ChatMessage) {
        if (minLevel == Int.MAX_VALUE) {
            //Reconnect instead of sending until the min level is known
            reconnect?.invoke(true)
            return
        }

        // A null game counts as level 0, so any positive minLevel rejects it.
        if ((game?.gameLevel?:0) < minLevel) {
            showMinLevelError(context, minLevel)
            return
        }
        val feature = FeatureManager.getFeature("game_chat")
        // The count limit and the window length both come from the game_chat feature parameters.
        if (hasReachedSpamLimit(feature.getIntParam("max"), feature.getIntParam("time"))) {
            showSpamError()
            return
        }

        //Updating lastPlayedList, keepPlayingList and badges
        game?.let { game ->
            MuteManager.unmuteRoom(game.packageNumber, 1)
            // The last-played time is set before the keep-playing list updates that follow.
            game.lpl = System.currentTimeMillis()
            GameManager.updateKeepPlayingList(game, true)
            GameListManager.addKeepPlayingGame(context, game.packageNumber)
            // The badge request is made only when the context is a GameDetails screen and the room
            // has an active chat badge.
            if (context is GameDetails && BadgeManager.hasActiveChatBadge(game.packageNumber)) {
                val badgeApi = BadgeApi(context)
                badgeApi.updateEventBadges(game.packageNumber, EventBadge.EVENT_CHAT, object : BrinetiaHttpResponseHandler() {
                    override fun onFailure(response: BrinetiaServerResponse) {
                        super.onFailure(response)
                        val bundle = Bundle()
                        // The property game is a val and this callback was created inside
                        // game?.let, so the !! here cannot fail.
                        bundle.putString("PID", this@GameChatMessageAdapter.game!!.packageNumber)
                        Analytics.logEvent("CHAT_BADGE_UPDATE_FAILED", bundle, context)
                    }

                    override fun onSuccess(response: BrinetiaServerResponse) {
                        super.onSuccess(response)
                        // On success the active chat badge is cleared and the pid is recorded with
                        // BadgeManager.
                        BadgeManager.setActiveChatBadge(this@GameChatMessageAdapter.game!!.packageNumber, false)
                        BadgeManager.addFetchedPid(this@GameChatMessageAdapter.game!!.packageNumber)
                    }
                })
            }
        }

        // Reached only when the unknown-level, level and spam checks have all passed.
        super.addPersonalMessage(chatMessage)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing onEvent as the callback routes view holder events through the level checks
        // below.
        return super.onCreateViewHolder(viewGroup, viewType, ::onEvent)
    }

    override fun onEvent(eventName: String, puid: String, msgTime: Long, payload: String, debounce: Boolean) {
        // These are the same two gates as in addPersonalMessage, but without the spam check.
        if (minLevel == Int.MAX_VALUE) {
            //Reconnect instead of handling the event until the min level is known
            reconnect?.invoke(true)
            return
        }
        if ((game?.gameLevel?:0) < minLevel) {
            showMinLevelError(context, minLevel)
            return
        }
        super.onEvent(eventName, puid, msgTime, payload, debounce)
    }

    override val userTimeStamp: Long
        get() = -1

    companion object {
        fun showMinLevelError(context: Context, minLevel: Int) {
            // The resolved message gets minLevel inserted before the dialog is shown.
            val (title, message, code) =
                ErrorResponses.CHAT_MIN_LEVEL_ERROR.resolve(context)
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, title, StringHelper.insertString(message, minLevel.toString()), code)
        }
    }
}
