/*
 * Ignores its scope and always throws NullPointerException when it is called.
 */
package unnamed

private object ThrowingFpFunction : (ConfigScope) -> Unit {
    override fun invoke(p1: ConfigScope) {
        throw NullPointerException()
    }
}
