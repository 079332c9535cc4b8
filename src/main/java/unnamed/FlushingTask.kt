/*
 * Queued task that sends one ping through the owner's writer, passes any IOException to
 * failConnection, and then returns -1.
 */
package unnamed

import java.io.IOException

internal class FlushingTask internal constructor(threadName: String, private val owner: MultiplexedConnection) :
    QueuedTask(threadName, true) {

    override fun doWork(): Long {
        try {
            owner.writer.ping(2, 0, false)
        } catch (e: IOException) {
            owner.failConnection(e)
        }
        return -1L
    }
}
