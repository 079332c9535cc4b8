/*
 * Appends one tip view per emitted tip to the install tips container and animates the container
 * wider to reveal it. Each tip is inflated, labelled with the prefix string plus its text, and
 * sized to tipWidth. The container's width is raised by tipWidth, and an animator from 0 to
 * tipWidth drives TipExpandListener. Loading the tip image triggers that animation, and analytics
 * record displayed and viewed tip ids.
 */
package com.brinetia.brinetia.view.views.game

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.game.TipsModel
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.image.ImageLoader
import androidx.lifecycle.Observer
import android.graphics.drawable.Drawable
import unnamed.DrawableFilter
import unnamed.TipExpandListener

class InstallTipAdder(
    private val installTipsView: InstallTipsView,
    private val tipWidth: Int
) : Observer<TipsModel.TipData> {
    override fun onChanged(tip: TipsModel.TipData) {
        val newTip = LayoutInflater.from(installTipsView.context)
            .inflate(R.layout.item_install_tip, installTipsView, false)
        // The previous tip is logged as viewed only when the next one replaces it. That is why the
        // first call skips this, because the last tip id (emptyText) is still empty.
        if (installTipsView.emptyText.isNotEmpty()) Analytics.logEvent("TIP_VIEWED_${installTipsView.emptyText}", installTipsView.context)
        // Example: tips A then B log TIP_DISPLAYED_A, then TIP_VIEWED_A and TIP_DISPLAYED_B.
        installTipsView.emptyText = tip.id
        Analytics.logEvent("TIP_DISPLAYED_" + tip.id, installTipsView.context)

        newTip.findViewById<BrinetiaTextView>(R.id.tipText).text =
            installTipsView.context.getString(R.string.install_tip_prefix) + tip.text
        // layoutParams is non-null here because inflating with a parent and attachToRoot false
        // gives the view params generated by that parent.
        newTip.layoutParams.width = tipWidth
        installTipsView.addView(newTip)
        val tipImage: ImageView = newTip.findViewById(R.id.tipImage)

        // The container must sit in a RelativeLayout, or this cast throws.
        val parentParams = installTipsView.layoutParams as RelativeLayout.LayoutParams
        val pStart = parentParams.marginStart
        // Uses the current measured width, so a 300 px container plus a 200 px tip gives 500.
        parentParams.width = installTipsView.width + tipWidth

        val animator = ValueAnimator.ofInt(0, tipWidth)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 1000
        animator.addUpdateListener(TipExpandListener(installTipsView, pStart))

        // the expand animation starts once the tip image has loaded
        ImageLoader.loadImageOrDefault(
            installTipsView.context, object : DrawableFilter {
                // Sets every loaded drawable, null included, on the tip image and accepts it.
                override fun accepts(drawable: Drawable?) = true.also { tipImage.setImageDrawable(drawable) }
            }, tip.url,
            AnimatorStartAction(animator)
        )
    }
}
