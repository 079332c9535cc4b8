/*
 * Measures milliseconds since construction with SystemClock.elapsedRealtime; an end time of zero
 * means the timer is running, and the first stop fixes the end for later reads.
 */
package unnamed

import android.os.SystemClock

internal class StopwatchTimer {

    val name: String
    private var startTime: Long
    private var endTime: Long

    constructor(timerName: String) {
        name = timerName
        startTime = SystemClock.elapsedRealtime()
        endTime = 0L
    }

    /**
     * The copy shares the start and end, so a running copy keeps counting from the same start.
     */
    constructor(other: StopwatchTimer) {
        name = other.name
        startTime = other.startTime
        endTime = other.endTime
    }

    fun elapsedTime(): Long {
        val endElapsed = if (endTime == 0L) SystemClock.elapsedRealtime() else endTime
        return (endElapsed - startTime)
    }

    fun stop() {
        if (isStopped()) return
        endTime = SystemClock.elapsedRealtime()
    }

    fun isStopped(): Boolean {
        return endTime != 0L
    }

}
