package unnamed

class MixlistData {
    /**
     * No fields are compared, so any two MixlistData instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MixlistData) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "MixlistData(layoutList=null, campaignList=null, gameList=null, navigationList=null, referralCampaignList=null, liveOpsEventList=null, dialogList=null)"
    }
}
