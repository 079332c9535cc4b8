/*
 * Decides whether to post game chat notifications, builds them, and opens the game details screen
 * when one is tapped. Incoming chat pushes stamp the game's latest-message time and refresh the
 * keep-playing list before any notification is built. Recommendation and new-message notifications
 * fetch a batch of messages through the parent fetchMessages, then choose their wording from the
 * index of the first old or own message. Two preference lists are shared: the games the user has
 * sent messages in, and a log of SaveGame entries whose firstSeen time limits recommendations to
 * one per game per 24 hours.
 */
package com.brinetia.shared.receivers

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.gson.reflect.TypeToken
import com.brinetia.shared.AppManager
import com.brinetia.shared.R
import com.brinetia.shared.chat.ChatMessage
import com.brinetia.shared.game.Game
import com.brinetia.shared.game.GameManager
import com.brinetia.shared.game.MuteManager
import com.brinetia.shared.game.SaveGame
import com.brinetia.shared.gamedetails.GameDetails
import com.brinetia.shared.io.PrefUtils
import com.brinetia.shared.main.MainActivity
import com.brinetia.shared.notifications.FirebaseTopicManager
import com.brinetia.shared.services.NotificationSender
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.timeplay.TimeHelper
import com.brinetia.shared.utils.FeatureManager
import java.io.Serializable
import java.util.Date
import java.util.LinkedList

object GameChatNotificationManager : ChatNotificationManager() {
    private const val ACTIVE_CHAT_KEY = "active_chat_key"
    private const val CHAT_NOTIFICATION_LOG_KEY = "chat_noti_log_key"
    /**
     * 24 hours in milliseconds, which is 86,400,000.
     */
    private const val CHAT_RECOMMENDATION_WAIT = 24 * 60 * 60 * 1000L

    /**
     * Returns false for a null context, for a muted game when muteCheck is set, when the game_chat
     * push flag is off, or when the user is already viewing this game's details screen.
     */
    private fun canSendNotification(notiContext: Context?, appContext: Context?, pid: String, muteCheck: Boolean): Boolean {
        if(notiContext == null || (MuteManager.checkMuted(pid) && muteCheck))
            return false

        if(!FeatureManager.getBooleanFromIntParam("game_chat", "push"))
            return false

        if(isCurrentlyInRoom(notiContext, appContext, pid))
            return false

        return true
    }

    /**
     * Refuses games the user has sent messages in and games recommended less than 24 hours ago.
     * Only when save is true does it stamp firstSeen with the current time and persist the log, so
     * a check with save false leaves the slot unused.
     */
    internal fun canSendRecommendationNotification(context: Context, game: Game, save: Boolean): Boolean {
        if(!canSendNotification(context, AppManager.getContext(), game.packageNumber, false)) return false
        if(PrefUtils.getStringList(ACTIVE_CHAT_KEY).contains(game.packageNumber)) return false

        val notiList = PrefUtils.getGenericList(CHAT_NOTIFICATION_LOG_KEY, object : TypeToken<LinkedList<SaveGame>>() {})
        // A game with no log entry gets firstSeen 0, so the wait check below passes on its first
        // recommendation.
        val saveGame = notiList.find { it.pid == game.packageNumber } ?: SaveGame(game.packageNumber).apply{
            this.firstSeen = 0
            notiList.add(this)
        }

        val cTime = System.currentTimeMillis()
        // Example: firstSeen 1,000 and now 50,000,000 give a gap below 86,400,000, so this returns
        // false.
        if(cTime - saveGame.firstSeen < CHAT_RECOMMENDATION_WAIT) return false

        if(save) {
            saveGame.firstSeen = cTime
            PrefUtils.saveList(CHAT_NOTIFICATION_LOG_KEY, notiList)
        }
        return true
    }

    /**
     * When the send checks fail, the callback is never invoked and nothing is fetched.
     */
    private fun fetchMessagesForGameNotification(context: Context, game: Game, muteCheck: Boolean, callback: (List<ChatMessage>) -> Unit) {
        if(!canSendNotification(context, AppManager.getContext(), game.packageNumber, muteCheck)) return
        super.fetchMessages(context, game.packageNumber, 1, callback)
    }

    /**
     * True only when this package is the foreground app and the current app context is an active
     * GameDetails showing this room.
     */
    private fun isCurrentlyInRoom(notiContext: Context, appContext: Context?, room: String) = (TimeHelper.getCurrentApp(notiContext) == notiContext.packageName
            && appContext is GameDetails
            && appContext.gameID == room
            && appContext.isActive)

    fun goToGameDetails(context: Context, game: Game?, page: Int) {
        game ?: return

        val intent = Intent(context, GameDetails::class.java).putExtra("com.brinetia.shared.GAME_DETAILS", game as Serializable)
        // Any non-zero page opens the chat page, and the page number itself is not passed on.
        if (page != 0) intent.putExtra("start_page", GameDetails.CHAT_PAGE)
        context.startActivity(intent)
    }

    fun goToGameDetails(context: Context, pid: String?, oid: String?, nid: String?, page: Int, fromBadges: Boolean) {
        pid ?: return

        val intent = Intent(context, GameDetails::class.java).putExtra("pid", pid)
            .putExtra("oid", oid)
            .putExtra("nid", nid)

        if (page != 0) intent.putExtra("start_page", GameDetails.CHAT_PAGE)
        if(fromBadges) intent.putExtra("FROM_BADGE_NOTIFICATION", "true")
        context.startActivity(intent)
    }

    fun onMessageReceived(context: Context, room: String?, title: String?, body: String?) {
        val appContext = AppManager.getContext()

        if(room == null || title == null || body == null) return

        val game = GameManager.getInstance().getGame(room)
        if(game != null) {
            // Set before the send checks, so the time updates even when no notification follows.
            game.latestMessage = Date().time

            // Must be on main activity
            if(appContext is MainActivity) {
                // Posted to the main looper because it changes the adapter of the main activity's
                // view pager.
                Handler(Looper.getMainLooper()).post {
                    GameManager.getInstance().updateKeepPlayingList(game, true)
                    with(appContext) {
                        viewPager?.gamesFragment?.gamesAdapter?.notifyKeepPlayingChanged()
                    }
                }
            }
        }

        // Mute is checked for incoming messages, but not for recommendations.
        if(!canSendNotification(context, appContext, room, true)) return

        val pushBundle = NotificationSender.getPushBundle(room, "game_chat_message")

        // Send the notification
        val intent = Intent(context, AppManager.mainActivityClass).putExtra("from", 1)
            .putExtra("pid", room)
            .putExtra("start_page", GameDetails.CHAT_PAGE)
        // Uses the room's hashCode as the notification id, which is the same id the recommendation
        // and new-message notifications use for this game.
        NotificationSender().sendBrinetiaNotification(
            context,
            title,
            body,
            context.getString(R.string.game_chat_channel),
            room.hashCode(),
            intent,
            pushBundle
        )
    }

    fun onMessageSent(game: Game) {
        // Converting to a set drops a repeated game id before the list is saved back.
        val activeChats = PrefUtils.getStringList(ACTIVE_CHAT_KEY)
            .toMutableSet()
            .apply { add(game.packageNumber) }
        PrefUtils.saveList(ACTIVE_CHAT_KEY, LinkedList<String>(activeChats))
    }

    fun sendChatRecommendationNotification(context: Context, game: Game) {
        // The first check does not save, so the 24-hour slot is used only after the messages show
        // something worth sending.
        if(!canSendRecommendationNotification(context, game, false)) return

        fetchMessagesForGameNotification(context, game, false) { messages ->
            val time = System.currentTimeMillis()
            // The index is the number of messages before the first one that is at least 24 hours
            // old. For messages 1h, 3h and 30h old it gives 2, which fills the chat_recommendation
            // text. It gives -1 when no message is that old.
            val latestFiltered = messages.indexOfFirst {
                it.unix <= time - CHAT_RECOMMENDATION_WAIT
            }

            if(latestFiltered == 0) return@fetchMessagesForGameNotification // No need to send a notification

            // The check runs again with save true, which stamps firstSeen just before sending.
            if(!canSendRecommendationNotification(context, game, true)) return@fetchMessagesForGameNotification

            val pushBundle = NotificationSender.getPushBundle(game.packageNumber, "game_chat_recommendation")
            val intent = Intent(context, AppManager.mainActivityClass).putExtra("com.brinetia.shared.GAME_DETAILS", game as Serializable)
                .putExtra("start_page", GameDetails.CHAT_PAGE)

            // With -1, the total fetched count fills the plus text.
            val message = if(latestFiltered < 0) {
                StringHelper.insertString(context.getString(R.string.chat_recommendation_plus), messages.size.toString())
            } else {
                StringHelper.insertString(context.getString(R.string.chat_recommendation), latestFiltered.toString())
            }

            NotificationSender().sendBrinetiaNotification(context, game.title, message, context.getString(R.string.game_chat_channel), game.packageNumber.hashCode(), intent, pushBundle)
        }
    }

    fun sendNewMessagesNotification(context: Context, game: Game, uid: String) {
        val pid = game.packageNumber
        FirebaseTopicManager.unsubscribe(pid, 1)

        // Send the notification with the new messages
        fetchMessagesForGameNotification(context, game, true) { messages ->
            val latestUserMessage = messages.indexOfFirst { it.uid != "" && it.uid == uid }
            // The index is the number of messages before the user's latest one, and blank uids
            // never match. A result of 0 means the newest message is the user's own. For example,
            // 3 fills new_messages with "3", 1 gives the single new_message text, and -1 fills
            // new_messages_plus with messages.size.
            if(latestUserMessage == 0) return@fetchMessagesForGameNotification // No need to send a notification
            val pushBundle = NotificationSender.getPushBundle(game.packageNumber, "game_chat_history")
            val intent =
                Intent(context, AppManager.mainActivityClass).putExtra("com.brinetia.shared.GAME_DETAILS", game as Serializable)
                    .putExtra("start_page", GameDetails.CHAT_PAGE)

            val message = when {
                latestUserMessage < 0 -> StringHelper.insertString(context.getString(R.string.new_messages_plus), messages.size.toString())
                latestUserMessage > 1 -> StringHelper.insertString(context.getString(R.string.new_messages), latestUserMessage.toString())
                else -> context.getString(R.string.new_message)
            }
            NotificationSender().sendBrinetiaNotification(context, game.title, message, context.getString(R.string.game_chat_channel), game.packageNumber.hashCode(), intent, pushBundle)
        }
    }
}
