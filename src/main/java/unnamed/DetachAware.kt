package unnamed

/**
 * A games list row that lets go of what it runs when the row leaves the screen.
 */
interface DetachAware {
    fun onDetached()
}
