package unnamed

private object ClearFpFieldFunction : (ConfigScope) -> Unit {
    override fun invoke(p1: ConfigScope) {
        // Clears the value by setting it to null.
        p1.value = null
    }
}
