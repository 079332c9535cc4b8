/*
 * Keeps a running total of finished PlaySession durations for one id, limited to the current day
 * of year. The calendar holds the day the total belongs to. Each read of time, and each addTime
 * call, moves that day to today and drops the old total if the day changed, so reading time after
 * midnight returns 0.
 */
package com.brinetia.timetracking.model.models.time

import java.util.Calendar
import java.util.Date

class PlayTime {
    val pid: String
    private var totalTime: Long = 0
    private var calendar = Calendar.getInstance()

    constructor(pid: String) {
        this.pid = pid
        calendar.time = Date()
    }

    constructor(playSession: PlaySession) : this(playSession.name) {
        addTime(playSession)
    }

    private fun addMillis(millis: Long): PlayTime {
        totalTime += millis
        return this
    }

    /**
     * Reading this also sets the stored date to now, so only the first read after a day change
     * returns false.
     */
    private val isToday: Boolean
        get() {
            val date = calendar[Calendar.DAY_OF_YEAR]
            calendar.time = Date()
            return date == calendar[Calendar.DAY_OF_YEAR]
        }

    fun addTime(playSession: PlaySession): PlayTime {
        if (!playSession.isFinished()) return this
        // A session from a new day replaces the total instead of adding to it; unfinished sessions
        // are ignored above.
        if (isToday) totalTime += playSession.timeElapsed else totalTime =
            playSession.timeElapsed
        return this
    }

    val time: Long
        get() {
            if (!isToday) totalTime = 0
            return totalTime
        }

    fun copy(): PlayTime {
        val playTime = PlayTime(pid)
        playTime.totalTime = totalTime
        playTime.calendar.time = calendar.time
        return playTime
    }

    companion object {
        fun  getMilliPlayTime(pid: String): PlayTime {
            // The total starts at one millisecond, dated today.
            return PlayTime(pid).addMillis(1)
        }
    }
}
