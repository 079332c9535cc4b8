/*
 * Reports an impression for the pinned game id it is given, along with the configured language
 * code, and only logs the outcome; nothing is returned to the caller.
 */
package com.brinetia.mixlist.data.remote

import com.brinetia.library.network.extension.safeApiCall
import com.brinetia.mixlist.data.remote.service.MixlistService
import unnamed.ApiResult
import unnamed.Logger
import unnamed.PinnedGameImpressionSource

class PinnedGameImpressor(
    private val service: MixlistService
) : PinnedGameImpressionSource {
    override suspend fun impressPinnedGame(pid: Int) {
        // Success and Failure are each logged once; any other result kind is dropped without a log
        // line.
        when (
            val result = safeApiCall(
                call = { service.apiService.impressPinnedGame(oid = pid, lang = service.configInteractor.language.code()) },
                map = { }
            )
        ) {
            is ApiResult.Success -> Logger.info(string = "Successfully impressed pinned game", cause = null)
            is ApiResult.Failure -> Logger.error(string = "Failed to impress pinned game", cause = result.error)
            else -> {}
        }
    }
}
