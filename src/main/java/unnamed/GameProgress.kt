/*
 * Serializable snapshot of game and player progression: levels, experience, units, play time and
 * per-user lifetime totals. fromJson fills most fields from short JSON keys. fromGame copies a few
 * fields from a Game and passes the result through the TimePlay held in TimePlayRegistry. The four
 * *Added fields hold deltas that addProgress sums and resetAddedProgress clears, and copy
 * duplicates the numeric state.
 */
package unnamed

import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.di.TimePlay
import com.brinetia.timetracking.scheduler.service.TimeService
import org.json.JSONObject
import java.io.Serializable

class GameProgress : Serializable {
    var gameLevel = 0
    var unlockTime: Long = 0
    var gxp = 0
    var gxpForLevel = 0
    var gameTime: Long = 0
    var gameTimeForLevel: Long = 0
    var unitsForLevel = 0
    var pxpForGameLevel = 0
    var totalUnitsAvailable = 0
    var maxGameLevel = 0
    var pxp = 0
    var pxpForPlayerLevel = 0
    var playerLevel = 0
    var units = 0
    /**
     * These four delta fields are the only ones that addProgress and resetAddedProgress touch.
     * totalUnitsAdded sums the last two.
     */
    var gxpAdded = 0
    var pxpAdded = 0
    var gameUnitsAdded = 0
    var playerUnitsAdded = 0
    /**
     * The user* fields are filled only by fromJson, from the keys utgxp, hgl, tpxp, tgp, ttime and
     * tue.
     */
    var userGXPEarned = 0
    var userHighestGameLevel = 0
    var userPXPEarned = 0
    var userTotalGames = 0
    var userTimePlayed: Long = 0
    var userUnitsEarned = 0
    var gameTitle: String = ""
    var economyVersion = 0
    var unitsRewardedAtLevelUp = 0

    var dpNewStreak = 0
    var dpReward = 0

    /**
     * Widened copies for Long arithmetic. Any Int fits in a Long, so no value is lost.
     */
    val gxpAsLong: Long
        get() = gxp.toLong()

    val gxpForLevelAsLong: Long
        get() = gxpForLevel.toLong()

    // Units added for the player and for the game together
    val totalUnitsAdded: Int
        get() = playerUnitsAdded + gameUnitsAdded

    companion object {
        /**
         * A null game gives null. Otherwise economy version, level, unlock time and experience are
         * copied before the partial progress is handed on.
         */
        fun fromGame(timeService: TimeService, game: Game?): GameProgress? {
            if (game == null) {
                return null
            }
            val progress = GameProgress()
            progress.economyVersion = game.getEconomyVersion()
            progress.gameLevel = game.getGameLevel()
            progress.unlockTime = game.getUnlockTime()
            progress.gxp = game.getGxp()
            progress.gxpForLevel = game.getGxpForLevel()
            // The registry holder is cast to ValueHolder, which throws ClassCastException if it is
            // another type. A null TimePlay makes the call return null; otherwise the result is
            // whatever attachListener returns.
            val timePlay = (TimePlayRegistry.holder as ValueHolder).value as TimePlay?
            return timePlay?.attachListener(timeService, progress)
        }

        /**
         * Each field is read through JsonUtils by its short key, with 0 passed for every one.
         * gameTime, gameTimeForLevel, unitsForLevel, pxpForGameLevel, totalUnitsAvailable and
         * gameTitle are not read and keep their initial values.
         */
        fun fromJson(json: JSONObject): GameProgress {
            val progress = GameProgress()
            progress.economyVersion = JsonUtils.optInt(0, "e_ver", json)
            progress.gameLevel = JsonUtils.optInt(0, "glv", json)
            progress.gxp = JsonUtils.optInt(0, "gxp", json)
            progress.gxpForLevel = JsonUtils.optInt(0, "gxpfl", json)
            progress.unitsRewardedAtLevelUp = JsonUtils.optInt(0, "nlu", json)
            progress.pxp = JsonUtils.optInt(0, "pxp", json)
            progress.playerLevel = JsonUtils.optInt(0, "plv", json)
            progress.units = JsonUtils.optInt(0, "units", json)
            progress.pxpForPlayerLevel = JsonUtils.optInt(0, "pxpfl", json)
            progress.unlockTime = JsonUtils.optLong(0, "uts", json)
            progress.userGXPEarned = JsonUtils.optInt(0, "utgxp", json)
            progress.userHighestGameLevel = JsonUtils.optInt(0, "hgl", json)
            progress.userPXPEarned = JsonUtils.optInt(0, "tpxp", json)
            progress.userTotalGames = JsonUtils.optInt(0, "tgp", json)
            progress.userTimePlayed = JsonUtils.optLong(0, "ttime", json)
            progress.userUnitsEarned = JsonUtils.optInt(0, "tue", json)
            progress.maxGameLevel = JsonUtils.optInt(0, "mglv", json)
            progress.gxpAdded = JsonUtils.optInt(0, "added_gxp", json)
            progress.pxpAdded = JsonUtils.optInt(0, "added_pxp", json)
            // For example, added_gl_units 5 and added_pl_units 2 make totalUnitsAdded 7.
            progress.gameUnitsAdded = JsonUtils.optInt(0, "added_gl_units", json)
            progress.playerUnitsAdded = JsonUtils.optInt(0, "added_pl_units", json)
            progress.dpNewStreak = JsonUtils.optInt(0, "dpNewStreak", json)
            progress.dpReward = JsonUtils.optInt(0, "dpReward", json)
            return progress
        }
    }

    /**
     * Null is ignored. Only the four deltas of other are summed in, not its totals or levels; for
     * example, gxpAdded 10 plus other's 15 gives 25.
     */
    fun addProgress(other: GameProgress?) {
        if (other == null) {
            return
        }
        gxpAdded += other.gxpAdded
        pxpAdded += other.pxpAdded
        gameUnitsAdded += other.gameUnitsAdded
        playerUnitsAdded += other.playerUnitsAdded
    }

    /**
     * Zeroes only the deltas. Levels, experience and totals stay as they are.
     */
    fun resetAddedProgress() {
        gxpAdded = 0
        pxpAdded = 0
        gameUnitsAdded = 0
        playerUnitsAdded = 0
    }

    /**
     * Duplicates the numeric state field by field. Every copied field is a primitive, so changing
     * the copy never affects this instance.
     */
    fun copy(): GameProgress {
        val progress = GameProgress()
        progress.economyVersion = economyVersion
        progress.gameLevel = gameLevel
        progress.unlockTime = unlockTime
        progress.gxp = gxp
        progress.gxpForLevel = gxpForLevel
        progress.gameTime = gameTime
        progress.gameTimeForLevel = gameTimeForLevel
        progress.unitsForLevel = unitsForLevel
        progress.pxpForGameLevel = pxpForGameLevel
        progress.totalUnitsAvailable = totalUnitsAvailable
        progress.maxGameLevel = maxGameLevel
        progress.pxp = pxp
        progress.pxpForPlayerLevel = pxpForPlayerLevel
        progress.playerLevel = playerLevel
        progress.units = units
        progress.gxpAdded = gxpAdded
        progress.pxpAdded = pxpAdded
        progress.gameUnitsAdded = gameUnitsAdded
        progress.playerUnitsAdded = playerUnitsAdded
        progress.userGXPEarned = userGXPEarned
        progress.userHighestGameLevel = userHighestGameLevel
        progress.userPXPEarned = userPXPEarned
        progress.userTotalGames = userTotalGames
        progress.userTimePlayed = userTimePlayed
        progress.userUnitsEarned = userUnitsEarned
        return progress
    }
}
