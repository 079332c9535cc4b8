package com.brinetia.mixlist.data.local.entity.data

/**
 * No check enforces startTimestamp before endTimestamp, or non-negative payouts, when a campaign
 * is built.
 */
data class ReferralCampaign(
    val eventId: String,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val inviterPayout: Int,
    val inviteePayout: Int,
    val inviteEventType: String,
    val inviteEventValue: Int
)
