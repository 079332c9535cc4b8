package unnamed

/**
 * Clears the value of a [HandleOwner] when disposed.
 */
internal class HandleOwnerDisposer(
    private val owner: HandleOwner
) : DisposableResource {

    /**
     * Disposing repeatedly just sets null again.
     */
    override fun dispose() {
        owner.value = null
    }
}
