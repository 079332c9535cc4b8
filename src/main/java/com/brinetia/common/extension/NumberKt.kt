package com.brinetia.common.extension

import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Extension to get the number of hours in the days.
 *
 * ie: 3.daysInHours() ==> 72
 */
fun Int.daysInHours(): Int =
    TimeUnit.DAYS.toHours(this.toLong()).toInt()

/**
 * Extension to get the number of millis in the days.
 *
 * ie: 3.daysInMillis() ==> 259200000
 */
fun Int.daysInMillis(): Long =
    TimeUnit.DAYS.toMillis(this.toLong())
/**
 * Truncates toward zero, e.g. 90000000 ms is 1 day, not 1.04.
 */
fun Long.millisInDays(): Int =
    TimeUnit.MILLISECONDS.toDays(this).toInt()

/**
 * Extension to get the number of minutes in the hours.
 *
 * ie: 3.hoursInMinutes() ==> 180
 */
fun Int.hoursInMinutes(): Int =
    TimeUnit.HOURS.toMinutes(this.toLong()).toInt()

/**
 * Extension to get the number of millis in the hours.
 *
 * ie: 3.hoursInMillis() ==> 10800000
 */
fun Int.hoursInMillis(): Long =
    TimeUnit.HOURS.toMillis(this.toLong())
/**
 * Truncates, e.g. 5400000 ms is 1 hour.
 */
fun Long.millisInHours(): Int =
    TimeUnit.MILLISECONDS.toHours(this).toInt()

/**
 * Extension to get the number of seconds in the minutes.
 *
 * ie: 3.minutesInSeconds() ==> 180
 */
fun Int.minutesInSeconds(): Int =
    TimeUnit.MINUTES.toSeconds(this.toLong()).toInt()

/**
 * Extension to get the number of millis in the minutes.
 *
 * ie: 3.minutesInMillis() ==> 180000
 */
fun Int.minutesInMillis(): Long =
    TimeUnit.MINUTES.toMillis(this.toLong())
/**
 * Truncates, e.g. 90000 ms is 1 minute.
 */
fun Long.millisInMinutes(): Int =
    TimeUnit.MILLISECONDS.toMinutes(this).toInt()

/**
 * Extension to get the number of millis in the seconds.
 *
 * ie: 3.secondsInMillis() ==> 3000
 */
fun Int.secondsInMillis(): Long =
    TimeUnit.SECONDS.toMillis(this.toLong())
/**
 * Truncates, e.g. 1999 ms is 1 second.
 */
fun Long.millisInSeconds(): Int =
    TimeUnit.MILLISECONDS.toSeconds(this).toInt()

/**
 * Gets the millis of the day for the given hour, wrapped to 24 hours
 *
 * ie: 18.timeOfDayInMillis() ==> 64800000
 * ie: 6.timeOfDayInMillis(postMeridiem = true) ==> 64800000
 */
fun Int.timeOfDayInMillis(
    hour24Format: Boolean = false,
    //Determines if the number is post (PM) meridiem (AM) otherwise
    postMeridiem: Boolean = false
): Long {
    // PM adds 12 only when hour24Format is false, and the modulo wraps to the day: 14 with
    // postMeridiem gives 26 % 24 = 2 hours, or 7200000 ms. When hour24Format is true, postMeridiem
    // is ignored.
    return TimeUnit.HOURS.toMillis((if(!hour24Format && postMeridiem) (this + 12) else this).toLong() % 24L)
}

/**
 * Returns the floor of a number floor to the give [value]
 *
 * ie: 331.floorToNearest(100) ==> 300
 * ie: 331.floorToNearest(10) ==> 330
 */
fun Double.floorToNearest(value: Int) =
    (kotlin.math.floor(this / value) * value).toInt()

/**
 * Gets a random value from [padding] up to this value plus [padding]
 */
inline infix fun Long.randomInBetween(padding: Long = 0) =
    ((Random().nextDouble() * this).toLong()) + padding

/*
 * The same conversions called as plain functions, e.g. minutesInMillis(10).
 */
@JvmName("daysInHoursOf") fun daysInHours(days: Int): Int = days.daysInHours()
@JvmName("daysInMillisOf") fun daysInMillis(days: Int): Long = days.daysInMillis()
@JvmName("hoursInMinutesOf") fun hoursInMinutes(hours: Int): Int = hours.hoursInMinutes()
@JvmName("hoursInMillisOf") fun hoursInMillis(hours: Int): Long = hours.hoursInMillis()
@JvmName("minutesInSecondsOf") fun minutesInSeconds(minutes: Int): Int = minutes.minutesInSeconds()
@JvmName("minutesInMillisOf") fun minutesInMillis(minutes: Int): Long = minutes.minutesInMillis()
@JvmName("secondsInMillisOf") fun secondsInMillis(seconds: Int): Long = seconds.secondsInMillis()
@JvmName("millisInHoursOf") fun millisInHours(millis: Long): Int = millis.millisInHours()
@JvmName("millisInMinutesOf") fun millisInMinutes(millis: Long): Int = millis.millisInMinutes()
@JvmName("millisInSecondsOf") fun millisInSeconds(millis: Long): Int = millis.millisInSeconds()
