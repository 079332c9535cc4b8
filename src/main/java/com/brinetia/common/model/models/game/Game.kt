package com.brinetia.common.model.models.game

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.Campaign
import unnamed.JsonUtils
import unnamed.ListItem

open class Game(json: JSONObject?) : ListItem {

    companion object {
        const val SHORT_TITLE_LENGTH = 22

        const val BADGES_CREATED = 1
        const val BADGES_UNLOCKED = 2
        const val BADGES_ACKNOWLEDGED = 3

    }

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
        packageNumber = JsonUtils.getString(json, "pid")
        title = JsonUtils.getString(json, "tit")
        desc = JsonUtils.getString(json, "des")
        rating = JsonUtils.getDouble("rt", json)
        ratingCount = JsonUtils.getInt(0, "rtc", json)
        coolRank = JsonUtils.getDouble("cr", json)
        mlRank = JsonUtils.getDouble("mlr", json)
        offerId = JsonUtils.getString(json, "oid")
        networkId = JsonUtils.getString(json, "nid")
        // Only status 2 counts as converted; every other value, including a missing key, is false.
        converted = JsonUtils.getInt(0, "sta", json) == 2
        category = JsonUtils.getString(json, "cat")
        categoryEnglish = JsonUtils.getString(json, "tcat")
        revenue = JsonUtils.getDouble("rev", json)
        isNewArrival = JsonUtils.getBoolean("na", json)
        did = JsonUtils.getString(json, "did")
        imgURL = JsonUtils.getMediaUrl("url_img", json)
        mixHigh = JsonUtils.getMediaUrl("tgimg_h", json)
        detailsHigh = JsonUtils.getMediaUrl("tdimg_h", json)
        loadImg = JsonUtils.getMediaUrl("tlimg_h", json)
        portraitImg = JsonUtils.getMediaUrl("port_img", json)
        largePortraitImg = JsonUtils.getMediaUrl("lport_img", json)
        fullImg = JsonUtils.getMediaUrl("full_img", json)
        videoURL = JsonUtils.getMediaUrl("vurl", json)
        appLink = JsonUtils.getString(json, "app_link")
        economyVersion = JsonUtils.getInt(0, "e_ver", json)
        gameLevel = JsonUtils.getInt(0, "clv", json)
        gxp = JsonUtils.getInt(0, "cgxp", json)
        gxpForLevel = JsonUtils.getInt(0, "tgxp", json)
        unitsRewardedAtLevelUp = JsonUtils.getInt(0, "nlu", json)
        maxGameLevel = JsonUtils.getInt(0, "mglv", json)
        fpts = JsonUtils.getLong(0, "fpts", json)
        lpl = JsonUtils.getLong(0, "lpl", json)
        unitMultiplier = JsonUtils.getDouble("um", json)
        pxpMultiplier = JsonUtils.getDouble("pxpm", json)
        appURL = JsonUtils.getString(json, "trk")
        impressionUrl = JsonUtils.getString(json, "imp_trk")
        frontEnd = JsonUtils.getInt(0, "fe", json) == 1
        isDiscover = JsonUtils.getInt(0, "dw", json) == 1
        // Derived from the offer id, so it depends on "oid" having been read first.
        isSecretDiscover = offerId.contains("discoverweekly")
        imgList = mutableListOf()
        latestMessage = JsonUtils.getLong(0, "gcgts", json)
        userLastSaw = JsonUtils.getLong(0, "gcts", json)
        // Defaults to Int.MAX_VALUE when missing, so no real level meets the chat requirement.
        minChatLevel = JsonUtils.getInt(Int.MAX_VALUE, "min_level", json)
        comingSoonUnlock = JsonUtils.getLong(0, "comingSoonUnlock", json)
        pinUrl = JsonUtils.getMediaUrl("pinurl", json)
        pinUrlWide = JsonUtils.getMediaUrl("pinurlw", json)
        // Units only count as dropped when the game is not a discover item, so "ud" = 1 is ignored
        // when "dw" = 1.
        unitsDropped = (JsonUtils.getInt(0, "ud", json) == 1 && !isDiscover)
        badgesStatus = JsonUtils.getInt(0, "badge", json)
        // True for status 2 (unlocked) and 3 (acknowledged), and for any higher value; false for 0
        // and 1.
        badgesUnlocked = badgesStatus > BADGES_CREATED
        numBadges = JsonUtils.getInt(0, "bcount", json)
        numCompleted = JsonUtils.getInt(0, "ccount", json)
        badgeUpdated = JsonUtils.getString(json, "bupdated")
        achievementsEnabled = JsonUtils.getInt(0, "achievements", json) == 1
        isLoyalty = JsonUtils.getInt(0, "lu", json) == 1
        blackPantherScore = -1.0
        campaignId = JsonUtils.getString(json, "campaignId")
        val imgArray: JSONArray = JsonUtils.getArray("imgList",json)
        for (i in 0 until imgArray.length()) {
            val img = try{imgArray.getString(i)} catch (e: JSONException){""}
            // Entries containing "undefined" are skipped; an entry that cannot be read as a string
            // becomes "" and is still added.
            if (!img.contains("undefined")){
                imgList.add(try{imgArray.getString(i)} catch (e: JSONException){""})
            }
        }
        isInstall = JsonUtils.getInt(0, "kp", json) == 1
        // unlockTime is read only for install games, otherwise it stays 0 and
        // unlockRemainingMillis stays 0.
        if(isInstall){
            unlockTime = JsonUtils.getLong(0, "uts", json)
        }

        val timeZoneString = JsonUtils.getString(json,"tz")
        // An empty or "-1" tz falls back to the device's raw offset in milliseconds, which ignores
        // daylight saving; any other value is read as an int and becomes 0 if it is not numeric.
        timezone = if (timeZoneString == "" || timeZoneString == "-1") {
            TimeZone.getDefault().rawOffset
        } else {
            JsonUtils.getInt(0, "tz", json)
        }

        blackPantherScore = -1.0
        // only scores within (0, 1] are kept, anything else stays at -1
        val score = JsonUtils.getDouble("list_points_orig", json)
        // Only scores from 0.0001 to 1.0 replace the -1.0 default, so 0 and negative values keep
        // the sentinel; a score of 0.5 is kept, 1.2 is dropped.
        if(score in 0.0001..1.0){
            blackPantherScore = score
        }
        val campaignJson = JsonUtils.getObject("camp",json)
        if (campaignJson != null) {
            campaign = Campaign(campaignJson, false)
        }
        }


    /**
     * Uses mixHigh whenever fullImg is empty.
     */
    val displayImage: String
        get() = if(fullImg.isNotEmpty()){ fullImg } else { mixHigh }

    open fun buildAnalyticsBundle() = Bundle().apply {
        putString("OFFER_ID",offerId)
        putString("TITLE",title)
        putString("PID",packageNumber)
        putString("NETWORK_ID",networkId)
        putString("IS_DW",this@Game.isDiscover.toString())
        // "NONE" stands in when there is no campaign, so the bundle always has this key.
        putString("CAMPAIGN", campaign?.analyticsName() ?: "NONE")
    }

    fun isPlayStoreLink(link: String?): Boolean {
        if(link == null){
            return false
        }
        // A link needs "play.google.com" or "market" anywhere in it; a link with "id=" must also
        // contain the package number, while a store link without "id=" passes.
        if(!link.contains("play.google.com") && !link.contains("market")){
            return false
        }
        if(link.contains("id=") && !link.contains(packageNumber)){
            return false
        }
        return true
    }

    fun createMarketIntent(): Intent{
        // NEW_TASK lets the intent start from a non-activity context.
        return Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=$packageNumber")).apply {
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
        }
    }

    // title cut at the first dash or colon
    val shortTitle: String
        get() {
            // Cuts at the first hyphen, en dash, em dash, horizontal bar or colon, in that order;
            // "Space Run - Arcade: Deluxe" gives "Space Run". A title that starts with a separator
            // gives "".
            var t = title.split("-")[0].trim { it <= ' ' }.split("–")[0].trim { it <= ' ' }
            t = t.split("—")[0].trim { it <= ' ' }
            t = t.split("―")[0].trim { it <= ' ' }
            t = t.split(":")[0].trim { it <= ' ' }
            return t
        }

    /**
     * Falls back from large portrait to portrait to imgURL; large portrait is used only when asked
     * for and not empty.
     */
    fun getPortraitImage(large: Boolean): String = when {
        large && largePortraitImg.isNotEmpty() -> largePortraitImg
        portraitImg.isNotEmpty() -> portraitImg
        else -> imgURL
    }

    /**
     * Values above Int.MAX_VALUE are truncated by toInt, so the stored progress can wrap to a
     * negative number.
     */
    fun setGxpProgress(g: Long, f: Long) {
        gxp = g.toInt()
        gxpForLevel = f.toInt()
    }

    val currentGameLevel: Int get() = gameLevel

    fun getGxpAsLong(): Long = gxp.toLong()

    fun getGxpForLevelAsLong(): Long = gxpForLevel.toLong()

    /**
     * Clamped at 0 so an unlock time in the past never gives a negative countdown.
     */
    val comingSoonRemainingMillis: Long get() = (comingSoonUnlock - System.currentTimeMillis()).coerceAtLeast(0L)
    val unlockRemainingMillis: Long get() = (unlockTime - System.currentTimeMillis()).coerceAtLeast(0L)

}
