package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.user.MainActivity
import java.util.LinkedList
import java.util.Random
import kotlin.math.pow
import com.brinetia.brinetia.receivers.NotificationHelper
import com.brinetia.brinetia.notification.sender.NotificationSender

internal class GamePushNotifier(private val context: Context) : GameListReceiver(context,
    true
) {
    /**
     * Tries new games, then discover weekly, then the timed push types. Each stage runs only if no
     * earlier stage posted, so at most one notification is sent per call.
     */
    override fun showGamePushNotifications(notifications: ArrayList<*>) {
        val notificationsCast = ArrayList<Game>(notifications.size)
        // Throws ClassCastException if any element is not a Game.
        for (o in notifications) notificationsCast.add(o as Game)

        // clear all notification arrays
        PushNotificationTracker.pendingNotifications = ArrayList<Game>()
        PushNotificationTracker.pendingMultiples = ArrayList<Game>()
        PushNotificationTracker.pendingReminders = ArrayList<Game>()

        // reset all notification arrays
        for (gameObj in notificationsCast) {
            // isInstall is tested first, so a game that is both install and discover goes to
            // pendingMultiples.
            if (gameObj.isInstall) PushNotificationTracker.pendingMultiples.add(gameObj)
            else if (gameObj.isDiscover) PushNotificationTracker.pendingReminders.add(gameObj)
            else PushNotificationTracker.pendingNotifications.add(gameObj)
        }

        // try new games first
        var didPostNotification = false
        val newGameOverride: Long = PrefStore.getLong("push_new_game_time")
        // The new-game stage is skipped while less than expiryDuration has passed since
        // push_new_game_time.
        if (!((System.currentTimeMillis() - newGameOverride) < PushNotificationTracker.expiryDuration)) {
            // get archived notifications
            val newGamesPushedMPids: LinkedList<PushedGame> =
                PrefStore.getList("all_games_key", object : TypeToken<LinkedList<PushedGame>>() {})

            val gnfs: LinkedList<PushedGame> = LinkedList<PushedGame>()
            // store all games that havent been sent yet
            val qualifiedNotifications: MutableList<Game> = LinkedList<Game>()
            for (gameObj in PushNotificationTracker.pendingNotifications) {
                val pid = gameObj.packageNumber
                // continue if this mpid has been recorded already
                if (PushedGame.Companion.wasPushed(pid, newGamesPushedMPids)) continue
                // add our gnf
                gnfs.add(PushedGame(gameObj.packageNumber))
                // also store that games object
                qualifiedNotifications.add(gameObj)
            }
            // build our notification using the first item from qualifiedNotifications
            if (!newGamesPushedMPids.isEmpty()) {
                if (!gnfs.isEmpty()) {
                    val gameToPush = qualifiedNotifications.getOrNull(0)
                    if (gameToPush != null) {
                        // The number of not-yet-pushed games chooses between single and multiple
                        // wording.
                        if (gnfs.size == 1) {
                            val singleGameArgs: Bundle? =
                                NotificationHelper.Args.build(gameToPush.packageNumber, "single_game")
                            val singleGameIntent: Intent =
                                Intent(context, MainActivity::class.java).putExtra("pid", gameToPush.packageNumber)
                                    .putExtra("oid", gameToPush.offerId)
                                    .putExtra("nid", gameToPush.networkId)
                            NotificationSender().send(
                                context,
                                context.getString(R.string.single_game_title),
                                SpannableTextUtils.replacePlaceholder(
                                    context.getString(R.string.single_game_body),
                                    SpannableTextUtils.extractLeadingText(gameToPush.title)
                                ),
                                singleGameArgs,
                                singleGameIntent
                            )
                            PushNotificationTracker.recordPush(
                                context,
                                gameToPush.packageNumber,
                                "single_game"
                            )

                            //got a new stored games object and stuff that in our preference
                            newGamesPushedMPids.addAll(gnfs)
                            PrefStore.save("all_games_key", newGamesPushedMPids)
                        } else {
                            // multiple new games
                            val multipleGamesArgs: Bundle? =
                                NotificationHelper.Args.build(gameToPush.packageNumber, "multiple_games")
                            val multipleGamesIntent: Intent =
                                Intent(context, MainActivity::class.java).putExtra("page_extra", 0)

                            val description: String?
                            if (gnfs.size == 2) {
                                description = context.getString(R.string.multiple_games_body_2)
                            } else {
                                // The body names the first game and how many others there are. For
                                // example, 4 new games give the first title and "3".
                                description = SpannableTextUtils.replacePlaceholders(
                                    context.getString(R.string.multiple_games_body),
                                    listOf(
                                        SpannableTextUtils.extractLeadingText(gameToPush.title),
                                        (gnfs.size - 1).toString()
                                    )
                                )
                            }

                            NotificationSender().send(
                                context,
                                context.getString(R.string.multiple_games_title),
                                description,
                                multipleGamesArgs,
                                multipleGamesIntent
                            )
                            PushNotificationTracker.recordPush(
                                context,
                                gameToPush.packageNumber,
                                "multiple_games"
                            )

                            //got a new stored games object and stuff that in our preference
                            newGamesPushedMPids.addAll(gnfs)
                            PrefStore.save("all_games_key", newGamesPushedMPids)
                        }

                        didPostNotification = true
                    }
                }
            } else {
                // first run: archive the current games without pushing them
                PrefStore.save("all_games_key", gnfs)
            }
        }

        // if we did NOT post a notification, try discover weekly

        if (!didPostNotification) {
            // try discover weekly
            val discoverPush: Long = PrefStore.getLong("push_discover_time")

            // The discover stage needs at least twice longDelay since push_discover_time.
            if (!((System.currentTimeMillis() - discoverPush) < (PushNotificationTracker.longDelay * 2))) {
                // get archived notifications
                val dwGamesPushedMPids: LinkedList<PushedGame> =
                    PrefStore.getList("dw_games_key", object : TypeToken<LinkedList<PushedGame>>() {})
                val gnfs: LinkedList<PushedGame> = LinkedList<PushedGame>()
                var alreadyPushed = false

                for (gameObj in PushNotificationTracker.pendingReminders) {
                    val pid = gameObj.packageNumber

                    // stop if this mpid has been recorded already
                    if (PushedGame.Companion.wasPushed(pid, dwGamesPushedMPids)) {
                        alreadyPushed = true
                        break
                    }

                    gnfs.add(PushedGame(gameObj.packageNumber))
                }

                if (!alreadyPushed && !gnfs.isEmpty()) {
                    val dwArgs: Bundle? = BuilderFactory.stringBundle(
                        "TYPE",
                        "discover_weekly"
                    )
                    val dwIntent: Intent = Intent(context, MainActivity::class.java)
                    NotificationSender().send(
                        context,
                        context.getString(R.string.discover_weekly_title),
                        context.getString(if (discoverPush == 0L) R.string.first_discover_push else R.string.other_discover_pushes),
                        dwArgs,
                        dwIntent
                    )
                    PushNotificationTracker.recordPush(context, null, "discover_weekly")

                    //got a new stored games object and stuff that in our preference
                    PrefStore.save("dw_games_key", gnfs)
                    didPostNotification = true
                }
            }
        }

        if (!didPostNotification) {
            // start checking other criteria
            // other pushes have a delay between them
            val lastP: Long = PrefStore.getLong("push_time")
            // The first time through, only the current time is stored and nothing is pushed.
            if (lastP == 0L) {
                PrefStore.putLong(System.currentTimeMillis(), "push_time")
                return
            }
            val totalPushes: Int = PrefStore.getInt("total_push_key")

            // The wait is 2^(n+1) times shortDelay for n < 3 pushes, and 16 times after that. For
            // example, 0 pushes give 2x, 2 pushes give 8x, and 3 or more give 16x.
            val compareTime =
                (if (totalPushes >= 3) 2.0.pow(4.0) else 2.0.pow((totalPushes + 1).toDouble())).toLong() * (if (totalPushes >= 3) PushNotificationTracker.shortDelay else PushNotificationTracker.shortDelay)

            // check delays
            if ((System.currentTimeMillis() - lastP) < compareTime) {
                return
            }

            // if we get here we are eligible for a notification
            //iterate over all wanted types
            val pushes: IntArray = intArrayOf(
                0,
                1
            )

            // The order is shuffled so either type can be tried first; the loop stops after the
            // first post.
            randomize(pushes)
            for (pushTypeCurrent in pushes) {
                if (didPostNotification) break

                // if recommended try to drop one notification
                if (pushTypeCurrent == 0) {
                    val recommendedGames = mutableListOf<String>()
                    recommendedGames.addAll(PrefStore.getStrings("recommended_games"))
                    var parentGame: Game? = null
                    var childGame: Game? = null
                    // first loop to get an install with the highest level
                    for (tempParent in PushNotificationTracker.pendingMultiples) {
                        // Installs with fpts 0 are never used as parents.
                        if (tempParent.fpts == 0L) continue
                        // only want to send parent games if they are greater than the delay
                        if ((System.currentTimeMillis() - tempParent.fpts) >= PushNotificationTracker.longDelay) {
                            // only take parent games of level 4 or higher
                            if (tempParent.gameLevel < 4) continue
                            // once we have a valid parent game
                            // we loop to find a potential new game
                            for (potentialChild in PushNotificationTracker.pendingNotifications) {
                                if (potentialChild.isInstall) continue

                                // if this game has previously been sent in a recommendedpush don't use it
                                if (recommendedGames.contains(potentialChild.packageNumber)) continue

                                // only grab a game of the same category if the parent has a higher level
                                if (potentialChild.category == tempParent.category && (parentGame == null || tempParent.gameLevel > parentGame.gameLevel)) {
                                    childGame = potentialChild
                                    parentGame = tempParent
                                }
                            }
                        }
                    }
                    // if both a new game and previous install exist, then try to recommend
                    if (parentGame != null && childGame != null) {
                        val recommendedArgs: Bundle? =
                            NotificationHelper.Args.build(childGame.packageNumber, "related_game")
                        val recommendedIntent: Intent =
                            Intent(context, MainActivity::class.java).putExtra("pid", childGame.packageNumber)
                                .putExtra("oid", childGame.offerId)
                                .putExtra("nid", childGame.networkId)
                        NotificationSender().send(
                            context,
                            SpannableTextUtils.replacePlaceholder(
                                context.getString(R.string.relevant_game_title),
                                SpannableTextUtils.extractLeadingText(childGame.title)
                            ),
                            SpannableTextUtils.replacePlaceholders(
                                context.getString(R.string.relevant_game_body),
                                listOf(
                                    SpannableTextUtils.extractLeadingText(childGame.title),
                                    SpannableTextUtils.extractLeadingText(parentGame.title)
                                )
                            ),
                            recommendedArgs, recommendedIntent
                        )

                        // update number of recommended games we have pushed so we dont spam same game
                        recommendedGames.add(childGame.packageNumber)
                        // Saved so this child is never offered again in a related_game push.
                        PrefStore.save("recommended_games", recommendedGames)
                        PushNotificationTracker.recordPush(
                            context,
                            childGame.packageNumber,
                            "related_game"
                        )
                        didPostNotification = true
                    }
                } else {
                    // if user logged in and has games with level xp.
                    if (UserManager.getLocalUser() == null) continue

                    val keepPlayingGames = ArrayList<String?>()
                    keepPlayingGames.addAll(PrefStore.getStrings("keep_playing_games"))
                    var keepPlayingGame: Game? = null

                    for (gameObj in PushNotificationTracker.pendingMultiples) {
                        // only want games which are previous games
                        if (gameObj.lpl == 0L) continue

                        // only want games which are less than 8 and 100% away
                        if (gameObj.gameLevel >= 8 || gameObj.gxpForLevelAsLong > gameObj.gxpAsLong * 2) continue

                        //also want games which are longer ago than the delay
                        if ((System.currentTimeMillis() - gameObj.lpl) < PushNotificationTracker.shortDelay) continue

                        // if we had a previous game and its in our prefs,already been sent in a keep playing push, dont send it again
                        if (keepPlayingGames.contains(gameObj.packageNumber)) continue

                        // before defining a starting object, only grab game last if higher
                        if (!(keepPlayingGame != null && gameObj.lpl <= keepPlayingGame.lpl)) {
                            keepPlayingGame = gameObj
                        }
                    }

                    if (keepPlayingGame != null) {
                        val keepPlayingArgs: Bundle? =
                            NotificationHelper.Args.build(keepPlayingGame.packageNumber, "keep_playing")
                        val keepPlayingIntent: Intent =
                            Intent(context, MainActivity::class.java).putExtra("pid", keepPlayingGame.packageNumber)
                                .putExtra("oid", keepPlayingGame.offerId)
                                .putExtra("nid", keepPlayingGame.networkId)
                        NotificationSender().send(
                            context,
                            SpannableTextUtils.extractLeadingText(keepPlayingGame.title),
                            SpannableTextUtils.replacePlaceholders(
                                ResourceStrings.getString(R.string.keep_playing_body, context),
                                listOf(
                                    (keepPlayingGame.gameLevel + 1).toString(),
                                    SpannableTextUtils.extractLeadingText(keepPlayingGame.title)
                                )
                            ),
                            keepPlayingArgs,
                            keepPlayingIntent
                        )

                        // update number of keep playing games we have pushed so we dont spam same game
                        keepPlayingGames.add(keepPlayingGame.packageNumber)
                        PrefStore.save("keep_playing_games", keepPlayingGames)
                        PushNotificationTracker.recordPush(
                            context,
                            keepPlayingGame.packageNumber,
                            "keep_playing"
                        )
                        didPostNotification = true
                    }
                }
            }
        }
    }

    companion object {
        // shuffles the push type order
        private fun randomize(arr: IntArray?) {
            val random: Random = Random()
            val n: Int = arr!!.size
            for (i in 0..<n - 1) {
                // random index
                val j: Int = i + random.nextInt(n - i)

                // swap arr[i] and arr[j]
                val t: Int = arr[i]
                arr[i] = arr[j]
                arr[j] = t
            }
        }
    }
}
