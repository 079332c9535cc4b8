/*
 * Formats numbers, elapsed times and countdowns into display strings, taking localized templates
 * from Android resources and filling them in through StringHelper. The methods are independent and
 * keep no state. They share only the day, hour and minute lengths in milliseconds, which are
 * computed once when the object is initialized. Comparisons against those constants pick the
 * largest unit that fits, and counts are truncated by integer division.
 */
package com.brinetia.brinetia.util.strings

import android.content.Context

import com.brinetia.common.extension.daysInMillis
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.extension.millisInHours
import com.brinetia.common.extension.millisInMinutes
import com.brinetia.common.extension.millisInSeconds
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.extension.minutesInSeconds
import com.brinetia.common.extension.hoursInMinutes
import com.brinetia.brinetia.R

object TimeStrings {
  private val oneDayMillis = daysInMillis(1)
  private val ONE_HOUR = hoursInMillis(1)
  private val ONE_MINUTE = minutesInMillis(1)

  val ONE_DAY = oneDayMillis

  /**
   * Adds a comma before each group of three digits, counting from the right. For 1234567, the
   * length of 7 gives groups 2 and offset 1, so the output starts as 1, then appends 234 and 567
   * to give 1,234,567. Values under 1000 are returned unchanged.
   */
  fun intToString(value: Int): String {
    val input = value.toString()
    val groups = (input.length - 1).floorDiv(3)

    if (groups < 1) return input

    // length of the leading group of digits, which may be shorter than 3
    val offset = (input.length - 1).rem(3) + 1

    // insert the first set of digits, so we don't have to worry about starting with a ,
    var output = input.substring(0, offset)

    for (i in 0 .. (groups - 1)) {
      val startIndex = 3*i + offset
      val toAdd = input.substring(startIndex, startIndex + 3)
      output += "," + toAdd
    }

    return output
  }

  fun intToStringMK(value: Int, withK: Boolean): String {
    return when {
      value < 1000 -> value.toString()
      !withK && value < 1000*1000 -> intToString(value)
      // Shows one decimal place, truncated. 12345 gives 12 and (123450/1000)%10 = 3, so the result
      // is 12.3K. The M branch does the same with 100000, so 2500000 gives 2.5M.
      withK && value < 1000*1000 -> intToString(value/1000) + "." + intToString((value*10/1000)%10) + "K"
      else -> intToString(value/1000/1000) + "." + intToString((value/100000)%10) + "M"
    }
  }

  fun lastOnline(context: Context, lastActive: Long): String {
    val differenceMillis = System.currentTimeMillis() - lastActive

    return when {
      // The comparisons are strict, so a gap of exactly one day still reports 24 hours. Longer
      // gaps are truncated, so 50 hours shows 2 days.
      differenceMillis > oneDayMillis -> {
        val days = differenceMillis/oneDayMillis
        StringHelper.insertString(context.getString(R.string.days_ago), days.toString())
      }
      differenceMillis > ONE_HOUR -> {
        val hours = differenceMillis/ONE_HOUR
        StringHelper.insertString(context.getString(R.string.hours_ago), hours.toString())
      }
      else -> {
        // Adding one keeps a gap under a minute from showing zero, and 90 seconds becomes 2.
        val mins = differenceMillis/ONE_MINUTE + 1
        StringHelper.insertString(context.getString(R.string.mins_ago), mins.toString())
      }
    }
  }

  fun getHoursMinutes(context: Context, minutes: Int): String {
    val useMins = minutes.rem(60)
    val hours = minutes.div(60)

    // For example, 135 minutes gives 2 hours with 15 left over, which reaches the last branch with
    // both values.
    return when {
      hours == 0 && useMins == 0 -> context.getString(R.string.less_than_a_minute)
      hours == 0 -> StringHelper.insertString(context.getString(R.string.duration_minutes), useMins.toString())
      hours == 1 && useMins == 0 -> context.getString(R.string.duration_one_hour)
      hours == 1 -> StringHelper.insertString(context.getString(R.string.duration_hour_minutes), useMins.toString())
      useMins == 0 -> StringHelper.insertString(context.getString(R.string.duration_hours), hours.toString())
      else -> StringHelper.insertStrings(context.getString(R.string.duration_hours_minutes), listOf(hours.toString(), useMins.toString()))
    }
  }

  fun timeInMinutesSeconds(millisUntilFinished: Long): String {
    if (millisUntilFinished <= 0) return "0:00"
    val seconds = (millisUntilFinished.div(1000) % 60)
    // Minutes are not wrapped into hours, so 3700000 ms formats as 61:40.
    var minutes = (millisUntilFinished.div(1000) / 60)
    return when {
      seconds <= 9 -> "$minutes:0$seconds"
      else -> "$minutes:$seconds"
    }
  }

  fun timeUntilFinished(context: Context, millisUntilFinished: Long, lowerCase: Boolean): String {
    var timeLeftFormatted = "00:00:00"
    if (millisUntilFinished <= 0) return timeLeftFormatted

    if (millisUntilFinished < oneDayMillis) {
      var hours = millisInHours(millisUntilFinished)
      // Each unit subtracts what the next larger unit has already counted, so minutes and seconds
      // stay below 60.
      val montyHours = hoursInMinutes(millisInHours(millisUntilFinished))
      var minutes = millisInMinutes(millisUntilFinished) - montyHours
      val montyMinutes = minutesInSeconds(millisInMinutes(millisUntilFinished))
      var seconds = millisInSeconds(millisUntilFinished) - montyMinutes

      val hourText = when {
        hours >= 10 -> hours.toString()
        else -> "0$hours"
      }
      val minuteText = when {
        minutes >= 10 -> minutes.toString()
        else -> "0$minutes"
      }
      val secondText = when {
        seconds >= 10 -> seconds.toString()
        else -> "0$seconds"
      }

      timeLeftFormatted = "$hourText:$minuteText:$secondText"
    } else {
      // Adding one rounds partial days up, and whole days also gain one, so 36 hours shows 2 and
      // exactly 48 hours shows 3.
      val totalTime = millisUntilFinished / oneDayMillis + 1
      val stringRef = if (lowerCase) R.string.duration_days else R.string.how_many_days

      timeLeftFormatted = StringHelper.insertString(context.getString(stringRef), totalTime.toString())
    }

    return timeLeftFormatted
  }
}
