/*
 * Models a purchase record parsed from short JSON keys, with its approval state, display colour,
 * image URLs and formatted timestamp. The JSON constructor maps each key onto the primary
 * constructor. The getters derive display values from the stored fields, and Kotlin-facing
 * properties wrap those getters.
 */
package com.brinetia.brinetia.purchase

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.BrinetiaModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.sectionlist.Item
import com.brinetia.brinetia.stringutils.JSONParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

open class Purchase(
    val title: String = "",
    val redeemCode: String = "",
    val redeemUrl: String = "",
    val instructions: String = "",
    val legal: String = "",
    val isAvatar: Boolean = false,
    val brand: String = "",
    val desc: String = "",
    val email: String = "",
    val ts : Long,
    val approval: Int = 0,
    val emoji: String = "",
    val color: String = "",
    val lightColor: String = "",
    private val addSuffix: Boolean = false,
    private val imgUrl: String = ""
) : BrinetiaModel(), Item {
    /**
     * Values of approval, compared by approved(), approvalPending() and rejected(). Any other
     * number matches none of the three.
     */
    companion object {
        const val STATE_PENDING = 0
        const val STATE_APPROVED = 1
        const val STATE_REJECTED = 2
    }

    /**
     * Maps the short JSON keys onto the fields. For example, av must equal 1 for isAvatar to be
     * true, and a missing ts becomes 0.
     */
    constructor(jsonPurchase: JSONObject): this(
        title = JSONParser.parseJSONString(jsonPurchase, "title"),
        redeemCode = JSONParser.parseJSONString(jsonPurchase, "rno"),
        redeemUrl = JSONParser.parseJSONString(jsonPurchase, "redURL"),
        instructions = JSONParser.parseJSONString(jsonPurchase, "inst"),
        legal = JSONParser.parseJSONString(jsonPurchase, "leg"),
        isAvatar = JSONParser.parseJSONInteger(jsonPurchase, "av") == 1,
        brand = JSONParser.parseJSONString(jsonPurchase, "brand"),
        desc = JSONParser.parseJSONString(jsonPurchase, "desc"),
        email = JSONParser.parseJSONString(jsonPurchase, "email"),
        ts  = JSONParser.parseJSONLong(jsonPurchase, "ts", 0L),
        approval = JSONParser.parseJSONInteger(jsonPurchase, "appr"),
        emoji = JSONParser.parseJSONString(jsonPurchase, "emoji"),
        color = JSONParser.parseJSONString(jsonPurchase, "col"),
        lightColor = JSONParser.parseJSONString(jsonPurchase, "lcol"),
        addSuffix = JSONParser.parseJSONBoolean(jsonPurchase, "sfx"),
        imgUrl = JSONParser.parseJSONImageString(jsonPurchase, "imgURL")
    )

    fun approved() = approval == STATE_APPROVED
    fun approvalPending() = approval == STATE_PENDING
    fun rejected() = approval == STATE_REJECTED
    fun getAnalyticsBundle() = Bundle().apply {
        putString("BRAND", brand)
        putString("TITLE", title)
    }
    /**
     * Falls back to the theme's colorPrimary when color is empty or when the chosen string makes
     * Color.parseColor throw IllegalArgumentException.
     */
    fun getColor(context: Context): Int {
        if (color.isNotEmpty()) {
            try {
                // avatars and custom purchases use lightColor when the app theme is light and it is set
                val col = if ((isAvatar || (this is CustomPurchase)) && AppManager.isLightTheme() && lightColor.isNotEmpty())
                    lightColor
                else color
                return Color.parseColor(col)
            } catch (ignored: IllegalArgumentException) {}
        }
        return context.getAttrColor(R.attr.colorPrimary)
    }
    /**
     * With addSuffix set, an imgUrl of "a/b" becomes "a/bC3x.png". Otherwise the URL is returned
     * unchanged.
     */
    fun getCellImgUrl() = if (addSuffix) imgUrl + "C3x.png" else imgUrl
    /**
     * Treats ts as milliseconds since the epoch and formats it as the month name, day and year in
     * the default locale.
     */
    fun getDate(): String {
        val format = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
        return format.format(Date(ts))
    }
    /**
     * The same rule as getCellImgUrl, but with the "D3x.png" suffix.
     */
    fun getDetailsImgUrl() = if (addSuffix) imgUrl + "D3x.png" else imgUrl
    fun getTime(context : Context): String {
        // A zero or negative ts yields the empty_string resource instead of a formatted time.
        return if (ts <= 0) context.getString(R.string.empty_string) else {
            val format = SimpleDateFormat("h:mm a", Locale.getDefault())
            format.format(Date(ts))
        }
    }

    // Property forms of the getters, as the Kotlin callers read them
    @get:JvmName("dateValue") val date: String get() = getDate()
    /**
     * Each getter gets its own JvmName because the default JVM name, for example getCellImgUrl,
     * would clash with the function of the same signature declared above.
     */
    @get:JvmName("cellImgUrlValue") val cellImgUrl: String get() = getCellImgUrl()
    @get:JvmName("detailsImgUrlValue") val detailsImgUrl: String get() = getDetailsImgUrl()
    @get:JvmName("analyticsBundleValue") val analyticsBundle: android.os.Bundle get() = getAnalyticsBundle()
}
