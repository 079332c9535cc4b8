/*
 * Models a badge whose condition limits play to an hour window, a set day, a weekend or a run of
 * days, with every value read once in init from the JSON condition and the inherited progress
 * objects. getGoal and getProgress each pick one of three schemes: weekend week sums, multi-day
 * totals, or a single time target. percentageComplete divides the two. nextActiveTime combines
 * Calendar, the start and end hours and isHourInWindow to find the next window start, and
 * timeUntilActive turns that into a countdown. The localize methods reformat 12-hour time words
 * found in the descriptions.
 */
package com.brinetia.brinetia.model.models.badge

import android.annotation.SuppressLint
import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class TimeConditionBadge(jsonBadge: JSONObject?) : Badge(jsonBadge) {

    //variables
    private val multi: Boolean
    /**
     * Hour the window opens; init sets it to -1 (BADGE_IS_ACTIVE) when the condition has no start
     * key.
     */
    private var startTime = 0
    private val endTime: Int
    val maxTime2: Int
    /**
     * 0 to 5 map to Calendar Sunday to Friday in nextActiveTime, 6 maps to Saturday, 7 marks the
     * weekend variant, and -1 means no day key was present.
     */
    private var dayOfWeek = 0
    private val timePlayed: Int
    private val progressDays: Int
    val goalDaysInRow: Int
    private val singleDayProgresses: MutableList<Int> = ArrayList()
    private var excludedDay = 0
    private val weekOneProgress: Int
    private val weekTwoProgress: Int
    private val weekOneGoal: Int
    private val weekTwoGoal: Int
    /**
     * Window length in hours, wrapping past midnight: start 22 and end 3 give 24 + 3 - 22 = 5.
     */
    private val windowHours: Int

    val currentWeekday: Int
        //getters
        get() = Calendar.getInstance()[Calendar.DAY_OF_WEEK]

    /**
     * Weekend badges sum both week goals; multi badges express the goal in the same unit as
     * MILLIS_PER_DAY, so 3 days in a row gives 259,200,000.
     */
    override fun getGoal(): Int
        = if (dayOfWeek == 7) weekOneGoal + weekTwoGoal else if (multi) goalDaysInRow * MILLIS_PER_DAY else maxTime2

    override val percentageComplete: Float
        get() = getProgress().toFloat() / getGoal()

    /**
     * For multi badges, whole days count as MILLIS_PER_DAY each plus timePlayed: 1 day and
     * 3,600,000 gives 90,000,000, about 0.35 of a 3-day goal.
     */
    override fun getProgress(): Int
        = if (dayOfWeek == 7) weekOneProgress + weekTwoProgress else if (multi) progressDays * MILLIS_PER_DAY + timePlayed else timePlayed

    fun getSingleDayPercentage(day: Int): Float {
        // Returns 0 for an index outside both the goal and the list, or when maxTime2 is 0; 1,800
        // played against 3,600 gives 0.5.
        return if (day < 0 || day >= goalDaysInRow || day >= singleDayProgresses.size || maxTime2 == 0) 0.toFloat() else singleDayProgresses[day].toFloat() / maxTime2.toFloat()
    }

    fun getSingleDayProgress(day: Int): Int {
        return if (day < 0 || day >= goalDaysInRow || day >= singleDayProgresses.size) 0 else singleDayProgresses[day]
    }

    fun getSpecificDayLabel(day: Int): String {
        // Weekend badges label index 0 as SAT and anything else as SUN; other badges use a 1-based
        // number.
        return if (dayOfWeek == 7) if (day == 0) "SAT" else "SUN" else (day + 1).toString()
    }

    // process the condition object into usable variables
    init {
        // A missing condition becomes an empty object, so every field below falls back to the
        // parser's default.
        val condition = JSONParser.parseJSONObject(jsonBadge, JSON_KEY_CONDITION)
                ?: JSONObject()
        multi = JSONParser.parseJSONInteger(condition, JSON_KEY_MULTI) == 1
        startTime = JSONParser.parseJSONInteger(condition, JSON_KEY_START_TIME)
        endTime = JSONParser.parseJSONInteger(condition, JSON_KEY_END_TIME)
        maxTime2 = JSONParser.parseJSONInteger(condition, JSON_KEY_MAX_TIME)
        dayOfWeek = JSONParser.parseJSONInteger(condition, JSON_KEY_NUM_DAY_OF_WEEK)
        timePlayed = JSONParser.parseJSONInteger(progressStatus, JSON_KEY_TIME_PLAYED)
        progressDays = JSONParser.parseJSONInteger(progressStatus, JSON_KEY_PLAYED_DAYS)
        goalDaysInRow = JSONParser.parseJSONInteger(progressGoal, JSON_KEY_PLAYED_DAYS)
        weekOneProgress = JSONParser.parseJSONInteger(progressStatus, JSON_KEY_WEEK_ONE)
        weekOneGoal = JSONParser.parseJSONInteger(progressGoal, JSON_KEY_WEEK_ONE)
        weekTwoProgress = JSONParser.parseJSONInteger(progressStatus, JSON_KEY_WEEK_TWO)
        weekTwoGoal = JSONParser.parseJSONInteger(progressGoal, JSON_KEY_WEEK_TWO)
        // This runs before the absent-key substitutions below, so it uses the parsed start value,
        // not -1.
        windowHours = if (endTime > startTime) endTime - startTime else 24 + endTime - startTime
        // A -1 start tells the scheduling code that there is no hour restriction.
        if (!JSONParser.exists(condition, JSON_KEY_START_TIME)) {
            startTime = -1
        }
        if (!JSONParser.exists(condition, JSON_KEY_NUM_DAY_OF_WEEK)) {
            dayOfWeek = -1
        }
    }

    // gets the next time the badge is active
    private fun nextActiveTime(): Long {
        val instance = Calendar.getInstance()
        val curDayOfWeek = instance[Calendar.DAY_OF_WEEK]
        val curHour = instance[Calendar.HOUR_OF_DAY]
        // Maps the badge day to Calendar's 1 to 7 numbering; 6 maps to Saturday, 7 (weekend) to
        // Saturday or to Sunday when today is Sunday, and -1 falls back to today.
        val badgeDayOfWeekOffset =
            if (dayOfWeek == 0) 1 else if (dayOfWeek == 1) 2 else if (dayOfWeek == 2) 3 else if (dayOfWeek == 3) 4 else if (dayOfWeek == 4) 5 else if (dayOfWeek == 5) 6 else if (dayOfWeek == 7 && curDayOfWeek == Calendar.SUNDAY) 1 else if (dayOfWeek == 6 || dayOfWeek == 7) 7 else instance[Calendar.DAY_OF_WEEK]
        // Days from today to the badge day, possibly negative: badge day 3 (Wednesday) on a Friday
        // gives 4 - 6 = -2, which later becomes +5 for next Wednesday.
        val curOrNextDayOfWeek = badgeDayOfWeekOffset - curDayOfWeek
        // with no set day, shift by a day depending on where the current hour lies relative to the window
        val dayOffset = if (dayOfWeek == -1) {
            if (startTime != BADGE_IS_ACTIVE) {
                if (startTime <= endTime && endTime <= curHour) {
                    1
                } else if (curHour <= endTime && endTime <= startTime) {
                    -1
                } else {
                    curOrNextDayOfWeek
                }
            } else {
                curOrNextDayOfWeek
            }
        } else {
            curOrNextDayOfWeek
        }
        // move to next week if the day has passed, unless yesterday's window is still open,
        // or if today is the badge's day but today's window has already ended
        val isNextWeek =
            if (dayOffset < 0 && (!isHourInWindow(curHour) || (dayOfWeek != -1 && (dayOffset < -1 || startTime < endTime || curHour >= endTime)))) dayOffset + 7 else dayOffset
        // A zero offset with a set day whose window has already ended today pushes a full week ahead.
        instance.add(
            Calendar.DATE,
            if (isNextWeek == 0 && dayOfWeek != -1 && !isHourInWindow(curHour) && curHour > startTime) {
                7
            } else {
                isNextWeek
            }
        )
        // Without a start hour, the target is midnight of the chosen day.
        val targetTime = if (startTime == BADGE_IS_ACTIVE) 0 else startTime
        instance[Calendar.HOUR_OF_DAY] = targetTime
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 0
        instance[Calendar.MILLISECOND] = 0
        return instance.timeInMillis
    }

    // checks if the hour is in the badge's window
    private fun isHourInWindow(hour: Int): Boolean {
        // The end hour counts as inside the window. For start 22 and end 3, hours 22 to 23 and 0
        // to 3 are inside, and hour 10 is outside.
        return if (startTime == BADGE_IS_ACTIVE) {
            true
        } else if (startTime < 0 || startTime >= 24) {
            false
        } else if (startTime >= endTime) {
            !(startTime > hour && hour > endTime)
        } else {
            !(hour > endTime || startTime > hour)
        }
    }

    val isMulti: Boolean
        get() = multi

    //utils
    fun numberOfBrokenDays(): Int {
        var count = 0
        var d = 0
        // Counts days whose recorded play fell short of maxTime2; an empty list gives 0.
        while (d < singleDayProgresses.size) {
            val day = singleDayProgresses[d]
            if (day < maxTime2) count++
            d++
        }
        return count
    }

    fun isSpecificDayBroken(day: Int): Boolean {
        // Beyond the bounds checks, the day at excludedDay is never reported as broken.
        return day >= 0 && day < goalDaysInRow && day < singleDayProgresses.size && singleDayProgresses[day] < maxTime2 && day != excludedDay
    }

    fun localizeFullDesc(): String {
        var d = fullDescription
        // Splits on single whitespace characters and handles only words ending in ":00AM" or
        // ":00PM", reformatting each through fullDate12Format and replacing every occurrence in
        // the text.
        for (word in fullDescription.split("\\s".toRegex()).toTypedArray()) {
            if (word.length < 5) continue
            val timeEnd = word.substring(word.length - 5)
            if (timeEnd != ":00AM" && timeEnd != ":00PM") continue
            try {
                val time = fullDate12Format.parse(word) ?: ""
                val newTime = fullDate12Format.format(time)
                d = d.replace(word, newTime)
            } catch (e: ParseException) {
                // not a parsable time, leave the word as is
            }
        }
        return d
    }

    fun localizeShortDesc(): String {
        var target = ""
        var d = ""
        // Only the last word ending in AM or PM is replaced, because target and d are overwritten
        // on each match.
        for (word in shortDescription.split("\\s".toRegex()).toTypedArray()) {
            if (word.length < 2) continue
            val timeEnd = word.substring(word.length - 2)
            if (timeEnd != "AM" && timeEnd != "PM") continue
            try {
                val time = shortDate12Format.parse(word) ?: ""
                d = shortDate12Format.format(time)
                target = word
            } catch (e: ParseException) {
                // Any unparsable AM/PM word abandons localization and returns the untouched short
                // description.
                return shortDescription
            }
        }
        return shortDescription.replace(target, d)
    }

    fun hasTimeCondition(): Boolean {
        return startTime != BADGE_IS_ACTIVE
    }

    val isWeekender: Boolean
        get() = dayOfWeek == 7

    // gets the time left until next active state if it is currently not active
    val timeUntilActive: Long
        get() {
            // -1 doubles as "active now" for badges with neither a start hour nor a day.
            if (startTime == BADGE_IS_ACTIVE && dayOfWeek == -1) return -1
            val active = nextActiveTime()
            // Returns -1 when now lies strictly between the next computed start and start plus
            // windowHours; otherwise it returns the milliseconds until that start.
            val now = System.currentTimeMillis()

            // currently active
            return if (now > active && now < active + windowHours * MILLIS_PER_HOUR) {
                -1
            } else active - now
        }

    companion object {
        private const val JSON_KEY_NUM_DAY_OF_WEEK = "dow"
        private const val JSON_KEY_START_TIME = "startTime"
        private const val JSON_KEY_END_TIME = "endTime"
        private const val JSON_KEY_MAX_TIME = "maxt"
        private const val JSON_KEY_TIME_PLAYED = "t_played"
        private const val JSON_KEY_PLAYED_DAYS = "dir"
        private const val JSON_KEY_CONDITION = "condition"
        private const val JSON_KEY_MULTI = "multi"
        private const val JSON_KEY_WEEK_ONE = "wk1"
        private const val JSON_KEY_WEEK_TWO = "wk2"
        private const val MILLIS_PER_DAY = 86400000
        private const val MILLIS_PER_HOUR = 3600000

        @SuppressLint("SimpleDateFormat")
        val fullDate12Format = SimpleDateFormat("h:mma")

        @SuppressLint("SimpleDateFormat")
        val shortDate12Format = SimpleDateFormat("hha")
        const val BADGE_IS_ACTIVE = -1
    }
}
