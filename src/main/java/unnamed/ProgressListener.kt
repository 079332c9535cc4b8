package unnamed

/**
 * A listener that can be switched off.
 */
interface ProgressListener : Listener {
    fun isEnabled(): Boolean
}
