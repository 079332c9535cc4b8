/*
 * Decides whether to post a local game push notification when onReceive runs, and which kind of
 * push to post. onReceive first checks the current app, a feature flag, the local user and a send
 * hour that it re-rolls at most every twelve hours. Only then does it fetch games in the
 * background and sort them into the three shared lists held by this object. From there it tries a
 * new-games push, then a discover push, then a related-game or keep-playing push in random order.
 * That last step runs only after a wait that doubles with each counted push, capped at sixteen
 * days. Each sender records what it posted through savePushData, and later runs read those records
 * for their spacing checks.
 */
package com.brinetia.shared.receivers

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.gson.reflect.TypeToken
import com.brinetia.shared.AppManager
import com.brinetia.shared.R
import com.brinetia.shared.game.Game
import com.brinetia.shared.game.GameManager
import com.brinetia.shared.game.SaveGame
import com.brinetia.shared.io.BrinetiaCallback
import com.brinetia.shared.io.PrefUtils
import com.brinetia.shared.services.NotificationSender
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.timeplay.TimeHelper
import com.brinetia.shared.user.UserManager
import com.brinetia.shared.utils.FeatureManager

import java.util.LinkedList
import java.util.Random

object GamePlayPushReceiver {
    /**
     * These three lists are replaced and filled only inside the fetch callback in onReceive, so
     * keepPlayingNotification and tryNewGameNotification see keepPlaying only as the last fetch
     * left it.
     */
    private var mixlist = ArrayList<Game>()
    private var keepPlaying = ArrayList<Game>()
    private var discoverWeekly = ArrayList<Game>()

    private const val EARLIEST_NOTIFICATION = 12 // 12 pm
    private const val LATEST_NOTIFICATION = 20 // 8 pm
    private const val EARLIEST_SPAN = 6 // Up to 6 hours after 12 pm (6 pm)

    private const val TOTAL_PUSH_KEY = "total_push_key"
    private const val TIME_UPDATED_KEY = "time_updated"
    private const val TIME_TO_SEND_KEY = "time_to_send"

    /**
     * Milliseconds in a day, 86,400,000; the other spans are built from it.
     */
    private const val ONE_DAY = 1 * 24 * 60 * 60 * 1000L
    private const val THREE_DAYS = 3 * ONE_DAY
    private const val TWELVE_HOURS = ONE_DAY / 2

    private const val KEEP_PLAYING_KEY = "keep_playing_games"
    private const val PUSH_NEW_GAME_TIME_KEY = "push_new_game_time"
    private const val PUSH_DISCOVER_TIME_KEY = "push_discover_time"

    private const val RECOMMENDED_GAMES_KEY = "recommended_games"

    const val PUSH_TYPE_KEY = "push_type"
    const val PUSH_PID_KEY = "push_pid"
    const val PUSH_TIME_KEY = "push_time"

    fun discoverWeeklyNotification(context: Context, mixlist: ArrayList<Game>): Boolean {
        val lastDiscover = PrefUtils.getLong(PUSH_DISCOVER_TIME_KEY)
        if (System.currentTimeMillis() - lastDiscover < 2 * THREE_DAYS) return false

        val discoverSaves = PrefUtils.getGenericList("dw_games_key", object : TypeToken<LinkedList<SaveGame>>() {})
        val gamesToNotify = LinkedList<SaveGame>()

        for (g in mixlist) {
            // A game already in the stored set cancels the whole push rather than being skipped,
            // so a push is posted only when every game passed in is new.
            if (SaveGame.contains(discoverSaves, g.packageNumber)) return false
            gamesToNotify.add(SaveGame(g.packageNumber))
        }

        // An empty discover list posts nothing.
        if (gamesToNotify.isEmpty()) return false

        val nextPush = Bundle()
        nextPush.putString("TYPE", "discover_weekly")
        val i = Intent(context, AppManager.mainActivityClass)
        val title = context.getString(R.string.discover_weekly_title)
        val text = if (lastDiscover == 0L) R.string.first_discover_push else R.string.other_discover_pushes
        NotificationSender().sendBrinetiaNotification(context, title, context.getString(text), i, nextPush)

        savePushData(context, null, "discover_weekly")
        // Replaces the stored set with just this batch, so only the latest batch is checked next
        // time.
        PrefUtils.saveList("dw_games_key", gamesToNotify)
        return true
    }

    // push to play Level < 9, has no been sent previously, hasnt been played for a day
    private fun keepPlayingNotification(context: Context): Boolean {
        val user = UserManager.localUser() ?: return false
        val saves = PrefUtils.getStringList(KEEP_PLAYING_KEY)
        var game: Game? = null
        for (g in keepPlaying) {
            // A candidate needs a nonzero lpl, gLevel below 8, a level value at most twice its
            // game value, at least a day since lpl, and no earlier keep-playing push. Among the
            // candidates, the one with the largest lpl wins.
            if (g.lpl != 0L && g.gLevel < 8
                    && g.getGameValueForLevel() <= (2 * g.getGameValue())
                    && (System.currentTimeMillis() - g.lpl) >= ONE_DAY
                    && !saves.contains(g.packageNumber)
                    && (game == null || g.lpl > game.lpl)) {
                game = g
            }
        }
        if (game == null) return false

        val type = "keep_playing"
        val nextPush = NotificationSender.getPushBundle(game.packageNumber, type)
        val hopTitle = StringHelper.chopTitle(game.title)
        // The body shows the next level, so a game at gLevel 5 reads as level 6.
        val levelAfter = game.gLevel + 1
        val body = if (user.economyVersion == Game.TIME_ECONOMY) {
            R.string.keep_playing_time_stage
        } else {
            R.string.keep_playing_body
        }
        val then = listOf("$levelAfter", hopTitle)
        val title = StringHelper.chopTitle(game.title)


        val i = Intent(context, AppManager.mainActivityClass)
                .putExtra("pid", game.packageNumber)
                .putExtra("oid", game.offerId)
                .putExtra("nid", game.networkId)
        NotificationSender().sendBrinetiaNotification(context, title, StringHelper.insertStrings(context.getString(body), then), i, nextPush)
        // Recording the package here stops the same game from being pushed again by this path.
        saves.add(game.packageNumber)
        PrefUtils.saveList(KEEP_PLAYING_KEY, saves)

        savePushData(context, game.packageNumber, type)
        return true
    }

    fun newGameNotification(context: Context, mixlist: ArrayList<Game>): Boolean {
        val lastNew = PrefUtils.getLong(PUSH_NEW_GAME_TIME_KEY)
        // New-game pushes are spaced at least twelve hours apart, using the time written by
        // savePushData.
        if (System.currentTimeMillis() - lastNew < TWELVE_HOURS) return false

        val saves = PrefUtils.getGenericList("all_games_key", object : TypeToken<LinkedList<SaveGame>>() {})
        val gamesToNotify = LinkedList<SaveGame>()
        val actualGames = LinkedList<Game>()

        for (g in mixlist) {
            // Games already in the stored set are left out, so only unseen games count.
            if (SaveGame.contains(saves, g.packageNumber)) continue
            gamesToNotify.add(SaveGame(g.packageNumber))
            actualGames.add(g)
        }

        // With no stored set, this returns true without posting or storing anything, which also
        // stops onReceive from trying the later pushes.
        if (saves.isEmpty()) return true

        if (gamesToNotify.isEmpty()) return false

        return actualGames.getOrNull(0)?.let { game ->
            val type: String
            val nextPush: Bundle
            val indent: Intent

            val bodyText: String
            // One new game names it. Two use a fixed body. More name the first game plus the count
            // of the rest, so four new games give its title and "3".
            if (gamesToNotify.size == 1) {
                type = "single_game"
                nextPush = NotificationSender.getPushBundle(game.packageNumber, type)
                indent = Intent(context, AppManager.mainActivityClass)
                        .putExtra("pid", game.packageNumber)
                        .putExtra("oid", game.offerId)
                        .putExtra("nid", game.networkId)
                bodyText = StringHelper.insertString(context.getString(R.string.single_game_body), StringHelper.chopTitle(game.title))
                NotificationSender().sendBrinetiaNotification(context, context.getString(R.string.single_game_title), bodyText, indent, nextPush)
            } else {
                type = "multiple_games"
                nextPush = NotificationSender.getPushBundle(game.packageNumber, type)
                indent = Intent(context, AppManager.mainActivityClass)
                        .putExtra("page_extra", 0)
                if (gamesToNotify.size == 2) {
                    bodyText = context.getString(R.string.multiple_games_body_2)
                } else {
                    val then = listOf(StringHelper.chopTitle(game.title), "${gamesToNotify.size - 1}")
                    bodyText = StringHelper.insertStrings(context.getString(R.string.multiple_games_body), then)
                }
                NotificationSender().sendBrinetiaNotification(context, context.getString(R.string.multiple_games_title), bodyText, indent, nextPush)
            }

            savePushData(context, game.packageNumber, type)
            // The new games join the stored set so that they are not announced again.
            saves.addAll(gamesToNotify)
            PrefUtils.saveList("all_games_key", saves)
            true
        } ?: false
    }

    /**
     * Nothing is saved without a context and a type; pid is optional and is kept only when given.
     */
    private fun savePushData(context: Context?, pid: String?, type: String?) {
        context ?: return
        type ?: return
        pid?.let { PrefUtils.saveToPrefs(PUSH_PID_KEY, it) }
        PrefUtils.saveToPrefs(PUSH_TYPE_KEY, type)
        PrefUtils.saveToPrefs(PUSH_TIME_KEY, "${System.currentTimeMillis()}")

        // New-game types reset the twelve-hour clock and discover resets its six-day clock. Every
        // other type, such as keep_playing and related_game, raises the total that sets the
        // backoff in onReceive.
        when (type) {
            "single_game", "multiple_games" -> PrefUtils.saveToPrefs(PUSH_NEW_GAME_TIME_KEY, "${System.currentTimeMillis()}")
            "discover_weekly" -> PrefUtils.saveToPrefs(PUSH_DISCOVER_TIME_KEY, "${System.currentTimeMillis()}")
            else -> {
                val totalPush = PrefUtils.getInt(TOTAL_PUSH_KEY)
                PrefUtils.saveToPrefs(TOTAL_PUSH_KEY, "${totalPush + 1}")
            }
        }
    }

    /**
     * 0 picks the related-game push and any other value picks keep playing.
     */
    fun showNotification(context: Context, mixlist: ArrayList<Game>, which: Int): Boolean {
        return when (which) {
            0 -> tryNewGameNotification(context, mixlist)
            else -> keepPlayingNotification(context)
        }
    }

    fun shuffleArray(ar: IntArray) {
        val rnd = Random()
        // Fisher-Yates: each slot from the end is swapped with a random index from 0 to i. For {0,
        // 1} the single step swaps or keeps the order, each with equal odds.
        for (i in ar.size - 1 downTo 1) {
            val index = rnd.nextInt(i + 1)
            // Simple swap
            val a = ar[index]
            ar[index] = ar[i]
            ar[i] = a
        }
    }

    private fun tryNewGameNotification(context: Context, mixlist: ArrayList<Game>): Boolean {
        val saves = PrefUtils.getStringList(RECOMMENDED_GAMES_KEY)
        var installed: Game? = null
        var recommended: Game? = null

        for (ins in keepPlaying) {
            if (ins.fpts == 0L) continue
            // An installed game can vouch for others only three days after fpts and once it
            // reaches gLevel 4.
            if (System.currentTimeMillis() - ins.fpts < THREE_DAYS
                    || ins.gLevel < 4) {
                continue
            }
            for (game in mixlist) {
                // The recommended game must be uninstalled, never recommended before, and in the
                // same category. An installed game replaces the current pick only at a strictly
                // higher gLevel, so for each installed game the first matching game wins.
                if (!game.isInstall && !saves.contains(game.packageNumber) && game.category == ins.category
                        && (installed == null || ins.gLevel > installed.gLevel)) {
                    installed = ins
                    recommended = game
                }
            }
        }

        installed?.let { touchStone ->
            recommended?.let { game ->
                val type = "related_game"
                val nextPush = NotificationSender.getPushBundle(game.packageNumber, type)
                val i = Intent(context, AppManager.mainActivityClass)
                        .putExtra("pid", game.packageNumber)
                        .putExtra("oid", game.offerId)
                        .putExtra("nid", game.networkId)
                val body = StringHelper.insertStrings(context.getString(R.string.relevant_game_body),
                listOf(StringHelper.chopTitle(game.title),
                StringHelper.chopTitle(touchStone.title))
                )
                val title = context.getString(R.string.relevant_game_title)
                // The title template takes the recommended game's shortened title.
                val temp = StringHelper.insertString(title, StringHelper.chopTitle(game.title))
                NotificationSender().sendBrinetiaNotification(context, temp, body, i, nextPush)

                saves.add(game.packageNumber)
                PrefUtils.saveList(RECOMMENDED_GAMES_KEY, saves)
                savePushData(context, game.packageNumber, type)

                return true
            }
        }
        return false
    }

    fun onReceive(context: Context?) {
        context ?: return

        // Nothing is posted while TimeHelper reports this package as the current app.
        if (TimeHelper.getCurrentApp(context) == context.packageName) return
        if (!FeatureManager.checkEnabled("push")) return
        UserManager.localUser() ?: return

        val now = System.currentTimeMillis()
        val then = PrefUtils.getLong(TIME_UPDATED_KEY)

        // At most every twelve hours a new send hour is drawn; nextInt(6) + 12 gives 12 to 17.
        if (now - then > TWELVE_HOURS) {
            val random = Random().nextInt(EARLIEST_SPAN) + EARLIEST_NOTIFICATION
            PrefUtils.saveToPrefs(TIME_UPDATED_KEY, "${System.currentTimeMillis()}")
            PrefUtils.saveToPrefs(TIME_TO_SEND_KEY, "$random")
        }

        val toSend = PrefUtils.getInt(TIME_TO_SEND_KEY)
        // An unset hour of 0 falls back to 12; the window closes at 20.
        if (!TimeHelper.nowBetweenTimes(if (toSend == 0) EARLIEST_NOTIFICATION else toSend, LATEST_NOTIFICATION)) return

        GameManager.getInstance().fetchGamesBackground(object : BrinetiaCallback(context, true) {
            override fun onSuccess(gameObjects: ArrayList<*>) {
                mixlist = ArrayList()
                keepPlaying = ArrayList()
                discoverWeekly = ArrayList()

                (gameObjects as? ArrayList<Game>)?.let {
                    for (g in it) {
                        // Installed games are sorted first, so an installed discover game goes to
                        // keepPlaying.
                        if (g.isInstall) {
                            keepPlaying.add(g)
                        } else if (g.isDiscover) {
                            discoverWeekly.add(g)
                        } else {
                            mixlist.add(g)
                        }
                    }

                    // Either success ends this run, so at most one push is posted per run.
                    if (newGameNotification(context, mixlist)) return
                    if (discoverWeeklyNotification(context, discoverWeekly)) return

                    val lastNotificationTime = PrefUtils.getLong(PUSH_TIME_KEY)
                    // The first run only stores a time, which starts the backoff clock.
                    if (lastNotificationTime == 0L) {
                        PrefUtils.saveToPrefs(PUSH_TIME_KEY, "${System.currentTimeMillis()}")
                        return
                    }

                    val total = PrefUtils.getInt(TOTAL_PUSH_KEY)
                    val threshold =
                    if (total >= 3) ONE_DAY * 16 else ONE_DAY * Math.pow(2.0, (total + 1).toDouble()).toLong()
                    if (System.currentTimeMillis() - lastNotificationTime < threshold) return

                    // The two pushes are tried in random order, and the loop stops after the first
                    // one posts.
                    val indices = intArrayOf(0, 1)
                    shuffleArray(indices)
                    var throttled = false
                    for (i in indices) {
                        if (throttled) {
                            break
                        }
                        throttled = throttled or showNotification(context, mixlist, i)
                    }
                }
            }
        })
    }
}
