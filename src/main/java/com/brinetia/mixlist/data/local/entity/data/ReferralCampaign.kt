/*
 * Immutable value describing a time-bounded referral campaign, with separate payouts for inviter
 * and invitee.
 */
package com.brinetia.mixlist.data.local.entity.data

/**
 * Every field is a val, so copy() is the way to build a changed campaign.
 */
data class ReferralCampaign(
    @JvmField val eventId: String,
    @JvmField val startTimestamp: Long,
    @JvmField val endTimestamp: Long,
    @JvmField val inviterPayout: Int,
    @JvmField val inviteePayout: Int,
    @JvmField val inviteEventType: String,
    @JvmField val inviteEventValue: Int
)
