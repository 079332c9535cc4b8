package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Keeps the deeplink received at launch until the app can handle it, and runs it.
 */
interface DeeplinkRepository {
    /** Runs [data] and emits the states it goes through. */
    fun resolve(data: DeeplinkData): Flow<DeeplinkState>

    /** Emits true whenever a stored deeplink is waiting to be handled. */
    fun deeplinkFlow(): Flow<Boolean>

    suspend fun save(data: DeeplinkData)

    /** The stored deeplink, or null when none is waiting. */
    suspend fun pending(): DeeplinkData?

    suspend fun clear()
}
