/*
 * Adapter for one game's chat room that checks sends and message events before passing them to
 * ChatMessageAdapter. minLevel stays Int.MAX_VALUE until it is set from outside, and while it
 * does, both addPersonalMessage and onEvent ask for a reconnect and drop the action. A game level
 * below minLevel shows an error naming the required level. A personal send also passes a rate
 * limit from the "game_chat" feature. After all checks pass, it unmutes the room, stamps the last
 * play time and adds the game to the keep-playing lists. Inside GameDetails with an active chat
 * badge, it reports the chat event to the server.
 */
package com.brinetia.brinetia.gamedetails.gamechat

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.badges.BadgeManager
import com.brinetia.brinetia.badges.EventBadge
import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.chat.ChatMessageAdapter
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.mixlist.gamelists.GameListManager
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ErrorResponses
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog

class GameChatMessageAdapter(
    val context: Context, 
    val game: Game?,
    webSocket: GameChatWebSocket,
    recyclerView: RecyclerView
): ChatMessageAdapter(context, webSocket, recyclerView) {

    /**
     * Sentinel meaning the room's minimum level is not known yet.
     */
    var minLevel = Int.MAX_VALUE

    /**
     * Counts the local user's messages whose unix is less than time before now, compared against
     * currentTimeMillis. For example, with max 5 and five such messages, the result is true and
     * the send is blocked.
     */
    private fun checkSpam(max: Int, time: Int): Boolean {
        val uid = UserManager.localUser()?.uid ?: ""
        val currentTime = System.currentTimeMillis()

        val messagesSentInWindow = getMessages().filter {
            with(it as ChatMessage) {
                // The empty-uid check means that with no local user, which gives uid "", no
                // message counts toward the limit.
                this.uid != "" && this.uid == uid && currentTime - this.unix < time
            }
        }.size

        return messagesSentInWindow >= max
    }

    private fun showMaxMessageError() {
        val analyticsBundle = Bundle()
        // A null game is logged with an empty room value.
        analyticsBundle.putString("ROOM", game?.packageNumber ?: "")
        analyticsBundle.putInt("TYPE", 1)
        Analytics.logEvent("CHAT_SPAM", analyticsBundle)
        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, ErrorResponses.CHAT_SPAM_ERROR)
    }

    override fun addPersonalMessage(chatMessage: ChatMessage) {

        // While the minimum level is unknown, a reconnect is requested and the message is not
        // sent.
        if (minLevel == Int.MAX_VALUE) {
            reconnect?.invoke(true)
            return
        }

        // A null game counts as level 0, so it is blocked whenever minLevel is above 0.
        if ((game?.gameLevel ?: 0) < minLevel) {
            val user = UserManager.localUser() ?: return
            val error = ErrorResponses.CHAT_MIN_LEVEL_ERROR
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, error.domain,
                StringHelper.insertString(if(user.economyVersion == Game.TIME_ECONOMY)
                    context.getString(R.string.chat_min_level_time_stage)
                else
                    context.getString(R.string.chat_min_level), minLevel.toString()),
                error.code)
            return
        }

        // The spam limits are read from the feature config on each send.
        if (checkSpam(FeatureManager.getIntParam("game_chat", "max"), FeatureManager.getIntParam("game_chat", "time"))) {
            showMaxMessageError()
            return
        }

        // This bookkeeping runs only for a non-null game and before the base class sends the
        // message.
        game?.let {
            MuteManager.unmuteRoom(it.packageNumber, 1)
            it.lpl = System.currentTimeMillis()
            GameManager.getInstance().updateKeepPlayingList(it, true)
            GameListManager.addKeepPlayingGame(context, it.packageNumber)

            if(context is GameDetails) {
                if(BadgeManager.hasActiveChatBadge(it.packageNumber)) {
                    // The request runs asynchronously; only on success is the badge cleared and
                    // marked dirty, and a failure is just logged.
                    CommunicationManager.getInstance().updateEventBadges(context, it.packageNumber, EventBadge.EVENT_CHAT, object : BrinetiaHttpResponseHandler() {
                        override fun onFailure(response: BrinetiaServerResponse?){
                            super.onFailure(response)
                            val analyticsBundle = Bundle()
                            analyticsBundle.putString("PID", game?.packageNumber)
                            Analytics.logEvent("CHAT_BADGE_UPDATE_FAILED", analyticsBundle)
                        }

                        override fun onSuccess(response: BrinetiaServerResponse?){
                            super.onSuccess(response)
                            val pid = game!!.packageNumber
                            BadgeManager.setActiveChatBadge(pid, false)
                            BadgeManager.addDirtyBit(pid)
                        }
                    })
                }
            }
        }

        super.addPersonalMessage(chatMessage)
    }

    override fun getDebounceTime() = -1L

 	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Passes this class's onEvent as the callback, so events from view holders go through the
		// same level checks.
		return super.onCreateViewHolder(parent, viewType, ::onEvent)
	}

	override fun onEvent(
		eventName: String, puid: String, msgTime: Long, payload: String, debounce: Boolean
	) {
        // Same gate as addPersonalMessage: an unknown level triggers a reconnect, and a level
        // below minLevel shows the error and drops the event.
        if (minLevel == Int.MAX_VALUE) {
            reconnect?.invoke(true)
            return
        }
        if ((game?.gameLevel ?: 0) < minLevel) {
            val user = UserManager.localUser() ?: return
            val error = ErrorResponses.CHAT_MIN_LEVEL_ERROR
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, error.domain,
                StringHelper.insertString(if(user.economyVersion == Game.TIME_ECONOMY)
                    context.getString(R.string.chat_min_level_time_stage)
                else
                    context.getString(R.string.chat_min_level), minLevel.toString()),
                error.code)
            return
        }

		super.onEvent(eventName, puid, msgTime, payload, debounce)
	}
}
