/*
 * Forces a mixlist re-download unless the given game is already first in the keep-playing section
 * of the layout. The layout flow is fully collected with toList, so the call waits until that flow
 * completes. A missing section also triggers a forced download.
 */
package com.brinetia.mixlist.domain.usecase.games.impl

import kotlinx.coroutines.flow.toList
import unnamed.KeepPlayingVerifier
import unnamed.LayoutSource
import unnamed.Logger
import unnamed.MixlistDownloadApi

class KeepPlayingPositionVerifier(
    private val layoutSource: LayoutSource,
    private val refresher: MixlistDownloadApi
) : KeepPlayingVerifier {
    override suspend fun verifyKeepPlayingPosition(gameId: String) {
        val keepPlayingSection = layoutSource.layouts()
            .toList()
            .firstOrNull { section -> section.key == KEEP_PLAYING }

        if (keepPlayingSection == null) {
            Logger.info("Current Mixlist layout does not contain Keep Playing section - refreshing")
            refresher.downloadMixlist(true)
            return
        }

        val firstGameInKeepPlaying = keepPlayingSection.items.firstOrNull()
        // An empty section gives a null first item, which never matches gameId, so it refreshes
        // too.
        if (firstGameInKeepPlaying?.gameId == gameId) return

        Logger.info("Refreshing Mixlist data because the item is not in the first position")
        refresher.downloadMixlist(true)
    }

    internal companion object {
        const val KEEP_PLAYING = "keepPlaying"
    }
}
