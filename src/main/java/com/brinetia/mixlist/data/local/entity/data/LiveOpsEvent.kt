package com.brinetia.mixlist.data.local.entity.data

import unnamed.EntityModel

/**
 * start and end are Longs with no ordering check here, so an event whose end precedes start is
 * accepted as is.
 */
@EntityModel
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
