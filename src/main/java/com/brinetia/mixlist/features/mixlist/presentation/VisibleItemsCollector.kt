/*
 * Reports impressions under listKey for the given visible positions, skipping those outside
 * visibleIds and first awaiting the tracker's cache for those in excludedIds.
 */
package com.brinetia.mixlist.features.mixlist.presentation

import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter
import com.brinetia.mixlist.features.mixlist.model.layout.MixlistItem2
import kotlinx.collections.immutable.ImmutableList

/**
 * Handles visible items and impression tracking.
 */
internal class VisibleItemsCollector(
    private val visibleIds: Set<Int>,
    private val excludedIds: Set<Int>,
    private val tracker: ImpressionReporter,
    private val layouts: ImmutableList<MixlistItem2<*>>,
    private val gameList: ImmutableList<ImpressionItem>,
    private val listKey: String
) {
    suspend operator fun invoke(visibleIndices: List<Int>) {
        // For example, indices [2, 5] with visibleIds {5} report only position 5; an index past
        // the end of layouts throws.
        visibleIndices.forEach { index ->
            if (index !in visibleIds) return@forEach
            // Items in excludedIds wait on the tracker before being reported
            if (index in excludedIds) {
                tracker.cache.awaitDelay(1)
            }
            val layoutData = layouts[index]
            // Only the first game item is reported; a layout with none is skipped.
            val gameItem = layoutData.gameItems(gameList).firstOrNull()
            gameItem?.let {
                // A layout without a resolvable type throws, stopping the remaining indices.
                tracker.report(
                    game = it.data.game,
                    entryItem = layoutData.resolveType()?.getType() ?: throw IllegalStateException("No type for item"),
                    placement = index,
                    sequence = 0,
                    parentGroup = null,
                    listName = listKey,
                    executionTime = it.details.executionTime
                )
            }
        }
    }
}
