/*
 * Shows the social bonus items from SocialBonusItems.socialItems as a list, one row per item. The
 * adapter supplies the row layout and a factory. Each SocialViewHolder sets its click handler once
 * in init, then fills its views in bind whenever a row is reused. bind draws the title, icon and
 * reward subtitle, switches the row between its completed and open look, and adds the adapter's
 * touchListener to the container. Set touchListener before rows bind, since a holder only picks it
 * up during bind.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import unnamed.BaseListAdapter
import unnamed.BaseViewHolder
import unnamed.ClickUtils
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.bonus.SocialBonusItem
import unnamed.SocialBonusItems
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.common.extension.secondsInMillis

/**
 * The list starts as a copy of the items taken at construction. Later changes appear only through
 * updateItems, as BonusSocialCallback does after a successful reply.
 */
@Keep
class BonusSocialAdapter : BaseListAdapter<SocialBonusItem, BonusSocialAdapter.SocialViewHolder>(
    SocialBonusItems.socialItems.toList()
) {
    /**
     * Each holder reads this at bind time, so changing it affects rows only as they are bound
     * again.
     */
    var touchListener: View.OnTouchListener? = null

    private val factory = ViewHolderFactory(this)

    override fun layoutRes(): Int = R.layout.item_bonus_social
    /**
     * Every call returns the same factory. Holders are inner classes, so they can only be created
     * against this adapter instance.
     */
    override fun viewHolderFactory(): Function1<View, SocialViewHolder> = factory

    /**
     * It is inner so it can read touchListener from the adapter that created it.
     */
    inner class SocialViewHolder(view: View) : BaseViewHolder<SocialBonusItem>(view) {
        val container: ShrinkableConstraintLayout? =
            view.findViewById(R.id.bonus_social)
        val titleView: TextView? =
            view.findViewById(R.id.social_title)
        val iconView: ImageView? =
            view.findViewById(R.id.social_image)
        val tickView: ImageView? =
            view.findViewById(R.id.completion_tick)
        val subtitleView: TextView? =
            view.findViewById(R.id.social_subtitle)
        private var addedTouchListener: View.OnTouchListener? = null

        /**
         * The click handler is set once per holder, not on each bind. It reads the holder's item
         * at click time, so it follows whatever row was bound last.
         */
        init {
            container?.also {
                ClickUtils.setOnClick(
                    it,
                    SocialFollowClickListener(this)
                )
            }
        }

        /**
         * The item is stored first so that the click handler sees the current row.
         */
        override fun bind(data: SocialBonusItem) {
            item = data
            container?.setBackgroundResource(data.background)
            titleView?.also {
                // The icon and subtitle are set inside this block, so they stay unchanged when
                // titleView or its context is missing.
                it.context?.also { c ->
                    it.text =
                        c.getString(data.title)
                    iconView?.also { i ->
                        i.setImageDrawable(
                            c.createDrawable(data.icon)
                        )
                    }
                    // With a positive reward, the reward number replaces the subtitle's
                    // placeholder and a unit icon is appended, with ScreenUtils.getPixels(c, 10)
                    // for both size arguments; for example, reward 50 puts 50 into the text. A
                    // zero or negative reward uses the fixed no-reward string instead.
                    subtitleView?.also { s ->
                        s.text =
                            if (data.reward > 0) {
                                SpannableTextUtils.appendImageSpan(
                                    SpannableTextUtils.replaceDefaultPlaceholder(
                                        c.getString(data.subtitle),
                                        data.reward.toString()
                                    ),
                                    ContextCompat.getDrawable(c, R.drawable.icon_unit_white_border),
                                    ScreenUtils.getPixels(c, 10),
                                    ScreenUtils.getPixels(c, 10)
                                )
                            } else {
                                c.getString(R.string.bonus_units_social_subtitle_no_reward)
                            }
                    }
                }
            }
            // Completed rows replace the background set above with the gradient and hide the
            // subtitle by alpha, so it keeps its space. The else branch restores every value,
            // because a reused holder may still carry the completed look.
            if (data.isCompleted) {
                container?.setBackgroundResource(R.drawable.background_gradient)
                titleView?.alpha = .5f
                iconView?.alpha = .5f
                tickView?.visibility = View.VISIBLE
                subtitleView?.alpha = 0f
            } else {
                titleView?.alpha = 1f
                iconView?.alpha = 1f
                tickView?.visibility = View.GONE
                subtitleView?.alpha = 1f
            }
            // Adds the listener only when it is new to this holder; the container keeps a list,
            // so rebinding does not add it again.
            touchListener?.also {
                if (it !== addedTouchListener) {
                    container?.addTouchListener(it)
                    addedTouchListener = it
                }
            }
        }
    }

    /**
     * These are shared by all instances: a five-second delay in milliseconds and a Handler on the
     * main thread's Looper.
     */
    companion object {
        val delayMillis: Long = secondsInMillis(5)
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
