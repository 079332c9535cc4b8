/*
 * Holds two lists, a dirty flag that starts true, and a lock object.
 */
package unnamed

internal class PendingState {
    val lock = Any()
    var children = mutableListOf<Any?>()
    var others = mutableListOf<Any?>()
    var dirty = true
}
