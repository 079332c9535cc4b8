/*
 * Exposes a nullable enabled flag, so callers must also handle null.
 */
package unnamed

interface BooleanProvider {
    fun isEnabled(): Boolean?
}
