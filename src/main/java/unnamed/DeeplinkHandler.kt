package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Runs a deeplink: its live-ops event, its redirect and its game.
 */
interface DeeplinkHandler {

    fun execute(input: DeeplinkData): Flow<DeeplinkResult>

    /**
     * Runs [input] for its effects and drops the result; a null deeplink does nothing.
     */
    suspend fun process(input: DeeplinkData?) {
        if (input != null) execute(input).collect()
    }
}
