package unnamed

import com.brinetia.mixlist.data.local.entity.data.Campaign
import com.brinetia.mixlist.data.local.entity.data.Dialog
import com.brinetia.mixlist.data.local.entity.data.LiveOpsEvent
import com.brinetia.mixlist.data.local.entity.data.NavigationItem
import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign
import com.brinetia.mixlist.data.local.entity.layout.MixlistItem

/**
 * One server-driven mixlist as InstalledAppsRepository copied it from the mixlist API's answer:
 * the layout (its items numbered in the server's order), the games, dialogs and the other lists.
 */
class MixlistData(
    val layoutItemList: List<MixlistItem>,
    val campaignList: List<Campaign>,
    val gameList: List<Game>,
    val navigationList: List<NavigationItem>,
    val referralCampaigns: List<ReferralCampaign>,
    val dialogList: List<Dialog>,
    val liveOpsList: List<LiveOpsEvent>,
    val artifactGUID: String
) {
    /**
     * No fields are compared, so any two MixlistData instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MixlistData) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "MixlistData(layoutList=null, campaignList=null, gameList=null, navigationList=null, referralCampaignList=null, liveOpsEventList=null, dialogList=null)"
    }
}
