/*
 * Handles game-room chat notifications as a singleton. onMessageReceived skips messages that
 * mention the user, silenced rooms and the room being viewed. It then updates UltraRoomManager and
 * posts one notification per room, with roomId.hashCode() as the id. mentionNotification posts a
 * separate notification for mention pushes under a caller-given id. uidList is process-wide state
 * that suppresses repeat non-increment notifications for the same sender and room. getGameRoom
 * rebuilds a room from a push Bundle, and goToGameRoomChat opens GameDetails on the chat page.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomchat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.receivers.ChatNotificationManager
import com.brinetia.brinetia.services.NotificationSender
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.User

object GameRoomNotificationManager: ChatNotificationManager()
{
    /**
     * Keys are uid followed by roomId. Entries are never removed in this object, so each pair
     * notifies at most once through the non-increment path.
     */
    private val uidList = mutableListOf<String>()

    fun onRemoveRoom(context: Context, gameRoom: GameRoom?)
    {
        gameRoom?.let{
            MuteManager.muteRoom(it.roomId, 2)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // The id matches the one onMessageReceived posts with, so this clears that room's
            // notification.
            notificationManager?.cancel(it.roomId.hashCode())
        }
        UltraRoomManager.removeRoom(gameRoom)
    }

    fun onMessageReceived(
        context: Context,
        gameRoom: GameRoom?,
        title: String?,
        body: String?,
        uid: String,
        username: String,
        increment: Boolean
    )
    {
        // Passed to canSendNotification to check whether the user already has this room open.
        val visibleContext = AppManager.getContext()
        if(gameRoom == null || title == null || body == null) return
        //don't send notification if user was mentioned in message
        if(mentionNotificationSent(username, body)) return
        if (!canSendNotification(context, visibleContext, gameRoom)) return
        val bundle = NotificationSender.getPushBundle(gameRoom.getPid(), "game_room_chat_message")

        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("room_arg", gameRoom)

        if(increment)
        {
            UltraRoomManager.incrementRoom(gameRoom)
        }
        else
        {
            UltraRoomManager.addGameRoomFromNotification(gameRoom)
            if(uidList.contains(uid+gameRoom.roomId)) return
            uidList.add(uid+gameRoom.roomId)
        }

        // Each room reuses one id, roomId.hashCode(), which is also what onRemoveRoom cancels.
        NotificationSender().sendBrinetiaNotification(
            context,
            title,
            body,
            context.getString(R.string.game_chat_channel),
            gameRoom.roomId.hashCode(),
            intent,
            bundle
        )
    }

    fun mentionNotification(context: Context, data: Bundle,  user: User, title: String, body: String, bcid: Int)
    {
        // A bundle without a usable room yields null, and nothing is sent.
        val gameRoom = getGameRoom(data)
        gameRoom?.let{
            //don't send notification if user is in that room
            if(isCurrentlyInRoom(AppManager.getContext(), it.roomId))
                return

            val mentionedUserUid  = data.getString("uid")
            // No notification when the push has no uid or carries the current user's own uid.
            if (mentionedUserUid == null || mentionedUserUid == user.uid)
                return

            val notificationBundle = NotificationSender.getPushBundle(it.getPid(), "game_chat_message")
            // The extras open the chat page for this pid and room.
            val intent = Intent(context, MainActivity::class.java).putExtra("from", 1)
                .putExtra("pid", it.getPid())
                .putExtra("start_page", GameDetails.CHAT_PAGE)
                .putExtra("room_arg", it)
            val sender = NotificationSender()

            sender.sendBrinetiaNotification(
                context,
                title,
                body,
                context.getString(R.string.brinetia_channel),
                bcid,
                intent,
                notificationBundle
            )
        }
    }

    fun getGameRoom(data: Bundle): GameRoom? {
        val roomInfo = data.getString("room")
        // Parsing runs even when roomInfo is null; the null check comes after.
        val roomJSON = JSONParser.parseJSONObjectFromString(roomInfo)
        val gameRoom = GameRoom.getGameRoom(roomJSON,true)
        // Null when the bundle has no "room" string or the parsed room has an empty roomId.
        return if(roomInfo == null || gameRoom.roomId.isEmpty()) null else gameRoom
    }

    fun goToGameRoomChat(context: Context, gameRoom: GameRoom?)
    {
        // Without a pid, GameDetails could not be opened for the room, so nothing starts.
        if(gameRoom == null || gameRoom.getPid() == null)
            return
        val newActivity = Intent(context, GameDetails::class.java)
            .putExtra("pid",gameRoom.getPid())
            .putExtra("room_arg",gameRoom)
            .putExtra("start_page",GameDetails.CHAT_PAGE)

        context.startActivity(newActivity)
    }

    private fun canSendNotification(context: Context?, visibleContext: Context?, gameRoom: GameRoom): Boolean
    {
        //don't send if the room is silenced, or if there is no context
        if (isRoomSilenced(context,gameRoom.roomId) || context == null)
            // isRoomSilenced receives the context before the null check, so it is called even with
            // null.
            return false
        //don't send if user is currently in that room
        return !isCurrentlyInRoom(visibleContext,gameRoom.roomId)
    }

    private fun isCurrentlyInRoom(currentActivity: Context?,roomId: String): Boolean
    {
        if(currentActivity is GameRoomChatActivity)
            // True only when the visible activity is GameRoomChatActivity showing the same
            // room_id_arg and still flagged active.
            return currentActivity.intent?.getStringExtra("room_id_arg") == roomId && currentActivity.active
        return false
    }

    fun mentionNotificationSent(username: String, message: String): Boolean
    {
        val mentionedUsernames = parseMentionedUsernames(message)
        // An @everyone mention counts as mentioning this user too.
        return mentionedUsernames.contains(username) || mentionedUsernames.contains("everyone")
    }

    fun parseMentionedUsernames(message: String): List<String>
    {
        // A mention ends at the first character outside letters, digits and underscore: "hi
        // @sam_1, @everyone." gives sam_1 and everyone, and "@sam.x" gives sam.
        val mentionPattern = "@[a-zA-Z0-9_]+".toRegex()
        val matches = mentionPattern.findAll(message)
        return matches.map { it.value.drop(1) }.toList()
    }
}
