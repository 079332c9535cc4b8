/*
 * Downloads mixlist data only when the log settings report enabled. A network error result from
 * the remote fetch means the download is skipped. Any other result lets the cache writer produce
 * the outcome with the force flag. An IOException from any step is logged and returned as a
 * failure.
 */
package com.brinetia.mixlist.domain.usecase.mixlist.impl

import java.io.IOException
import unnamed.DownloadResult
import unnamed.LogSettings
import unnamed.Logger
import unnamed.MixlistCacheWriter
import unnamed.MixlistDownloadApi
import unnamed.MixlistRemoteSource
import unnamed.NetworkResult

class MixlistDownloader(
    private val logger: LogSettings,
    private val remoteSource: MixlistRemoteSource,
    private val cacheWriter: MixlistCacheWriter
) : MixlistDownloadApi {
    override suspend fun downloadMixlist(forceRefresh: Boolean): DownloadResult = try {
        if (!logger.isEnabled()) {
            DownloadResult.Skipped
        } else {
            // Only the Error case is checked here; every other fetch result goes on to the writer.
            when (remoteSource.fetch()) {
                is NetworkResult.Error -> DownloadResult.Skipped
                else -> cacheWriter.write(forceRefresh)
            }
        }
    } catch (err: IOException) {
        Logger.error("Failed to download Mixlist data", err)
        DownloadResult.Failure(err)
    }
}
