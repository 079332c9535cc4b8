/*
 * Binds a Reward to a shop card. bind builds a fresh RewardCardViewModel, then sets the title,
 * price, mask, image, tinted background and subtitle. It ends with updateProgress using the local
 * user's gems or credits. updateProgress can be called again with a new balance, and it sets the
 * purchased, affordable, alpha, progress and shimmer states on the held view model. Each view may
 * be missing from the layout, so every use is null-guarded, and unbind stops the shimmer and
 * releases the image.
 */
package com.brinetia.brinetia.recycler.viewHolder.reward

import com.brinetia.brinetia.extension.createTintedDrawable

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import unnamed.BaseItemHolder
import android.view.View.OnClickListener
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.util.image.ImageHelper
import unnamed.NumberFormatter
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.model.models.reward.ProfitReward
import com.brinetia.brinetia.model.singleton.user.AvatarManager
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.reward.CustomReward
import com.brinetia.brinetia.viewModel.viewModels.reward.RewardCardViewModel
import com.brinetia.brinetia.extension.getAttrColor

open class RewardViewHolder(itemView: View) : BaseItemHolder<Reward>(itemView) {
    //region Views
    lateinit var viewModel: RewardCardViewModel
    private val rewardContents: View?
    private val currencyLayoutSmall: View?
    private val currencyView: TextView?
    private val currencyIcon: ImageView?
    private val titleView: TextView?
    private val rewardImage: ImageView?
    private val progressBar: EndowedProgressBar?
    private val shimmerLayout: ShimmerFrameLayout?
    private val purchasedBadge: ImageView?
    private val rewardText: TextView?

    private val transparentMask: ImageView?

    private val subtitleView: TextView?

    //endregion
    override fun bind(item: Reward) {
        // boundItem is stored before the context check, so updateProgress can see the item even
        // when the rest of bind returns early.
        boundItem = item
        // Without a reward_contents view there is no context, and nothing else is bound.
        val context = rewardContents?.context ?: return
        // A new view model on each bind means flags such as isOneTimePurchaseComplete start fresh
        // for every item.
        viewModel = RewardCardViewModel(item)
        if (titleView != null) {
            // Title rules: a ProfitReward shows its brand, an avatar its title unchanged, and any
            // other reward its title trimmed of spaces.
            titleView.text = if (viewModel!!.reward is ProfitReward) {
                (viewModel!!.reward as ProfitReward).brand
            } else if (viewModel!!.reward.isAvatar) {
                viewModel!!.reward.getTitle(context).toString()
            } else {
                val label = viewModel!!.reward.getTitle(context).trim(' ')

                //style the second word of a two-word name
                if (viewModel!!.reward is CustomReward || !label.contains(" "))
                    label
                else {
                    val parts = label.split(" ")
                    SpannableTextUtils.formatPlaceholder(
                            context,
                            parts[0] + " ::1",
                            parts[1],
                            0,
                            bold = false,
                            underline = false,
                            size = ScreenUtils.getPixels(context, 10),
                            scale = 0f
                    )
                }
            }
        }
        // listPrice is widened to Long for the formatter.
        currencyView?.text = NumberFormatter.formatNumber(viewModel!!.reward.listPrice.toLong())

        // The mask is shown only when shop_redesign is on and the item is neither a
        // CustomReward nor an avatar.
        val shouldHide = !FeatureManager.checkEnabled("shop_redesign")
                || viewModel!!.reward is CustomReward
                || viewModel!!.reward.isAvatar

        transparentMask?.visibility = if (shouldHide) View.GONE else View.VISIBLE


        if (rewardImage != null) {
            // The old drawable is cleared before the URL load starts, so a recycled card does not
            // show the previous reward while loading.
            rewardImage.setImageDrawable(null)
            ImageHelper.displayImageFromUrl(viewModel!!.reward.getShopImgUrl(), rewardImage)
        }
        // An empty colour string leaves the background untouched.
        if (item.color.isNotEmpty()) {
            val color = try {
                if (viewModel!!.reward.isAvatar) {
                    // Only avatars use the light colour, and only in light mode when it is
                    // set.
                    if (AppState.isLightMode && viewModel!!.reward.lightColor.isNotEmpty())
                        Color.parseColor(viewModel!!.reward.lightColor)
                    else
                        Color.parseColor(viewModel!!.reward.color)
                } else {
                    Color.parseColor(viewModel!!.reward.color)
                }
            } catch (e: IllegalArgumentException) {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse,
                // and the theme's colorPrimary is used instead.
                context.getAttrColor(R.attr.colorPrimary)
            }
            rewardContents!!.background = context.createTintedDrawable((R.drawable.reward_background_blank), color)
        }

        if (subtitleView != null) {
            // The subtitle is emptied when the flag is off, so text from an earlier bind is not
            // kept.
            subtitleView.text = if (FeatureManager.checkEnabled("shop_redesign")) {
                viewModel!!.reward.getSubtitleForDisplay(context)
            } else {
                ""
            }
        }

        currencyIcon?.let { viewModel.setUpGems(context, it) }

        // With no local user, updateProgress is not called from bind, and the affordability and
        // progress views keep their earlier values.
        val user = UserManager.getLocalUser()
        if (user != null) {
            updateProgress(
                    context,
                    if (item.usesGems) user.gems else user.credits,
                    item.usesGems
            )
        }

        // Finds the first purchase group whose first element is a ProfitReward. Only a group of
        // exactly one enlarges the icon; a missing group counts as 0.
        if (item is ProfitReward) {
            //set custom icon size when the profit group has a single reward
            val size = RewardManager.getPurchases().find { items ->
                items.first() is ProfitReward
            }?.size ?: 0

            if (size == 1) {
                rewardImage!!.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.single_card_icon_size)
                rewardImage.layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.single_card_icon_size)
            }
        }
    }

    /**
     * The shimmer's transient state is cleared before it stops, matching where updateProgress set
     * it.
     */
    override fun unbind() {

        if (shimmerLayout != null && shimmerLayout.isShimmerStarted) {
            shimmerLayout.setHasTransientState(false)
            shimmerLayout.stopShimmer()
        }
        rewardImage?.setImageDrawable(null)
    }

    fun updateProgress(
            context: Context,
            progress: Int,
            isGems: Boolean
    ) {

        // Returns at once when nothing is bound or the balance is in the other currency; for
        // example, a gem update for a credit-priced reward is ignored.
        boundItem?.let { item ->
            //validate type to prevent unwanted checks
            if (isGems != item.usesGems) return

            // Purchase checks only set isOneTimePurchaseComplete to true and never clear it.
            when {
                //gifts are checked against the purchase registry
                viewModel!!.reward is ProfitReward && RewardManager.isProfitRewardPurchased(viewModel!!.reward.getId()) ->
                    viewModel!!.isOneTimePurchaseComplete = true

                //avatars are checked against the avatars the user owns
                viewModel!!.reward.isAvatar ->
                    if (AvatarManager.isPurchased(viewModel!!.reward.privateTitle)) viewModel!!.isOneTimePurchaseComplete = true
            }

            //the reward is reachable once the progress reaches its goal
            viewModel!!.canAfford = progress >= viewModel!!.reward.listPrice

            //update alpha
            val alpha = if (viewModel!!.isOneTimePurchaseComplete) 0f else if (!viewModel!!.canAfford) {
                if (AppState.isLightMode)
                    0.4f
                else
                    1.0f
            } else
                1.0f
            currencyLayoutSmall?.alpha = alpha

            //visibility switching
            purchasedBadge?.visibility = if (viewModel!!.isOneTimePurchaseComplete) View.VISIBLE else View.GONE

            //progress updating
            progressBar?.progress =
                if (viewModel!!.isOneTimePurchaseComplete)
                    100
                else
                    (progress * 100) / viewModel!!.reward.listPrice
            if (progressBar != null) {
                progressBar.max = 100
            }
            //animate shimmer
            if (shimmerLayout != null)
                // The shimmer shows only for an affordable, unpurchased reward. Transient state is
                // set only when the shimmer was not already running, and cleared again when it
                // stops.
                if (viewModel!!.isOneTimePurchaseComplete || !viewModel!!.canAfford) {
                    if (shimmerLayout.isShimmerStarted) {
                        shimmerLayout.setHasTransientState(false)
                    }
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                } else {
                    shimmerLayout.visibility = View.VISIBLE
                    val wasShimmerStarted = shimmerLayout.isShimmerStarted
                    shimmerLayout.startShimmer()
                    if (!wasShimmerStarted) shimmerLayout.setHasTransientState(true)
                }

            rewardText?.text = viewModel!!.reward.privateTitle

            //animate the icon
            currencyIcon?.alpha =
                if (viewModel!!.isOneTimePurchaseComplete || viewModel!!.canAfford || AppState.isLightMode)
                    1.0f
                else
                    0.4f
            currencyView?.alpha =
                if (viewModel!!.isOneTimePurchaseComplete || viewModel!!.canAfford || AppState.isLightMode)
                    1.0f
                else
                    0.4f
        }
    }

    //region Placeholder
    class RewardPlaceholder

    //endregion
    init {
        // Lookups may return null, which the nullable fields allow for layouts that lack some of
        // these views.
        rewardContents = itemView.findViewById(R.id.reward_contents)
        currencyLayoutSmall = itemView.findViewById(R.id.currency_layout_small)
        currencyView = itemView.findViewById(R.id.currency_view_small)
        currencyIcon = itemView.findViewById(R.id.currency_logo_small)
        titleView = itemView.findViewById(R.id.rewards_list_title)
        rewardImage = itemView.findViewById(R.id.reward_image)
        progressBar = itemView.findViewById(R.id.progress_bar)
        shimmerLayout = itemView.findViewById(R.id.shimmer)
        purchasedBadge = itemView.findViewById(R.id.purchased)
        rewardText = itemView.findViewById(R.id.reward_text)
        transparentMask = itemView.findViewById(R.id.reward_transparent_mask)
        subtitleView = itemView.findViewById(R.id.rewards_list_subtitle)
        //on item click
        rewardContents?.setOnClickListener(OnClickListener(RewardClickHandler(this)))
    }
}
