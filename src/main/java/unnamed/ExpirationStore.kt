package unnamed

/**
 * The times the mixlist module's expiration policies keep, one per key.
 */
interface ExpirationStore {
    suspend fun get(key: String): Long?

    suspend fun put(key: String, value: Long)

    suspend fun remove(key: String)
}
