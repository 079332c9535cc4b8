/*
 * Turns a GameWithCampaign into the short-keyed JSON that Game is built from, and then into a
 * Game. toJson copies the fields of entry.game one by one, nests the campaign as its own object
 * under camp and repeats its pid as top-level campaignId. toGame passes that JSON straight to
 * Game's constructor, so renaming a key here changes what Game receives.
 */
package unnamed

import com.brinetia.common.model.models.game.Game
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the JSON object that Game is constructed from, out of a game of the mixlist module's
 * storage and its running campaign (GameApi hands the JSON to the host). With org.json, put() with
 * a null value stores no key, so absent optional fields are omitted from the JSON.
 */
class GameJsonMapper {
    fun toJson(entry: GameWithCampaign): JSONObject = entry.game.let { details ->
        JSONObject().apply {
            // Top-level pid is the game's packageId; inside camp, pid holds the campaign's own
            // pid.
            put("oid", details.offerId)
            put("pid", details.packageId)
            put("nid", details.networkId)

            // With no campaign the let yields null, so neither camp nor campaignId ends up in the
            // JSON.
            put("camp", entry.campaign?.let { campaign ->
                JSONObject().apply {
                    put("type", campaign.type)
                    put("mod", campaign.modifier)
                    put("end", campaign.endTimestamp)
                    put("pid", campaign.pid)
                    put("camp_id", campaign.id)
                    put("title", campaign.campTitle)
                    put("explanation", campaign.campExplanation)
                    put("sortValue", campaign.sortValue)
                }
            })

            put("campaignId", entry.campaign?.pid)
            put("tit", details.title)
            put("um", details.unitMultiplier)

            put("vurl", details.videoURL)
            put("full_img", details.landscapeImageUrl)
            put("tgimg_h", details.landscapeImageOldUrl)
            put("cgxp", details.gameXp)
            put("tgxp", details.gameXpForLevel)
            put("clv", details.gameLevel)

            put("pinurl", details.pinImageUrl)
            put("pinurlw", details.pinImageWideUrl)
            put("port_img", details.portraitImgUrl)
            put("lport_img", details.portraitImageLargeUrl)
            put("url_img", details.squareImageUrl)
            // A null image list becomes an empty JSON array, so imgList is always written.
            put("imgList", JSONArray(details.otherImageUrlList.orEmpty()))

            // Only a state of exactly 1 writes 1. Any other value, for example 2 or −1, writes 0,
            // so kp and dw are always present as 0 or 1.
            put("kp", if (details.keepPlayingState == 1) 1 else 0)
            put("dw", if (details.discoverState == 1) 1 else 0)

            put("des", details.description)

            put("rt", details.rating)
            put("rtc", details.ratingCount)
            put("cr", details.coolRank)
            put("mlr", details.mlRank)
            put("sta", details.converted)
            put("cat", details.category)
            put("tcat", details.categoryInEnglish)
            put("rev", details.revenue)

            // isNewArrival, and isLoyalty under lu below, are written as given, without the 0/1
            // normalisation applied to kp and dw.
            put("na", details.isNewArrival)
            put("app_link", details.appLink)
            put("e_ver", details.economyVersion)
            put("nlu", details.unitsRewardedAtLevelUp)
            put("mglv", details.maxGameLevel)
            put("fpts", details.fpts)
            put("lpl", details.lpl)
            put("pxpm", details.pxpMultiplier)
            put("trk", details.appURL)
            put("imp_trk", details.impressionUrl)
            put("fe", details.frontEnd)
            put("uts", details.unlockTime)
            put("gcgts", details.latestMessage)
            put("gcts", details.userLastSaw)
            put("min_level", details.minChatLevel)
            put("comingSoonUnlock", details.comingSoonUnlock)
            put("ud", details.unitsDropped)
            put("tz", details.timezone)

            put("badge", details.badgesStatus)
            put("bcount", details.numBadges)
            put("ccount", details.numCompleted)
            put("bupdated", details.badgeUpdated)
            put("achievements", details.achievementsEnabled)

            put("lu", details.isLoyalty)
            put("list_points_orig", details.blackPantherScore)
        }
    }

    /**
     * Each call builds a new JSON object, so no two Games share one.
     */
    fun toGame(entry: GameWithCampaign): Game = Game(toJson(entry))
}
