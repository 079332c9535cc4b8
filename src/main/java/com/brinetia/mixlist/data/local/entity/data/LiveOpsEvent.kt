package com.brinetia.mixlist.data.local.entity.data

/**
 * start and end are Longs with no ordering check here, so an event whose end precedes start is
 * accepted as is.
 */
data class LiveOpsEvent(
    val eventId: String,
    val boostType: String,
    val start: Long,
    val end: Long,
    val icon: String,
    val text: String,
    val timerText: String,
    val timerIcon: String
)
