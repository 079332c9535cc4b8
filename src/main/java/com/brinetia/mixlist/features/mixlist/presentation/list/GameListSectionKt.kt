/*
 * Shows a list of upcoming game items under a countdown header and reports a ComingSoon impression
 * for each visible one. GameListSection uses the same impression path as the keep-playing list. It
 * renders MixlistPlaceholderRow rows and puts MixlistHeaderContent, given the time limit, in the
 * header slot. CountdownSection turns an absolute end time into remaining milliseconds and sets a
 * remembered flag once the timer finishes.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.brinetia.mixlist.AppKoin
import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter
import com.brinetia.ui.time.CountdownTimers
import kotlinx.collections.immutable.ImmutableList
import org.koin.compose.koinInject

@Composable
fun GameListSection(
    gameItems: ImmutableList<Any>,
    lazyListState: LazyListState,
    visibilityIndex: Int,
    headerSource: HeaderSource?,
    scrollOffset: Long,
    timeLimit: Long,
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
                // Entries must be GameItem with GameItemContent content, or this cast or the one
                // above throws.
                val impression = (item.content as GameItemContent).impression
                val type = ImpressionType.ComingSoon.type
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
        headerContent = { MixlistHeaderContent(timeLimit) },
    ) { MixlistPlaceholderRow(gameItems, scrollOffset) }
}

@Composable
fun CountdownSection(
    endTimeInMillis: Long,
    composable: @Composable (timeLeft: Long) -> Unit,
) {
    // remember keeps the flag across recompositions, so once onFinish sets it true it stays true
    // for this composition.
    val hasNewGames = remember { mutableStateOf(false) }
    // This is recomputed from the wall clock on each recomposition, and an end time already past
    // gives a negative value. For example, an end of 1000 with now at 1500 gives -500.
    val countdownMillis = endTimeInMillis - System.currentTimeMillis()

    CountdownTimers.countdownTimer(
        millisInFuture = countdownMillis,
        onFinish = { hasNewGames.value = true },
        content = MixlistCounterText(composable, hasNewGames),
    )
}
