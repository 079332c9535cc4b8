/*
 * Models a shop reward built either from explicit values or from a JSON object, whose secondary
 * constructor maps short keys onto the primary parameters. Display helpers derive the subtitle,
 * image URLs and layout type from the stored flags. getAnalyticsBundle packs brand, SKU, price and
 * title into a Bundle. The property forms at the end delegate to those getters under distinct JVM
 * names, so both access styles exist without clashing signatures.
 */
package com.brinetia.brinetia.reward

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.BrinetiaModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.sectionlist.Item
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.utils.FeatureManager
import java.util.Locale
import kotlin.jvm.JvmOverloads
import org.json.JSONObject

open class Reward @JvmOverloads constructor(val brand: String,
                                            val title: String,
                                            val desc: String,
                                            val subdesc: String,
                                            val sku: String,
                                            val terms: String,
                                            val listPrice: Int,
                                            val isAvatar: Boolean,
                                            val color: String = "",
                                            val lightColor: String = "",
                                            private val addSuffix: Boolean,
                                            private val imgUrl: String,
                                            private val kind: String,
                                            val usesGems: Boolean) : BrinetiaModel(),
    Item {
    
    /**
     * Only an "avat" value of exactly 1 marks an avatar; any other integer gives false.
     */
    constructor(jsonReward: JSONObject) : this(JSONParser.parseJSONString(jsonReward, "brand"),
        JSONParser.parseJSONString(jsonReward, "title"),
        JSONParser.parseJSONString(jsonReward, "description"),
        JSONParser.parseJSONString(jsonReward, "subd"),
        JSONParser.parseJSONString(jsonReward, "sku"),
        JSONParser.parseJSONString(jsonReward, "terms"),
        JSONParser.parseJSONInteger(jsonReward, "list_price"),
        JSONParser.parseJSONInteger(jsonReward, "avat") == 1,
        JSONParser.parseJSONString(jsonReward, "col"),
        JSONParser.parseJSONString(jsonReward, "lcol"),
        JSONParser.parseJSONBoolean(jsonReward, "sfx"),
        JSONParser.parseJSONImageString(jsonReward, "img"),
        JSONParser.parseJSONString(jsonReward, "kind"),
        JSONParser.parseJSONBoolean(jsonReward, "use_gems"))
    
    /**
     * Get the displayed subtitle of this reward.
     * Avatars get the default avatar subtitle.
     * Other rewards use their kind if it is set,
     * otherwise a generic gift card subtitle.
     * @param context Context used to get strings.
     * @return The subtitle of this reward.
     */
    open fun getSubtitle(context: Context): String {
        // Branch order matters: an avatar gets the avatar subtitle even when kind is set, and kind
        // is used only when non-empty.
        val subtitle = when {
            isAvatar -> context.getString(R.string.default_avatar_subtitle)
            kind.isNotEmpty() -> kind
            else -> context.getString(R.string.default_gift_card_subtitle)
        }
        return subtitle.uppercase(Locale.getDefault())
    }
    
    /**
     * With addSuffix, "base" becomes "baseF3x.png"; otherwise the stored URL is used as is.
     */
    fun getShopImgUrl(): String = if (addSuffix) "${imgUrl}F3x.png" else imgUrl
    /**
     * Same rule as the shop image, but with the D3x suffix, so "base" becomes "baseD3x.png".
     */
    fun getDetailsImgUrl(): String = if (addSuffix) "${imgUrl}D3x.png" else imgUrl
    /**
     * The shop_redesign flag wins over everything and gives 3. Otherwise avatars give 1 and other
     * rewards give 2.
     */
    fun getLayoutType(): Int = if (FeatureManager.checkEnabled("shop_redesign")) 3 else if (isAvatar) 1 else 2
    /**
     * listPrice is stored as an int under PRICE, and the other fields as strings.
     */
    fun getAnalyticsBundle(): Bundle = Bundle().apply {
        putString("BRAND", brand)
        putString("SKU", sku)
        putInt("PRICE", listPrice)
        putString("TITLE", title)
    }

    // Property forms of the getters, as the Kotlin callers read them
    @get:JvmName("shopImgUrlValue") val shopImgUrl: String get() = getShopImgUrl()
    /**
     * Each read calls the getter again, so no value is cached.
     */
    @get:JvmName("detailsImgUrlValue") val detailsImgUrl: String get() = getDetailsImgUrl()
    /**
     * The feature flag is checked on every access, so the result can differ between reads.
     */
    @get:JvmName("layoutTypeValue") val layoutType: Int get() = getLayoutType()
    /**
     * Each read builds and returns a new Bundle.
     */
    @get:JvmName("analyticsBundleValue") val analyticsBundle: Bundle get() = getAnalyticsBundle()
}
