package unnamed

import com.brinetia.deeplink.remote.DeepLinkRemoteDataSource

class DeeplinkEventRepositoryImpl internal constructor(
    private val remote: DeepLinkRemoteDataSource,
    private val eventLogger: EventLogger
) : DeeplinkEventRepository {

    override suspend fun resolve(eventName: String): LiveOpsEventResult =
        when (val result = remote.fetchLink(eventName)) {
            is DeeplinkEventResult.Failure -> LiveOpsEventResult.Failure(result.message, eventName, result.code)
            DeeplinkEventResult.Success -> LiveOpsEventResult.Success
        }

    override suspend fun report(success: Boolean) {
        eventLogger.logEvent("DEEPLINK_EVENT_RESOLVED", mapOf("success" to success))
    }
}
