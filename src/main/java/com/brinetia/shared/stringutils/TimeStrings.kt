/*
 * Formats numbers and durations for display: comma-grouped integers, K/M abbreviations, time since
 * last online, and countdowns in milliseconds or seconds. Localised text comes from string
 * resources whose placeholders are filled by StringHelper. The millisecond countdown is what
 * CountDownFactory's timers show on each tick.
 */
package com.brinetia.shared.stringutils

import android.content.Context
import android.text.SpannableString

import com.brinetia.shared.R
import com.brinetia.shared.game.Game

import java.util.concurrent.TimeUnit

object TimeStrings {

    const val ONE_DAY = 24 * 60 * 60 * 1000L
    private const val ONE_HOUR = 60 * 60 * 1000L
    private const val ONE_MINUTE = 60 * 1000L

    private const val MILLION = 1000000
    private const val THOUSAND = 1000

    /**
     * Past the maximum level it shows the all-rewards text. Otherwise the gap gameTimeForLevel
     * minus gameTime is formatted as a number of seconds.
     */
    fun getRewardString(context: Context, game: Game): SpannableString {
        val timeUntilNextLevel = game.gameTimeForLevel - game.gameTime

        return when {
            game.gLevel > game.maxGameLevel -> SpannableString(context.getString(R.string.all_rewards))
            else -> StringHelper.insertColoredString(context, context.getString(R.string.next_reward),
                    TimeStrings.timeUntilFinishedSeconds(context, timeUntilNextLevel, true), R.color.gameAccent, false)
        }
    }

    fun intToString(value: Int): String {
        val numString = value.toString()

        // Counts the three-digit groups after the leading group, which holds 1 to 3 digits. For
        // example, 1234567 gives numBlocks 2 and firstBlock 1, so the result is "1", ",234" and
        // ",567".
        val numBlocks = (numString.length - 1) / 3
        if (numBlocks < 1) return numString

        val firstBlock = (numString.length - 1) % 3 + 1

        var runningString = numString.substring(0, firstBlock)
        for (i in 0 until numBlocks) {
            runningString += ","
            runningString += numString.substring(i * 3 + firstBlock, (i + 1) * 3 + firstBlock)
        }
        return runningString
    }

    /**
     * Values under 1000 print unchanged, and without withK values below a million are comma
     * grouped. The return condition reduces to value >= MILLION, and one decimal is truncated:
     * 1234567 gives "1.2M", and with withK 12345 gives "12.3K".
     */
    fun intToStringMK(value: Int, withK: Boolean): String {
        if (value < THOUSAND) return  value.toString()
        if (!withK && value < MILLION) return intToString(value)
        return if ((!withK && value >= MILLION) || (withK && value >= MILLION)) {
            val wholeMillion = value / MILLION
            val tenthMillion = value / (MILLION / 10) % 10
            "${intToString(wholeMillion)}.${intToString(tenthMillion)}M"
        } else {
            val wholeThousand = value / THOUSAND
            val tenthThousand = value * 10 / THOUSAND % 10
            "${intToString(wholeThousand)}.${intToString(tenthThousand)}K"
        }
    }

    /**
     * Picks the largest unit the elapsed time exceeds and truncates, so 90 minutes gives 1 hour.
     * Minutes get one added, so 30 seconds gives 1.
     */
    fun lastOnline(context: Context, lastActive: Long): String {
        val timeSince = System.currentTimeMillis() - lastActive
        return when {
            timeSince > ONE_DAY -> StringHelper.insertString(context.getString(R.string.days_ago),
                    "${timeSince / ONE_DAY}")
            timeSince > ONE_HOUR -> StringHelper.insertString(context.getString(R.string.hours_ago),
                    "${timeSince / ONE_HOUR}")
            else -> StringHelper.insertString(context.getString(R.string.mins_ago),
                    "${timeSince / ONE_MINUTE + 1}")
        }
    }

    fun timeUntilFinished(context: Context, millisUntilFinished: Long): String {

        // Zero or negative time shows zeros rather than a day count.
        if (millisUntilFinished <= 0) return "00:00:00"

        return when {
            millisUntilFinished < ONE_DAY -> {

                // Each unit subtracts the whole larger units already counted and is padded to two
                // digits. For example, 3,725,000 ms shows "01:02:05".
                val hourDigits = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                val minuteDigits = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                val secondDigits = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))

                val hourString = if (hourDigits >= 10) "$hourDigits" else "0$hourDigits"
                val minuteString = if (minuteDigits >= 10) "$minuteDigits" else "0$minuteDigits"
                val secondString = if (secondDigits >= 10) "$secondDigits" else "0$secondDigits"

                "$hourString:$minuteString:$secondString"
            }
            else -> StringHelper.insertString(context.getString(R.string.how_many_days),
                    "${millisUntilFinished / ONE_DAY + 1}")
        }
    }


    fun timeUntilFinishedSeconds(context: Context, secsUntilFinished: Long, showSecs: Boolean): String {
        val hmsString = context.getString(R.string.x_h_m_s)
        val hmString = context.getString(R.string.time_played_num)

        // With seconds shown, no remaining time still displays one second; without seconds, it
        // displays zero hours and minutes.
        if (secsUntilFinished <= 0)
            return if (showSecs)
                StringHelper.insertStrings(hmsString, listOf("0", "0", "1"))
            else
                StringHelper.insertStrings(hmString, listOf("0", "0"))

        // Uses the same subtraction scheme in seconds. For example, 3725 gives 1, 2 and 5, which
        // fill the placeholders in order.
        val hourDigits = TimeUnit.SECONDS.toHours(secsUntilFinished)
        val minuteDigits = TimeUnit.SECONDS.toMinutes(secsUntilFinished) -
                TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(secsUntilFinished))
        val secondDigits = secsUntilFinished -
                TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(secsUntilFinished))

        return if (showSecs)
            StringHelper.insertStrings(hmsString, listOf("$hourDigits", "$minuteDigits", "$secondDigits"))
        else
            StringHelper.insertStrings(hmString, listOf("$hourDigits", "$minuteDigits"))
    }
}
