package unnamed

import com.brinetia.mixlist.data.local.entity.data.Campaign
import com.brinetia.mixlist.data.local.entity.data.LiveOpsEvent
import com.brinetia.mixlist.data.local.entity.data.NavigationItem
import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign
import com.brinetia.mixlist.data.local.entity.layout.MixlistItem
import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from the property names via SerializedName. Every list is nullable because a
 * missing key leaves it null. Layout items, campaigns, navigation, referral campaigns and live-ops
 * events come in the fields of the mixlist module's tables.
 */
data class MixlistDataResponse(
    @SerializedName("layout")
    val layoutItemList: List<MixlistItem>?,
    @SerializedName("campaigns")
    val campaignList: List<Campaign>?,
    @SerializedName("games")
    val gameList: List<Game2>?,
    @SerializedName("navigation")
    val navigationList: List<NavigationItem>?,
    @SerializedName("referralCampaigns")
    val referralCampaignList: List<ReferralCampaign>?,
    @SerializedName("liveOpEvents")
    val liveOpsEventList: List<LiveOpsEvent>?,
    @SerializedName("dialogs")
    val dialogList: List<Dialog2>?,
    @SerializedName("artifactGuid")
    val artifactGuid: String?
)
