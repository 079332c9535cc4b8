package unnamed

/**
 * Wraps a single key string; equality compares that string.
 */
data class OpaqueKey(val key: String)
