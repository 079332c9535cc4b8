/*
 * Renders one reward as a card in a reward list and opens the reward's detail screen when the card
 * is tapped. onBind fills the title, price, tint, image and subtitle, then looks up the local
 * user's balance and passes it to refreshProgress. refreshProgress can also be called later by the
 * parent row to show purchase state, progress toward the price and the affordable shimmer. The
 * shimmer's started state is tied to the view's transient state, so onBind/refreshProgress and
 * onRecycle must keep those calls paired.
 */
package com.brinetia.brinetia.reward

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.avatars.AvatarManager
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.createTintedDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.stringutils.Translator
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.views.EndowedProgressBar
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

open class RewardCardViewHolder(view: View) : SimpleViewHolder<Reward>(view) {

    companion object {
        /**
         * Text size passed to StringHelper.insertResizedString for the second word of a two-part
         * title.
         */
        const val CURRENCY_FONT_SIZE = 10
    }

    private val contents: View? = view.findViewById(R.id.reward_contents)
    private val units: View? = view.findViewById(R.id.units_layout_small)
    private val price: TextView? = view.findViewById(R.id.units_view_small)
    private val unitsLayout: View? = view.findViewById(R.id.units_layout_small)
    private val unitsLogo = view.findViewById<ImageView>(R.id.units_logo_small)
    private val title: TextView? = view.findViewById(R.id.rewards_list_title)
    private val image: ImageView? = view.findViewById(R.id.reward_image)
    private val progressBar: EndowedProgressBar? = view.findViewById(R.id.progress_bar)
    private val shimmer: ShimmerFrameLayout? = view.findViewById(R.id.shimmer)
    private val purchased: ImageView? = view.findViewById(R.id.purchased)
    private val redesignedImageMask: ImageView? = view.findViewById(R.id.reward_transparent_mask)
    private val subtitle: TextView? = view.findViewById(R.id.rewards_list_subtitle)

    init {
        initialize()
    }

    /**
     * Builds the text shown as the card title: avatar titles unchanged, marked CustomReward titles
     * processed, and space-containing titles split and resized.
     */
    private fun formatTitle(context: Context, reward: Reward): CharSequence {
        // avatar titles are shown as they are
        if (reward.isAvatar) {
            return reward.title
        } else if (reward.title.contains("~:HEX:~") && reward is CustomReward) {
            return reward.getProcessedTitle(context)
        }

        // For a title such as "USD 25", parts are "USD" and "25", the first becomes "USD ::1" and
        // "25" is inserted resized; only the first two space-separated parts are used, and a title
        // without a space is returned as is.
        return reward.title.takeIf { it.contains(" ") }?.run {
            val parts = split(" ")
            val currency = parts[0].plus(" ::1")

            StringHelper.insertResizedString(context, currency, parts[1], CURRENCY_FONT_SIZE)
        } ?: reward.title
    }

    private fun initialize() {
        contents?.setOnClickListener(OneTimeClickListener { onClick(it) })
    }

    /**
     * Shows the mask overlay only when the shop_redesign feature is on and the reward is neither a
     * CustomReward nor an avatar.
     */
    private fun loadImage(reward: Reward) = redesignedImageMask?.apply {
        if (FeatureManager.checkEnabled("shop_redesign")
            && reward !is CustomReward && !reward.isAvatar) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }.run {
        image?.apply {
            // Clears the drawable first so a reused holder does not keep showing the previous
            // reward's image while the new URL loads.
            setImageDrawable(null)
            ImageHelper.displayImageFromUrl(reward.shopImgUrl, this)
        }
    }

    override fun onBind(item: Reward) {
        super.onBind(item)
        contents?.apply {
            context?.run {
                title?.text = formatTitle(context, item)
                price?.text = Translator.getFormattedNumber(item.listPrice.toLong())

                loadImage(item)

                // The background is replaced only when a color string is present; an empty color
                // leaves whatever background the view already has.
                if (item.color.isNotEmpty()) {
                    val color: Int = try {
                        // light theme uses the avatar's light color when it has one
                        Color.parseColor(
                                if (item.isAvatar && AppManager.isLightTheme() && item.lightColor.isNotEmpty())
                                    item.lightColor
                                else
                                    item.color
                        )
                    } catch (e: IllegalArgumentException) {
                        // Color.parseColor throws IllegalArgumentException for an unparseable
                        // string, so a bad color falls back to the theme's colorPrimary.
                        this.getAttrColor(R.attr.colorPrimary)
                    }
                    this@apply.background = this.createTintedDrawable(R.drawable.reward_background_blank, color)
                }

                if (FeatureManager.checkEnabled("shop_redesign")) {
                    subtitle?.text = item.getSubtitle(this)
                }

                if (item.usesGems) {
                    unitsLogo.setImageDrawable(this.createDrawable(R.drawable.icon_loyalty_gems))
                }

                // Passes the balance that matches the reward's currency, so the guard in
                // refreshProgress always lets this call through.
                UserManager.localUser()?.apply {
                    refreshProgress(if (item.usesGems) gems else credits, item.usesGems)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Sends the currently bound reward to RewardDetails; the slide-up transition is applied
        // only when the context is an Activity.
        v?.context?.also { context ->
            context.startActivity(Intent(context, RewardDetails::class.java).apply {
                putExtra("com.brinetia.brinetia.REWARD_DETAILS", mItem)
            })

            (context as? Activity)?.apply {
                overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }
    }

    /**
     * Stops a running shimmer and releases its transient state before the view is reused, then
     * drops the image.
     */
    override fun onRecycle() {
        shimmer?.apply {
            if (isShimmerStarted) {
                setHasTransientState(false)
                stopShimmer()
            }
        }

        image?.setImageDrawable(null)
    }

    /**
     * Updates affordability visuals for the bound reward; calls for the other currency return
     * without changes, so one refresh can be broadcast to every card.
     */
    fun refreshProgress(currency: Int, isGems: Boolean) {
        mItem?.also { reward ->
            if (isGems != reward.usesGems) {
                return
            }

            // Purchased avatars hide the price, show the purchased mark, fill the bar, and stop
            // the shimmer regardless of balance.
            if (reward.isAvatar && AvatarManager.isPurchased(reward.title)) {
                units?.alpha = 0f
                purchased?.visibility = View.VISIBLE
                progressBar?.progress = 100
                shimmer?.apply {
                    if (isShimmerStarted) {
                        setHasTransientState(false)
                    }
                    stopShimmer()
                    visibility = View.GONE
                }

                return@refreshProgress
            }

            purchased?.visibility = View.GONE

            // With a list price of 500, a balance of 500 is affordable and 200 is not; at 200 the
            // bar shows 200 of 500 and the price dims to 0.4.
            val canAfford = currency >= reward.listPrice

            progressBar?.max = reward.listPrice
            progressBar?.progress = currency
            units?.alpha = 1f

            // Light theme dims the whole units layout; other themes dim the logo and price
            // separately.
            if (AppManager.isLightTheme()) {
                unitsLayout?.alpha = if (canAfford) 1f else 0.4f
            } else {
                unitsLogo?.alpha = if (canAfford) 1f else 0.4f
                price?.alpha = if (canAfford) 1f else 0.4f
            }

            shimmer?.apply {
                if (canAfford) {
                    visibility = View.VISIBLE
                    val wasShimmerStarted = isShimmerStarted
                    startShimmer()
                    // Transient state is raised only when the shimmer was not already running,
                    // matching the single release when it stops, so repeated refreshes do not
                    // stack it.
                    if (!wasShimmerStarted) setHasTransientState(true)
                } else {
                    if (isShimmerStarted)
                        setHasTransientState(false)
                    stopShimmer()
                    visibility = View.GONE
                }
            }
        }
    }
}
