/*
 * Decides when game chat notifications are shown and builds the intents that open a game's chat
 * page. Incoming pushes go through onMessageReceived, which also stamps the game's latest message
 * time. Recommendation and new-message notices fetch history through the base class and count
 * messages in the newest-first list. Every notification path passes canShowChatNotification, and
 * preferences hold the shared state: the active_chat_key set written by onMessageSent and the
 * chat_noti_log_key list that allows one recommendation per game per day.
 */
package com.brinetia.brinetia.notification.singleton.chat

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.gson.reflect.TypeToken
import com.brinetia.common.extension.daysInMillis
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.models.game.SaveGame
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.notification.firebase.FirebaseTopicManager
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import java.util.Date
import java.util.LinkedList

object GameChatNotificationManager: ChatNotificationManager() {


    /**
     * One window serves both the recommendation rate limit and the cutoff for counting recent
     * messages.
     */
    private val oneDayMillis = daysInMillis(1)

    /**     < ---------------------------------------------------------------------------------> */
    /**     < ------------------------ Begin Conditional Check Functions -----------------------> */
    /**     < ---------------------------------------------------------------------------------> */

    private fun canShowChatNotification(notiContext: Context?, activityContext: Context?, room: String, handleMuted: Boolean) : Boolean {
        // The current activity from AppManager is used only to tell whether that room's chat is on
        // screen. With handleMuted false, mute is not checked here, but the base fetch still
        // checks mute through muteCheck.
        return notiContext != null &&
                !(MuteManager.isMuted(room) && handleMuted) &&
                FeatureManager.getBooleanFromIntParam("game_chat", "push") &&
                !isViewingGameChat(activityContext, room)
    }

    /**
     * Called twice per recommendation. With record false it is a pre-check before the network
     * fetch. With record true, inside the callback, it saves the send time just before a notice
     * goes out.
     */
    private fun canSendRecommendationNotification(context: Context, game: Game, record: Boolean) : Boolean {
        if (!canShowChatNotification(context, AppManager.getContext(), game.packageNumber, false)) return false

        val activeChatKeys = PrefUtils.getStringList("active_chat_key")
        // Games the user has posted in, as recorded by onMessageSent, never get recommendations.
        if(activeChatKeys.contains(game.packageNumber)) { return false }

        val notiList = PrefUtils.getGenericList("chat_noti_log_key", object : TypeToken<LinkedList<SaveGame>>() {})
        var saveGame = notiList.find { it.pid == game.packageNumber }
        if(saveGame == null) {
            saveGame = SaveGame(game.packageNumber)
            // With firstSeen at 0, a game never seen before passes the one-day check below on its
            // first try. The new entry is saved only when record is true.
            saveGame.firstSeen = 0L
            notiList.add(saveGame)
        }
        val currentTime = System.currentTimeMillis()
        // Example: if the last recommendation for this game was recorded 10 hours ago, the
        // difference is under one day and false is returned.
        if(currentTime - saveGame.firstSeen < oneDayMillis) { return false }

        if (record) {
            saveGame.firstSeen = currentTime
            PrefUtils.saveList("chat_noti_log_key", notiList)
        }
        return true
    }

    private fun isViewingGameChat(context: Context?, room: String) : Boolean {
        // Only an active GameDetails activity showing this same room counts as viewing. Any other
        // context gives false.
        return context is GameDetails && context.gameID == room && context.active
    }

    /**     < ---------------------------------------------------------------------------------> */
    /**     < ------------------------- End Conditional Check Functions ------------------------> */
    /**     < ---------------------------------------------------------------------------------> */

    /**
     *  Fetch recent messages for this game
     */
    private fun fetchRecommendationMessages(context: Context, game: Game, handleMuted: Boolean, callback: (messages: List<ChatMessage>) -> Unit) {
        if (!canShowChatNotification(context, AppManager.getContext(), game.packageNumber, handleMuted)) return
        // This always requests message type 1 for the game's package number.
        fetchMessagesForNotification(context, game.packageNumber, 1, callback)
    }

    /**
     *  Receives a new chat message and decides if a notification should be shown
     */
    fun onMessageReceived(context: Context, room: String?, title: String?, body: String?) {
        val activityContext = AppManager.getContext()
        if(room == null || title == null || body == null) return

        val game = GameManager.getGame(room)
        if (game != null) {
            // The latest message time is stamped even if the checks below stop the notification.
            game.latestMessage = Date().time
            if (activityContext is MainActivity) {
                // Posted to the main looper so the keep-playing update and the tab refresh run on
                // the main thread.
                Handler(Looper.getMainLooper()).post {
                    GameManager.updateKeepPlayingList(game, true)
                    activityContext.refreshTabs()
                }
            }
        }

        // Unlike recommendations, an incoming message respects mute, because handleMuted is true.
        if(!canShowChatNotification(context, activityContext, room, true)) return

        val bundle = NotificationSender.getPushBundle(room, "game_chat_message")
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("from", 1)
            .putExtra("pid", room)
            .putExtra("start_page", GameDetails.CHAT_PAGE)
        // The id is room.hashCode(), the same id the recommendation and new-message notices use
        // through packageNumber.hashCode(). All three therefore share one id per game.
        NotificationSenderImpl().sendBrinetiaNotification(context, title, body, context.getString(R.string.game_chat_channel), room.hashCode(), intent, bundle)
    }

    /**
     *  Marks the game's chat as active once the user has sent a message in it
     */
    fun onMessageSent(game: Game) {
        // Converting to a set drops duplicates before the list is saved back.
        val activeChatKeys = PrefUtils.getStringList("active_chat_key").toMutableSet()
        activeChatKeys.add(game.packageNumber)
        PrefUtils.saveList("active_chat_key", LinkedList(activeChatKeys))
    }

    /**
     *  Sends a notification recommending the game's chat, based on its recent messages
     */
    fun sendChatRecommendationNotification(context: Context, game: Game) {
        if(!canSendRecommendationNotification(context, game, false)) return
        // Nothing is fetched if the game chat can't be shown. The callback runs only with a
        // non-empty list.
        fetchRecommendationMessages(context, game, false)fetchRecommendationMessages@{ messages ->
            val time = System.currentTimeMillis()
            // Messages are newest first, so the index of the first message at least a day old is
            // the count of recent messages. 0 means no message is under a day old, and nothing is
            // sent. -1 means every fetched message is under a day old, and the total count is
            // shown with the "plus" wording.
            val recentMessageCount = messages.indexOfFirst { it.unix <= time - oneDayMillis }
            if(recentMessageCount == 0) return@fetchRecommendationMessages

            // Checking again with record true saves the send time only once a notice is certain.
            if(!canSendRecommendationNotification(context, game, true)) return@fetchRecommendationMessages

            val bundle = NotificationSender.getPushBundle(game.packageNumber, "game_chat_recommendation")
            val intent = Intent(context, MainActivity::class.java).putExtra("com.brinetia.brinetia.GAME_DETAILS", game).putExtra("start_page", GameDetails.CHAT_PAGE)
            // Example: messages from 1, 5 and 30 hours ago give index 2, so the text shows 2. If
            // all three are under a day old, the index is -1 and the plus wording shows 3.
            val text = if(recentMessageCount < 0)
                StringHelper.insertString(context.getString(R.string.chat_recommendation_plus), messages.size.toString())
            else
                StringHelper.insertString(context.getString(R.string.chat_recommendation), recentMessageCount.toString())
            NotificationSenderImpl().sendBrinetiaNotification(context, game.title, text, context.getString(R.string.game_chat_channel), game.packageNumber.hashCode(), intent, bundle)
        }
    }

    /**
     *  Unsubscribes from the game's chat topic and notifies the user how many messages arrived after their own last message
     */
    fun sendNewMessagesNotification(context: Context, game: Game, uid: String) {
        // Unsubscribing happens before the fetch, so it takes place even when no notice is shown.
        FirebaseTopicManager.unsubscribe(game.packageNumber, 1)

        fetchRecommendationMessages(context, game, true)fetchNewMessages@{ messages ->
            val lastSeenMessageCount = messages.indexOfFirst { it.uid != "" && it.uid == uid }
            // 0 means the user's own message is the newest, so there is nothing new to report.
            if(lastSeenMessageCount == 0) return@fetchNewMessages
            val bundle = NotificationSender.getPushBundle(game.packageNumber, "game_chat_history")
            val intent = Intent(context, MainActivity::class.java).putExtra("com.brinetia.brinetia.GAME_DETAILS", game).putExtra("start_page", GameDetails.CHAT_PAGE)
            // Example: index 3 gives the plural text with 3, and index 1 gives the singular text.
            // Index -1, when the user has no message in the fetched list, gives the plus wording
            // with the list size.
            val text = if(lastSeenMessageCount < 0) StringHelper.insertString(context.getString(R.string.new_messages_plus), messages.size.toString())
                else if (lastSeenMessageCount > 1) StringHelper.insertString(context.getString(R.string.new_messages), lastSeenMessageCount.toString())
                else context.getString(R.string.new_message)
            NotificationSenderImpl().sendBrinetiaNotification(context, game.title, text, context.getString(R.string.game_chat_channel), game.packageNumber.hashCode(), intent, bundle)
        }
    }

    /**
     * Any non-zero page opens the chat page. A page of 0 leaves start_page unset, and a null game
     * starts nothing.
     */
    fun goToGameDetails(context: Context, game: Game?, page: Int) {
        if(game == null) return

        val intent = Intent(context, GameDetails::class.java).putExtra("com.brinetia.brinetia.GAME_DETAILS", game)
        if (page != 0) {
            intent.putExtra("start_page", GameDetails.CHAT_PAGE)
        }

        context.startActivity(intent)
    }

    /**
     * This uses the same page rule as above. from_unlock_notif is added only when fromNotif is
     * non-empty, and from_tt_fail only when fromTimeTrackNotif is true. A null pid starts nothing.
     */
    fun goToGameDetails(context: Context, pid: String?, oid: String?, nid: String?, page: Int, fromNotif: String, fromTimeTrackNotif: Boolean, ) {
        if(pid == null) return

        val intent = Intent(context, GameDetails::class.java)
            .putExtra("pid", pid)
            .putExtra("oid", oid)
            .putExtra("nid", nid)
        if (page != 0) {
            intent.putExtra("start_page", GameDetails.CHAT_PAGE)
        }
        if (fromNotif.isNotEmpty()) {
            intent.putExtra("from_unlock_notif", fromNotif)
        }
        if (fromTimeTrackNotif) {
            intent.putExtra("from_tt_fail", true)
        }
        context.startActivity(intent)
    }
}
