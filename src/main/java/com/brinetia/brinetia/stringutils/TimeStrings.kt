/*
 * Formats durations, elapsed times, reward progress and large counts into display strings, filling
 * resource templates through StringHelper. Millisecond inputs are split using the ONE_DAY,
 * ONE_HOUR and ONE_MINUTE constants, while timeUntilFinishedSeconds takes seconds. intToStringMK
 * builds on intToString for its digit grouping.
 */
package com.brinetia.brinetia.stringutils

import android.content.Context
import android.text.SpannableString
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.Game
import java.util.concurrent.TimeUnit

object TimeStrings {
    /**
     * All three constants are in milliseconds.
     */
    const val ONE_DAY = (24 * 60 * 60000).toLong()
    private const val ONE_HOUR = (60 * 60000).toLong()
    private const val ONE_MINUTE = 60000.toLong()

    /**
     * Splits a minute count into whole hours and leftover minutes, then picks a template. For
     * example, 125 gives 2 and 5, so duration_hours_minutes gets "2" and "5", while 0 gives the
     * unlock_reward_part3_less text.
     */
    fun getHoursMinutes(context: Context, minutes: Int): String {
        val mins = minutes % 60
        val hours = minutes / 60

        return when {
            hours == 0 && mins == 0 -> context.getString(R.string.unlock_reward_part3_less)
            hours == 0 -> StringHelper.insertString(context.getString(R.string.duration_minutes), "$mins")
            hours == 1 && mins == 0 -> context.getString(R.string.duration_one_hour)
            hours == 1 -> StringHelper.insertString(context.getString(R.string.duration_hour_minutes), "$mins")
            mins == 0 -> StringHelper.insertString(context.getString(R.string.duration_hours), "$hours")
            else -> StringHelper.insertStrings(context.getString(R.string.duration_hours_minutes), listOf("$hours", "$mins"))
        }
    }

    fun getRewardString(context: Context, game: Game): SpannableString {
        // Levels beyond maxGameLevel show all_rewards; otherwise gameTimeForLevel minus gameTime
        // is passed on as seconds, with seconds shown.
        return if (game.gameLevel > game.maxGameLevel) {
            SpannableString(context.getString(R.string.all_rewards))
        } else {
            StringHelper.insertColoredString(context, context.getString(R.string.next_reward),
                    timeUntilFinishedSeconds(context, game.gameTimeForLevel - game.gameTime, true), R.attr.gameAccent, false)
        }
    }

    private const val MILLION = 1000000
    private const val THOUSAND = 1000

    /**
     * Inserts a comma every three digits from the right. For 1234567 the length is 7, so count is
     * 2 and startCount is 1, giving "1", then ",234" and ",567".
     */
    fun intToString(number: Int): String {
        val string = "$number"
        val count = (string.length - 1) / 3

        if (count < 1) return string

        val startCount = ((string.length - 1) % 3) + 1
        var finalString = string.substring(0, startCount)
        for (i in 0 until count) {
            val start = i * 3 + startCount
            val end = start + 3
            finalString += "," + string.substring(start, end)
        }
        return finalString
    }

    fun intToStringMK(number: Int, withK: Boolean): String {
        if (number < THOUSAND) {
            return "$number"
        } else if (!withK && number < MILLION) {
            return intToString(number)
        }
        val beforeDot: Int
        val afterDot: Int
        val letter: Char
        if (withK && number < MILLION) {
            beforeDot = number / THOUSAND
            // Keeps one decimal place of thousands, truncated: 2560 gives 2 and 5, so "2.5K".
            afterDot = (number * 10 / THOUSAND) % 10
            letter = 'K'
        } else {
            beforeDot = number / MILLION
            // One decimal place, truncated rather than rounded: 2560000 gives 2 and 5, so "2.5M".
            afterDot = (number / (MILLION / 10)) % 10
            letter = 'M'
        }
        return "${intToString(beforeDot)}.${intToString(afterDot)}$letter"
    }

    fun lastOnline(context: Context, lastActive: Long): String {
        // The checks are strict, so exactly one hour still falls to the minutes branch and shows
        // 61. Minutes add one, so 90000 ms shows 2 and anything under a minute shows 1.
        val milli = System.currentTimeMillis() - lastActive
        return when {
            milli > ONE_DAY -> StringHelper.insertString(context.getString(R.string.days_ago), "${milli / ONE_DAY}")
            milli > ONE_HOUR -> StringHelper.insertString(context.getString(R.string.hours_ago), "${milli / ONE_HOUR}")
            else -> StringHelper.insertString(context.getString(R.string.mins_ago), "${(milli / ONE_MINUTE) + 1}")
        }
    }

    fun timeInMinutesSeconds(millisUntilFinished: Long): String {
        // Minutes are not capped at 60: 3725000 ms is 3725 seconds, giving "62:05".
        if (millisUntilFinished <= 0) return "0:00"
        val seconds = (millisUntilFinished / 1000) % 60
        val minutes = (millisUntilFinished / 1000) / 60
        return if (seconds <= 9) {
            "$minutes:0$seconds"
        } else {
            "$minutes:$seconds"
        }
    }

    fun timeUntilFinished(context: Context, millisUntilFinished: Long, lowerCase: Boolean): String {
        if (millisUntilFinished <= 0) return "00:00:00"

        // Day counts are truncated and then raised by one, so exactly one day shows 2 and 36 hours
        // also shows 2.
        if (millisUntilFinished >= ONE_DAY) {
            return StringHelper.insertString(context.getString(if (lowerCase) R.string.duration_days else R.string.how_many_days),
                    "${(millisUntilFinished / ONE_DAY) + 1}")
        }

        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))

        // Below one day, hours stay under 24, so each field has two digits: 3661000 ms gives
        // "01:01:01".
        return "${if (hours >= 10) "$hours" else "0$hours"}:${if (minutes >= 10) "$minutes" else "0$minutes"}:${if (seconds >= 10) "$seconds" else "0$seconds"}"
    }

    fun timeUntilFinishedSeconds(context: Context, secsUntilFinished: Long, showSecs: Boolean): String {
        val strHMS = context.getString(R.string.x_h_m_s)
        val strPlayed = context.getString(R.string.time_played_num)

        // Zero or negative input fills the templates with 0, 0, 1 when seconds are shown, or with
        // 0, 0 otherwise.
        if (secsUntilFinished <= 0) return if (showSecs) StringHelper.insertStrings(strHMS, listOf("0", "0", "1"))
        else StringHelper.insertStrings(strPlayed, listOf("0", "0"))

        // Hours are not folded into days, so 90061 seconds gives 25, 1 and 1.
        val hours = TimeUnit.SECONDS.toHours(secsUntilFinished)
        val minutes = TimeUnit.SECONDS.toMinutes(secsUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(secsUntilFinished))
        val seconds = secsUntilFinished - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(secsUntilFinished))
        return if (showSecs) StringHelper.insertStrings(strHMS, listOf("$hours", "$minutes", "$seconds"))
            else StringHelper.insertStrings(strPlayed, listOf("$hours", "$minutes"))
    }
}
