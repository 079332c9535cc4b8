/*
 * Holds the display state and actions of one reward card in the shop. Callers set two flags before
 * binding: setOneTimePurchasedState marks rewards already bought, and setCanAffordState compares
 * the balance with the price. The alpha, progress, shimmer and purchased-visibility methods read
 * those flags, so they should run after both setters. The other methods format the title and
 * price, tint the background from the reward's color, load the image, size the gem icon and open
 * the details screen on click.
 */
package com.brinetia.brinetia.viewModel.viewModels.reward

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.facebook.shimmer.ShimmerFrameLayout
import com.brinetia.common.util.localization.Translator
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.createTintedDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.reward.CustomReward
import com.brinetia.brinetia.model.models.reward.ProfitReward
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.model.singleton.user.AvatarManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.reward.RewardDetails

class RewardCardViewModel(val reward: Reward) {

    /**
     * Set by setOneTimePurchasedState, which only ever sets it to true, so a reused instance keeps
     * a completed purchase.
     */
    var isOneTimePurchaseComplete = false
    var canAfford = false

    /**
     * The icon is dimmed to 0.4 only for a reward that is neither purchased nor affordable in the
     * dark theme; in the light theme the whole row is dimmed instead by currencyLayoutAlpha.
     */
    fun currencyIconAlpha(): Float = if (isOneTimePurchaseComplete
        || canAfford
        || AppManager.isLightTheme) 1f else .4f
    /**
     * A purchased reward hides the price row with alpha 0; an unaffordable one is dimmed to 0.4
     * only in the light theme, so in the dark theme it stays at 1.
     */
    fun currencyLayoutAlpha(): Float = if (isOneTimePurchaseComplete) 0f
        else if (!canAfford && AppManager.isLightTheme) .4f else 1f

    fun formatPrice() : String = Translator.getFormattedNumber(reward.listPrice.toLong())
    fun formatTitle(context: Context): CharSequence {
        // Profit rewards have their own title.
        if(reward is ProfitReward){
            return reward.brand
        }

        // Avatar titles are returned as a plain String without resizing.
        if (reward.isAvatar)
            return reward.getTitle(context).toString()

        var title = reward.getTitle(context).trim(' ')

        // Skip check for custom rewards
        if (reward !is CustomReward && title.contains(" ")) {
           // Only the first two space-separated words are used: the first word plus " ::1" and the
           // second word go to StringHelper.insertResizedString with size 10. For example, "Gift
           // Card" becomes "Gift ::1" and "Card".
           var titles = title.split(" ")
            title = StringHelper.insertResizedString(context, titles[0] + " ::1", titles[1], 10)
        }

        return title
    }
    fun getBackroundDrawable(context: Context): Drawable? {
        // Avatars in the light theme use lightColor when it is non-empty, other rewards use color,
        // and a string that Color.parseColor rejects falls back to the theme's colorPrimary
        // instead of throwing.
        var color = try {
            if (reward.isAvatar && AppManager.isLightTheme && reward.lightColor.isNotEmpty()) {
                Color.parseColor(reward.lightColor)
            }
            else
                Color.parseColor(reward.color)
        } catch (err: IllegalArgumentException) {
            context.getAttrColor(R.attr.colorPrimary)
        }
        return context.createTintedDrawable(R.drawable.reward_background_blank, color)
    }
    fun getProfitText() : String = reward.privateTitle
    /**
     * Progress is the percentage of the price covered, using integer division; for example, 250
     * against a listPrice of 1000 gives 25. A purchased reward always reports 100, the value
     * getMax returns.
     */
    fun getProgress(progress: Int) : Int = when(!isOneTimePurchaseComplete) {
        true -> 100 * progress / reward.listPrice
        else -> 100
    }
    /**
     * The subtitle shows only while the shop_redesign feature flag is enabled; otherwise the text
     * is empty.
     */
    fun getSubtitleText(context: Context): String = when(FeatureManager.checkEnabled("shop_redesign")) {
        true -> reward.getSubtitleForDisplay(context)
        else -> ""
    }

    /**
     * The image mask shows only under shop_redesign and only for rewards that are neither custom
     * nor avatars.
     */
    fun imageMaskVisibility(): Int = when(FeatureManager.checkEnabled("shop_redesign") && reward !is CustomReward && !reward.isAvatar) {
        true -> View.VISIBLE
        else -> View.GONE
    }

    /**
     * The work is passed as the callback to UserManager.promptSignupWall: it logs the profit click
     * with the brand, opens RewardDetails with the reward as its extra, and slides the screen in
     * from the bottom when the context is an Activity.
     */
    fun onClick(context: Context) {
        UserManager.promptSignupWall(context, "GUEST_CONVERT_SHOP") {
            if ( reward is ProfitReward ) {
                val params = Bundle()
                params.putString("affiliate_name", reward.brand)
                Analytics.logEvent("PROFIT_REWARD_CLICK", params, context)
            }
            context.startActivity(Intent(context, RewardDetails::class.java)
                .putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward))
            (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom,R.anim.nothing)
        }
    }

    fun purchasedVisibility(): Int = when(isOneTimePurchaseComplete) {
        true -> View.VISIBLE
        else -> View.GONE
    }

    fun setCanAffordState(currencyAmount: Int) {
        // A balance equal to the price counts as affordable; the flag follows the balance.
        canAfford = currencyAmount >= reward.listPrice
    }

    /**
     * Clears any previous drawable before loading the shop image URL, so the old picture is not
     * shown while the new one loads; a null view is ignored.
     */
    fun setImage(image: ImageView?) {
        image?.setImageDrawable(null)
        image?.let {
            ImageHelper.displayImageFromUrl(reward.getShopImgUrl(), it)
        }
    }

    /**
     * Determine whether the user has already purchased the reward.
     */
    fun setOneTimePurchasedState(context: Context) {
        // Because && binds tighter than ||, this means (profit reward already purchased by id) or
        // (avatar already purchased by privateTitle).
        if (reward is ProfitReward && RewardManager.isProfitRewardPurchased(reward.getId())
            || (reward.isAvatar && AvatarManager.isPurchased(reward.privateTitle)))
            isOneTimePurchaseComplete = true
    }

    /**
     * The shimmer runs only on affordable, unpurchased cards. Transient state is set only when a
     * stopped shimmer starts and cleared only when a running one stops, which keeps the two calls
     * paired.
     */
    fun setShimmer(shimmer: ShimmerFrameLayout?) {
        shimmer?.let {
            if (!isOneTimePurchaseComplete && canAfford) {
                it.visibility = View.VISIBLE
                val wasShimmerStarted = it.isShimmerStarted
                it.startShimmer()
                if (!wasShimmerStarted) it.setHasTransientState(true)
            } else {
                if (it.isShimmerStarted)
                    it.setHasTransientState(false)
                it.stopShimmer()
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Gem-priced rewards get the gem icon resized to 17 by 17 through ScreenUtils.getPixels,
     * followed by a layout request so the new size takes effect; other rewards keep the current
     * icon.
     */
    fun setUpGems(context: Context, currencyIcon: ImageView) {
        if (reward.usesGems) {
            currencyIcon.setImageDrawable(context.createDrawable(R.drawable.icon_loyalty_gems))
            currencyIcon.layoutParams.apply {
                height = ScreenUtils.getPixels(context, 17)
                    width = ScreenUtils.getPixels(context, 17)
            }.also { p -> currencyIcon.requestLayout() }
        }
    }

    /**
     * A fixed maximum that matches the 0 to 100 scale of getProgress.
     */
    fun getMax(): Int { return 100 }

    companion object
}
