package com.brinetia.brinetia.model.models.badge

import android.os.Bundle
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import org.json.JSONObject

class DailyPlayBadge(jsonBadge: JSONObject, dailyPlayParams: JSONObject) : Badge(jsonBadge) {
    // economy data
    private var rewards: List<Int>

    // stats related variables
    var timePlayed: Int = JSONParser.parseJSONInteger(progressStatus, "t_played")
    var goalTimePlayed: Int = JSONParser.parseJSONInteger(dailyPlayParams, "tpd")
    var currentStreak: Int = JSONParser.parseJSONInteger(progressStatus, "dir")
    var maxStreak: Int = JSONParser.parseJSONInteger(progressStatus, "maxStreak")
    var timed: Boolean = JSONParser.parseJSONBoolean(dailyPlayParams, "timed")
    var economyType: String = JSONParser.parseJSONString(dailyPlayParams, "type", DAILY)

    var lastUpdated: Long = JSONParser.parseJSONLong(jsonBadge, "lastUpdated", 0)

    // flag to marks this daily play badge as a non contributor
    // to the discover weekly data point
    var noDiscoverWeekly: Boolean = JSONParser.parseJSONInteger(dailyPlayParams, "no_dw") == 1

    override fun getGoal(): Int {
        return goalTimePlayed
    }

    override fun getProgress(): Int {
        return timePlayed
    }

    override val percentageComplete: Float
        get() {
            val goal = getGoal()
            // A zero goal yields 0 instead of dividing by zero.
            return if (goal == 0) 0f
            else timePlayed.toFloat() / goal
        }

    /**
     * The streak counts from zero, so index 0 is the first day's reward. An empty rewards list
     * throws IndexOutOfBounds for daily, and ArithmeticException for loop through % 0. Neither is
     * caught here.
     */
    fun getReward(streak: Int): Int {
        var reward = 0
        try {
            when (economyType) {
                WEEKLY -> {
                    // Weekly pays only on the last day of each full week. For streak 13,
                    // workingStreak is 14, so weeks is 2 with 0 days left, giving rewards[1].
                    // Weeks beyond the list reuse the last entry.
                    val workingStreak = streak + 1
                    val weeks = workingStreak / 7
                    val numRemainingDays = workingStreak % 7
                    if (weeks > 0 && numRemainingDays == 0) {
                        reward =
                            rewards[(weeks - 1).coerceAtMost(rewards.size - 1)]
                    }
                }

                // Loop cycles through the list. With 3 rewards, a streak of 4 gives rewards[1].
                LOOP -> reward = rewards[streak % rewards.size]
                // Daily clamps the streak, so long streaks keep the last reward and negative ones
                // get the first.
                DAILY -> reward = rewards[streak.coerceIn(0, rewards.size - 1)]
            }
        } catch (npe: NullPointerException) {
            // do NOT crash if things don't work out, just award daily basic reward
            val mBundle = Bundle()
            mBundle.putString("MESSAGE", npe.message)
            Analytics.logEvent("DAILY_PLAY_REWARD_CRASH", mBundle)
            // The fallback is the same clamped lookup the daily economy uses.
            reward = rewards[streak.coerceIn(0, rewards.size - 1)]
        }
        return reward
    }

    /**
     * Convenience Method to return the time left to complete a Daily Play Badge
     *
     * @return the time left to complete a Daily Play Badge in Minutes as a String
     */
    val timeLeftInMinutes: String get() = (((goalTimePlayed - timePlayed) / 1000) / 60).toString()

    /**
     * Convenience Method to return the time left to complete a Daily Play Badge
     *
     * @return the time left to complete a Daily Play Badge in String format = "Minutes:Seconds"
     */
    val timeLeftText: String
        get() {
            // Times are in milliseconds. Despite the names, "hours" holds whole minutes and
            // "minutes" holds the leftover seconds. For example, 125000 ms gives "2:05".
            val difference = goalTimePlayed - timePlayed
            val seconds = difference / 1000
            val minutes = seconds % 60
            val hours = seconds / 60
            val sb = StringBuilder()
            // Pads the seconds to two digits.
            if (minutes <= 9) {
                sb.append(hours).append(":0")
            } else {
                sb.append(hours).append(':')
            }
            sb.append(minutes)
            return sb.toString()
        }

    /**
     * Convenience Method to return the time per day performing a Daily Play Badge
     *
     * @return the time per day performing a Daily Play Badge in Minutes as a String
     */
    val timePerDayText: String
        get() = ((goalTimePlayed / 1000) / 60).toString()

    /**
     * Convenience Method to return the total time played for a Daily Play Badge
     *
     * @return the time played in String format = "Minutes:Seconds"
     */
    val timePlayedText: String
        get() {
            val seconds = timePlayed / 1000
            val minutes = seconds % 60
            val hours = seconds / 60
            val sb = StringBuilder()
            if (minutes <= 9) {
                sb.append(hours).append(":0")
            } else {
                sb.append(hours).append(':')
            }
            sb.append(minutes)
            return sb.toString()
        }

    fun isComplete(): Boolean {
        return isCompleted
    }

    companion object {
        const val LOOP = "loop"
        const val DAILY = "daily"
        const val WEEKLY = "weekly"
    }

    init {
        rewards =
            JSONParser.convertJSONArrayToIntArray(
                JSONParser.parseJSONArray(dailyPlayParams, "reward")
            )
    }
}
