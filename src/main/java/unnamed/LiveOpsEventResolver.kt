package unnamed

interface LiveOpsEventResolver {
    suspend fun resolve(eventName: String): LiveOpsEventResult
}
