/*
 * Builds a game row by giving TrackedLazyRow two collaborators made from the same arguments. A
 * GameImpressionCollector's invoke becomes the visible-items callback, and HorizontalListContent
 * draws the cards. position, title and artifactGuid go to both, so the impressions reported carry
 * the same row data that is rendered.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.brinetia.mixlist.AppKoin
import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.get
import unnamed.MixlistItem
import unnamed.RowTitle

/** Horizontal game list that reports impressions for its visible items. */
object GameListSection {
    /**
     * When no impressionTracker is passed, it is resolved with Koin's get from
     * AppKoin.koinScope().
     */
    @Composable
    fun GameList(
        gameItems: ImmutableList<MixlistItem>,
        lazyListState: LazyListState,
        position: Int,
        title: RowTitle?,
        gradientImage: String?,
        textColor: Long,
        artifactGuid: String,
        impressionTracker: ImpressionReporter =
            get(scope = AppKoin.koinScope()),
    ) {
        // The collector is built anew each time this composable runs, and TrackedLazyRow calls its
        // bound invoke reference with the visible indices.
        TrackedLazyRow(
            lazyListState,
            title,
            position,
            onItemsVisible =
                GameImpressionCollector(
                    gameItems = gameItems,
                    impressionTracker = impressionTracker,
                    position = position,
                    title = title,
                    artifactGuid = artifactGuid,
                )::invoke,
            content =
                HorizontalListContent(
                    gameItems = gameItems,
                    position = position,
                    title = title,
                    textColor = textColor,
                    artifactGuid = artifactGuid,
                    gradientImage = gradientImage,
                ),
        )
    }
}
