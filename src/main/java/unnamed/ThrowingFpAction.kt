/*
 * Throws NullPointerException every time it is invoked, whatever scope it is given.
 */
package unnamed

private object ThrowingFpAction : (ConfigScope) -> Unit {
    override fun invoke(p1: ConfigScope) {
        throw NullPointerException()
    }
}
