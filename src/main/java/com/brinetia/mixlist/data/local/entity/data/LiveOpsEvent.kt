/*
 * Immutable value describing one event: a boost type, a start and end time, and display strings.
 */
package com.brinetia.mixlist.data.local.entity.data

/**
 * All eight fields are non-null, and the generated equality compares every one of them.
 */
data class LiveOpsEvent(
    @JvmField val eventId: String,
    @JvmField val boostType: String,
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val icon: String,
    @JvmField val text: String,
    @JvmField val timerText: String,
    @JvmField val timerIcon: String
)
