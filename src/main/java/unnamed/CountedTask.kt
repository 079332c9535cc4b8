/*
 * A BaseTask that claims one slot in its owner's shared counter and reports failures back to the
 * owner.
 */
package unnamed

import java.io.IOException

class CountedTask(name: String, private val owner: TaskOwner, private val count: Long) :
    BaseTask(name, true) {

    override fun tryAcquire(): Long {

        var failed: Boolean
        // The check and increment happen under the owner's lock, so concurrent tasks cannot both
        // pass on a stale count. With maxCount 3, a count of 3 still passes and becomes 4.
        synchronized(owner) {
            val c = owner.count
            failed =
                if (owner.maxCount < c) {
                    true
                } else {
                    owner.count = c + 1
                    false
                }
        }
        // A refusal calls fail(null) and returns -1. Otherwise a ping is written, any IOException
        // goes to fail, and count is returned either way.
        if (failed) {
            owner.fail(null)
            return -1L
        } else {
            try {
                owner.journal.writePing(1, 0, false)
            } catch (e: IOException) {
                owner.fail(e)
            }
        }
        return count
    }
}
