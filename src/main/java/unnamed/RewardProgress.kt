/*
 * Extends Badge with play-time progress and a day-indexed reward schedule, all read once at
 * construction. Played time and streaks come from progressStatus; goal, timing, economy type and
 * rewards come from economyObject. Times are milliseconds, as the text helpers divide by 1000 and
 * 60. The economy type decides how getRewardForDay maps a day onto the reward list.
 */
package unnamed

import android.os.Bundle
import org.json.JSONObject
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.model.singleton.analytics.Analytics

@Keep
class RewardProgress(jsonObject: JSONObject, economyObject: JSONObject) : Badge(jsonObject) {

    companion object {
        const val WEEKLY = "weekly"
        const val LOOP = "loop"
        const val DAILY = "daily"

        private const val DAYS_IN_A_WEEK = 7
    }

    /**
     * Missing keys fall back to 0, and none of these private vars is reassigned after
     * construction.
     */
    private var timePlayed: Int = JsonUtils.getInt(fallback = 0, key = "t_played", jsonObject = progressStatus)
    private var goalTimePlayed: Int = JsonUtils.getInt(fallback = 0, key = "tpd", jsonObject = economyObject)
    private var currentStreak: Int = JsonUtils.getInt(fallback = 0, key = "dir", jsonObject = progressStatus)
    private var maxStreak: Int = JsonUtils.getInt(fallback = 0, key = "maxStreak", jsonObject = progressStatus)
    private var timed: Boolean = JsonUtils.getBoolean(key = "timed", jsonObject = economyObject)
    private var economyType: String = JsonUtils.getStringOrDefault(jsonObject = economyObject, key = "type", fallback = DAILY)
    private var lastUpdated: Long = JsonUtils.getLong(fallback = 0, key = "lastUpdated", jsonObject = jsonObject)
    /**
     * Stored as an int flag; only exactly 1 counts as true.
     */
    private var noDiscoverWeekly: Boolean =
        JsonUtils.getInt(fallback = 0, key = "no_dw", jsonObject = economyObject) == 1
    private var rewardList: List<Int> = (JsonUtils.toIntList(
        JsonUtils.getJsonArray(key = "reward", jsonObject = economyObject)
    ))

    /**
     * Ratio of played to goal time, not clamped: 450000 of 600000 gives 0.75, and overtime exceeds
     * 1. A zero goal yields 0 instead of dividing.
     */
    override fun getProgress(): Float =
        if (goalTimePlayed != 0) {
            timePlayed.toFloat() / goalTimePlayed.toFloat()
        } else {
            0f
        }

    override fun getTimeGoal(): Int = goalTimePlayed

    override fun getPlayedTime(): Int = timePlayed

    fun getCurrentStreak(): Int = currentStreak

    fun getEconomyType(): String = economyType

    fun getGoalTimePlayed(): Int = goalTimePlayed

    fun getLastUpdated(): Long = lastUpdated

    fun getMaxStreak(): Int = maxStreak

    fun isNoDiscoverWeekly(): Boolean = noDiscoverWeekly

    /**
     * Day is zero-based. WEEKLY pays only on days 6, 13, 20 and so on, with one entry per
     * completed week, capped at the last entry. LOOP wraps around, so a list of size 3 and day 4
     * give index 1. DAILY clamps the day into the list, and other types give 0. An empty list
     * makes LOOP and DAILY throw.
     */
    fun getRewardForDay(day: Int): Int {
        try {
            if (economyType == WEEKLY) {
                val weeks = (day + 1) / DAYS_IN_A_WEEK
                val singleDay = (day + 1) % DAYS_IN_A_WEEK

                return if (weeks > 0 && singleDay == 0) {
                    rewardList[(rewardList.size - 1).coerceAtMost(weeks - 1)]
                } else {
                    0
                }
            } else {
                return if (economyType == LOOP) {
                    rewardList[day % rewardList.size]
                } else if (economyType == DAILY) {
                    rewardList[day.coerceIn(rewardList.indices)]
                } else {
                    0
                }
            }
        } catch (exception: NullPointerException) {
            // Every branch above returns, so the lookup below runs only after an NPE is logged,
            // using DAILY clamping.
            val bundle = Bundle()
            bundle.putString("MESSAGE", exception.message)
            Analytics.logEvent(
                eventName = "DAILY_PLAY_REWARD_CRASH", eventParams = bundle,
            )
        }

        return rewardList[day.coerceIn(rewardList.indices)]
    }

    /**
     * Integer division floors: goal 600000 and played 150000 give "7"; playing past the goal gives
     * a negative count.
     */
    fun getMinutesRemaining(): String = ((goalTimePlayed - timePlayed) / 1000 / 60).toString()

    fun getGoalMinutes(): String = (goalTimePlayed / 1000 / 60).toString()

    fun getTimePlayed(): Int = timePlayed

    /**
     * Formats time as m:ss, padding with a zero below 10 seconds: 65000 gives "1:05" and 600000
     * gives "10:00".
     */
    fun getTimePlayedText(): String {
        val seconds = (timePlayed / 1000) % 60
        val minutes = (timePlayed / 1000) / 60

        return "$minutes${if (seconds <= 9) ":0" else ":"}$seconds"
    }

    fun isTimed(): Boolean = timed
}
