package com.brinetia.mixlist.features.mixlist.impression

import com.brinetia.mixlist.data.remote.service.MixlistService
import com.brinetia.mixlist.features.mixlist.model.layout.MixlistItem
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import unnamed.IdItem
import unnamed.ImpressionCache
import unnamed.ImpressionListener

class ImpressionReporter(
    private val source: MixlistService,
    private val cache: ImpressionCache,
    private val listener: ImpressionListener,
){
    suspend fun report(
        impression: IdItem,
        placement: String,
        position: Int,
        totalItems: Int,
        countryCode: String,
        trackingTag: String?,
        contentType: String,
    ) {
        // Source is called before the listener; if it throws, the listener is not notified.
        source.trackImpression(impression.id, placement, position, totalItems, countryCode)
        listener.onImpression(trackingTag, contentType)
    }

    /**
     * The screen's form: each item of [allItems] that became visible ([visibleIndexes]) and is
     * tracked ([trackableIndices]: its pinned and single games) is reported once per download
     * ([allowedIds], its guid), as a "pinned" or a "game" placement, with its game's pid.
     */
    suspend fun report(
        visibleIndexes: List<Int>,
        trackableIndices: Set<Int>,
        pinnedIndexMap: Set<Int>,
        allItems: ImmutableList<MixlistItem>,
        pinnedItems: ImmutableList<MixlistItem>,
        allowedIds: String,
    ) {
        visibleIndexes.filter { it in trackableIndices && it < allItems.size }.forEach { index ->
            val item = allItems[index]
            val pid = item.itemIds.firstOrNull { it.type == "pid" } ?: return@forEach
            if (!cache.add(allowedIds, item.id)) return@forEach
            val placement = if (index in pinnedIndexMap) "pinned" else "game"
            report(pid, placement, index, allItems.size, Locale.getDefault().country, allowedIds, item.type)
        }
    }
}
