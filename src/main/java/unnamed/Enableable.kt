/*
 * A single query that reports whether the implementer is currently enabled.
 */
package unnamed

interface Enableable {
    fun isEnabled(): Boolean
}
