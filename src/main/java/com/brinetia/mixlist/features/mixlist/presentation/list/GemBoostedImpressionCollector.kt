/*
 * Reports impressions for the visible cards of a gem boosted row. It follows the same path as the
 * game list collector, with MixlistListType.GemBoosted as the screen type. Indices come back from
 * ListIndices.validIndices given gameItems.size. Each card's product, index and metadata reason go
 * out together with the fixed row position, title text and artifactGuid.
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
 * Reports a gem boosted impression for every visible index that falls inside [gameItems].
 */
internal class GemBoostedImpressionCollector(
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
                // Any item whose content is not GameItemContent throws ClassCastException here, so
                // no later index in the batch is reported.
                val product = (item.content as GameItemContent).product
                // For a title of null, rowName is null while rowId still carries artifactGuid.
                impressionTracker.report(
                    product = product,
                    screen = MixlistListType.GemBoosted.type,
                    rowPosition = position,
                    cardPosition = index,
                    rowName = title?.text,
                    rowId = artifactGuid,
                    reason = item.metadata.reason
                )
            }
    }
}
