package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

data class Game(

    @JsonKey("oid")
    val offerId: String,

    @JsonKey("pid")
    val packageId: String,

    @JsonKey("nid")
    val networkId: String,

    @JsonKey("camp_id")
    val campaignId: String,

    @JsonKey("tit")
    val title: String,

    @JsonKey("um")
    val unitMultiplier: Double,

    @JsonKey("vurl")
    val videoUrl: String?,

    @JsonKey("full_img")
    val landscapeImageUrl: String?,

    @JsonKey("tgimg_h")
    val landscapeImageOldUrl: String?,

    @JsonKey("cgxp")
    val gameXp: Int,

    @JsonKey("tgxp")
    val gameXpForLevel: Int,

    @JsonKey("clv")
    val gameLevel: Int,

    @JsonKey("pinurlw")
    val pinImageWideUrl: String?,

    @JsonKey("pinurl")
    val pinImageUrl: String?,

    @JsonKey("lport_img")
    val portraitImageLargeUrl: String?,

    @JsonKey("port_img")
    val portraitImgUrl: String?,

    @JsonKey("url_img")
    val squareImageUrl: String?,

    @JsonKey("imgList")
    val otherImageList: List<String>?,

    @JsonKey("kp")
    val keepPlayingState: Int?,

    @JsonKey("dw")
    val discoverState: Int?,

    @JsonKey("liveOpEventIds")
    val liveOpsEventIds: List<String>?,

    @JsonKey("des")
    val description: String?,

    @JsonKey("rt")
    val rating: Double?,

    @JsonKey("rtc")
    val ratingCount: Int?,

    @JsonKey("cr")
    val coolRank: Double?,

    @JsonKey("mlr")
    val mlRank: Double?,

    @JsonKey("sta")
    val converted: Int?,

    @JsonKey("cat")
    val category: String?,

    @JsonKey("tcat")
    val categoryInEnglish: String?,

    @JsonKey("rev")
    val revenue: Double?,

    @JsonKey("na")
    val isNewArrival: Boolean?,

    @JsonKey("app_link")
    val appLink: String?,

    @JsonKey("e_ver")
    val economyVersion: Int?,

    @JsonKey("nlu")
    val unitsRewardedAtLevelUp: Double?,

    @JsonKey("mglv")
    val maxGameLevel: Int?,

    @JsonKey("fpts")
    val fpts: Long?,

    @JsonKey("lpl")
    val lpl: Long?,

    @JsonKey("pxpm")
    val pxpMultiplier: Double?,

    @JsonKey("trk")
    val appURL: String?,

    @JsonKey("imp_trk")
    val impressionUrl: String?,

    @JsonKey("fe")
    val frontEnd: Int?,

    @JsonKey("uts")
    val unlockTime: Long?,

    @JsonKey("gcgts")
    val latestMessage: Long?,

    @JsonKey("userLastSaw")
    val userLastSaw: Long?,

    @JsonKey("minChatLevel")
    val minChatLevel: Int?,

    @JsonKey("comingSoonUnlock")
    val comingSoonUnlock: Long?,

    @JsonKey("ud")
    val unitsDropped: Int?,

    @JsonKey("badge")
    val badgesStatus: Int?,

    @JsonKey("bcount")
    val numBadges: Int?,

    @JsonKey("ccount")
    val numCompleted: Int?,

    @JsonKey("bupdated")
    val badgeUpdated: String?,

    @JsonKey("achievements")
    val achievementsStatus: Int?,

    @JsonKey("lu")
    val loyaltyStatus: Int?,

    @JsonKey("list_points_orig")
    val blackPantherScore: Double?,

    @JsonKey("tz")
    val timezone: String?
)
