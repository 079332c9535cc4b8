package unnamed

import com.brinetia.common.model.models.game.Game
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the JSON object that Game is constructed from. With org.json, put() with a null value
 * stores no key, so absent optional fields are omitted from the JSON.
 */
object GameJsonMapper {
    @JvmStatic
    fun toGame(entry: GameEntry): Game {
        val gameObject = JSONObject().apply {
            put("oid", entry.details.oid)
            put("pid", entry.details.pid)
            put("nid", entry.details.nid)

            // A null campaign leaves "camp" out entirely. Otherwise the nested object carries the
            // campaign id under "pid".
            put("camp", entry.campaign?.let { campaign ->
                JSONObject().apply {
                    put("type", campaign.type)
                    put("mod", campaign.mod)
                    put("end", campaign.end)
                    put("pid", campaign.campaignId)
                    put("camp_id", campaign.campId)
                    put("title", campaign.campId)
                    put("explanation", campaign.explanation)
                    put("sortValue", campaign.sortValue)
                }
            })

            // The campaign id is also written at top level, so both places must stay in step.
            put("campaignId", entry.campaign?.campaignId)
            put("tit", entry.details.title)
            put("um", entry.details.um)

            put("vurl", entry.details.videoUrl)
            put("full_img", entry.details.fullImg)
            put("tgimg_h", entry.details.tgimgH)
            put("cgxp", entry.details.cgxp)
            put("tgxp", entry.details.tgxp)
            put("clv", entry.details.clv)

            put("pinurl", entry.details.pinUrl)
            put("pinurlw", entry.details.pinUrlW)
            put("port_img", entry.details.portImg)
            put("lport_img", entry.details.lportImg)
            put("url_img", entry.details.urlImg)
            // The list is wrapped in a JSONArray so it is stored as a JSON array.
            put("imgList", JSONArray(entry.details.imgList))

            // Booleans are encoded as 1 or 0 rather than true or false.
            put("kp", if (entry.details.kp) 1 else 0)
            put("dw", if (entry.details.dw) 1 else 0)

            put("des", entry.details.description)

            put("rt", entry.details.rating)
            put("rtc", entry.details.ratingCount)
            put("cr", entry.details.cr)
            put("mlr", entry.details.mlr)
            put("sta", entry.details.sta)
            put("cat", entry.details.category)
            put("tcat", entry.details.tcat)
            put("rev", entry.details.rev)

            put("na", entry.details.na)
            put("app_link", entry.details.appLink)
            put("e_ver", entry.details.eVer)
            put("nlu", entry.details.nlu)
            put("mglv", entry.details.mglv)
            put("fpts", entry.details.fpts)
            put("lpl", entry.details.lpl)
            put("pxpm", entry.details.pxpm)
            put("trk", entry.details.trk)
            put("imp_trk", entry.details.impTrk)
            put("fe", entry.details.fe)
            put("uts", entry.details.uts)
            put("gcgts", entry.details.gcgts)
            put("gcts", entry.details.gcts)
            put("min_level", entry.details.minLevel)
            put("comingSoonUnlock", entry.details.comingSoonUnlock)
            put("ud", entry.details.ud)
            put("tz", entry.details.tz)

            put("badge", entry.details.badge)
            put("bcount", entry.details.bcount)
            put("ccount", entry.details.ccount)
            put("bupdated", entry.details.bupdated)
            put("achievements", entry.details.achievements)

            put("lu", entry.details.lu)
            put("list_points_orig", entry.details.listPointsOrig)
        }
        // Keys are short wire names. Renaming one changes what Game receives.
        return Game(gameObject)
    }
}
