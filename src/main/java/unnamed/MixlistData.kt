package unnamed

import com.brinetia.mixlist.data.local.entity.data.Campaign
import com.brinetia.mixlist.data.local.entity.data.LiveOpsEvent
import com.brinetia.mixlist.data.local.entity.data.NavigationItem
import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign
import com.brinetia.mixlist.data.local.entity.layout.MixlistItem

/**
 * One server-driven mixlist as the mixlist API answered it: the layout (its items numbered in the
 * server's order), the games and dialogs as the server sends them, and the other lists as they are
 * stored.
 */
data class MixlistData(
    val layoutItemList: List<MixlistItem>,
    val campaignList: List<Campaign>,
    val gameList: List<Game2>,
    val navigationList: List<NavigationItem>,
    val referralCampaigns: List<ReferralCampaign>,
    val dialogList: List<Dialog2>,
    val liveOpsList: List<LiveOpsEvent>,
    val artifactGUID: String
)
