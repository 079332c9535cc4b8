package unnamed

/**
 * Supertype of FlushingTask, with the members FlushingTask overrides.
 */
interface MultiplexedConnection {
    fun doWork(): Long
}
