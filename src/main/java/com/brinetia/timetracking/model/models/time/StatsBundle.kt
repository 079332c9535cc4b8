/*
 * Holds one game's and one user's experience, level and unit stats as a single Serializable
 * bundle. A bundle comes either from a JSON stats object through parseStats, or from a Game
 * through getStats, which then hands it to the container to add user stats. The four added fields
 * (gxpAdded, pxpAdded, gameUnitsAdded, playerUnitsAdded) hold per-update deltas.
 * accumulateAdditions sums them from another bundle, clearAdditions zeroes them, and copy
 * duplicates the bundle field by field.
 */
package com.brinetia.timetracking.model.models.time

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import com.brinetia.timetracking.di.TimePlayContainer
import java.io.Serializable
import org.json.JSONObject

class StatsBundle : Serializable {
    var economyVersion = 0
    var gameLevel = 0
    var unlockTime: Long = 0
    var gxp = 0
    var gxpForLevel = 0
    var unitsRewardedAtLevelUp = 0
    var gxpAdded = 0
    var gameTitle: String = ""
    /**
     * These are private and assigned only in copy, so a fresh bundle holds 0 here and a copy takes
     * the source's values.
     */
    private var gameTimePlayed: Long = 0
    private var lastPlayedTime: Long = 0
    var maxGameLevel = 0
    var unitsForLevel = 0
    var pxp = 0
    var pxpAdded = 0
    var pxpForGameLevel = 0
    var pxpForPlayerLevel = 0
    var gameUnitsAdded = 0
    var playerLevel = 0
    var units = 0
    var playerUnitsAdded = 0
    var totalUnitsAvailable = 0

    //user stats
    var userUnitsEarned = 0
    var userPXPEarned = 0
    var userHighestGameLevel = 0
    var userGXPEarned = 0
    var userTimePlayed: Long = 0
    var userTotalGames = 0
    var dpNewStreak = 0
    var dpReward = 0

    /**
     * Total units gained, game-level plus player-level; for example, 5 player units and 3 game
     * units give 8.
     */
    fun getUnitsAdded(): Int {
        return playerUnitsAdded + gameUnitsAdded
    }

    fun getGameValue(): Long {
        return gxp.toLong()
    }

    fun getGameValueForLevel(): Long {
        return gxpForLevel.toLong()
    }

    /**
     * Adds only the four added deltas from bundle into this one and leaves every other field
     * unchanged. It returns this so calls can be chained, and a null bundle changes nothing. For
     * example, gxpAdded of 10 here and 15 in bundle becomes 25.
     */
    fun accumulateAdditions(bundle: StatsBundle?): StatsBundle {
        if (bundle == null) return this
        gxpAdded += bundle.gxpAdded
        pxpAdded += bundle.pxpAdded
        gameUnitsAdded += bundle.gameUnitsAdded
        playerUnitsAdded += bundle.playerUnitsAdded
        return this
    }

    /**
     * Zeroes the same four deltas that accumulateAdditions sums and leaves totals and levels as
     * they are.
     */
    fun clearAdditions() {
        gxpAdded = 0
        pxpAdded = 0
        gameUnitsAdded = 0
        playerUnitsAdded = 0
    }

    /**
     * Only the fields assigned below are carried over. gameTitle, unitsRewardedAtLevelUp,
     * dpNewStreak and dpReward start at their defaults in the copy. A new field needs its own line
     * here to be copied.
     */
    fun copy(): StatsBundle {
        val statsBundle = StatsBundle()
        statsBundle.economyVersion = economyVersion
        statsBundle.gameLevel = gameLevel
        statsBundle.unlockTime = unlockTime
        statsBundle.gxp = gxp
        statsBundle.gxpForLevel = gxpForLevel
        statsBundle.gameTimePlayed = gameTimePlayed
        statsBundle.lastPlayedTime = lastPlayedTime
        statsBundle.unitsForLevel = unitsForLevel
        statsBundle.pxpForGameLevel = pxpForGameLevel
        statsBundle.totalUnitsAvailable = totalUnitsAvailable
        statsBundle.maxGameLevel = maxGameLevel
        statsBundle.pxp = pxp
        statsBundle.pxpForPlayerLevel = pxpForPlayerLevel
        statsBundle.playerLevel = playerLevel
        statsBundle.units = units
        statsBundle.gxpAdded = gxpAdded
        statsBundle.pxpAdded = pxpAdded
        statsBundle.gameUnitsAdded = gameUnitsAdded
        statsBundle.playerUnitsAdded = playerUnitsAdded
        statsBundle.userGXPEarned = userGXPEarned
        statsBundle.userHighestGameLevel = userHighestGameLevel
        statsBundle.userPXPEarned = userPXPEarned
        statsBundle.userTotalGames = userTotalGames
        statsBundle.userTimePlayed = userTimePlayed
        statsBundle.userUnitsEarned = userUnitsEarned
        return statsBundle
    }

    companion object {
        /**
         * Returns null for a null game. Otherwise it fills only the five game fields below and
         * passes the bundle on for user stats.
         */
        fun getStats(context: Context, game: Game?): StatsBundle? {
            if (game == null) return null
            val statsBundle = StatsBundle()

            statsBundle.economyVersion = game.economyVersion
            statsBundle.gameLevel = game.gameLevel
            statsBundle.unlockTime = game.unlockTime
            statsBundle.gxp = game.gxp
            statsBundle.gxpForLevel = game.gxpForLevel
            // The result is whatever addUserStats returns, or null when TimePlayContainer has no
            // instance.
            return TimePlayContainer.instance?.addUserStats(context, statsBundle)
        }

        @JvmStatic
        fun parseStats(stats: JSONObject?): StatsBundle {
            val statsBundle = StatsBundle()
            statsBundle.economyVersion = JSONParser.parseJSONInteger(stats, "e_ver")
            statsBundle.gameLevel = JSONParser.parseJSONInteger(stats, "glv")
            statsBundle.gxp = JSONParser.parseJSONInteger(stats, "gxp")
            statsBundle.gxpForLevel = JSONParser.parseJSONInteger(stats, "gxpfl")
            statsBundle.unitsRewardedAtLevelUp = JSONParser.parseJSONInteger(stats, "nlu")
            statsBundle.pxp = JSONParser.parseJSONInteger(stats, "pxp")
            statsBundle.playerLevel = JSONParser.parseJSONInteger(stats, "plv")
            statsBundle.units = JSONParser.parseJSONInteger(stats, "units")
            statsBundle.pxpForPlayerLevel = JSONParser.parseJSONInteger(stats, "pxpfl")
            statsBundle.unlockTime = JSONParser.parseJSONLong(stats, "uts", 0)
            statsBundle.userGXPEarned = JSONParser.parseJSONInteger(stats, "utgxp")
            statsBundle.userHighestGameLevel = JSONParser.parseJSONInteger(stats, "hgl")
            statsBundle.userPXPEarned = JSONParser.parseJSONInteger(stats, "tpxp")
            statsBundle.userTotalGames = JSONParser.parseJSONInteger(stats, "tgp")
            statsBundle.userTimePlayed = JSONParser.parseJSONLong(stats, "ttime", 0)
            statsBundle.userUnitsEarned = JSONParser.parseJSONInteger(stats, "tue")
            statsBundle.maxGameLevel = JSONParser.parseJSONInteger(stats, "mglv")
            statsBundle.gxpAdded = JSONParser.parseJSONInteger(stats, "added_gxp")
            statsBundle.pxpAdded = JSONParser.parseJSONInteger(stats, "added_pxp")
            statsBundle.gameUnitsAdded = JSONParser.parseJSONInteger(stats, "added_gl_units")
            statsBundle.playerUnitsAdded = JSONParser.parseJSONInteger(stats, "added_pl_units")
            statsBundle.dpNewStreak = JSONParser.parseJSONInteger(stats, "dpNewStreak")
            statsBundle.dpReward = JSONParser.parseJSONInteger(stats, "dpReward")
            return statsBundle
        }
    }
}
