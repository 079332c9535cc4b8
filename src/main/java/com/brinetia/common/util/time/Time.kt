/*
 * Provides calendar helpers that work in the device's default time zone: formatting a date,
 * finding midnight, measuring milliseconds to a time of day given as an offset from midnight, and
 * checking a 12-hour window. getMillisUntilTimeToday builds on getDayStart, and
 * getMillisUntilTimeTomorrow builds on getMillisUntilTimeToday in turn. getRandomTime keeps one
 * random delay per uid and key in preferences, so repeated calls return the same value.
 */
package com.brinetia.common.util.time

import android.annotation.SuppressLint
import android.content.Context
import com.brinetia.common.extension.daysInHours
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.extension.hoursInMinutes
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.util.storage.PrefUtils
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

class Time {
    companion object {
        const val DATE_FORMAT    = "MMMM d, yyyy"
        const val TIME_FORMAT    = "h:mm a"

        val SEVENTY_TWO_HOURS_IN_MS = hoursInMillis(72)
        val FORTY_EIGHT_HOURS_IN_MS = hoursInMillis(48)
        val TWENTY_FOUR_HOURS_IN_MS = hoursInMillis(24)
        val TWELVE_HOURS_IN_MS      = hoursInMillis(12)
        val ONE_MINUTE_IN_MS        = minutesInMillis(1)
        val ONE_HOUR_IN_MIN         = hoursInMinutes(1)
        val ONE_DAY_IN_HOURS        = daysInHours(1)
    }

    /**
     * Without an argument the calendar holds the current instant.
     */
    fun getDateCalendarFromMilli(milliseconds: Long? = null) : Calendar {
        val calendar = Calendar.getInstance()
        milliseconds?.let {
            calendar.time = Timestamp(it)
        }
        return calendar
    }

    @SuppressLint("SimpleDateFormat")
    fun getDateString(now: Calendar = Calendar.getInstance()): String {
        return SimpleDateFormat(DATE_FORMAT).format(now.time).toString()
    }

    fun getDayStart(now: Calendar = Calendar.getInstance()): Calendar {
        val temp = Calendar.getInstance()
        temp.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
            0, 0, 0)
        // set(year, month, day, hour, minute, second) keeps the milliseconds from getInstance, so
        // they have to be cleared separately.
        temp.set(Calendar.MILLISECOND, 0)
        return temp
    }

    fun getMillisUntilTimeToday(scheduledTime: Long, now: Calendar = Calendar.getInstance()): Long {
        val dayStart = getDayStart(now)
        // scheduledTime is an offset from midnight, so a negative result means that time has
        // already passed today; e.g. a 9 h schedule checked at 10:30 gives -1.5 h.
        return scheduledTime - (now.timeInMillis - dayStart.timeInMillis)
    }

    fun getMillisUntilTimeTomorrow(scheduledTimeOfDay: Long,
                                   now: Calendar = Calendar.getInstance()): Long {
        return getMillisUntilTimeToday(scheduledTimeOfDay, now) + TWENTY_FOUR_HOURS_IN_MS
    }

    fun getRandomTime(context: Context, uid: String, interval: Long, key: String): Long {
        val prefName = "${uid}_${key}"
        val prefValue = PrefUtils.getLong(context, prefName)

        return if (prefValue != 0L) {
            prefValue
        } else {
            // Math.random is always below 1, so the result lies in 1..interval and is never the 0
            // that is read as unset above.
            val prefValueGenerated = 1L + (Math.random() * interval).toLong()
            PrefUtils.saveLong(context, prefName, prefValueGenerated)
            prefValueGenerated
        }
    }

    fun getTimeBeforeHour(hour: Int, padding: Long = 0, nextDay: Boolean = false): Long {
        val now  = Calendar.getInstance()
        val hmmm = now.timeInMillis
        val time = Calendar.getInstance()
        time.set(Calendar.HOUR_OF_DAY, hour)
        time.set(Calendar.MINUTE, 0)
        time.set(Calendar.SECOND, 0)
        time.set(Calendar.MILLISECOND, 0)
        // E.g. hour 8 checked at 10:00 moves to tomorrow and returns 22 h; padding is added only
        // after the day has been chosen.
        if (time.timeInMillis < hmmm || nextDay) {
            time.add(Calendar.DAY_OF_MONTH, 1)
        }
        time.timeInMillis = time.timeInMillis + padding
        return time.timeInMillis - hmmm
    }

    fun getTimezoneOffset(): Int {
        return GregorianCalendar().timeZone.getOffset(System.currentTimeMillis())
    }

    fun isWithinHalfADay(givenTime: Long, targetTime: Long): Boolean {
        val range = TWELVE_HOURS_IN_MS
        val startTime = targetTime - range
        val endTime = targetTime + range
        // The range is inclusive, so a target of 100 h accepts 88 h through 112 h.
        return givenTime in startTime..endTime
    }
}
