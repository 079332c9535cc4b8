/*
 * For each laid-out item, computes the share that lies inside the viewport. It keeps those whose
 * share times the observer's visibility reaches the minimum. Because it is read inside
 * snapshotFlow, layout changes re-run it.
 */
package com.brinetia.mixlist.features.mixlist.impression

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.max

internal class VisibleItemsProvider(
    private val lazyState: LazyListState,
    private val observerVisibility: Float,
    private val minimumVisibility: Float,
) : () -> List<ImpressionTracker.ItemVisibilityInfo> {
    override fun invoke(): List<ImpressionTracker.ItemVisibilityInfo> {
        return lazyState.layoutInfo.visibleItemsInfo
            .map { item ->
                val takenBefore = (lazyState.layoutInfo.viewportStartOffset - item.offset).coerceAtLeast(0)
                val takenAfter =
                    (item.offset + item.size - lazyState.layoutInfo.viewportEndOffset).coerceAtLeast(0)

                // Example: an item of size 100 with 30 px above the viewport start and none past
                // the end gives 1 − 30/100 = 0.7.
                ImpressionTracker.ItemVisibilityInfo(
                    item,
                    visibility = max(0f, 1F - ((takenBefore + takenAfter) / item.size.toFloat()))
                )
            }
            .filter { it.visibility * observerVisibility >= minimumVisibility }
    }
}
