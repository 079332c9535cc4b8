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
import unnamed.ClickListenerAdapter
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.FeatureFlags
import unnamed.ImageUrlLoader
import unnamed.NumberFormatter
import unnamed.PurchaseRegistry
import unnamed.RewardGift
import unnamed.RewardHistory
import unnamed.RewardItem
import unnamed.RewardSpecialItem
import unnamed.RewardViewModel
import com.brinetia.brinetia.extension.getAttrColor

open class RewardViewHolder(itemView: View) : BaseItemHolder<RewardItem>(itemView) {
    //region Views
    lateinit var viewModel: RewardViewModel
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
    override fun bind(item: RewardItem) {
        boundItem = item
        // Without reward_contents the bind stops here, after boundItem has been set.
        val context = rewardContents?.context ?: return
        viewModel = RewardViewModel(item)
        if (titleView != null) {
            titleView.text = if (viewModel!!.item is RewardGift) {
                (viewModel!!.item as RewardGift).titleText
            } else if (viewModel!!.item.isSpecial) {
                viewModel!!.item.getLabel(context).toString()
            } else {
                // Only the first two words are used: "Gift Card Plus" shows "Gift" and a styled
                // "Card", and "Plus" is dropped.
                val label = viewModel!!.item.getLabel(context).trim(' ')

                //style the second word of a two-word name
                if (viewModel!!.item is RewardSpecialItem || !label.contains(" "))
                    label
                else {
                    val parts = label.split(" ")
                    // The " ::1" placeholder is replaced by the second word, drawn at 10dp and not
                    // italic.
                    SpannableTextUtils.formatPlaceholder(
                            context,
                            parts[0] + " ::1",
                            parts[1],
                            0,
                            mutated = false,
                            italic = false,
                            size = ScreenUtils.getPixels(context, 10),
                            scale = 0f
                    )
                }
            }
        }
        currencyView?.text = NumberFormatter.format(viewModel!!.item.getGoal().toLong())

        // The mask is shown only when shop_redesign is on and the item is neither a
        // RewardSpecialItem nor marked special.
        val shouldHide = !FeatureFlags.isEnabled("shop_redesign")
                || viewModel!!.item is RewardSpecialItem
                || viewModel!!.item.isSpecial

        transparentMask?.visibility = if (shouldHide) View.GONE else View.VISIBLE


        if (rewardImage != null) {
            // The old drawable is cleared so a recycled tile never shows the previous reward while
            // the new image loads.
            rewardImage.setImageDrawable(null)
            ImageUrlLoader.load(rewardImage, viewModel!!.item.getImageUrl(), null)
        }
        // The background is left alone when the colour is empty, so a recycled tile keeps its old
        // tint.
        if (item.getColorHex().isNotEmpty()) {
            val color = try {
                if (viewModel!!.item.isSpecial) {
                    // Only special items use the dark colour, and only in dark mode when it is
                    // set.
                    if (!AppState.isLightMode && viewModel!!.item.getDarkColorHex().isNotEmpty())
                        Color.parseColor(viewModel!!.item.getDarkColorHex())
                    else
                        Color.parseColor(viewModel!!.item.getColorHex())
                } else {
                    Color.parseColor(viewModel!!.item.getColorHex())
                }
            } catch (e: IllegalArgumentException) {
                // A hex string that cannot be parsed falls back to the theme's primary colour.
                context.getAttrColor(R.attr.colorPrimary)
            }
            rewardContents!!.background = context.createTintedDrawable((R.drawable.reward_background_blank), color)
        }

        if (subtitleView != null) {
            subtitleView.text = if (FeatureFlags.isEnabled("shop_redesign")) {
                viewModel!!.item.getSubtitle(context)
            } else {
                ""
            }
        }

        viewModel!!.updateCurrencyIcon(currencyIcon, context)

        val user = UserManager.getLocalUser()
        // Progress is updated only when there is a local user; gems or credits are chosen to match
        // the item's currency.
        if (user != null) {
            updateProgress(
                    context,
                    if (item.isGems) user.gems else user.credits,
                    item.isGems
            )
        }

        if (item is RewardGift) {
            //set custom icon size when the profit group has a single reward
            val size = PurchaseRegistry.groups().find { items ->
                items.first().type == "profit"
            }?.size ?: 0

            if (size == 1) {
                rewardImage!!.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.single_card_icon_size)
                rewardImage.layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.single_card_icon_size)
            }
        }
    }

    override fun unbind() {

        // The shimmer is stopped only if its animator exists and has started.
        if (shimmerLayout != null && shimmerLayout.mShimmerDrawable!!.mValueAnimator != null && shimmerLayout.mShimmerDrawable!!.mValueAnimator!!.isStarted) {
            shimmerLayout.setHasTransientState(false)
            shimmerLayout.b()
        }
        rewardImage?.setImageDrawable(null)
    }

    /**
     * Can be called again after bind with a new balance; a call whose currency does not match the
     * bound item is ignored.
     */
    fun updateProgress(
            context: Context,
            progress: Int,
            isGems: Boolean
    ) {

        boundItem?.let { item ->
            //validate type to prevent unwanted checks
            if (isGems != item.isGems) return

            // Purchased is only ever set to true here; nothing in this class sets it back to
            // false.
            when {
                //gifts are checked against the purchase registry
                viewModel!!.item is RewardGift && PurchaseRegistry.isPurchased(viewModel!!.item.getId()) ->
                    viewModel!!.purchased = true

                //special items are checked against the reward history
                viewModel!!.item.isSpecial ->
                    if(RewardHistory.getEntries().any { action ->
                                action.name == viewModel!!.item.getName() && action.isActive && action.isCompleted
                    }) viewModel!!.purchased = true
            }

            //the reward is reachable once the progress exceeds its goal
            if (progress > viewModel!!.item.getGoal()) {
                viewModel!!.reachable = true
            }

            //update alpha
            val alpha = if (viewModel!!.purchased) 0f else if (!viewModel!!.reachable) {
                if (!AppState.isLightMode)
                    0.4f
                else
                    1.0f
            } else
                1.0f
            currencyLayoutSmall?.alpha = alpha

            //visibility switching
            purchasedBadge?.visibility = if (viewModel!!.purchased) View.VISIBLE else View.GONE

            //progress updating
            progressBar?.progress =
                if (viewModel!!.purchased)
                    100
                else
                    (progress * 100) / viewModel!!.item.getGoal()
            // max is set after progress, so a value above 100 is set before the new max applies.
            if (progressBar != null) {
                progressBar.max = 100
            }
            //animate shimmer
            if (shimmerLayout != null)
                if (viewModel!!.purchased || !viewModel!!.reachable) {
                    if (shimmerLayout.mShimmerDrawable!!.mValueAnimator != null && shimmerLayout.mShimmerDrawable!!.mValueAnimator!!.isStarted) {
                        shimmerLayout.setHasTransientState(false)
                    }
                    shimmerLayout.b()
                    shimmerLayout.visibility = View.GONE
                } else {
                    shimmerLayout.visibility = View.VISIBLE
                    if (shimmerLayout.mShimmerDrawable!!.mValueAnimator != null && !shimmerLayout.mShimmerDrawable!!.mValueAnimator!!.isStarted && shimmerLayout.mShimmerDrawable!!.callback != null) {
                        shimmerLayout.mShimmerDrawable!!.mValueAnimator!!.start()
                    }
                    // Transient state keeps the view from being recycled while the shimmer is
                    // running.
                    shimmerLayout.setHasTransientState(true)
                }

            rewardText?.text = viewModel!!.item.getName()

            //animate the icon
            currencyIcon?.alpha =
                if (viewModel!!.purchased || viewModel!!.reachable || !AppState.isLightMode)
                    1.0f
                else
                    0.4f
            currencyView?.alpha =
                if (viewModel!!.purchased || viewModel!!.reachable || !AppState.isLightMode)
                    1.0f
                else
                    0.4f
        }
    }

    //region Placeholder
    class RewardPlaceholder

    //endregion
    init {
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
        rewardContents?.setOnClickListener(ClickListenerAdapter(RewardClickHandler(this)))
    }
}
