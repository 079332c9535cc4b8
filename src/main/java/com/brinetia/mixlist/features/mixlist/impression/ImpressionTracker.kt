/*
 * Finds which rows of a lazy list are at least half on screen and passes their indexes to a
 * callback. trackVisibility keeps the list's visibility list as shared state. TrackImpressions
 * restarts an effect when the visible keys or that state change. When an observer row index is
 * given, it scales each item's visibility by that row's own share. It then collects only changed
 * index lists.
 */
package com.brinetia.mixlist.features.mixlist.impression

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import com.brinetia.mixlist.mixlistKoinScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.conflate
import org.koin.compose.koinInject
import androidx.compose.foundation.lazy.LazyListItemInfo
import unnamed.ScopeQualifiers

class ImpressionTracker {

    data class ItemVisibilityInfo(
        val info: LazyListItemInfo,
        val visibility: Float,
    )

    /**
     * Replaced by each trackVisibility call; until one runs, an observer given an index reads an
     * empty list and so gets visibility 0.
     */
    private var visibleItemsState: State<List<ItemVisibilityInfo>> = mutableStateOf(emptyList())

    @Composable
    fun trackVisibility(lazyState: LazyListState) {
        visibleItemsState = visibleFlow(lazyState).conflate().collectAsState(emptyList())
    }

    @Composable
    fun TrackImpressions(
        lazyState: LazyListState = rememberLazyListState(),
        index: Int? = null,
        scope: CoroutineScope = koinInject(qualifier = ScopeQualifiers.coroutineScope, scope = mixlistKoinScope()),
        onNewImpressions: suspend (impressions: List<Int>) -> Unit,
    ) {
        val pending = remember { mutableStateOf<List<ItemVisibilityInfo>>(emptyList()) }
        val currentVisibleItems = visibleItemsState
        // Effect keys: the visible items' keys joined (keys a and b give "a, b"), plus the outer
        // visibility list when an observer index is set, so a scroll of either list restarts
        // tracking.
        val keys = buildList {
            add(lazyState.layoutInfo.visibleItemsInfo.joinToString(transform = ItemKeyMapper))
            if (index != null) add(currentVisibleItems.value)
        }

        LaunchedEffect(*keys.toTypedArray()) {
            // Example: observer row 3 at 0.8 visible means inner items need 0.625 of their own to
            // reach 0.5; a row not on screen gives 0, so nothing passes.
            val observerVisibility = if (index != null) {
                currentVisibleItems.value.firstOrNull { it.info.index == index }?.visibility ?: 0f
            } else {
                1f
            }
            // Reduced to indexes and deduplicated, so the collector is called only when the set of
            // qualifying rows changes.
            visibleFlow(
                lazyState = lazyState,
                observerVisibility = observerVisibility
            ).map { items -> items.map { it.info.index } }.distinctUntilChanged().collect(
                @Suppress("UNCHECKED_CAST")
                ImpressionCollector(scope, pending, onNewImpressions as Function2<Any?, Any?, Any?>)
            )
        }
    }

    fun visibleFlow(
        lazyState: LazyListState,
        observerVisibility: Float = 1f,
        minimumVisibility: Float = MINIMUM_VISIBILITY_TO_TRACK,
    ): Flow<List<ItemVisibilityInfo>> = snapshotFlow(
        VisibleItemsProvider(
            lazyState = lazyState,
            observerVisibility = observerVisibility,
            minimumVisibility = minimumVisibility,
        )
    ).distinctUntilChanged()

    companion object {
        private const val MINIMUM_VISIBILITY_TO_TRACK = .5f
    }

}
