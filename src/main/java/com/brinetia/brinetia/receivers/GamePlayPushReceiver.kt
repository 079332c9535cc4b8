/*
 * Decides whether to post one game push notification when triggered, and records what it sent and
 * when in shared preferences. onReceive checks the foreground app, a local user and a daily
 * randomized start hour. It then fetches games in the background and splits them into installed,
 * discover and remaining lists held in the object's fields. New-game and discover-weekly pushes
 * are tried first under their own time gates; then a backoff based on earlier related-game and
 * keep-playing pushes applies before those two are tried in random order. At most one notification
 * is sent per fetch, and each sender that posts calls savePushData to update the values the gates
 * read.
 */
package com.brinetia.brinetia.receivers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.game.SaveGame
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.services.NotificationSender
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.user.UserManager
import java.util.LinkedList
import java.util.Random
import kotlin.math.pow

object GamePlayPushReceiver {
    const val PUSH_TYPE_KEY = "push_type"
    const val PUSH_PID_KEY = "push_pid"
    const val PUSH_TIME_KEY = "push_time"
    private const val RECOMMENDED_GAMES_KEY = "recommended_games"
    private const val TOTAL_PUSH_KEY = "total_push_key"
    /**
     * Durations are in milliseconds and are compared with System.currentTimeMillis() differences:
     * one day is 24 * 60 * 60 * 1000.
     */
    private const val ONE_DAY = 86400000L
    private const val THREE_DAYS = 259200000L
    private const val TWELVE_HOURS = 43200000L
    private const val EARLIEST_NOTIFICATION = 12
    private const val LATEST_NOTIFICATION = 20
    private const val KEEP_PLAYING_KEY = "keep_playing_games"
    private const val PUSH_DISCOVER_TIME_KEY = "push_discover_time"
    private const val PUSH_NEW_GAME_TIME_KEY = "push_new_game_time"
    private const val TIME_UPDATED_KEY = "time_updated"
    private const val TIME_TO_SEND_KEY = "time_to_send"
    private const val EARLIEST_SPAN = 6
    /**
     * These three lists are rebuilt on every successful fetch in onReceive.
     * keepPlayingNotification and tryNewGameNotification read keepPlaying directly, so they only
     * see games after a fetch has filled it.
     */
    private var mixlist = ArrayList<Game>()
    private var keepPlaying = ArrayList<Game>()
    private var discoverWeekly = ArrayList<Game>()

    /**
     * Returns true only if a notification was posted. A lastTime of 0 (never sent) passes the
     * six-day gate because the difference is the full current time.
     */
    fun discoverWeeklyNotification(context: Context, games: ArrayList<Game>): Boolean {
        val lastTime = PrefUtils.getLong(PUSH_DISCOVER_TIME_KEY)
        if (System.currentTimeMillis() - lastTime < THREE_DAYS * 2)
            return false

        //DO NOT NOTIFY UNLESS THIS IS A BRAND NEW BATCH OF GAMES
        val cachedSaveGames =
            PrefUtils.getGenericList(
                "dw_games_key",
                object :
                    TypeToken<LinkedList<SaveGame?>?>() {})
        // Any game already in the cached batch rejects the whole call, so a push goes out only
        // when every game in the list is new.
        val newSaveGames =
            LinkedList<SaveGame>()
        for (g in games) {
            if (SaveGame.contains(cachedSaveGames, g.packageNumber))
                return false
            newSaveGames.add(
                SaveGame(
                    g.packageNumber
                )
            )
        }
        // An empty games list reaches this point with nothing collected and is rejected here.
        if (newSaveGames.isEmpty())
            return false

        //PAST THE FILTER, SEND THE MESSAGE
        val notificationSender =
            NotificationSender()
        val extras = Bundle()
        extras.putString(
            "TYPE",
            "discover_weekly"
        )
        val extra =
            Intent(context, MainActivity::class.java)
        // The body text differs for the very first discover push, detected by the stored time
        // still being 0.
        notificationSender.sendBrinetiaNotification(
            context,
            context.getString(R.string.discover_weekly_title),
            context.getString(
                if (lastTime==0L)
                    R.string.first_discover_push
                else
                    R.string.other_discover_pushes),
            extra,
            extras
        )
        // Stamps PUSH_DISCOVER_TIME_KEY, which starts the next six-day wait; no pid is passed, so
        // the previously stored pid is left as it was.
        savePushData(context, null, "discover_weekly")
        // The cache is replaced with this batch rather than appended to, so the next check
        // compares only against the latest batch.
        PrefUtils.saveList("dw_games_key", newSaveGames)
        return true
    }

    /**
     * Picks one installed game to nudge and returns false if there is no local user or no
     * candidate.
     */
    private fun keepPlayingNotification(context: Context): Boolean {
        val user = UserManager.localUser()
        if (user != null) {
            val previousNotificationGames = PrefUtils.getStringList(KEEP_PLAYING_KEY)
            var targetGame: Game? = null
            for (g in keepPlaying)
                // Only games with a nonzero lpl and a level below 8 are considered.
                if (g.lpl != 0L && g.gameLevel < 8)
                    // A game is skipped if its level value is more than twice its base value, if
                    // its lpl is less than a day old, or if it was already notified. The last
                    // condition keeps the candidate with the greatest lpl: for lpl values 100 and
                    // 300 (both over a day old), the game with 300 wins.
                    if (g.getGameValueForLevel() > (2 * g.getGameValue()) ||
                        System.currentTimeMillis() - g.lpl < ONE_DAY ||
                        previousNotificationGames.contains(g.packageNumber) ||
                        (targetGame != null && g.lpl <= targetGame.lpl))
                        continue
                    else
                        targetGame = g

            if (targetGame == null)
                return false

            val pushType = "keep_playing"
            val noti = NotificationSender()
            val extras = NotificationSender.getPushBundle(targetGame.packageNumber, pushType)
            val myIntent =
                Intent(context, MainActivity::class.java)
                    .putExtra("pid", targetGame.packageNumber)
                    .putExtra("oid", targetGame.offerId)
                    .putExtra("nid", targetGame.networkId)

            // The body template depends on the user's economy version, and it is filled with the
            // next level number (gameLevel + 1) and the shortened title.
            noti.sendBrinetiaNotification(
                context,
                StringHelper.chopTitle(targetGame.title!!),
                StringHelper.insertStrings(
                    context.getString(
                        if (user.economyVersion==Game.TIME_ECONOMY)
                            R.string.keep_playing_time_stage
                        else
                            R.string.keep_playing_body
                    ),
                    listOf("${targetGame.gameLevel+1}",
                        StringHelper.chopTitle(targetGame.title)
                    )),
                myIntent,
                extras
            )

            // Recording the package means each game gets a keep-playing push at most once.
            previousNotificationGames.add(targetGame.packageNumber)
            PrefUtils.saveList(KEEP_PLAYING_KEY, previousNotificationGames)
            savePushData(context, targetGame.packageNumber, "keep_playing")
            return true
        }
        return false
    }

    /**
     * Announces games absent from the all_games_key cache, at most once per twelve hours.
     */
    fun newGameNotification(
        context: Context,
        games: ArrayList<Game>
    ): Boolean {

        val lastTime = PrefUtils.getLong(PUSH_NEW_GAME_TIME_KEY)

        if (System.currentTimeMillis() - lastTime
            < TWELVE_HOURS)
            return false

        val cachedSaveGames =
            PrefUtils.getGenericList(
                "all_games_key",
                object :
                    TypeToken<LinkedList<SaveGame?>?>() {})
        val newSaveGames =
            LinkedList<SaveGame>()
        val newGames =
            LinkedList<Game>()
        for (g in games) {
            if (SaveGame.contains(cachedSaveGames, g.packageNumber))
                continue
            newSaveGames.add(
                SaveGame(
                    g.packageNumber
                )
            )
            newGames.add(g)
        }

        // With an empty cache this returns true without posting or saving anything, and onReceive
        // treats true as handled and stops.
        if (cachedSaveGames.isEmpty()) {
            return true
        }

        if (newSaveGames.isEmpty())
            return false

        // newGames and newSaveGames are filled together, so the first new game is the headline
        // game for both the single and the multiple case.
        val g = newGames.getOrNull(0)
        if (g != null) {
            if (newSaveGames.size == 1) {

                //1 GAME
                val extras = NotificationSender.getPushBundle(g.packageNumber,
                    "single_game")
                val myIntent =
                    Intent(context, MainActivity::class.java).putExtra("pid", g.packageNumber)
                    .putExtra("oid", g.offerId)
                    .putExtra("nid", g.networkId)
                NotificationSender()
                    .sendBrinetiaNotification(
                        context,
                        context.getString(R.string.single_game_title),
                        StringHelper.insertString(
                            context.getString(R.string.single_game_body),
                            StringHelper.chopTitle(g.title!!)
                        ), myIntent, extras
                    )
                savePushData(
                    context,
                    g.packageNumber,
                    "single_game"
                )
            } else {

                //MULTIPLE GAMES
                val extras = NotificationSender.getPushBundle(g.packageNumber,
                    "multiple_games")
                val myIntent = Intent(context, MainActivity::class.java)
                    .putExtra("page_extra", 0)

                // Two new games use a fixed body. Otherwise the first title and the count of the
                // others are inserted: five new games give "4".
                val details = if (newSaveGames.size==2)
                    context.getString(R.string.multiple_games_body_2)
                else
                    StringHelper.insertStrings(
                        context.getString(R.string.multiple_games_body),
                        listOf(StringHelper.chopTitle(g.title!!),"${(newSaveGames.size-1)}")
                    )
                NotificationSender()
                    .sendBrinetiaNotification(
                        context,
                        context.getString(R.string.multiple_games_title),
                        details, myIntent, extras
                    )
                savePushData(
                    context,
                    g.packageNumber,
                    "multiple_games"
                )
            }

            //SAVE GAME AND MOVE ON
            cachedSaveGames.addAll(newSaveGames)
            // The new ids are appended to the cache so these games are not announced again.
            PrefUtils.saveList(
                "all_games_key",
                cachedSaveGames
            )
            return true
        }
        return false
    }

    /**
     * Does nothing if context or type is null. The pid is written only when given, so a null pid
     * keeps the previous value.
     */
    private fun savePushData(context: Context?, pid: String?, type: String?) {
        if (context != null && type != null) {
            if (pid != null) {
                PrefUtils.saveToPrefs(PUSH_PID_KEY, pid)
            }
            PrefUtils.saveToPrefs(PUSH_TYPE_KEY, type)
            PrefUtils.saveToPrefs(PUSH_TIME_KEY, "" + System.currentTimeMillis())
            // New-game types stamp the twelve-hour gate and discover_weekly stamps the six-day
            // gate. Every other type (keep_playing, related_game) increments TOTAL_PUSH_KEY, which
            // drives the backoff in onReceive.
            when(type) {
                "single_game", "multiple_games" -> {
                    PrefUtils.saveToPrefs(PUSH_NEW_GAME_TIME_KEY, "" + System.currentTimeMillis())
                }
                "discover_weekly" -> {
                    PrefUtils.saveToPrefs(PUSH_DISCOVER_TIME_KEY, "" + System.currentTimeMillis())
                }
                else -> {
                    PrefUtils.saveToPrefs(TOTAL_PUSH_KEY, "" + (PrefUtils.getInt(TOTAL_PUSH_KEY) + 1))
                }
            }
        }
    }

    /**
     * which 0 tries a related-game push built from games; any other value tries keep playing,
     * which ignores games and reads keepPlaying.
     */
    fun showNotification(context: Context, games: ArrayList<Game>, which: Int): Boolean {
        return when(which) {
            0 -> tryNewGameNotification(context, games)
            else -> keepPlayingNotification(context)
        }
    }

    /**
     * Recommends an uninstalled game in the same category as an installed game with some progress,
     * each target at most once.
     */
    private fun tryNewGameNotification(context: Context, games: ArrayList<Game>): Boolean {
        //SHOULD I NOTIFY? CHECK 4 THINGS
        val previousNotificationGames = PrefUtils.getStringList(
            RECOMMENDED_GAMES_KEY
        )
        var relatedInstallMatchGame: Game? = null //GAME WITHIN KEEP PLAYING ARRAY LIST
        var targetGame: Game? = null //GAME THAT'S NOT INSTALLED YET

        // An installed game qualifies only if its fpts is set and at least three days old and its
        // level is 4 or higher.
        for (g in keepPlaying)
            if (g.fpts == 0L ||
                System.currentTimeMillis() - g.fpts < THREE_DAYS ||
                g.gameLevel < 4)
                continue
            else {
                for (g2 in games) {
                    // For one installed game, only the first acceptable candidate is taken: after
                    // the match is set, its equal level skips the rest. A later installed game
                    // replaces it only with a strictly higher level, so for levels 5 and 7 in the
                    // same category, the level-7 game's first candidate wins.
                    if (
                        (g2.isInstall) ||
                            previousNotificationGames.contains(g2.packageNumber) ||
                            (g2.category != g.category) ||
                            (relatedInstallMatchGame != null &&
                            g.gameLevel <= relatedInstallMatchGame.gameLevel)
                    ) {
                        continue
                    } else {
                        relatedInstallMatchGame = g
                        targetGame = g2
                    }
                }
            }

        //LAST CHECK TO SEE IF BOTH FOUND VALID...send notification
        if (relatedInstallMatchGame != null && targetGame != null) {


            val pushType = "related_game"
            val noti = NotificationSender()
            val extras = NotificationSender.getPushBundle(targetGame.packageNumber, pushType)
            val myIntent = Intent(
                context,
                MainActivity::class.java
            ).putExtra("pid", targetGame.packageNumber)
                .putExtra("oid", targetGame.offerId)
                .putExtra("nid", targetGame.networkId)

            noti.sendBrinetiaNotification(
                context,
                StringHelper.insertString(
                    context.getString(R.string.relevant_game_title),
                    StringHelper.chopTitle(targetGame.title!!)
                ),
                StringHelper.insertStrings(
                    context.getString(R.string.relevant_game_body),
                    listOf(
                        StringHelper.chopTitle(targetGame.title),
                        StringHelper.chopTitle(relatedInstallMatchGame.title!!)
                    )
                ),
                myIntent,
                extras
            )

            // Storing the target under RECOMMENDED_GAMES_KEY keeps it from being recommended
            // again.
            previousNotificationGames.add(targetGame.packageNumber)
            PrefUtils.saveList(
                RECOMMENDED_GAMES_KEY,
                previousNotificationGames
            )
            savePushData(context, targetGame.packageNumber, "related_game")
            return true
        }
        return false
    }

    //IMPLEMENTING FISHER YATES EVERY TIME THIS IS CALLED
    fun shuffleArray(array: IntArray) {
        val rnd = Random()
        // Fisher–Yates shuffle in place: each position from the end swaps with a random index up
        // to itself. For the two-element array used here, the order flips with probability one
        // half.
        for (i in array.size - 1 downTo 1) {
            val index = rnd.nextInt(i + 1)
            val a = array[index]
            array[index] = array[i]
            array[i] = a
        }
    }

    fun onReceive(context: Context?) {
        // Nothing is sent while TimeHelper reports this app as the current one.
        if (context == null || TimeHelper.getCurrentApp(context)==context.packageName)
            return


        val user = UserManager.localUser() ?: return

        //SHUFFLE ARRAY TO BEGIN (FOR RANDOM ORDER)
        val timesToSend = intArrayOf(0,1)
        // The shuffled order decides whether related-game or keep-playing is tried first in the
        // final loop.
        shuffleArray(timesToSend)

        val currentTime = System.currentTimeMillis()
        // The start hour is redrawn at most every twelve hours: nextInt(6) gives 0 to 5, so the
        // stored value is 12 to 17.
        val forceDateChange = currentTime - PrefUtils.getLong(TIME_UPDATED_KEY) > TWELVE_HOURS
        if (forceDateChange) {
            var t = Random().nextInt(EARLIEST_SPAN)
            t += EARLIEST_NOTIFICATION
            PrefUtils.saveToPrefs(TIME_UPDATED_KEY, ""+System.currentTimeMillis())
            PrefUtils.saveToPrefs(TIME_TO_SEND_KEY, "$t")
        }

        var extra = PrefUtils.getInt(TIME_TO_SEND_KEY)
        // PrefUtils.getInt returning 0 means no start hour was stored, so the earliest value is
        // used.
        if (extra == 0)
            extra = EARLIEST_NOTIFICATION

        // The call returns unless TimeHelper.nowBetweenTimes accepts the window from the chosen
        // start to LATEST_NOTIFICATION.
        val nowBetweenTimes = TimeHelper.nowBetweenTimes(extra, LATEST_NOTIFICATION)
        if (!nowBetweenTimes)
            return

        GameManager.getInstance().fetchGamesBackground(object: BrinetiaCallback(context, true) {
            override fun onSuccess(gameObjects: java.util.ArrayList<*>) {
                val games = gameObjects.map { it as Game } as ArrayList<Game>
                mixlist = ArrayList()
                keepPlaying = ArrayList()
                discoverWeekly = ArrayList()
                for (g in games) {
                    // Installed takes precedence over discover, so a game with both flags goes
                    // only to keepPlaying.
                    val list = when {
                        g.isInstall -> keepPlaying
                        g.isDiscover -> discoverWeekly
                        else -> mixlist
                    }
                    list.add(g)
                }

                // New-game and discover-weekly pushes are not subject to the backoff below and end
                // the call when they return true.
                var sendPush = newGameNotification(context, mixlist)
                if (sendPush)
                    return
                sendPush = discoverWeeklyNotification(context, discoverWeekly)
                if (sendPush)
                    return

                val lastPush = PrefUtils.getLong(PUSH_TIME_KEY)
                // With no push ever recorded, the current time is stored and the call ends, which
                // starts the backoff clock.
                if (lastPush == 0L) {
                    PrefUtils.saveToPrefs(PUSH_TIME_KEY, ""+System.currentTimeMillis())
                    return
                }

                val totalPush = PrefUtils.getInt(TOTAL_PUSH_KEY)
                // The wait doubles with each counted push: 0 gives 2 days, 1 gives 4, 2 gives 8,
                // and 3 or more is capped at 16 days.
                val durationToSend = if (totalPush >= 3)
                    ONE_DAY * 16
                else
                    ONE_DAY * 2.0.pow(totalPush+1).toLong()

                val notNow = (System.currentTimeMillis()-lastPush) < durationToSend
                if (notNow)
                    return

                // The loop stops at the first success, so at most one of the two types is sent.
                for (i in timesToSend) {
                    if (sendPush)
                        break
                    sendPush = showNotification(context, mixlist, i)
                }
            }
        })
    }
}
