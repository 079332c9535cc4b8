/*
 * Declares a displayable reward: its raw fields, four abstract display methods, and default
 * helpers derived from those fields. The helpers build analytics bundles, image URLs, ids, layout
 * codes, subtitles and purchasability checks, so implementers only supply values and the abstract
 * methods.
 */
package com.brinetia.brinetia.model.interfaces.reward

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.viewModel.viewModels.reward.RewardDetailsViewRenderer
import java.io.Serializable
import java.util.Locale

interface WithRegularReward : Serializable {
    val addSuffix: Boolean
    val brand: String
    val button: String
    val color: String
    val imgUrl: String
    val kind: String
    val lightColor: String
    val listPrice: Int
    val privateDesc: String
    val privateTitle: String
    val sku: String
    val subdesc: String
    val subtitle: String
    val terms: String
    val units: Int
    val usesGems: Boolean
    val isAvatar: Boolean

    fun getDesc(loyaltyStatusEnabled: Boolean = false): String
    fun getButtonText(context: Context): CharSequence
    fun getTitle(context: Context): CharSequence
    fun getDetailsViewRenderer(reward: Reward): RewardDetailsViewRenderer

    fun getAnalyticsBundle() : Bundle {
        val bundle = Bundle()
        bundle.putString("BRAND", brand)
        bundle.putString("SKU", sku)
        bundle.putInt("PRICE", listPrice)
        bundle.putString("TITLE", privateTitle)
        return bundle
    }

    /**
     * With addSuffix set, imgUrl acts as a prefix: "x/" yields "x/D3x.png" here and "x/F3x.png" in
     * the shop helper.
     */
    fun getDetailsImgUrl() = if (addSuffix) imgUrl + "D3x.png" else imgUrl
    fun getId() = if (isAvatar) privateTitle else sku
    /**
     * Redesign wins over isAvatar and gives 3 for every reward; otherwise avatars get 1 and all
     * other rewards get 2.
     */
    fun getLayoutType(useRedesign: Boolean): Int =
        if (useRedesign) 3
        else if (isAvatar) 1
        else 2

    fun getShopImgUrl() = if (addSuffix) imgUrl + "F3x.png" else imgUrl

    /**
     * Avatars always get the default avatar subtitle even when kind is set, and an empty kind
     * falls back to the gift-card default.
     */
    fun getSubtitleForDisplay(context: Context) = (if (isAvatar) {
        context.getString(R.string.default_avatar_subtitle)
    } else if (kind.isNotEmpty()) {
        kind
    } else {
        context.getString(R.string.default_gift_card_subtitle)
    }).uppercase(Locale.getDefault())

    fun isPaypal() = brand.equals("paypal", true) || sku.startsWith("paypal", true)
    /**
     * Only the balance chosen by usingGems counts, and an equal balance is enough: price 100 with
     * gems 150 and units 50 passes only when using gems.
     */
    fun isPurchasable(listedPrice: Int, units: Int, gems: Int, usingGems: Boolean) = (usingGems && gems >= listedPrice) || (!usingGems && units >= listedPrice)
    fun isUnitsReward() = usesGems && units > 0

    fun notEnoughCurrencyText(context: Context, usingGems: Boolean): CharSequence {
        return context.getString(
            if (usingGems) R.string.not_enough_gems_button
            else R.string.not_enough_units_button
        )
    }

    fun sortKey() = brand
}
