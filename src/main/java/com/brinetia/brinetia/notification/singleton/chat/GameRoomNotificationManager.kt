/*
 * Decides whether an incoming game-room chat push becomes a system notification, and builds that
 * notification. onMessageReceived drops incomplete pushes and leaves messages that mention the
 * local user or everyone to mentionNotification. It then checks mute, open-room and privacy state
 * in shouldNotify, and sendGameRoomNotification records the room in UltraRoomManager and posts the
 * notification. Room notifications are posted under the room id's hash, the same value
 * onRemoveRoom cancels. The object keeps one shared list of sender-and-room keys that limits
 * repeat notifications.
 */
package com.brinetia.brinetia.notification.singleton.chat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.view.activity.chat.GameRoomChatActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity

object GameRoomNotificationManager: ChatNotificationManager() {
    /**
     * Holds "uid+roomId" keys already notified on the non-increment path; entries are only ever
     * added, so within a process each key gets at most one such notification.
     */
    private val seenNotificationKeys = mutableListOf<String>()

    fun onMessageReceived(
        context: Context,
        gameRoom: GameRoom?,
        title: String?,
        body: String?,
        uid: String,
        username: String,
        increment: Boolean,
    ) {
        val appContext = AppManager.getContext()

        if (gameRoom == null || title == null || body == null)
            return

        // A mention returns here so the ordinary room notification is not posted for it; for
        // example, body "gg @everyone" returns true for any username.
        if (mentionNotificationSent(username, body))
            return

        if (!shouldNotify(context, appContext, gameRoom))
            return

        sendGameRoomNotification(context, gameRoom, title, body, uid, increment)
    }

    fun onRemoveRoom(context: Context, gameRoom: GameRoom?) {
        if (gameRoom != null) {
            MuteManager.muteRoom(gameRoom.roomId, 2)
            // Cancels by roomId.hashCode(), the id sendGameRoomNotification posts under, so the
            // room's notification goes away along with the room.
            context
                .getSystemService(Context.NOTIFICATION_SERVICE)
                .let { it as? NotificationManager }
                ?.cancel(gameRoom.roomId.hashCode())
        }
        // Runs even when gameRoom is null; only the mute and cancel steps are skipped.
        UltraRoomManager.removeRoom(gameRoom)
    }

    fun mentionNotificationSent(username: String, message: String): Boolean {
        val mentionedUsernames = parseMentionedUsernames(message)
        return mentionedUsernames.contains(username) || mentionedUsernames.contains("everyone")
    }

    private fun sendGameRoomNotification(
        context: Context,
        gameRoom: GameRoom,
        title: String,
        body: String,
        uid: String,
        increment: Boolean
    ) {
        val bundle = NotificationSender.getPushBundle(gameRoom.pid, "game_room_chat_message")
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("room_arg", gameRoom)

        // The increment path posts on every message, while the else path first registers the room
        // and then posts only for a key not seen before.
        if (increment)
            UltraRoomManager.incrementRoom(gameRoom)
        else {
            UltraRoomManager.addGameRoomFromNotification(gameRoom)
            // Notify only once per sender and room
            val keyString = "$uid${gameRoom.roomId}"
            if (seenNotificationKeys.contains(keyString))
                return
            seenNotificationKeys.add(keyString)
        }

        val channel = context.getString(R.string.game_chat_channel)

        NotificationSenderImpl().sendBrinetiaNotification(
            context = context,
            title = title,
            body = body,
            channelName = channel,
            intent = intent,
            pushBundle = bundle,
            channelID = gameRoom.roomId.hashCode()
        )
    }

    fun goToGameRoomChat(context: Context, gameRoom: GameRoom?) {
        // Returns when the room or its pid is null, so GameDetails always gets a pid and opens on
        // its chat page.
        if (gameRoom?.pid == null)
            return

        val intent = Intent(context, GameDetails::class.java)
            .putExtra("pid", gameRoom.pid)
            .putExtra("room_arg", gameRoom)
            .putExtra("start_page", GameDetails.CHAT_PAGE)
        context.startActivity(intent)
    }

    fun getGameRoom(data: Bundle): GameRoom? {
        val roomString = data.getString("room")
        val roomJSON = JSONParser.parseJSONObjectFromString(roomString)
        val gameRoom = GameRoom.getGameRoom(roomJSON, true)
        // The room is parsed before this check; a missing "room" string or a parsed room with an
        // empty roomId both give null.
        if (roomString == null || gameRoom.roomId.isEmpty())
            return null
        return gameRoom
    }

    fun mentionNotification(
        context: Context,
        data: Bundle,
        user: User,
        title: String,
        body: String,
        bcid: Int
    ) {
        val gameRoom = getGameRoom(data) ?: return
        val activeContext = AppManager.getContext()
        // Uses the app's current context, not the passed one, to see whether the user is already
        // looking at this room.
        if (isRoomOpen(activeContext, gameRoom.roomId))
            return
        val uid = data.getString("uid")
        // Skips when the sender uid is absent or is the local user, so the user's own mentions
        // never notify them.
        if (uid == null || uid == user.uid)
            return
        val bundle = NotificationSender.getPushBundle(gameRoom.pid, "game_chat_message")
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("from", 1)
            .putExtra("pid", gameRoom.pid)
            .putExtra("start_page", GameDetails.CHAT_PAGE)
            .putExtra("room_arg", gameRoom)
        val channel = context.getString(R.string.brinetia_channel)

        // Posted under bcid rather than the room hash, so onRemoveRoom's cancel does not reach
        // this notification.
        NotificationSenderImpl().sendBrinetiaNotification(
            context = context,
            title = title,
            body = body,
            channelName = channel,
            intent = intent,
            pushBundle = bundle,
            channelID = bcid
        )
    }

    private fun shouldNotify(
        notificationContext: Context,
        appContext: Context?,
        gameRoom: GameRoom
    ): Boolean {
        // A room counts as muted when the mute check passes.
        val muted = muteCheck(
            notificationContext,
            gameRoom.roomId
        )
        return if (notificationContext == null || muted)
            false
        else if (isRoomOpen(appContext, gameRoom.roomId))
            false
        else {
            val user = UserManager.localUser()
            // Only a known local user with isPrivacyOnlyMe suppresses the notification; with no
            // local user it goes ahead.
            return !(user != null && user.isPrivacyOnlyMe)
        }
    }

    private fun isRoomOpen(context: Context?, roomID: String): Boolean {
        // True only when the current context is an active GameRoomChatActivity whose "room_id_arg"
        // extra equals roomID; any other screen counts as the room being closed.
        return if(context is GameRoomChatActivity && context.active)
            context.intent?.getStringExtra("room_id_arg") == roomID
        else
            false
    }

    fun parseMentionedUsernames(message: String): List<String> {
        // A username is a run of letters, digits and underscores after "@"; for example, "hi
        // @sam_1, @bo.b" gives ["sam_1", "bo"].
        val regex = """@[a-zA-Z0-9_]+""".toRegex()
        val matches = regex.findAll(message)
        return matches.map { it.value.drop(1) }.toList()
    }
}
