/*
 * Shows a list of game items and reports a KeepPlaying impression for each visible one.
 * GameListContent gives LazyMixList a suspend callback. The callback receives the visible indices
 * and passes them with the item count through indicesWithin. It then sends each resulting index to
 * the injected ImpressionReporter. The rows themselves are built by MixlistRowBuilder.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.brinetia.mixlist.AppKoin
import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter
import kotlinx.collections.immutable.ImmutableList
import org.koin.compose.koinInject

@Composable
fun GameListContent(
    gameItems: ImmutableList<Any>,
    lazyListState: LazyListState,
    visibilityIndex: Int,
    headerSource: HeaderSource?,
    source: String?,
    scrollOffset: Long,
    artifactGuid: String,
    impressionReporter: ImpressionReporter = koinInject(scope = AppKoin.scope()),
) {
    LazyMixList(
        lazyListState = lazyListState,
        headerSource = headerSource,
        visibilityIndex = visibilityIndex,
        impressions = { visibleItemsIndices ->
            indicesWithin(gameItems.size, visibleItemsIndices).forEach { index ->
                val item = gameItems[index] as GameItem
                // Each entry is cast to GameItem on the line above and its content to
                // GameItemContent here, so any other type in gameItems throws a
                // ClassCastException.
                val impression = (item.content as GameItemContent).impression
                val type = ImpressionType.KeepPlaying.type
                // Impressions use the header text as placement, while the rows receive the
                // separate source argument, and a null header gives a null placement.
                val placement = headerSource?.text
                val guid = item.details.guid

                impressionReporter.report(
                    impression = impression,
                    impressionType = type,
                    visibilityIndex = visibilityIndex,
                    index = index,
                    placement = placement,
                    artifactGuid = artifactGuid,
                    guid = guid,
                )
            }
        },
    ) {
        MixlistRowBuilder(
            gameItems = gameItems,
            visibilityIndex = visibilityIndex,
            headerSource = headerSource,
            scrollOffset = scrollOffset,
            artifactGuid = artifactGuid,
            placement = source,
        )
    }
}
