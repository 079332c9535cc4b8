package com.brinetia.brinetia.recycler.adapter.gameRoom

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.api.apis.badge.BadgeApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.chat.ChatMessageAdapter
import com.brinetia.brinetia.model.models.badge.EventBadge
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.models.chat.ChatWebSocket
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.recycler.adapter.chat.GameChatMessageAdapter
import com.brinetia.brinetia.view.activity.chat.GameRoomChatActivity

/**
 * This class is the adapter for general chat rooms and game rooms
 */
class GameRoomMessageAdapter(val context: Context, val gameRoom: GameRoom?, webSocket: ChatWebSocket, recyclerView: RecyclerView) :
    ChatMessageAdapter(context, webSocket, recyclerView) {
    // Minimum game level required to interact with items in room
    var minLevel = Int.MAX_VALUE

    /**
     * Add messages and apply the room creator's color
     *
     * @param items messages to add to adapter
     */
    override fun addMessages(items: List<ChatMessage>) {
        super.addMessages(items)
        // Override color if the message is from the room creator
        for (message in mItems) {
            if (message.uid == gameRoom?.creatorUid) {
                // The color is reapplied to every stored message, not just the new batch, so older
                // messages from the creator also keep it.
                message.creatorColor = gameRoom.color
            }
        }
    }

    /**
     * Add message for local user
     *
     * @param chatMessage message to add
     */
    override fun addPersonalMessage(chatMessage: ChatMessage) {
        // While minLevel still holds its Int.MAX_VALUE default, the message is not sent and the
        // adapter asks to reconnect.
        if (minLevel == Int.MAX_VALUE) {
            reconnect?.invoke(true)
            return
        }

        val chatUser = gameRoom?.getLocalChatRoomUser(gameRoom.pid)
        // Only general rooms enforce minLevel, and a user with no chat room user entry counts as
        // level 0.
        if (gameRoom is GameRoom.GeneralGameRoom && minLevel > (chatUser?.roomGameLevel ?: 0)) {
            GameChatMessageAdapter.showMinLevelError(context, minLevel)
            return
        }

        gameRoom?.let {
            // Unmute the room for the sender
            MuteManager.unmuteRoom(
                it.roomId,
                2
            )

            // Update the chat event badge
            if (context is GameRoomChatActivity && BadgeManager.hasActiveChatBadge(it.pid)) {
                val badgeApi = BadgeApi(context)
                badgeApi.updateEventBadges(
                    it.pid,
                    EventBadge.EVENT_CHAT,
                    object : BrinetiaHttpResponseHandler() {
                        override fun onFailure(response: BrinetiaServerResponse) {
                            super.onFailure(response)
                            // On failure the room pid is logged to analytics, and the badge state
                            // is left as it was.
                            val params = Bundle()
                            params.putString("PID", it.pid)
                            Analytics.logEvent("CHAT_BADGE_UPDATE_FAILED", params, context)
                        }

                        override fun onSuccess(response: BrinetiaServerResponse) {
                            super.onSuccess(response)
                            // The badge is cleared only after the server confirms it, so a failed
                            // request leaves it active to be retried on the next message.
                            BadgeManager.setActiveChatBadge(it.pid, false)
                            BadgeManager.addFetchedPid(it.pid)
                        }
                    }
                )
            }
        }
        // The message is still sent even when the badge update fails, because that update runs
        // asynchronously.
        super.addPersonalMessage(chatMessage)
    }

    /**
     * Get the user time stamp of the game room
     *
     * @return timestamp for given room
     */
    override val userTimeStamp: Long
        get() = gameRoom?.userTimeStamp ?: 0

    /**
     * Construct proper viewHolder for corresponding viewType
     *
     * @param viewGroup containing group to parent the created viewHolder to
     * @param viewType type of viewHolder to create
     * @return newly constructed viewHolder
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Events from the holders are sent through onEvent so that the minLevel check applies to
        // them too.
        return super.onCreateViewHolder(viewGroup, viewType, ::onEvent)
    }

    override fun onEvent(eventName: String, puid: String, msgTime: Long, payload: String, debounce: Boolean) {
        val chatUser = gameRoom?.getLocalChatRoomUser(gameRoom.pid)
        // This applies the same level gate as addPersonalMessage, except that there is no
        // reconnect while minLevel is unset.
        if (gameRoom is GameRoom.GeneralGameRoom && minLevel > (chatUser?.roomGameLevel ?: 0)) {
            GameChatMessageAdapter.showMinLevelError(context, minLevel)
        } else {
            super.onEvent(eventName, puid, msgTime, payload, debounce)
        }
    }
}
