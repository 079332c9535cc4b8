/*
 * Holds one referral campaign's settings as mutable Java-visible fields, which are compared,
 * hashed and printed by value across all seven fields.
 */
package com.brinetia.game.data.local.entity.data

class ReferralCampaign {

    @JvmField var eventId: String? = null
    /**
     * The timestamps and numeric fields default to 0 and the strings to null, so an instance built
     * with no arguments holds only those defaults.
     */
    @JvmField var startTimestamp: Long = 0
    @JvmField var endTimestamp: Long = 0
    @JvmField var inviterPayout: Int = 0
    @JvmField var inviteePayout: Int = 0
    @JvmField var inviteEventType: String? = null
    @JvmField var inviteEventValue: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralCampaign) return false
        if (eventId != other.eventId) return false
        if (startTimestamp != other.startTimestamp) return false
        if (endTimestamp != other.endTimestamp) return false
        if (inviterPayout != other.inviterPayout) return false
        if (inviteePayout != other.inviteePayout) return false
        if (inviteEventType != other.inviteEventType) return false
        if (inviteEventValue != other.inviteEventValue) return false
        return true
    }

    /**
     * Puts the seven fields into a list, boxing the Long and Int values, so the hash follows the
     * same fields equals compares and equal campaigns hash alike.
     */
    override fun hashCode(): Int =
        listOf(
            eventId, startTimestamp, endTimestamp, inviterPayout, inviteePayout, inviteEventType,
            inviteEventValue
        ).hashCode()

    override fun toString(): String =
        "ReferralCampaign(eventId=$eventId, startTimestamp=$startTimestamp, " +
                "endTimestamp=$endTimestamp, inviterPayout=$inviterPayout, " +
                "inviteePayout=$inviteePayout, inviteEventType=$inviteEventType, " +
                "inviteEventValue=$inviteEventValue)"
}
