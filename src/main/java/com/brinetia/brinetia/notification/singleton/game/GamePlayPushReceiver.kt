/*
 * Decides which single game push, if any, to show when onReceive runs. It stops while this app is
 * in the foreground, when there is no local user, or outside a daily afternoon window. Otherwise
 * it fetches games and splits them into installed, discover and other lists held in this object's
 * fields. Senders are tried in a fixed order: new-game, then discover-weekly, then, after an
 * exponential back-off, related-game and keep-playing in shuffled order. Each successful send goes
 * through recordPushSent, whose stored timestamps and counter pace later calls, and most senders
 * also keep a saved list of the package numbers they have already pushed.
 */
package com.brinetia.brinetia.notification.singleton.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.brinetia.common.extension.daysInMillis
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.model.models.game.SaveGame
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.timetracking.util.TimeTrackingUtils
import java.util.LinkedList
import java.util.Random
import kotlin.math.pow

object GamePlayPushReceiver {

    /**
     * Replaced with a fresh list on every successful fetch in onReceive. It holds games that are
     * neither installed nor discover, and it is the list the new-game and recommendation senders
     * receive.
     */
    internal var otherGames = ArrayList<Game>()

    /**
     * Installed games from the latest fetch. The keep-playing and related-game senders read this
     * field directly, so they only see data after onReceive has filled it.
     */
    internal var installedGames = ArrayList<Game>()


    /**
     * Games flagged as discover that are not installed, taken from the latest fetch.
     */
    internal var discoverGames = ArrayList<Game>()


    /**
     * onReceive also uses this as the interval after which a new random start hour is drawn.
     */
    private val newGameCooldownMillis = hoursInMillis(12)

    internal val oneDayMillis = daysInMillis(1)
    private val threeDaysMillis = daysInMillis(3)

    /**
     * Sends at most once every six days, and only when the batch is entirely new: one game already
     * in the last stored batch cancels the whole push. On success the stored batch is replaced by
     * this one, not extended.
     */
    internal fun sendDiscoverWeeklyNotification(context: Context, games: ArrayList<Game>): Boolean {
        val lastTime: Long = PrefUtils.getLong("push_discover_time")
        // lastTime is 0 when no discover push has ever been recorded, so the first call always
        // passes this check.
        if (System.currentTimeMillis() - lastTime < (threeDaysMillis * 2)) {
            return false
        }

        val savedGames = PrefUtils.getGenericList<SaveGame>("dw_games_key", object : TypeToken<LinkedList<SaveGame>>() {})
        val newSavedGames = LinkedList<SaveGame>()

        for (game in games) {
            // A single overlap with the previous batch means the batch is treated as already
            // announced.
            if (SaveGame.contains(savedGames, game.packageNumber)) {
                return false
            }
            newSavedGames.add(SaveGame(game.packageNumber))
        }

        // Reached only when games is empty.
        if (newSavedGames.isEmpty()) return false

        val extraInfo = Bundle()
        extraInfo.putString("TYPE", "discover_weekly")
        val brinetiaIntent = Intent(context, MainActivity::class.java)
        NotificationSenderImpl().sendBrinetiaNotification(
                context,
                context.getString(R.string.discover_weekly_title),
                context.getString(
                        if (lastTime == 0L) {
                            R.string.first_discover_push
                        } else {
                            R.string.other_discover_pushes
                        }
                ),
                brinetiaIntent,
                extraInfo
        )
        // Writes push_discover_time, which is the cooldown value read at the top of this method.
        recordPushSent(context, pid = null, type = "discover_weekly")
        PrefUtils.saveList("dw_games_key", newSavedGames)
        return true
    }

    /**
     * Picks the installed game with the latest lpl that passes the filter below and pushes it,
     * suggesting its next level. Returns false when there is no user or no game qualifies.
     * Otherwise the game's package number is appended to keep_playing_games, so this sender pushes
     * each game at most once.
     */
    private fun sendKeepPlayingNotification(context: Context): Boolean {
        if (UserManager.localUser() == null) return false

        val lastPushedGames: MutableList<String> = PrefUtils.getStringList("keep_playing_games").toMutableList()

        // Picks the most recently played installed game that is still worth continuing
        var newestGame: Game? = null
        for (game in installedGames) {
            // A game is skipped if it has no lpl, or is level 8 or above. It is also skipped if
            // its gxpForLevel is over twice its gxp, if it was played under a day ago, or
            // if it was already pushed.
            if (game.lpl == 0L || game.gameLevel >= 8 || game.gxpForLevel > (game.gxp * 2)
                    || (System.currentTimeMillis() - game.lpl) < oneDayMillis || game.packageNumber in lastPushedGames
            ) {
                continue

            }
            // Keeps the largest lpl. On a tie, the game that comes earlier in installedGames wins.
            if (newestGame == null || game.lpl > newestGame.lpl) {
                newestGame = game
            }
        }
        if (newestGame == null) {
            return false
        }
        val extraInfo = NotificationSender.getPushBundle(newestGame.packageNumber, "keep_playing")
        val brinetiaIntent = Intent(context, MainActivity::class.java).putExtra("pid", newestGame.packageNumber)
                .putExtra("oid", newestGame.offerId).putExtra("nid", newestGame.networkId)
        // The body receives gameLevel + 1 and the chopped title, so a game at level 3 inserts "4".
        NotificationSenderImpl().sendBrinetiaNotification(
                context,
                StringHelper.chopTitle(newestGame.title),
                StringHelper.insertStrings(
                        StringInterpolator.getString(context, R.string.keep_playing_body),
                        listOf((newestGame.gameLevel + 1).toString(), StringHelper.chopTitle(newestGame.title))
                ),
                brinetiaIntent,
                extraInfo
        )


        // This list only grows, so a game pushed once is excluded from every later keep-playing
        // attempt.
        lastPushedGames.add(newestGame.packageNumber)
        PrefUtils.saveList("keep_playing_games", lastPushedGames)
        // The keep_playing type falls into the else branch of recordPushSent, which increments
        // total_push_key.
        recordPushSent(context, pid = newestGame.packageNumber, type = "keep_playing")

        return true
    }

    /**
     * Announces games whose package numbers are not yet in all_games_key, at most once every 12
     * hours. One unseen game gets a single-game push that names it and opens it. Two or more get a
     * multiple-games push that opens page 0. The unseen games are then appended to the stored
     * list.
     */
    internal fun sendNewGameNotification(context: Context, games: ArrayList<Game>): Boolean {
        val lastTime: Long = PrefUtils.getLong("push_new_game_time")
        if (System.currentTimeMillis() - lastTime < newGameCooldownMillis) {
            return false
        } else {
            val savedGames = PrefUtils.getGenericList<SaveGame>("all_games_key", object : TypeToken<LinkedList<SaveGame>>() {})
            val gamesToSave: LinkedList<SaveGame> = LinkedList()
            val gamesNotSaved: LinkedList<Game> = LinkedList()

            for (game in games) {
                // Membership is checked by packageNumber, so games that were already announced are
                // skipped.
                if (SaveGame.contains(savedGames, game.packageNumber)) {
                    continue
                }
                gamesToSave.add(SaveGame(game.packageNumber))
                gamesNotSaved.add(game)
            }

            if (savedGames.isEmpty()) {
                return true
            } else if (gamesToSave.isEmpty()) {
                return false
            } else {
                // gamesNotSaved grows in step with gamesToSave, so at this point it holds at least
                // one game.
                val gamePid = gamesNotSaved.getOrNull(0)?.packageNumber ?: return false
                if (gamesToSave.size == 1) {
                    val extras = NotificationSender.getPushBundle(gamePid, "single_game")
                    val brinetiaIntent = Intent(context, MainActivity::class.java).putExtra("pid", gamePid)
                            .putExtra("oid", gamesNotSaved[0].offerId).putExtra("nid", gamesNotSaved[0].networkId)
                    NotificationSenderImpl().sendBrinetiaNotification(
                            context,
                            context.getString(R.string.single_game_title),
                            StringHelper.insertString(context.getString(R.string.single_game_body), StringHelper.chopTitle(gamesNotSaved[0].title)),
                            brinetiaIntent,
                            extras
                    )
                    recordPushSent(context, pid = gamePid, type = "single_game")
                } else {
                    val multipleExtras = NotificationSender.getPushBundle(gamePid, "multiple_games")
                    val title = gamesNotSaved[0].title
                    val brinetiaIntent = Intent(context, MainActivity::class.java).putExtra("page_extra", 0)
                    // Exactly two unseen games use a fixed text. Three or more insert the first
                    // title and the count of the others, so four unseen games insert "3".
                    val body = if (gamesToSave.size == 2) {
                        context.getString(R.string.multiple_games_body_2)
                    } else {
                        StringHelper.insertStrings(context.getString(R.string.multiple_games_body), listOf(StringHelper.chopTitle(title), (gamesToSave.size - 1).toString()))
                    }
                    NotificationSenderImpl().sendBrinetiaNotification(
                            context,
                            context.getString(R.string.multiple_games_title),
                            body,
                            brinetiaIntent,
                            multipleExtras
                    )
                    recordPushSent(context, pid = gamePid, type = "multiple_games")

                }
                // Appends the new entries, so the stored list keeps every game ever announced.
                savedGames.addAll(gamesToSave)
                PrefUtils.saveList("all_games_key", savedGames)
                return true
            }
        }
    }

    /**
     * Stores the last push's type and time, plus its package number when one is given, then
     * updates the pacing state. The new-game and discover types set their own cooldown timestamps.
     * Every other type increments total_push_key, which drives the back-off in onReceive. A null
     * context or type records nothing.
     */
    private fun recordPushSent(context: Context?, pid: String?, type: String?) {
        if (context == null || type == null) return
        if (pid != null) {
            PrefUtils.saveString("push_pid", pid)
        }
        PrefUtils.saveString("push_type", type)
        PrefUtils.saveLong("push_time", System.currentTimeMillis())
        when (type) {
            "single_game", "multiple_games" -> PrefUtils.saveLong("push_new_game_time", System.currentTimeMillis())
            "discover_weekly" -> PrefUtils.saveLong("push_discover_time", System.currentTimeMillis())
            else -> PrefUtils.saveInt("total_push_key", PrefUtils.getInt("total_push_key") + 1)
        }

    }

    /**
     * Sends a related game notification when [indexRandom] is 0, otherwise a keep playing notification.
     * @return true if a notification was sent, otherwise false.
     */
    internal fun sendRecommendationNotification(context: Context, games: ArrayList<Game>, indexRandom: Int): Boolean {
        return if (indexRandom == 0) sendRelatedGameNotification(context, games) else sendKeepPlayingNotification(context)
    }

    /**
     * Shuffles in place with the Fisher–Yates method: each position, from the end down, swaps with
     * a random index at or below it. For the two-element array in onReceive, one draw of
     * nextInt(2) decides whether the order flips, so both orders are equally likely.
     */
    internal fun shuffleArray(array: IntArray) {
        val rand = Random()
        for (i in array.lastIndex downTo 1) {
            val index: Int = rand.nextInt(i + 1)
            // Simple swap
            val a: Int = array[index]
            array[index] = array[i]
            array[i] = a
        }
    }

    /**
     * Pairs an installed game with a candidate from games in the same category. The installed game
     * must have a nonzero fpts at least three days old and be at level 4 or higher. The candidate
     * must not be installed and must not have been recommended before. The pair whose installed
     * game has the highest level wins, and only a strictly higher level replaces it, so ties keep
     * the first match found.
     */
    private fun sendRelatedGameNotification(context: Context, games: ArrayList<Game>): Boolean {
        // Finds a not yet installed game in the same category as the highest-level installed game
        var newestGame: Game? = null
        var relevantGame: Game? = null
        val recommendedPushGames: MutableList<String> = PrefUtils.getStringList("recommended_games").toMutableList()
        for (game in installedGames) {
            if (game.fpts == 0L || (System.currentTimeMillis() - game.fpts) < threeDaysMillis || game.gameLevel < 4) {
                continue
            }
            for (gameToRecommend in games) {
                // Because of this check, an installed or already recommended game is never
                // suggested.
                if (gameToRecommend.isInstall || gameToRecommend.packageNumber in recommendedPushGames) continue
                if (gameToRecommend.category == game.category) {
                    if (newestGame == null || game.gameLevel > newestGame.gameLevel) {
                        newestGame = game
                        relevantGame = gameToRecommend
                    }
                }
            }
        }

        if (newestGame == null || relevantGame == null) {
            return false
        }

        val extraInfo = NotificationSender.getPushBundle(relevantGame.packageNumber, "related_game")
        val brinetiaIntent = Intent(context, MainActivity::class.java).putExtra("pid", relevantGame.packageNumber)
                .putExtra("oid", relevantGame.offerId).putExtra("nid", relevantGame.networkId)
        NotificationSenderImpl().sendBrinetiaNotification(
                context,
                StringHelper.insertString(context.getString(R.string.relevant_game_title), StringHelper.chopTitle(relevantGame.title)),
                StringHelper.insertStrings(
                        context.getString(R.string.relevant_game_body),
                        listOf(StringHelper.chopTitle(relevantGame.title), StringHelper.chopTitle(newestGame.title))
                ),
                brinetiaIntent,
                extraInfo
        )

        // Appending here keeps this game out of every later related-game push.
        recommendedPushGames.add(relevantGame.packageNumber)
        PrefUtils.saveList("recommended_games", recommendedPushGames)
        // The related_game type also falls into the else branch of recordPushSent and increments
        // total_push_key.
        recordPushSent(context, pid = relevantGame.packageNumber, type = "related_game")
        return true
    }


    fun onReceive(context: Context) {
        val currentPackage = TimeTrackingUtils.getCurrentApp(context)
        // No push is shown while this app itself is the current app.
        if (currentPackage == context.packageName) return
        if (UserManager.localUser() == null) return

        val timeWindowEnd = 20 //hour of the day where to stop sending pushes; 20 = 8pm
        val timeWindowStart = 12

        val lastUpdated = PrefUtils.getLong("time_updated")
        // Every 12 hours a new start hour from 12 to 17 is drawn (nextInt(6) + 12), so the window
        // opens at a varying hour but always closes at 20.
        if ((System.currentTimeMillis() - lastUpdated) > newGameCooldownMillis) {
            val nextNewStartTime = Random().nextInt(6) + 12
            PrefUtils.saveLong("time_updated", System.currentTimeMillis())
            PrefUtils.saveInt("time_to_send", nextNewStartTime)
        }
        // A stored 0, meaning nothing has been saved yet, falls back to 12.
        val startTime = PrefUtils.getInt("time_to_send").takeIf { it != 0 } ?: timeWindowStart
        val endTime = timeWindowEnd

        if (!TimeTrackingUtils.nowBetweenTimes(startTime, endTime))
            return

        GameManager.fetchGamesBackground(object : BrinetiaCallback(context, true) {
            override fun onSuccess(gameObjects: ArrayList<*>) {
                // Each element is cast to Game, so any other element type throws here.
                val games = gameObjects.map { it as Game }
                otherGames = ArrayList()
                installedGames = ArrayList()
                discoverGames = ArrayList()
                for (game in games) {
                    // isInstall is tested first, so a game that is both installed and discover
                    // goes to installedGames.
                    when {
                        game.isInstall -> installedGames.add(game)
                        game.isDiscover -> discoverGames.add(game)
                        else -> otherGames.add(game)
                    }
                }
                // Discover-weekly is tried only when the new-game sender returns false.
                if (!sendNewGameNotification(context, otherGames)) {
                    var sentNewPush = sendDiscoverWeeklyNotification(context, discoverGames)
                    if (sentNewPush) return
                    val lastTime = PrefUtils.getLong("push_time")
                    if (lastTime == 0L) { //if we have never sent a push, don't send one
                        // Starts the back-off clock at now, so the first recommendation waits at
                        // least the two-day gap below.
                        PrefUtils.saveLong("push_time", System.currentTimeMillis())
                        return
                    }
                    val totalPushSent = PrefUtils.getInt("total_push_key")
                    // The gap grows with the number of recommendation pushes sent: 0 gives 2 days,
                    // 1 gives 4, 2 gives 8, and 3 or more cap at 16.
                    val multiplier = if (totalPushSent >= 3) {
                        oneDayMillis * 16
                    } else {
                        oneDayMillis * 2.0.pow(totalPushSent + 1).toLong()
                    }

                    if ((System.currentTimeMillis() - lastTime) < multiplier) { //make sure enough time has passed before sending another push
                        return
                    }

                    val listOfIntegers = intArrayOf(0, 1) //this represents the kind of recommendation notification we want to send; 0 means related game, 1 means keep playing
                    // Either recommendation type may be tried first. The loop stops at the first
                    // one that sends.
                    shuffleArray(listOfIntegers)
                    for (i in listOfIntegers) {
                        if (sentNewPush) {
                            break
                        }
                        sentNewPush = sendRecommendationNotification(context, otherGames, i)
                    }
                }
            }
        })
    }

}
