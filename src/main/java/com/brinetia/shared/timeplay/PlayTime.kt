/*
 * Accumulates the elapsed time of finished play sessions for one pid and restarts the total
 * whenever the calendar day changes. Every read of isSameDay moves the stored date to now, so each
 * getTime or addTime compares against the previous call. Unfinished sessions are ignored.
 */
package com.brinetia.shared.timeplay

import java.util.Calendar
import java.util.Date

class PlayTime(val pid: String) {
    private var time: Long = 0
    private var calendar: Calendar = Calendar.getInstance()

    constructor(playSession: PlaySession) : this(playSession.getName()) {
        addTime(playSession)
    }

    init {
        calendar.time = Date()
    }

    // Compares the stored day with today, then moves the stored date to now
    private val isSameDay: Boolean
        get() {
            val current = calendar.get(Calendar.DAY_OF_YEAR)
            calendar.time = Date()
            val now = calendar.get(Calendar.DAY_OF_YEAR)

            return current == now
        }

    fun getTime(): Long {
        time = if (!isSameDay) 0 else time
        return time
    }

    fun addTime(playSession: PlaySession) {
        if (!playSession.isFinished) {
            return
        }
        time = if (isSameDay)
            time + playSession.getTimeElapsed()
        else
            playSession.getTimeElapsed()
    }

    fun copy(): PlayTime {
        val pt = PlayTime(this.pid)
        pt.time = this.time
        // Copying the date makes the clone's next day check compare against the original's last
        // check, not against the moment the clone was built.
        pt.calendar.time = this.calendar.time
        return pt
    }
}
