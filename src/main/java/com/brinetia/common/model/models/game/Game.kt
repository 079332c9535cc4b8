/*
 * Holds one game parsed from a JSON object and the values derived from it for lists, analytics and
 * level progress. The init block reads each keyed value into a mutable property and computes flags
 * such as converted, unitsDropped and badgesUnlocked from values read earlier, so the order of its
 * steps matters. It also filters the image list, resolves the time zone offset, keeps only
 * in-range scores and builds a nested Campaign. The getters then choose images, build an analytics
 * Bundle or Play Store intent, and report level progress by GXP or by play time depending on
 * economyVersion.
 */
package com.brinetia.common.model.models.game

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import com.brinetia.common.util.json.JSONParser
import unnamed.ListItem

open class Game(json: JSONObject?) : ListItem, com.brinetia.common.model.interfaces.pagination.PaginatedItem {

    companion object {
        const val SHORT_TITLE_LENGTH = 22

        /**
         * badgesStatus values; badgesUnlocked is true for any status above BADGES_CREATED, so both
         * BADGES_UNLOCKED (2) and BADGES_ACKNOWLEDGED (3) count as unlocked.
         */
        const val BADGES_CREATED = 1
        const val BADGES_UNLOCKED = 2
        const val BADGES_ACKNOWLEDGED = 3

        /** economyVersion of games that level up by play time instead of GXP. */
        const val TIME_ECONOMY = 3

    }

    /**
     * Passes null on to the primary constructor, so the same init parsing runs with no JSON
     * object.
     */
    constructor() : this(null)

    var packageNumber = ""
    var title = ""
    var desc = ""
    var rating = 0.0
    var ratingCount = 0
    var coolRank = 0.0
    var mlRank = 0.0
    var offerId = ""
    var networkId = ""
    var converted = false
    var category = ""
    var categoryEnglish = ""
    var revenue = 0.0
    var isNewArrival = false
    var did = ""
    var imgURL = ""
    var mixHigh = ""
    var detailsHigh = ""
    var loadImg = ""
    var portraitImg = ""
    var largePortraitImg = ""
    var fullImg = ""
    var videoURL = ""
    var appLink = ""
    var economyVersion = 0
    var gameLevel = 0
    var gxp = 0
    var gxpForLevel = 0
    var unitsRewardedAtLevelUp = 0
    var maxGameLevel = 0
    var fpts = 0L
    var lpl = 0L
    var unitMultiplier = 0.0
    var pxpMultiplier = 0.0
    var appURL = ""
    var impressionUrl = ""
    var frontEnd = false
    var isDiscover = false
    var isSecretDiscover = false
    var imgList = mutableListOf<String>()
    var latestMessage = 0L
    var userLastSaw = 0L
    /**
     * Int.MAX_VALUE is also the parse default in init, so when "min_level" is absent the required
     * level is the highest Int.
     */
    var minChatLevel = Int.MAX_VALUE
    var comingSoonUnlock = 0L
    var pinUrl = ""
    var pinUrlWide = ""
    var unitsDropped = false
    var badgesStatus = 0
    var badgesUnlocked = false
    var numBadges = 0
    var numCompleted = 0
    var badgeUpdated = ""
    var achievementsEnabled = false
    var isLoyalty = false
    /**
     * -1.0 is the "no score" sentinel; init replaces it only with a value in range.
     */
    var blackPantherScore = -1.0
    var campaignId: String? = null
    var isInstall = false
    var unlockTime = 0L
    var timezone = 0
    @JvmField
    var campaign: Campaign? = null

    var totalUnitsAvailable = 0
    override fun isSpecialItem() = false
    var isNew = false
    var gameTime = 0L
    var gameTimeForLevel = 0L
    var unitsForLevel = 0
    var pxpForLevel = 0

    var isSearchResult = false
    var selected = false
    init {
        packageNumber = JSONParser.parseJSONString(json, "pid")
        title = JSONParser.parseJSONString(json, "tit")
        desc = JSONParser.parseJSONString(json, "des")
        rating = JSONParser.parseJSONDouble(json, "rt")
        ratingCount = JSONParser.parseJSONIntegerWithDef(json, "rtc", 0)
        coolRank = JSONParser.parseJSONDouble(json, "cr")
        mlRank = JSONParser.parseJSONDouble(json, "mlr")
        offerId = JSONParser.parseJSONString(json, "oid")
        networkId = JSONParser.parseJSONString(json, "nid")
        // converted is true only when "sta" equals 2; 0, 1, 3 or a missing key all give false.
        converted = JSONParser.parseJSONIntegerWithDef(json, "sta", 0) == 2
        category = JSONParser.parseJSONString(json, "cat")
        categoryEnglish = JSONParser.parseJSONString(json, "tcat")
        revenue = JSONParser.parseJSONDouble(json, "rev")
        isNewArrival = JSONParser.parseJSONBoolean(json, "na")
        did = JSONParser.parseJSONString(json, "did")
        imgURL = JSONParser.parseJSONImageString(json, "url_img")
        mixHigh = JSONParser.parseJSONImageString(json, "tgimg_h")
        detailsHigh = JSONParser.parseJSONImageString(json, "tdimg_h")
        loadImg = JSONParser.parseJSONImageString(json, "tlimg_h")
        portraitImg = JSONParser.parseJSONImageString(json, "port_img")
        largePortraitImg = JSONParser.parseJSONImageString(json, "lport_img")
        fullImg = JSONParser.parseJSONImageString(json, "full_img")
        videoURL = JSONParser.parseJSONImageString(json, "vurl")
        appLink = JSONParser.parseJSONString(json, "app_link")
        economyVersion = JSONParser.parseJSONIntegerWithDef(json, "e_ver", 0)
        gameLevel = JSONParser.parseJSONIntegerWithDef(json, "clv", 0)
        gxp = JSONParser.parseJSONIntegerWithDef(json, "cgxp", 0)
        gxpForLevel = JSONParser.parseJSONIntegerWithDef(json, "tgxp", 0)
        unitsRewardedAtLevelUp = JSONParser.parseJSONIntegerWithDef(json, "nlu", 0)
        maxGameLevel = JSONParser.parseJSONIntegerWithDef(json, "mglv", 0)
        fpts = JSONParser.parseJSONLong(json, "fpts", 0)
        lpl = JSONParser.parseJSONLong(json, "lpl", 0)
        unitMultiplier = JSONParser.parseJSONDouble(json, "um")
        pxpMultiplier = JSONParser.parseJSONDouble(json, "pxpm")
        appURL = JSONParser.parseJSONString(json, "trk")
        impressionUrl = JSONParser.parseJSONString(json, "imp_trk")
        frontEnd = JSONParser.parseJSONIntegerWithDef(json, "fe", 0) == 1
        isDiscover = JSONParser.parseJSONIntegerWithDef(json, "dw", 0) == 1
        // Taken from the offerId substring, not from a JSON flag, so it needs offerId to be parsed
        // first.
        isSecretDiscover = offerId.contains("discoverweekly")
        imgList = mutableListOf()
        latestMessage = JSONParser.parseJSONLong(json, "gcgts", 0)
        userLastSaw = JSONParser.parseJSONLong(json, "gcts", 0)
        minChatLevel = JSONParser.parseJSONIntegerWithDef(json, "min_level", Int.MAX_VALUE)
        comingSoonUnlock = JSONParser.parseJSONLong(json, "comingSoonUnlock", 0)
        pinUrl = JSONParser.parseJSONImageString(json, "pinurl")
        pinUrlWide = JSONParser.parseJSONImageString(json, "pinurlw")
        // Reads isDiscover, so it must stay after the "dw" parse; discover games always get
        // unitsDropped false, even when "ud" is 1.
        unitsDropped = (JSONParser.parseJSONIntegerWithDef(json, "ud", 0) == 1 && !isDiscover)
        badgesStatus = JSONParser.parseJSONIntegerWithDef(json, "badge", 0)
        // Must run after badgesStatus is parsed, or it would test the field's default of 0.
        badgesUnlocked = badgesStatus > BADGES_CREATED
        numBadges = JSONParser.parseJSONIntegerWithDef(json, "bcount", 0)
        numCompleted = JSONParser.parseJSONIntegerWithDef(json, "ccount", 0)
        badgeUpdated = JSONParser.parseJSONString(json, "bupdated")
        achievementsEnabled = JSONParser.parseJSONIntegerWithDef(json, "achievements", 0) == 1
        isLoyalty = JSONParser.parseJSONIntegerWithDef(json, "lu", 0) == 1
        blackPantherScore = -1.0
        campaignId = JSONParser.parseJSONString(json, "campaignId")
        val imgArray: JSONArray = JSONParser.parseJSONArray(json, "imgList")
        // Each element is read as a string, and a failed read becomes "". Entries containing
        // "undefined" are skipped, so ["a.png", "undefined.png"] leaves only "a.png". The order of
        // the array is kept.
        for (i in 0 until imgArray.length()) {
            val img = try{imgArray.getString(i)} catch (e: JSONException){""}
            if (!img.contains("undefined")){
                imgList.add(try{imgArray.getString(i)} catch (e: JSONException){""})
            }
        }
        isInstall = JSONParser.parseJSONIntegerWithDef(json, "kp", 0) == 1
        // unlockTime is read only for install games; otherwise it stays 0, and
        // unlockRemainingMillis then returns 0.
        if(isInstall){
            unlockTime = JSONParser.parseJSONLong(json, "uts", 0)
        }

        val timeZoneString = JSONParser.parseJSONString(json, "tz")
        // An empty or "-1" value falls back to the device's raw offset, which is in milliseconds.
        // Any other value is parsed as an integer with 0 as the default.
        timezone = if (timeZoneString == "" || timeZoneString == "-1") {
            TimeZone.getDefault().rawOffset
        } else {
            JSONParser.parseJSONIntegerWithDef(json, "tz", 0)
        }

        blackPantherScore = -1.0
        // only scores within (0, 1] are kept, anything else stays at -1
        val score = JSONParser.parseJSONDouble(json, "list_points_orig")
        // The lower bound is 0.0001, so 0.00005 or 0.0 keeps the -1 sentinel, 1.0 is kept and 1.2
        // is dropped.
        if(score in 0.0001..1.0){
            blackPantherScore = score
        }
        val campaignJson = JSONParser.parseJSONObject(json, "camp")
        if (campaignJson != null) {
            // campaign stays null when "camp" is missing, and buildAnalyticsBundle then reports
            // "NONE".
            campaign = Campaign(campaignJson, false)
        }
        }


    /**
     * Uses fullImg when set, else falls back to mixHigh; both come from parseJSONImageString.
     */
    val displayImage: String
        get() = if(fullImg.isNotEmpty()){ fullImg } else { mixHigh }

    /** displayImage under the name the game cards read. */
    val fullNetflixImage: String get() = displayImage

    /** The analytics bundle under the name most callers read it by. */
    val gameBundle: Bundle get() = buildAnalyticsBundle()

    /**
     * Open, so subclasses can override it. IS_DW is sent as the text "true" or "false", not as a
     * boolean extra.
     */
    open fun buildAnalyticsBundle() = Bundle().apply {
        putString("OFFER_ID",offerId)
        putString("TITLE",title)
        putString("PID",packageNumber)
        putString("NETWORK_ID",networkId)
        putString("IS_DW",this@Game.isDiscover.toString())
        putString("CAMPAIGN", campaign?.campID ?: "NONE")
    }

    fun isPlayStoreLink(link: String?): Boolean {
        if(link == null){
            return false
        }
        if(!link.contains("play.google.com") && !link.contains("market")){
            return false
        }
        if(link.contains("id=") && !link.contains(packageNumber)){
            return false
        }
        return true
    }

    fun createMarketIntent(): Intent{
        // Opens the store page for packageNumber. FLAG_ACTIVITY_NEW_TASK lets the intent start
        // from a non-activity context.
        return Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=$packageNumber")).apply {
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
        }
    }

    // title cut at the first dash or colon
    val shortTitle: String
        get() {
            // Splits in turn on hyphen, en dash, em dash, horizontal bar and colon, trimming
            // spaces and control characters each time. "Foo: Bar - Baz" first becomes "Foo: Bar",
            // then "Foo".
            var t = title.split("-")[0].trim { it <= ' ' }.split("–")[0].trim { it <= ' ' }
            t = t.split("—")[0].trim { it <= ' ' }
            t = t.split("―")[0].trim { it <= ' ' }
            t = t.split(":")[0].trim { it <= ' ' }
            return t
        }

    /**
     * Tries the large portrait only when asked for it, then the normal portrait, then imgURL. So
     * large=false with only largePortraitImg set returns portraitImg or imgURL.
     */
    fun getPortraitImage(large: Boolean): String = when {
        large && largePortraitImg.isNotEmpty() -> largePortraitImg
        portraitImg.isNotEmpty() -> portraitImg
        else -> imgURL
    }

    /**
     * toInt keeps only the low 32 bits, so values above Int.MAX_VALUE wrap. Callers should pass
     * values within Int range.
     */
    fun setGxpProgress(g: Long, f: Long) {
        gxp = g.toInt()
        gxpForLevel = f.toInt()
    }

    val currentGameLevel: Int get() = gameLevel

    fun getGxpAsLong(): Long = gxp.toLong()

    fun getGxpForLevelAsLong(): Long = gxpForLevel.toLong()

    /** Progress in the current level: play time for time-economy games (the full requirement past the max level), else GXP. */
    val gameValue: Long
        get() = if (economyVersion == TIME_ECONOMY) {
            // With maxGameLevel 10 and gameLevel 11, this returns gameTimeForLevel, which equals
            // gameValueForLevel, so the progress shows as full.
            if (gameLevel > maxGameLevel) gameTimeForLevel else gameTime
        } else gxp.toLong()

    /** What the current level needs: play time for time-economy games, else GXP. */
    val gameValueForLevel: Long
        get() = if (economyVersion == TIME_ECONOMY) gameTimeForLevel else gxpForLevel.toLong()

    /** The level shown: capped at the max game level for time-economy games. */
    val displayGameLevel: Int
        get() = if (economyVersion == TIME_ECONOMY && gameLevel > maxGameLevel) maxGameLevel else gameLevel

    /**
     * Treats comingSoonUnlock as an epoch time in milliseconds. A time 5000 ms ahead gives 5000,
     * and any past time or the default 0 gives 0.
     */
    val comingSoonRemainingMillis: Long get() = (comingSoonUnlock - System.currentTimeMillis()).coerceAtLeast(0L)
    /**
     * The same clamp for unlockTime, which is 0 unless init read it for an install game.
     */
    val unlockRemainingMillis: Long get() = (unlockTime - System.currentTimeMillis()).coerceAtLeast(0L)

}
