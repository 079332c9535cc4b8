package unnamed

/**
 * Retrieves the value associated with the specified key, or `null` if the key is
 * not present in the [SemanticsConfiguration].
 */
fun <T> SemanticsConfiguration.getOrNull(key: androidx.compose.ui.semantics.SemanticsPropertyKey<T & Any>): T? {
    // The cast is unchecked, so a value of another type fails only where it is used.
    @Suppress("UNCHECKED_CAST")
    return this.props[key] as T?
}
