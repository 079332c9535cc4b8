/*
 * Binds one Reward into a card: onBind makes a fresh RewardCardViewModel for the item, fills the
 * title, price, mask, image, background, subtitle and gem icon, and then calls refreshProgress
 * with the local user's balance. refreshProgress can also be called later to update affordability,
 * progress, shimmer and alpha without rebinding, and it ignores balances of the other currency.
 * The click listener and refreshProgress both read viewModel, so they rely on an earlier onBind.
 * onRecycle stops any running shimmer and drops the image before reuse.
 */
package com.brinetia.brinetia.recycler.viewHolder.reward

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.model.models.reward.ProfitReward
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.viewModel.viewModels.reward.RewardCardViewModel
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

open class RewardCardViewHolder (
    view : View
) : SimpleViewHolder<Reward>(view) {

    companion object {
        const val CURRENCY_FONT_SIZE = 10
    }

    /**
     * Replaced on every onBind. Because it is lateinit, reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel : RewardCardViewModel 

    //region Views
    private val contentsView : View? = view.findViewById(R.id.reward_contents)
    /**
     * All views are nullable because findViewById returns null when the layout lacks the id, and
     * every use is null-safe, so a card layout may leave any of them out.
     */
    private val currencyLayoutSmall : View? = view.findViewById(R.id.currency_layout_small)
    private val currencyViewSmall : TextView? = view.findViewById(R.id.currency_view_small)
    private val currencyLogoSmall: ImageView? = view.findViewById(R.id.currency_logo_small)
    private val titleView : TextView? = view.findViewById(R.id.rewards_list_title)
    private val rewardImage: ImageView? = view.findViewById(R.id.reward_image)
    private val progressBar: EndowedProgressBar? = view.findViewById(R.id.progress_bar)
    private val shimmerLayout: ShimmerFrameLayout? = view.findViewById(R.id.shimmer)
    private val purchasedIcon: ImageView? = view.findViewById(R.id.purchased)
    private val rewardText: TextView? = view.findViewById(R.id.reward_text)
    private val transparentMask: ImageView? = view.findViewById(R.id.reward_transparent_mask)
    private val subtitleView : TextView? = view.findViewById(R.id.rewards_list_subtitle)
    //endregion

    init {
        // Attached once per holder, not per bind. The click reads viewModel when it fires, so it
        // always acts on the item bound last.
        initClickListener()
    }

    private fun initClickListener(){
        contentsView?.setOnClickListener(
            OneTimeClickListener {
                onClick(it)
            }
        )
    }

    override fun onClick(v: View?) {
        // A null view or context drops the click.
        v?.context?.run {
            viewModel.onClick(this)
        }
    }

    override fun onRecycle() {
        // The shimmer is only stopped when it is running, and the transient-state flag is cleared
        // so RecyclerView can treat the view as reusable.
        if (shimmerLayout?.isShimmerStarted == true) {
            shimmerLayout?.run {
                setHasTransientState(false)
                stopShimmer()
            }
        }
        // Clearing the image keeps a reused card from showing the previous reward's picture until
        // setImage runs.
        rewardImage?.setImageDrawable(null)
    }

    /**
     * Returns early when nothing is bound or when the currency differs. For example, a credits
     * update (isGems = false) leaves gem cards untouched. The two view-model setters run before
     * any view property below is read.
     */
    fun refreshProgress(context: Context, currencyAmount : Int, isGems: Boolean) {
        val item = mItem ?: return
        if (isGems != item.usesGems)
            return
        viewModel.setOneTimePurchasedState(context)
        viewModel.setCanAffordState(currencyAmount)
        currencyLayoutSmall?.alpha = viewModel.currencyLayoutAlpha()

        purchasedIcon?.visibility = viewModel.purchasedVisibility()
        progressBar?.progress = viewModel.getProgress(currencyAmount)
        progressBar?.max = viewModel.getMax()
        viewModel.setShimmer(shimmerLayout)
        rewardText?.text = viewModel.getProfitText()
        currencyLogoSmall?.alpha = viewModel.currencyIconAlpha()
        currencyViewSmall?.alpha = viewModel.currencyIconAlpha()
    }

    override fun onBind(item: Reward) {
        super.onBind(item)

        // Without a context nothing else is bound.
        val context = contentsView?.context  //If null then return
            ?: return
        viewModel = RewardCardViewModel(item)
        titleView?.text = viewModel.formatTitle(context)
        currencyViewSmall?.text = viewModel.formatPrice()
        transparentMask?.visibility = viewModel.imageMaskVisibility()

        viewModel.setImage(rewardImage)

        //Reward Card Background
        if (item.color.isNotEmpty()) {
            // An empty color leaves whatever background the view already had.
            contentsView?.background = viewModel.getBackroundDrawable(context)
        }

        subtitleView?.text = viewModel.getSubtitleText(context)

        // Skipped if the layout lacks currency_logo_small.
        currencyLogoSmall?.let { viewModel.setUpGems(context, it) }
        //No user, don't bother to show proper text or state
        UserManager.localUser()?.apply {
            // The balance passed matches the item's currency, so the isGems check inside
            // refreshProgress passes for this call.
            refreshProgress(context,
                if(item.usesGems) this.gems else this.credits,
                item.usesGems)
        }
        //If reward is Profit reward and its a only reward we need to change its icon size
        item.let {
            // The icon is enlarged only when this item is a ProfitReward and RewardManager.rewards
            // holds exactly one ProfitReward. With two or more, the layout size is kept.
            if((it is ProfitReward) && RewardManager.rewards.count { r -> r is ProfitReward }==1){
                rewardImage?.apply {
                    layoutParams?.apply {
                        height = context.resources.getDimensionPixelSize(R.dimen.single_card_icon_size)
                        width = context.resources.getDimensionPixelSize(R.dimen.single_card_icon_size)
                    }
                }
            }
        }
    }
}
