package unnamed

/**
 * A resource that can be released.
 */
interface DisposableResource {
    fun dispose()
}
