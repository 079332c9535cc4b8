/*
 * Builds a daily-play badge from two JSON objects: progress and streak values come from the
 * badge's progress status, and the goal, reward table and economy type come from the params. Times
 * are in milliseconds, and the text helpers turn them into whole minutes or m:ss strings.
 * getReward maps a streak to an entry in the reward list.
 */
package com.brinetia.brinetia.userbadges

import com.brinetia.brinetia.badges.Badge
import com.brinetia.brinetia.stringutils.JSONParser
import org.json.JSONObject
import kotlin.math.min

class DailyPlayBadge(jsonBadge: JSONObject, dailyPlayParams: JSONObject) : Badge(jsonBadge) {

    var timePlayed: Int = JSONParser.parseJSONInteger(progressStatus, "t_played")
    var goalTimePlayed: Int = JSONParser.parseJSONInteger(dailyPlayParams, "tpd")
    var currentStreak: Int = JSONParser.parseJSONInteger(progressStatus, "dir")
    var maxStreak: Int = JSONParser.parseJSONInteger(progressStatus, "maxStreak")
    private var rewardList: List<Int> = JSONParser.convertJSONArrayToIntArray(
        JSONParser.parseJSONArray(
            dailyPlayParams,
            "reward"
        )
    )
    var economyType: String = JSONParser.parseJSONString(dailyPlayParams, "type")
    var lastUpdated: Long = JSONParser.parseJSONLong(jsonBadge, "lastUpdated", 0L)
    var noDiscoverWeekly: Boolean = JSONParser.parseJSONInteger(dailyPlayParams, "no_dw") == 1

    fun isComplete(): Boolean {
        // Complete once timePlayed reaches or exceeds the goal.
        return timePlayed >= goalTimePlayed
    }

    override fun getGoal(): Int {
        return goalTimePlayed
    }

    override fun getProgress(): Int {
        return timePlayed
    }

    override fun getPercentageComplete(): Float {
        return timePlayed.toFloat() / goalTimePlayed
    }

    fun getReward(streak: Int): Int {
        return when (economyType) {
            // Example: streak 6 gives (6+1)/7 = 1 week, index 0, and pays rewardList[0]. Streak 13
            // pays rewardList[1], and streak 5 gives 0 weeks and pays nothing. Weeks past the end
            // of the list reuse its last entry.
            WEEKLY -> {
                // Weekly economies only pay out on the last day of each completed week
                val weekStreak = (streak + 1) / 7
                val index = weekStreak - 1
                if (weekStreak > 0 && (streak + 1) % 7 == 0) {
                    (rewardList[min(rewardList.size - 1, index)])
                } else {
                    0
                }
            }
            else -> {
                // The streak is clamped to the last index, so streak 10 with a seven-item list
                // pays rewardList[6].
                rewardList[min(rewardList.size - 1, streak)]
            }
        }
    }

    fun getTimeLeftText(): String {
        // Example: a goal of 600000 ms with 545000 played leaves 55 seconds, shown as 0:55.
        // Seconds below 10 get a leading zero.
        val totalSecondsLeft = (goalTimePlayed - timePlayed) / 1000
        val seconds = totalSecondsLeft % 60
        val minutes = totalSecondsLeft / 60
        return if (seconds <= 9) "$minutes:0$seconds" else "$minutes:$seconds"
    }

    fun getTimePerDayText(): String {
        return (goalTimePlayed / 1000 / 60).toString()
    }

    fun getTimePlayedText(): String {
        val totalSecondsPlayed = timePlayed / 1000
        val seconds = totalSecondsPlayed % 60
        val minutes = totalSecondsPlayed / 60
        return if (seconds <= 9) "$minutes:0$seconds" else "$minutes:$seconds"
    }

    companion object {
        const val DAILY = "daily"
        const val WEEKLY = "weekly"
    }
}
