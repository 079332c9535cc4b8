package com.brinetia.brinetia.receivers

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.gson.reflect.TypeToken
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.game.SaveGame
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.notifications.FirebaseTopicManager
import com.brinetia.brinetia.services.NotificationSender
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.FeatureManager
import java.util.Date
import java.util.LinkedList

object GameChatNotificationManager: ChatNotificationManager() {

    private const val ACTIVE_CHAT_KEY = "active_chat_key"
    private const val CHAT_NOTIFICATION_LOG_KEY = "chat_noti_log_key"
    private const val CHAT_RECOMMENDATION_WAIT: Long = 24L*60*60*1000 /* 1 day -> ms */

    /**
     * Check Related Methods
     */

    /**
     * @param notiContext context used to send the notification
     * @param appContext context needed for room checks
     * @param muteCheck true if should be checked for current mute status
     */
    private fun canSendNotification(notiContext: Context?, appContext: Context?, room: String, muteCheck: Boolean): Boolean {
        if (notiContext == null) { return false }
        // Recommendations pass muteCheck=false, so a muted room still gets recommendation
        // notifications; only message notifications respect the mute.
        if (MuteManager.isMuted(room) && muteCheck) { return false }
        if (!FeatureManager.getBooleanFromIntParam("game_chat", "push")) { return false }
        return !isCurrentlyInRoom(appContext, room)
    }

    internal fun canSendRecommendationNotification(context: Context,
                                                   game: Game,
                                                   save: Boolean): Boolean {
        if (!canSendNotification(context, AppManager.getContext(), game.packageNumber,false)) {
            return false
        }

        val activeChats = PrefUtils.getStringList(ACTIVE_CHAT_KEY)
        // Any game the user has sent a message in is excluded from recommendations permanently,
        // since onMessageSent only adds to this list.
        if (activeChats.contains(game.packageNumber)) {
            return false
        }

        val chatRecLog = PrefUtils.getGenericList(CHAT_NOTIFICATION_LOG_KEY, object : TypeToken<LinkedList<SaveGame>>() {})
        var gameLog = chatRecLog.firstOrNull { it.pid == game.packageNumber }
        if (gameLog == null) {
            gameLog = SaveGame(game.packageNumber)
            gameLog.firstSeen = 0L
            chatRecLog.add(gameLog)
        }
        val currentDateUnix = System.currentTimeMillis()
        // A game never logged gets firstSeen 0, so the difference is the whole epoch time and the
        // check always passes. With firstSeen at 10:00 one day, a call at 09:00 the next day is 23
        // hours later and is refused.
        if (currentDateUnix - gameLog.firstSeen < CHAT_RECOMMENDATION_WAIT) {
            return false
        }

        // The timestamp is only written when a send is committed; a refused call leaves stored
        // state untouched, and a new log entry added above is discarded unless save is true.
        if (save) {
            gameLog.firstSeen = currentDateUnix
            PrefUtils.saveList(CHAT_NOTIFICATION_LOG_KEY, chatRecLog)
        }
        return true
    }

    /**
     * Notification Related Methods
     */

    /**
     * Fetches the chat messages of the game's room, if a notification may be sent
     *
     * @param context context required for sending notifications
     * @param game the game whose chat messages are fetched
     * @param muteCheck true if should be checked for current mute status
     * @param callback run on completion
     */
    private fun fetchMessagesForGameNotification(context: Context?, game: Game, muteCheck: Boolean, callback: (List<ChatMessage>) -> Unit) {
        if (!canSendNotification(context, AppManager.getContext(), game.packageNumber, muteCheck)) {
            return
        }
        fetchMessagesForNotification(context ?: return, game.packageNumber, 1, callback)
    }

    private fun isCurrentlyInRoom(appContext: Context?, room: String): Boolean {
        // Only a GameDetails screen showing this room while active counts as being in the room;
        // any other context, including null, allows the notification.
        if (appContext is GameDetails) {
            if (appContext.getGameID() == room && appContext.active) {
                return true
            }
        }
        return false
    }

    /**
     * Sends a notification of type Chat Recommendation, if chat push notifications are enabled, the user is not
     * already in the chat and has not sent messages in it. Notifications for the same game chat are sent at most
     * once per day, tracked by when the last one had been sent
     *
     * @param context context required for sending the notification
     * @param game the game for which recommendation needs to be sent
     */
    fun sendChatRecommendationNotification(context: Context, game: Game) {
        // This first check passes save=false so the once-per-day timestamp is not consumed before
        // the messages are fetched; the second call inside the callback, with save=true, records
        // the send.
        if (!canSendRecommendationNotification(context, game, false)) {
            return
        }

        fetchMessagesForGameNotification(context, game, false) { messages ->
            val currDateUnix = System.currentTimeMillis()
            // index of the first message older than 24 hours, -1 if there is none; with messages
            // sorted newest first this is the number of messages from the last 24 hours
            val count = messages.indexOfFirst { it.unix <= currDateUnix - 86400000 }
            // indexOfFirst is 0 when the newest fetched message is already older than 24 hours, so
            // there are no recent messages in the fetched page and no recommendation goes out; -1 means
            // every fetched message is recent, and the "plus" text reports the whole page size
            // instead.
            if (count != 0 && canSendRecommendationNotification(context, game, true)) {
                val notiBundle = NotificationSender.getPushBundle(game.packageNumber, "game_chat_recommendation")
                val nextIntent = Intent(context, MainActivity::class.java)
                        .putExtra("com.brinetia.brinetia.GAME_DETAILS", game)
                        .putExtra("start_page", GameDetails.CHAT_PAGE)
                val msg = (if (count < 0)
                    StringHelper.insertString(context.getString(R.string.chat_recommendation_plus), messages.size.toString())
                else StringHelper.insertString(context.getString(R.string.chat_recommendation), count.toString()))

                // The notification id is derived from the package number, so a recommendation and
                // new-message notification for the same game share one id.
                NotificationSender().sendBrinetiaNotification(context, game.title, msg, context.getString(R.string.game_chat_channel), game.packageNumber.hashCode(), nextIntent, notiBundle)
            }
        }
    }

    /**
     * Sends a notification of type Chat Following when there are new messages available in the chat,
     * user has notifications enabled and is not already inside the room. Unsubscribes from the game's
     * chat topic and counts the messages before the first one with the given uid
     *
     * @param context context required for sending the notification
     * @param game the game for which the notification needs to be sent
     * @param uid uid searched for among the fetched messages
     */
    fun sendNewMessagesNotification(context: Context, game: Game, uid: String) {
        // The topic is unsubscribed before the fetch and regardless of whether a notification
        // follows.
        FirebaseTopicManager.unsubscribe(game.packageNumber, 1)
        fetchMessagesForGameNotification(context, game, true) {
            messages: List<ChatMessage> ->
            val count = messages.indexOfFirst {
                return@indexOfFirst it.uid.isNotEmpty() && it.uid == uid
            }
            // The first fetched message is from this uid, so there are no newer messages to
            // report.
            if (count == 0) {
                return@fetchMessagesForGameNotification /* matching message at 0th index */
            }
            val notiBundle = NotificationSender.getPushBundle(game.packageNumber, "game_chat_history")
            val nextIntent = Intent(context, MainActivity::class.java)
                    .putExtra("com.brinetia.brinetia.GAME_DETAILS", game)
                    .putExtra("start_page", GameDetails.CHAT_PAGE)
            // count is -1 when the uid is absent from the fetched page, so the page size is shown
            // as a lower bound; count 1 uses the singular text.
            val msg = (if (count < 0)
                StringHelper.insertString(context.getString(R.string.new_messages_plus), messages.size.toString())
            else if (count > 1) StringHelper.insertString(context.getString(R.string.new_messages), count.toString()) else context.getString(R.string.new_message))

            NotificationSender().sendBrinetiaNotification(context, game.title, msg, context.getString(R.string.game_chat_channel), game.packageNumber.hashCode(), nextIntent, notiBundle)
        }
    }

    /**
     * Intent responses/handlers
     */

    /**
     * Opens the game details of the given game; if page is not 0,
     * the chat page is requested through the intent
     */
    fun goToGameDetails(context: Context, game: Game?, page: Int) {
        game ?: return
        val gameDetailsIntent = Intent(context, GameDetails::class.java)
                .putExtra("com.brinetia.brinetia.GAME_DETAILS", game)
        // Any nonzero page selects the chat page; zero leaves the default start page.
        if (page != 0) {
            gameDetailsIntent.putExtra("start_page", GameDetails.CHAT_PAGE)
        }
        context.startActivity(gameDetailsIntent)
    }

    fun goToGameDetails(context: Context, pid: String?, oid: String?, nid: String?, page: Int, fromNotif: String, fromTimeTrackNotif: Boolean) {
        pid ?: return
        val gameDetailsIntent = Intent(context, GameDetails::class.java)
                .putExtra("pid", pid)
                .putExtra("oid", oid)
                .putExtra("nid", nid)
        if (page != 0) {
            gameDetailsIntent.putExtra("start_page", GameDetails.CHAT_PAGE)
        }
        // An empty fromNotif adds no extra, so the receiving screen sees it as absent.
        if (fromNotif.isNotEmpty()) {
            gameDetailsIntent.putExtra("from_unlock_notif", fromNotif)
        }
        if (fromTimeTrackNotif) {
            gameDetailsIntent.putExtra("from_tt_fail", true)
        }
        context.startActivity(gameDetailsIntent)
    }

    /**
     * Game chat message received:
     * - update the latest message time of the local game object, if it exists
     * - refresh the games in ui (applies when MainActivity is active)
     * - send push notification
     *
     * @param context context required for sending notification
     * @param room room id, refers to id of game
     * @param title title of notification bar
     * @param body body of notification bar
     */
    fun onMessageReceived(context: Context, room: String?, title: String?, body: String?) {
        val appContext = AppManager.getContext()
        // A message missing room, title or body is dropped entirely, including the latest message
        // time update.
        if (room == null || title == null || body == null) {
            return
        }
        val game = GameManager.getInstance().getGame(room)
        // The latest message time is updated even when no notification is sent, such as when muted
        // or inside the room.
        game?.latestMessage = Date().time
        if (game != null && appContext is MainActivity) {
            // Game list and UI updates are posted to the main looper because this may run off the
            // main thread.
            Handler(Looper.getMainLooper()).post {
                GameManager.getInstance().updateKeepPlayingList(game, true)
                appContext.updateGames()
            }
        }
        if (!canSendNotification(context, appContext, room, true)) {
            return
        }
        val notiBundle = NotificationSender.getPushBundle(room, "game_chat_message")
        val nextIntent = Intent(context, MainActivity::class.java)
                .putExtra("from", 1)
                .putExtra("pid", room)
                .putExtra("start_page", GameDetails.CHAT_PAGE)

        NotificationSender().sendBrinetiaNotification(context, title, body, context.getString(R.string.game_chat_channel), room.hashCode(), nextIntent, notiBundle)
    }

    /**
     * Register that a message has been sent, in local storage; games with active chats
     * get no recommendation notifications
     *
     * @param game game to register message for
     */
    fun onMessageSent(game: Game) {
        val activeChats = PrefUtils.getStringList(ACTIVE_CHAT_KEY)
        // Going through a set keeps each package number stored once even when many messages are
        // sent.
        val activeSet = activeChats.toMutableSet()
        activeSet.add(game.packageNumber)
        PrefUtils.saveList(ACTIVE_CHAT_KEY, LinkedList(activeSet))
    }

}
