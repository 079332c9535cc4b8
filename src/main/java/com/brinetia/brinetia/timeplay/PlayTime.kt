/*
 * Keeps a running total of finished play-session time for one pid, and restarts that total
 * whenever a check finds the day of year has changed since the previous check. The stored calendar
 * is that reference point, and every day check moves it to now.
 */
package com.brinetia.brinetia.timeplay

import java.util.Calendar
import java.util.Date

class PlayTime(val pid: String) {
    private var elapsed = 0L
    private var calendar = Calendar.getInstance().apply { time = Date() }

    constructor(playSession: PlaySession) : this(playSession.name) {
        addTime(playSession)
    }

    /**
     * Side effect: the reference moves to now, so each call compares against the previous call and
     * not against when the object was created.
     */
    private fun isSameDay(): Boolean {
        val previousDay = calendar.get(Calendar.DAY_OF_YEAR)
        calendar.time = Date()
        return previousDay == calendar.get(Calendar.DAY_OF_YEAR)
    }

    fun addTime(playSession: PlaySession) {
        if (!playSession.isFinished()) {
            return
        }
        elapsed =
            if (isSameDay()) {
                elapsed + playSession.timeElapsed
            } else {
                playSession.timeElapsed
            }
    }

    fun copy(): PlayTime {
        val copy = PlayTime(pid)
        copy.elapsed = elapsed
        copy.calendar.time = calendar.time
        return copy
    }

    fun getTime(): Long {
        if (!isSameDay()) {
            elapsed = 0
        }
        return elapsed
    }
}
