package unnamed

import com.brinetia.deeplink.sharedpref.DeeplinkPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Stores the deeplink in [DeeplinkPrefs] and runs it through the [DeeplinkHandler]. A stored
 * deeplink counts as waiting while it has an event or a redirect; the package id alone is kept
 * after clearing.
 */
class DeeplinkRepositoryImpl(
    private val prefs: DeeplinkPrefs,
    private val handler: DeeplinkHandler
) : DeeplinkRepository {

    override fun resolve(data: DeeplinkData): Flow<DeeplinkState> = flow {
        emit(DeeplinkState.Loading)
        handler.execute(data).collect { result ->
            emit(
                when (result) {
                    DeeplinkResult.Empty -> DeeplinkState.Idle
                    DeeplinkResult.Success -> DeeplinkState.Success
                    is DeeplinkResult.Failure -> DeeplinkState.Error(result.title, result.message, result.code)
                }
            )
        }
    }

    override fun deeplinkFlow(): Flow<Boolean> = prefs.observeDeeplink().map { it.isWaiting() }

    override suspend fun save(data: DeeplinkData) = prefs.saveDeeplink(data)

    override suspend fun pending(): DeeplinkData? = prefs.observeDeeplink().first().takeIf { it.isWaiting() }

    override suspend fun clear() = prefs.clear()

    private fun DeeplinkData.isWaiting() = eventId.isNotEmpty() || redirectId.isNotEmpty()
}
