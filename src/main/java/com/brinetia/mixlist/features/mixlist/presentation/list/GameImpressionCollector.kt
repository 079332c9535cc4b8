/*
 * Turns a batch of visible row indices into impression reports for a game list row. invoke passes
 * gameItems.size and the incoming indices to ListIndices.validIndices, then reports each returned
 * index. The row's position, title text and artifactGuid are fixed at construction and go out
 * unchanged with every card, tagged with the GameList screen type.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter
import kotlinx.collections.immutable.ImmutableList
import unnamed.GameItemContent
import unnamed.ListIndices
import unnamed.MixlistItem
import unnamed.MixlistListType
import unnamed.RowTitle

/**
 * Reports a game list impression for every visible index that falls inside [gameItems].
 */
internal class GameImpressionCollector(
    private val gameItems: ImmutableList<MixlistItem>,
    private val impressionTracker: ImpressionReporter,
    private val position: Int,
    private val title: RowTitle?,
    private val artifactGuid: String
) {
    suspend operator fun invoke(items: List<Int>) {
        ListIndices
            .validIndices(
                total = gameItems.size,
                items = items,
            ).forEach { index ->
                val item = gameItems[index]
                // The cast expects every item in this row to hold GameItemContent; any other
                // content throws ClassCastException and stops the remaining reports.
                val product = (item.content as GameItemContent).product
                // cardPosition is the index within gameItems and rowPosition is the row's own
                // slot, so index 2 in row 5 reports rowPosition 5 and cardPosition 2.
                impressionTracker.report(
                    product = product,
                    screen = MixlistListType.GameList.type,
                    rowPosition = position,
                    cardPosition = index,
                    rowName = title?.text,
                    rowId = artifactGuid,
                    reason = item.metadata.reason
                )
            }
    }
}
