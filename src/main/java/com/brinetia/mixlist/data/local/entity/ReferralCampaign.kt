package com.brinetia.mixlist.data.local.entity

/**
 * Entity class representing a referral campaign.
 *
 * @property eventId The identifier of the event.
 * @property startTimestamp The start timestamp of the campaign.
 * @property endTimestamp The end timestamp of the campaign.
 * @property inviterPayout The payout for the inviter.
 * @property inviteePayout The payout for the invitee.
 * @property inviteEventType The type of event for the invitation.
 * @property inviteEventValue The value of the event for the invitation.
 */
data class ReferralCampaign(
    val eventId: String,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val inviterPayout: Int,
    val inviteePayout: Int,
    val inviteEventType: String,
    val inviteEventValue: Int,
)
