/*
 * Builds the screen-level game list on LazyMixList. A GemBoostedImpressionCollector reports
 * impressions, an optional click handler is passed through, and MixlistRowItemsContent renders the
 * rows. Unless the caller passes them, the impression reporter and the MixlistViewModel are
 * resolved from Koin's app scope.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.brinetia.mixlist.AppKoin
import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter
import com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import unnamed.Badge
import unnamed.GameItem

@Composable
internal fun GameItemsListScreen(gameItems: ImmutableList<GameItem>,
lazyListState: LazyListState,
index: Int,
badge: Badge?,
title: String?,
timestamp: Long,
artifactGuid: String,
clickHandler: ClickHandler?,
impressionTracker: ImpressionReporter = koinInject(scope = AppKoin.scope),
viewModel: MixlistViewModel = koinViewModel(scope = AppKoin.scope)) {
    // The list index doubles as the artifactId. The same badge and artifact GUID feed both
    // impressions and row content.
    LazyMixList(
        lazyListState = lazyListState,
        badge = badge,
        artifactId = index,
        onListReady = GemBoostedImpressionCollector(
            gameItems,
            impressionTracker,
            index,
            badge,
            artifactGuid
        ),
        onClick = clickHandler,
        content = MixlistRowItemsContent(
            gameItems,
            badge,
            index,
            title,
            timestamp,
            artifactGuid,
            viewModel
        )
    )
}
