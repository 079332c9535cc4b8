/*
 * Does nothing when invoked, leaving the given scope untouched.
 */
package unnamed

private object NoOpFpAction : (ConfigScope) -> Unit {
    override fun invoke(p1: ConfigScope) {
    }
}
