/*
 * Sets the scope's value to null each time it is invoked.
 */
package unnamed

private object ClearFpFieldFunction : (ConfigScope) -> Unit {
    override fun invoke(scope: ConfigScope) {
        scope.value = null
    }
}
