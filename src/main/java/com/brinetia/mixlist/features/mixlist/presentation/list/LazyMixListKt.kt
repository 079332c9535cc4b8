/*
 * Builds the list frame shared by the game list sections. It starts impression tracking on the
 * list state. It then shows an item container whose body is the section header holding the
 * caller's rows.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.brinetia.mixlist.AppKoin
import com.brinetia.mixlist.features.mixlist.impression.ImpressionTracker
import com.brinetia.mixlist.features.mixlist.presentation.text.ItemContainer
import org.koin.compose.koinInject

/**
 * Tracks impressions of the visible items and shows the list inside an item container with a header.
 */
@Composable
fun LazyMixList(
    lazyListState: LazyListState,
    headerSource: HeaderSource?,
    visibilityIndex: Int,
    impressionTracker: ImpressionTracker =
        koinInject(scope = AppKoin.scope()),
    impressions: suspend (List<Int>) -> Unit = {},
    headerContent: @Composable ColumnScope.() -> Unit = PlaceholderComposables.placeholderContent,
    onItemClick: ((Int) -> Unit)? = null,
    rowContent: LazyListScope.() -> Unit,
) {
    // Runs before the container on each composition and shares the list state that
    // MixlistSectionHeader receives below.
    impressionTracker.TrackImpressions(lazyListState, visibilityIndex, impressions = impressions)

    // headerSource becomes the container's channel and onItemClick its channel click handler,
    // passed on even when null.
    ItemContainer(
        channel = headerSource,
        content = headerContent,
        onChannelClick = onItemClick,
    ) {
        MixlistSectionHeader(lazyListState = lazyListState, rowContent = rowContent)
    }
}
