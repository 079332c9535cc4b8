/*
 * Holds one purchase's fields, built from named arguments with defaults or from a JSON object
 * whose short keys the secondary constructor maps onto them. The approval code drives the status
 * checks and status text, and the timestamp feeds the date and time strings. Image URLs and the
 * display color are derived on each read from the suffix flag, the theme and the purchase kind.
 */
package com.brinetia.brinetia.model.models.purchase

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.brinetia.common.model.interfaces.pagination.Item
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.extension.getAttrColor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Models all data parsed out of a purchase json object.
 */
open class Purchase(
        val title: String = "",
        val sku: String = "",
        val tok: String = "",
        val redeemCode: String = "",
        val redeemUrl: String = "",
        val instructions: String = "",
        val legal: String = "",
        val isAvatar: Boolean = false,
        val brand: String = "",
        val desc: String = "",
        val email: String = "",
        val ts: Long,
        val approval: Int = 0,
        val emoji: String = "",
        val color: String = "",
        val lightColor: String = "",
        private val addSuffix: Boolean = false,
        private val imgUrl: String = "",
        val barCode: String = "",
        val type: String = ""
) : BrinetiaModel, Item {

    /**
     * Arguments are positional, so each parsed key must stay in the same order as the primary
     * constructor's parameters; av becomes true only when it equals 1, and ts is given 0L as its
     * fallback.
     */
    constructor(jsonPurchase: JSONObject) : this(
            JSONParser.parseJSONString(jsonPurchase, "title"),
            JSONParser.parseJSONString(jsonPurchase, "sku"),
            JSONParser.parseJSONString(jsonPurchase, "tok"),
            JSONParser.parseJSONString(jsonPurchase, "rno"),
            JSONParser.parseJSONString(jsonPurchase, "redURL"),
            JSONParser.parseJSONString(jsonPurchase, "inst"),
            JSONParser.parseJSONString(jsonPurchase, "leg"),
            JSONParser.parseJSONInteger(jsonPurchase, "av") == 1,
            JSONParser.parseJSONString(jsonPurchase, "brand"),
            JSONParser.parseJSONString(jsonPurchase, "desc"),
            JSONParser.parseJSONString(jsonPurchase, "email"),
            JSONParser.parseJSONLong(jsonPurchase, "ts", 0L),
            JSONParser.parseJSONInteger(jsonPurchase, "appr"),
            JSONParser.parseJSONString(jsonPurchase, "emoji"),
            JSONParser.parseJSONString(jsonPurchase, "col"),
            JSONParser.parseJSONString(jsonPurchase, "lcol"),
            JSONParser.parseJSONBoolean(jsonPurchase, "sfx"),
            JSONParser.parseJSONImageString(jsonPurchase, "imgURL"),
            JSONParser.parseJSONString(jsonPurchase, "barcode"),
            JSONParser.parseJSONString(jsonPurchase, "rewardType")
    )

    /**
     * Computed once at construction; startsWith is case-sensitive, so sku "U123" is resendable and
     * "u123" is not.
     */
    val isPurchaseResendable: Boolean = sku.startsWith(TANGO_REWARDS_PREFIX)

    /**
     * STATE_PENDING (0) and STATE_SCHEDULED (3) both count as pending, matching the shared pending
     * text in getApprovalStatus.
     */
    fun approvalPending(): Boolean = approval == STATE_PENDING || approval == STATE_SCHEDULED
    fun approved(): Boolean = approval == STATE_APPROVED
    fun rejected(): Boolean = approval == STATE_REJECTED

    /**
     * Brand and title of this purchase for analytics.
     * @return Bundle
     */
    val analyticsBundle: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("BRAND", brand)
            bundle.putString("TITLE", title)
            return bundle
        }

    /**
     * Any approval code outside 0 to 3 yields an empty string instead of a status label.
     */
    fun getApprovalStatus(context: Context): String {
        return when (approval) {
            STATE_APPROVED -> context.getString(R.string.purchase_approved)
            STATE_REJECTED -> context.getString(R.string.purchase_rejected)
            STATE_PENDING -> context.getString(R.string.purchase_pending)
            STATE_SCHEDULED -> context.getString(R.string.purchase_pending)
            else -> ""
        }
    }

    /**
     * The suffix is appended with no separator, so imgUrl "shoe_" with addSuffix gives
     * "shoe_C3x.png".
     */
    val cellImgUrl: String
        get() {
            return if (addSuffix) {
                imgUrl + "C3x.png"
            } else {
                imgUrl
            }
        }

    /**
     * Same rule as cellImgUrl but with "D3x.png".
     */
    val detailsImgUrl: String
        get() {
            return if (addSuffix) {
                imgUrl + "D3x.png"
            } else {
                imgUrl
            }
        }

    val date: String
        get() {
            // Reads ts as epoch milliseconds, shown with the full month name, unpadded day and
            // four-digit year in the default locale.
            val simpleDateFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
            return simpleDateFormat.format(Date(ts))
        }

    fun getTime(context: Context): String {
        // Returns the empty_string resource for ts of zero or less; otherwise a 12-hour time with
        // AM/PM marker.
        if (ts <= 0) {
            return context.getString(R.string.empty_string)
        }
        val simpleDateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        return simpleDateFormat.format(Date(ts))
    }

    fun getColor(context: Context): Int {
        // An empty color goes straight to colorPrimary, so lightColor is only considered when
        // color is also set.
        return if (color.isEmpty()) {
            context.getAttrColor(R.attr.colorPrimary)
        } else try {
            // Only avatars and CustomPurchase instances use lightColor, and only in light theme
            // with lightColor non-empty: color "#000000" with lightColor "#FFFFFF" gives "#FFFFFF"
            // in light theme, "#000000" otherwise.
            val color = if (this.isAvatar || this is CustomPurchase) {
                if (AppManager.isLightTheme && lightColor.isNotEmpty()) lightColor else color
            } else {
                color
            }
            // Color.parseColor throws IllegalArgumentException for strings it cannot read, which
            // the catch turns into the colorPrimary fallback.
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            context.getAttrColor(R.attr.colorPrimary)
        }
    }

    companion object {
        const val STATE_PENDING = 0
        const val STATE_APPROVED = 1
        const val STATE_REJECTED = 2
        const val STATE_SCHEDULED = 3

        const val TANGO_REWARDS_PREFIX = "U"
    }
}
