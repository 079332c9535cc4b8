package com.brinetia.mixlist.features.mixlist.impression

import unnamed.ImpressionCache
import unnamed.ImpressionListener
import unnamed.ImpressionSource
import unnamed.ReportTarget

internal class ImpressionReporter(
    private val source: ImpressionSource,
    private val cache: ImpressionCache,
    private val listener: ImpressionListener,
){
    suspend fun report(
        impression: ReportTarget,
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
}
