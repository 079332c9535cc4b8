package unnamed

/**
 * Adds no members to Listener.
 */
interface ProgressListener : Listener
