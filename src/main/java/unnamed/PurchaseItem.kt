/*
 * Holds one purchased reward, built either field by field or from a JSON object with short keys.
 * Display helpers derive image URLs, a color that can switch in dark mode, local date and time
 * text, and status text from the numeric approval code. Approval codes match the STATE constants
 * in the companion, and isPurchaseResendable is fixed at construction from the SKU prefix.
 * toBundle exposes only brand and title.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.Keep
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

@Keep
open class PurchaseItem(
    private val title: String,
    private val sku: String,
    private val tok: String,
    private val redeemCode: String,
    private val redeemUrl: String,
    private val instructions: String,
    private val legal: String,
    private val isAvatar: Boolean,
    private val brand: String,
    private val desc: String,
    private val email: String,
    private val ts: Long,
    private val approval: Int,
    private val emoji: String,
    private val color: String,
    private val lightColor: String,
    private val addSuffix: Boolean,
    private val imgUrl: String,
    private val barCode: String,
    private val type: String
): PurchaseListItem, RewardProduct {
    /**
     * Computed once from the SKU, so "U123" is resendable and "X123" is not.
     */
    private val isPurchaseResendable = sku.startsWith(TANGO_REWARDS_PREFIX)

    /**
     * Short JSON keys map to fields: rno to redeemCode, redURL to redeemUrl, inst, leg, col, lcol,
     * appr and sfx. The avatar flag is set only when av reads as 1, and both av and appr default
     * to 0 through optInt, so a missing appr reads as pending.
     */
    constructor(obj: JSONObject) : this(
        JsonUtils.getStringOrEmpty(obj, "title"),
        JsonUtils.getStringOrEmpty(obj, "sku"),
        JsonUtils.getStringOrEmpty(obj, "tok"),
        JsonUtils.getStringOrEmpty(obj, "rno"),
        JsonUtils.getStringOrEmpty(obj, "redURL"),
        JsonUtils.getStringOrEmpty(obj, "inst"),
        JsonUtils.getStringOrEmpty(obj, "leg"),
        JsonUtils.optInt(0, "av", obj) == 1,
        JsonUtils.getStringOrEmpty(obj, "brand"),
        JsonUtils.getStringOrEmpty(obj, "desc"),
        JsonUtils.getStringOrEmpty(obj, "email"),
        JsonUtils.optLong(0L, "ts", obj),
        JsonUtils.optInt(0, "appr", obj),
        JsonUtils.getStringOrEmpty(obj, "emoji"),
        JsonUtils.getStringOrEmpty(obj, "col"),
        JsonUtils.getStringOrEmpty(obj, "lcol"),
        JsonUtils.optBoolean("sfx", obj),
        JsonUtils.getStringValue("imgURL", obj),
        JsonUtils.getStringOrEmpty(obj, "barcode"),
        JsonUtils.getStringOrEmpty(obj, "rewardType")
    )

    /**
     * With addSuffix, "D3x.png" is appended to the base URL, so ".../gift" becomes
     * ".../giftD3x.png"; otherwise the URL is used as is.
     */
    fun getLargeImageUrl(): String {
        if (addSuffix) {
            return StringConcat.concat(imgUrl, "D3x.png")
        }
        return imgUrl
    }

    /**
     * An empty color, or one that Color.parseColor rejects, falls back to the theme's
     * colorPrimary.
     */
    fun getDisplayColor(context: Context): Int {
        if (color.isNotEmpty()) {
            try {
                var colorToParse = color
                // Only avatars and ThemedPurchaseItem subclasses switch colors. In dark mode with
                // a non-empty lightColor they parse that instead, so color "#FF0000" with
                // lightColor "#FFAAAA" yields "#FFAAAA".
                if (isAvatar || this is ThemedPurchaseItem) {
                    if (AppState.isDarkMode && lightColor.isNotEmpty()) {
                        colorToParse = lightColor
                    }
                }
                return Color.parseColor(colorToParse)
            } catch (e: IllegalArgumentException) {
                return ThemeColors.resolveAttrColor(com.appsflyer.R.attr.colorPrimary, context)
            }
        }
        return ThemeColors.resolveAttrColor(com.appsflyer.R.attr.colorPrimary, context)
    }

    fun getFormattedDate(): String {
        // ts is read as milliseconds since the epoch and formatted in the default locale and time
        // zone with DATE_FORMAT.
        val sdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        return sdf.format(Date(ts))
    }

    fun getFormattedTime(context: Context): String {
        // Zero or negative timestamps yield the empty-string resource rather than a formatted
        // time.
        if (ts <= 0) {
            return context.getString(R.string.empty_string)
        }
        return SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(Date(ts))
    }

    fun getStatusText(context: Context): String {
        // Codes 0 to 4 follow the STATE constants; any other value yields an empty string.
        return when (approval) {
            0 -> context.getString(R.string.purchase_pending)
            1 -> context.getString(R.string.purchase_approved)
            2 -> context.getString(R.string.purchase_rejected)
            3 -> context.getString(R.string.purchase_scheduled)
            4 -> context.getString(R.string.purchase_failed)
            else -> ""
        }
    }

    fun toBundle(): Bundle {
        Bundle().let {
            it.putString("BRAND", brand)
            it.putString("TITLE", title)
            return it
        }
    }

    fun getCardImageUrl(): String {
        // Same rule as the large image URL but with "C3x.png" appended.
        if (addSuffix) {
            return StringConcat.concat(imgUrl, "C3x.png")
        }
        return imgUrl
    }

    fun isPurchaseResendable(): Boolean {
        return isPurchaseResendable
    }

    fun getColor(): String {
        return color
    }

    fun isAvatar(): Boolean {
        return isAvatar
    }

    fun getSku(): String {
        return sku
    }

    fun isPendingOrScheduled(): Boolean {
        // True for STATE_PENDING (0) or STATE_SCHEDULED (3).
        return approval == 0 || approval == 3
    }

    fun isApproved(): Boolean {
        return approval == 1
    }

    fun getApproval(): Int {
        return approval
    }

    fun getBrand(): String {
        return brand
    }

    fun getBarCode(): String {
        return barCode
    }

    fun getEmail(): String {
        return email
    }

    fun getEmoji(): String {
        return emoji
    }

    fun getInstructions(): String {
        return instructions
    }

    fun getLegal(): String {
        return legal
    }

    fun getLightColor(): String {
        return lightColor
    }

    fun getRedeemCode(): String {
        return redeemCode
    }

    fun getRedeemUrl(): String {
        return redeemUrl
    }

    fun getTitle(): String {
        return title
    }

    fun getTok(): String {
        return tok
    }

    fun getTs(): Long {
        return ts
    }

    fun getType(): String {
        return type
    }

    fun isRejected(): Boolean {
        return approval == 2
    }

    companion object {
        const val TIME_FORMAT = "h:mm a"
        private const val DATE_FORMAT = "MMMM d, yyyy"
        /**
         * SKU prefix that marks a purchase as resendable.
         */
        const val TANGO_REWARDS_PREFIX = "U"
        const val STATE_PENDING = 0
        const val STATE_APPROVED = 1
        const val STATE_REJECTED = 2
        const val STATE_SCHEDULED = 3
        const val STATE_FAILED = 4
    }
}
