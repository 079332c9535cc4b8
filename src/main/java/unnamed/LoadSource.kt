package unnamed

/**
 * A source that loads one value when asked.
 */
interface LoadSource {
    suspend fun load(): Any?
}
