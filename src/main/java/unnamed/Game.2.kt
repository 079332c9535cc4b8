/*
 * Holds one game record parsed from JSON with Gson. Each @SerializedName annotation ties a short
 * wire key to a readable property, for example "tit" to title and "cgxp" to gameXp. Nine
 * properties are typed non-null: the four identifiers, title, unitMultiplier and the three
 * experience and level integers. Every other field is nullable, so a payload can leave those keys
 * out. The class has no behavior beyond what a data class generates.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields by reflection rather than through this constructor, so Kotlin's non-null
 * types are not checked at parse time. A payload lacking "oid" yields a Game whose offerId is
 * null, and a missing "cgxp" leaves gameXp at 0. Renaming a property is harmless, but editing an
 * annotation string changes which JSON key is read. The generated equals, hashCode and copy cover
 * all constructor properties, so two Games are equal only when every field matches, with lists
 * compared by content.
 */
data class Game(

    @SerializedName("oid")
    val offerId: String,

    @SerializedName("pid")
    val packageId: String,

    @SerializedName("nid")
    val networkId: String,

    @SerializedName("camp_id")
    val campaignId: String,

    @SerializedName("tit")
    val title: String,

    @SerializedName("um")
    val unitMultiplier: Double,

    @SerializedName("vurl")
    val videoUrl: String?,

    @SerializedName("full_img")
    val landscapeImageUrl: String?,

    @SerializedName("tgimg_h")
    val landscapeImageOldUrl: String?,

    @SerializedName("cgxp")
    val gameXp: Int,

    @SerializedName("tgxp")
    val gameXpForLevel: Int,

    @SerializedName("clv")
    val gameLevel: Int,

    @SerializedName("pinurlw")
    val pinImageWideUrl: String?,

    @SerializedName("pinurl")
    val pinImageUrl: String?,

    @SerializedName("lport_img")
    val portraitImageLargeUrl: String?,

    @SerializedName("port_img")
    val portraitImgUrl: String?,

    @SerializedName("url_img")
    val squareImageUrl: String?,

    @SerializedName("imgList")
    val otherImageList: List<String>?,

    @SerializedName("kp")
    val keepPlayingState: Int?,

    @SerializedName("dw")
    val discoverState: Int?,

    @SerializedName("liveOpEventIds")
    val liveOpsEventIds: List<String>?,

    @SerializedName("des")
    val description: String?,

    @SerializedName("rt")
    val rating: Double?,

    @SerializedName("rtc")
    val ratingCount: Int?,

    @SerializedName("cr")
    val coolRank: Double?,

    @SerializedName("mlr")
    val mlRank: Double?,

    @SerializedName("sta")
    val converted: Int?,

    @SerializedName("cat")
    val category: String?,

    @SerializedName("tcat")
    val categoryInEnglish: String?,

    @SerializedName("rev")
    val revenue: Double?,

    @SerializedName("na")
    val isNewArrival: Boolean?,

    @SerializedName("app_link")
    val appLink: String?,

    @SerializedName("e_ver")
    val economyVersion: Int?,

    @SerializedName("nlu")
    val unitsRewardedAtLevelUp: Double?,

    @SerializedName("mglv")
    val maxGameLevel: Int?,

    @SerializedName("fpts")
    val fpts: Long?,

    @SerializedName("lpl")
    val lpl: Long?,

    @SerializedName("pxpm")
    val pxpMultiplier: Double?,

    @SerializedName("trk")
    val appURL: String?,

    @SerializedName("imp_trk")
    val impressionUrl: String?,

    @SerializedName("fe")
    val frontEnd: Int?,

    @SerializedName("uts")
    val unlockTime: Long?,

    @SerializedName("gcgts")
    val latestMessage: Long?,

    @SerializedName("userLastSaw")
    val userLastSaw: Long?,

    @SerializedName("minChatLevel")
    val minChatLevel: Int?,

    @SerializedName("comingSoonUnlock")
    val comingSoonUnlock: Long?,

    @SerializedName("ud")
    val unitsDropped: Int?,

    @SerializedName("badge")
    val badgesStatus: Int?,

    @SerializedName("bcount")
    val numBadges: Int?,

    @SerializedName("ccount")
    val numCompleted: Int?,

    @SerializedName("bupdated")
    val badgeUpdated: String?,

    @SerializedName("achievements")
    val achievementsStatus: Int?,

    @SerializedName("lu")
    val loyaltyStatus: Int?,

    @SerializedName("list_points_orig")
    val blackPantherScore: Double?,

    @SerializedName("tz")
    val timezone: String?
)
