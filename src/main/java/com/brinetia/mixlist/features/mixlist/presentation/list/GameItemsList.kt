/*
 * Shows game items in a LazyMixList and reports an impression for each visible boosted item. When
 * the list signals it is ready, indexList maps the item count and the callback argument to row
 * indexes. Each row whose payload is a BoostedPayload is then reported. Unless a reporter is
 * passed in, it comes from Koin's app scope.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.brinetia.mixlist.AppKoin
import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter
import kotlinx.collections.immutable.ImmutableList
import org.koin.compose.koinInject
import unnamed.Badge
import unnamed.BadgeType
import unnamed.BoostedPayload
import unnamed.GameItem
import unnamed.indexList

@Composable
internal fun GameItemsList(items: ImmutableList<GameItem>,
lazyListState: LazyListState,
index: Int,
badge: Badge?,
title: String?,
timestamp: Long,
artifactGuid: String,
impressionTracker: ImpressionReporter = koinInject(scope = AppKoin.scope)) {
    // Read once per composition and shared by every report made in the callback.
    val type = BadgeType.Boosted.type
    LazyMixList(
        lazyListState = lazyListState,
        badge = badge,
        artifactId = index,
        onListReady = {
            indexList(items.size, it).forEach { visibleIndex ->
                val item = items[visibleIndex]
                val payload = item.payload
                // Rows with any other payload produce no impression.
                if (payload is BoostedPayload) {
                    // Sends the boosted item, the boosted badge type, the list index, the row
                    // index, the badge text, the artifact GUID and the item's tracking id.
                    impressionTracker.report(
                        payload.item,
                        type,
                        index,
                        visibleIndex,
                        badge?.text,
                        artifactGuid,
                        item.info.trackingId
                    )
                }
            }
        },
        content = GameItemsContent(items, index, badge, timestamp, artifactGuid, title)
    )
}
