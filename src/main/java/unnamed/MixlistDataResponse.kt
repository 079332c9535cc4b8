package unnamed

import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from the property names via SerializedName. Every list is nullable because a
 * missing key leaves it null.
 */
data class MixlistDataResponse(
    @SerializedName("layout")
    val layoutItemList: List<LayoutItem>?,
    @SerializedName("campaigns")
    val campaignList: List<Campaign>?,
    @SerializedName("games")
    val gameList: List<Game2>?,
    @SerializedName("navigation")
    val navigationList: List<Navigation>?,
    @SerializedName("referralCampaigns")
    val referralCampaignList: List<ReferralCampaign>?,
    @SerializedName("liveOpEvents")
    val liveOpsEventList: List<LiveOpsEvent>?,
    @SerializedName("dialogs")
    val dialogList: List<Dialog2>?,
    @SerializedName("artifactGuid")
    val artifactGuid: String?
)
