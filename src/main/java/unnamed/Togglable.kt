/*
 * Exposes a single read-only flag telling whether the implementer is enabled.
 */
package unnamed

interface Togglable {

    val isEnabled: Boolean
}
