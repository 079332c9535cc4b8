package unnamed

/**
 * When a piece of the mixlist module's data expires (its ExpirationPolicy): an epoch-millis time,
 * null while none was set.
 */
interface ExpirationManager {
    suspend fun clearExpirationTime()

    suspend fun getExpirationTime(): Long?

    suspend fun updateExpiration()
}
