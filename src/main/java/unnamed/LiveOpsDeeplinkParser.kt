package unnamed

interface LiveOpsDeeplinkParser {
    suspend fun parse(deeplink: String): LiveOpsResult
}
