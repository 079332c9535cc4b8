/*
 * Adds game-room rules to the shared chat adapter. Messages from the room creator get the room
 * colour. Sends and message events are refused with an error dialog when a general room's minLevel
 * exceeds the local user's roomGameLevel. minLevel starts at Int.MAX_VALUE, meaning unknown, and
 * must be set from outside before sending works; until then addPersonalMessage asks for a
 * reconnect. An allowed send also unmutes the room. When sent from GameRoomChatActivity while a
 * chat badge is active, it reports the chat badge event to the server before handing the message
 * to the base adapter.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomchat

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
import com.brinetia.brinetia.chat.ChatWebSocket
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ErrorResponses
import com.brinetia.brinetia.utils.BrinetiaErrorDialog

class GameRoomMessageAdapter(
    val context: Context,
    val gameRoom: GameRoom?,
    webSocket: ChatWebSocket,
    recyclerView: RecyclerView
):  ChatMessageAdapter(context,webSocket,recyclerView)
{
    /**
     * Int.MAX_VALUE marks the room's required level as not yet known.
     */
    var minLevel = Int.MAX_VALUE

    override fun addMessages(items: List<ChatMessage>)
    {
        super.addMessages(items)
        // The whole stored list is re-scanned, not just the new items, so the creator colour is
        // reapplied to every message on each batch.
        for(curMsg in getMessages())
            if (curMsg.uid == gameRoom?.creatorUid)
                curMsg.setCreatorColor(gameRoom!!.color)
    }

    override fun addPersonalMessage(chatMessage: ChatMessage)
    {
        if(minLevel == Int.MAX_VALUE)
        {
            // The message is dropped rather than queued; the caller only gets a reconnect request
            // with true.
            reconnect?.invoke(true)
            return
        }

        val curUser = gameRoom?.getLocalChatRoomUser(gameRoom.getPid())
        // A missing local user counts as level 0, so minLevel 5 with no user shows the
        // minimum-level dialog instead of sending.
        if (gameRoom is GameRoom.GeneralGameRoom && minLevel > (curUser?.roomGameLevel ?: 0))
        {
            val error = ErrorResponses.CHAT_MIN_LEVEL_ERROR
            BrinetiaErrorDialog.createBrinetiaErrorDialog(
                context,
                error.domain,
                StringHelper.insertString(context.getString(R.string.chat_min_level), minLevel.toString()),
                error.code
            )
        }
        else
        {
            gameRoom?.let {
                // Sending to a room unmutes it, using the same second argument that
                // GameRoomNotificationManager.onRemoveRoom passes when muting.
                MuteManager.unmuteRoom(it.roomId, 2)
                if(context is GameRoomChatActivity && BadgeManager.hasActiveChatBadge(it.getPid()))
                {
                    CommunicationManager.getInstance().updateEventBadges(context, it.getPid(), EventBadge.EVENT_CHAT, object: BrinetiaHttpResponseHandler(){
                        override fun onFailure(response: BrinetiaServerResponse?) {
                            // The badge stays marked active here, because the active flag is
                            // cleared only in onSuccess.
                            super.onFailure(response)
                            val bundle = Bundle()
                            bundle.putString("PID", it.getPid())
                            Analytics.logEvent("CHAT_BADGE_UPDATE_FAILED", bundle)
                        }

                        override fun onSuccess(response: BrinetiaServerResponse?) {
                            super.onSuccess(response)
                            // Clearing the flag stops later sends from repeating the update, and
                            // the dirty bit marks the pid's badges as changed.
                            BadgeManager.setActiveChatBadge(it.getPid(), false)
                            BadgeManager.addDirtyBit(it.getPid())
                        }
                    })
                }
            }
            // The badge request is only started, not awaited, so the message goes to the base
            // adapter whatever its outcome.
            super.addPersonalMessage(chatMessage)
        }
    }

    override fun getUserTimeStamp(): Long {
        return gameRoom?.userTimeStamp ?: 0L
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
       // Routes holder events through this class's onEvent so they pass the level check.
       return super.onCreateViewHolder(viewGroup,viewType,::onEvent)
    }

    override fun onEvent(eventName: String, puid: String, msgTime: Long, payload: String, debounce: Boolean)
    {
        val curUser = gameRoom?.getLocalChatRoomUser(gameRoom.getPid())
        // Unlike addPersonalMessage there is no unknown-level branch, so while minLevel is still
        // Int.MAX_VALUE a general room shows the dialog for any event.
        if (gameRoom is GameRoom.GeneralGameRoom && minLevel > (curUser?.roomGameLevel ?: 0))
        {
            val error = ErrorResponses.CHAT_MIN_LEVEL_ERROR
            BrinetiaErrorDialog.createBrinetiaErrorDialog(
                context,
                error.domain,
                StringHelper.insertString(context.getString(R.string.chat_min_level), minLevel.toString()),
                error.code
            )
        }
        else
        {
            super.onEvent(eventName, puid, msgTime, payload, debounce)
        }
    }
}
