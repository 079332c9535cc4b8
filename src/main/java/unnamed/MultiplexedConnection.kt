package unnamed

import java.io.IOException

/**
 * Supertype of FlushingTask, with the members FlushingTask overrides.
 */
interface MultiplexedConnection {
    fun doWork(): Long
}
