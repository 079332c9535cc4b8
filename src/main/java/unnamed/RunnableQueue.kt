/*
 * Runnable queue with paused and accepting flags. drain runs queued tasks in FIFO order, but only
 * while paused is set or accepting is cleared.
 */
package unnamed

import java.util.ArrayDeque

class RunnableQueue {

    var paused = false
    var accepting = true
    val tasks = ArrayDeque<Runnable?>()
    var draining = false

    fun drain() {
        // A task that calls drain again returns here at once, and the outer loop goes on to run
        // the remaining tasks.
        if (draining) return
        try {
            draining = true
            while (!tasks.isEmpty() && (paused || !accepting)) {
                tasks.poll()?.run()
            }
        } finally {
            draining = false
        }
    }
}
