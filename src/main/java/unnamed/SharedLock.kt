/*
 * Holds a single plain object, created once, for use as a shared lock.
 */
package unnamed

internal object SharedLock {
    val lock = Any()
}
