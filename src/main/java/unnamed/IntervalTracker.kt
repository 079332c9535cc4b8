/*
 * Holds a vector of validated intervals and scans it for the smallest start and the largest end.
 */
package unnamed

import androidx.compose.runtime.collection.mutableVectorOf

class IntervalTracker {
    val intervals = mutableVectorOf<Interval>()

    data class Interval(val start: Int, val end: Int) {
        init {
            // Invariants: start is not negative and end is not before start, so Interval(2, 1)
            // throws IllegalArgumentException.
            require(start >= 0)
            require(end >= start)
        }
    }

    fun minStart(): Int {
        // Needs at least one interval, since first() on an empty vector throws instead of
        // returning a default.
        var minStart = intervals.first().start
        intervals.forEach {
            if (it.start < minStart) {
                minStart = it.start
            }
        }
        require(minStart >= 0)
        return minStart
    }

    fun maxEnd(): Int {
        var maxEnd = intervals.first().end
        intervals.forEach {
            if (it.end > maxEnd) {
                maxEnd = it.end
            }
        }
        return maxEnd
    }
}
