package unnamed

/**
 * Resolves the live-ops event of a deeplink with the backend.
 */
interface DeeplinkEventRepository {
    suspend fun resolve(eventName: String): LiveOpsEventResult

    /** Records that an event was resolved. */
    suspend fun report(success: Boolean)
}
