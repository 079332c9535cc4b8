/*
 * Times one named session on the elapsed-realtime clock. The constructor records the start,
 * setEndTime fixes the end only once, and timeElapsed keeps counting until then. A finished
 * session can be turned into a PlayTime.
 */
package com.brinetia.timetracking.model.models.time

import android.os.SystemClock

class PlaySession {
    private var startTime: Long
    /**
     * Zero marks an unfinished session; both isFinished and timeElapsed test for it.
     */
    private var endTime: Long = 0
    val name: String

    constructor(name: String) {
        this.name = name
        startTime = SystemClock.elapsedRealtime()
    }

    constructor(playSession: PlaySession) {
        name = playSession.name
        startTime = playSession.startTime
        endTime = playSession.endTime
    }

    fun isFinished(): Boolean {
        return endTime != 0L
    }

    fun setEndTime() {
        if (endTime != 0L) return
        endTime = SystemClock.elapsedRealtime()
    }

    val timeElapsed: Long
        get() {
            val endTime = if (endTime == 0L) SystemClock.elapsedRealtime()
            else this.endTime
            return endTime - startTime
        }

    fun toPlayTime(): PlayTime {
        return PlayTime(this)
    }
}
