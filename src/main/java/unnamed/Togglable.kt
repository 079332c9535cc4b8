package unnamed

/**
 * Exposes only a read-only enabled flag.
 */
@InterfaceMarker
interface Togglable {

    val isEnabled: Boolean
}
